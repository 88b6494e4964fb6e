package com.evbelor.scales.controller

import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.ext.toDisplayBatchNumber
import com.evbelor.scales.ext.toUploadBatchNumber
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.entity.BatchNumberData

/**
 * 批次号管理: the batch list is the sub-task's goods batch numbers and the manually added batch
 * numbers kept in AppConstant (manual_batch_numbers, comma-joined); which of them are checked is
 * kept per sub-task.
 */
class TaskBatchNumberManager {
    private val currentBatchNumbers = mutableListOf<BatchNumberData>()
    /**
     * Checked batch numbers by sub-task id. They live only in memory and are lost with this
     * manager.
     */
    private val checkedByTask = mutableMapOf<Long, List<String>>()
    /**
     * 0 until initBatchNumbers runs. The getters read checkedByTask under this id.
     */
    private var taskId = 0L

    /**
     * Loads the list for [task], checking the batch numbers last confirmed for it.
     */
    fun initBatchNumbers(task: SubTaskItemInfo) {
        taskId = task.id
        val checked = checkedByTask[taskId].orEmpty()
        currentBatchNumbers.clear()
        // Sub-task rows come first, then manual ones. A manual number equal to a sub-task one
        // appears twice.
        task.batchNumbers.forEach { currentBatchNumbers.add(BatchNumberData(it in checked, it, false)) }
        // "A1, ,B2" gives rows A1 and B2; blank entries are dropped.
        AppConstant.getManualBatchNumbers().split(",").map { it.trim() }.filter { it.isNotEmpty() }
            .forEach { currentBatchNumbers.add(BatchNumberData(it in checked, it, true)) }
    }

    /**
     * Copies of the current rows, so a cancelled popup leaves them unchanged.
     */
    fun getCurrentBatchNumbersList(): List<BatchNumberData> = currentBatchNumbers.map { it.copy() }

    /**
     * Takes the popup's confirmed list: stores its manual entries and its checked ones for the task.
     */
    fun updateCheckedBatchNumbers(list: List<BatchNumberData>) {
        currentBatchNumbers.clear()
        // The given rows are kept as they are, not copied.
        currentBatchNumbers.addAll(list)
        // Manual numbers are shared by all sub-tasks. With none, "" is stored.
        AppConstant.setManualBatchNumbers(list.filter { it.isManual }.joinToString(",") { it.batchNumber })
        // Only the checked numbers are kept per task, not the whole list.
        checkedByTask[taskId] = list.filter { it.check }.map { it.batchNumber }
    }

    /** Checked batch numbers in their upload form, comma-joined; "" if none. */
    fun getCheckedBatchNumbers(): String =
        checkedByTask[taskId].orEmpty().joinToString(",") { it.toUploadBatchNumber() }

    /** Display names of the checked batch numbers, comma-joined; "" if none. */
    fun getCheckedBatchNumbersDescribe(): String =
        checkedByTask[taskId].orEmpty().joinToString(",") { it.toDisplayBatchNumber() }
}
