/*
 * Keeps the count-mode task screen's two tallies for the current task: records stored locally but
 * not yet uploaded, and the completed amount. Both are cached by task id so that switching tasks
 * restores them. View-model observers drive the counts: a list load resets the unsubmitted tally,
 * each inserted record adds one, and each deletion takes one away. An upload event moves its count
 * from unsubmitted to completed. Every change ends in refreshView, which redraws the box breakdown
 * and publishes the status flags. Printing and auto-confirm are refused if the total would pass
 * sortAmount, unless the super signal is set. Force-end and rollback need the record list loaded
 * and nothing left unsubmitted.
 */
package com.evbelor.scales.ui.main

import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.evbelor.scales.app.App
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.ext.logToFileAndToast
import com.evbelor.scales.model.bean.InsertFlowSheetInputs
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.bean.TaskRollbackRequest
import com.evbelor.scales.model.entity.DetailsRecordEntity
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.Resource
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.widget.DoubleCheckPopup
import com.evbelor.scales.widget.ReturnQuantityPopup
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TaskMainCountModeFragment : BaseTaskMainFragment() {
    init {
        // Tag used by every log and toast call in this class.
        TAG = "TaskMainCountModeFragment"
    }

    /**
     * Records stored locally for the current task and not yet uploaded. It can drop below zero,
     * because the decrement has no floor.
     */
    private var unSubmittedNum: Int = 0
    /**
     * Keyed by task id. It is seeded from finishedAmount the first time a task is shown, and after
     * that only upload events change it, so the server's figure is read once per task id.
     */
    private val completedNumCache: MutableMap<Long, Int> = mutableMapOf()
    /**
     * Keyed by task id and restored by initTaskUIExtra before the list reload overwrites it.
     */
    private val unSubmittedNumCache: MutableMap<Long, Int> = mutableMapOf()

    /**
     * Counts only uploaded work, e.g. sortAmount 100 with completedNum 30 gives 70. Unsubmitted
     * records are not subtracted, and the result goes negative when completed passes the target.
     * It is 0 when there is no task.
     */
    override fun getOutStockCount(): Int {
        return withTaskDataResult { taskData ->
            taskData.sortAmount - completedNum
        } ?: 0
    }

    override fun getBatchNumbersDisplayText(): String {
        return taskBatchNumbersManager.getCheckedBatchNumbersDescribe()
    }

    override fun refreshView() {
        val taskData = withTaskDataResult { it } ?: run {
            logToFileAndToast(
                TAG,
                "加工单数据为空，请重新获取加工单数据"
            )
            return
        }

        val target = taskData.sortAmount
        val boxSpec = taskData.boxGauge

        val total = unSubmittedNum + completedNum
        // The quota flag includes unsubmitted records, but the mission flag counts only uploaded
        // ones. For example, target 50 with completed 40 and unsubmitted 12 gives total 52, so the
        // quota is met but the mission is not completed.
        val statusFlowQuotaMet = total >= target
        val statusCustomMissionCompleted = completedNum >= target

        // Without a box gauge everything counts as loose portions
        val boxNum = if (boxSpec > 0) unSubmittedNum / boxSpec else 0
        // Example: boxSpec 12 with 30 unsubmitted shows 2 boxes and 6 portions. With boxSpec 0 it
        // shows 0 boxes and 30 portions.
        val remainder = if (boxSpec > 0) unSubmittedNum % boxSpec else unSubmittedNum

        mBinding.tvProcessingNumber.text = unSubmittedNum.toString()
        mBinding.tvBoxingNum.text = "(${boxNum}箱${remainder}份)"
        mBinding.tvCompletedAmount.text = completedNum.toString()

        // Written to shared AppConstant state so that code outside this fragment can read the task
        // status.
        AppConstant.setStatusFlowQuotaMet(statusFlowQuotaMet)
        AppConstant.setStatusCustomMissionCompleted(statusCustomMissionCompleted)
    }

    /**
     * Caches before refreshing, so a task switch right after still sees the new count.
     */
    override fun incrementUnsubmitted() {
        unSubmittedNum++
        withTaskDataResult { unSubmittedNumCache[it.id] = unSubmittedNum }
        refreshView()
    }

    override fun decrementUnsubmittedOnDelete(item: DetailsRecordEntity?) {
        // The item is ignored, and the count drops by exactly one whatever record was deleted.
        unSubmittedNum--
        withTaskDataResult { unSubmittedNumCache[it.id] = unSubmittedNum }
        refreshView()
    }

    override fun resetUnsubmittedFromList(list: List<DetailsRecordEntity>?) {
        // A null list counts as zero records.
        unSubmittedNum = list?.size ?: 0
        withTaskDataResult { unSubmittedNumCache[it.id] = unSubmittedNum }
        // Unlocks the force-end, reprint, batch-print and rollback paths, which all refuse to run
        // until this is set.
        isFlowDataLoaded = true
        refreshView()
    }

    override fun showProgressIfNearCompletion() {
        val taskData = withTaskDataResult { it } ?: run {
            logToFileAndToast(
                TAG,
                "加工单数据为空，请重新获取加工单数据"
            )
            return
        }
        val target = taskData.sortAmount
        val total = unSubmittedNum + completedNum
        // Uses exact equality, so each toast fires only when the total lands on that value. With
        // target 100 the toasts come at 80, 90 and 100, and not at 85 or 101.
        if (total == target - 20) {
            ToastHolder.SUCCESS.show("本次任务还需加工20${taskData.sortUnit}")
        } else if (total == target - 10) {
            ToastHolder.SUCCESS.show("本次任务还需加工10${taskData.sortUnit}")
        } else if (total == target) {
            ToastHolder.SUCCESS.show("数量已达到任务需求${taskData.sortAmount}/${taskData.sortUnit}，请提交加工流水")
        }
    }

    override fun promptIfBoxGaugeReached() {
        val taskData = withTaskDataResult { it } ?: run {
            logToFileAndToast(
                TAG,
                "加工单数据为空，请重新获取加工单数据"
            )
            return
        }
        val boxGauge = taskData.boxGauge
        // Fires at each positive multiple of the gauge, e.g. gauge 10 prompts at 10, 20 and 30
        // unsubmitted. A gauge of 0 or less never prompts.
        if (boxGauge > 0 && unSubmittedNum > 0 && unSubmittedNum % boxGauge == 0) {
            mPromptPopup.setMessage("分拣量达到箱规，请打印箱标").showPopupWindow()
        }
    }

    override fun createFlowData(isStandard: Boolean): DetailsRecordEntity {
        // mTaskData, the scale binder and App.userInfo must be non-null, or the !! operators
        // throw.
        val taskData = mTaskData!!
        val binder = scaleService.binder!!
        // Piece goods record zero weight. Standard labels record the standard weight, and all
        // other labels record the stable scale reading.
        val weight =
            if (isPcsGoods) BigDecimal.ZERO else if (isStandard) kgStandardWeightBD else kgStableWeightBD
        // Computed for piece goods too. For example, stable 0.5124 and standard 0.5 give 0.012
        // after HALF_UP rounding to three places.
        val weightError = kgStableWeightBD.subtract(kgStandardWeightBD).abs().setScale(3, RoundingMode.HALF_UP)
        // One timestamp serves as both processingTime and createdTimeStr, so the two fields always
        // match.
        val time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        return DetailsRecordEntity(
            0,
            taskId = taskData.id,
            processingTime = time,
            flowData = InsertFlowSheetInputs(
                goodsId = taskData.goodsId,
                goodsName = taskData.goodsName,
                goodsNumber = taskData.goodsNumber,
                standardWeight = kgStandardWeightBD.toDouble(),
                actualWeight = weight.toDouble(),
                weightUnit = "kg",
                weightError = weightError.toDouble(),
                weightErrorUnit = "kg",
                deviceSerialNumber = Build.SERIAL,
                operatorId = App.userInfo!!.id,
                operatorName = taskPersonnelManager.getCheckedPersonnel(),
                createdTimeStr = time,
                batchNumber = taskBatchNumbersManager.getCheckedBatchNumbers(),
                boxLabelBarCode = "",
                goodsLabelBarCode = binder.getPluLabelBarcode(taskData.barCodeNumber.toIntOrNull() ?: 0)
            )
        )
    }

    override fun initTaskUIExtra() {
        // getOrPut reads finishedAmount only when the task id has no cached value yet.
        withTaskDataResult { taskData ->
            completedNum = completedNumCache.getOrPut(taskData.id) { taskData.finishedAmount }
        } ?: logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
        // Shows the cached count at once, or 0 for a task not seen before, until the list request
        // below replaces it.
        unSubmittedNum = mTaskData?.let {
            unSubmittedNumCache[it.id]
        } ?: 0
        // Cleared here and set again by resetUnsubmittedFromList, or by the list-error branch,
        // once getGetDRList answers.
        isFlowDataLoaded = false
        refreshView()
        mTaskData?.let {
            mTaskMainVM.getGetDRList(it.id)
        }
    }

    override fun getSpecTextSuffix(): String {
        // Gives "/" plus the sort unit, or an empty string when there is no task.
        return mTaskData?.let {
            withTaskDataResult { "/${it.sortUnit}" }
        } ?: ""
    }

    override fun getCompletedAmountText(): String {
        return completedNum.toString()
    }

    override fun getTargetAmountText(): String {
        return mTaskData?.let {
            "/${it.sortAmount}"
        } ?: ""
    }

    override fun getBoxSpecText(): String {
        return mTaskData?.let {
            "${it.boxGauge}份/箱"
        } ?: ""
    }

    override fun handleEventBusExtra(event: MessageEvent) {
        // The int in the event is the number of records just uploaded. For example, unsubmitted 15
        // and completed 20 with 15 uploaded become 0 and 35, and both caches are updated before
        // the redraw.
        if (event.type == "KEY_MAIN_UPLOAD_FLOW_RECORD_COUNT") {
            val newNum = event.getInt()
            unSubmittedNum -= newNum
            completedNum += newNum
            withTaskDataResult {
                unSubmittedNumCache[it.id] = unSubmittedNum
                completedNumCache[it.id] = completedNum
            }
            refreshView()
        }
    }

    override fun handleForceEndOrderClick() {
        // Force-end needs the list loaded and zero unsubmitted records. Only then is the
        // confirmation popup shown.
        if (!isFlowDataLoaded) {
            mPromptPopup.setMessage("流水数据加载中，请稍后再试").showPopupWindow()
            return
        }
        if (unSubmittedNum > 0) {
            mPromptPopup.setMessage("有未上传的流水，无法强制结单！").showPopupWindow()
            return
        }
        mForceEndOrderDoubleCheckPopup.show("是否强制结单？")
    }

    override fun handlePrintMultipleLabels(printNum: Int) {
        if (!isFlowDataLoaded) {
            mPromptPopup.setMessage("流水数据加载中，请稍后再试").showPopupWindow()
            return
        }
        logToFile(TAG, "用户触发补打标签, 数量=$printNum")
        val binder = scaleService.binder
        if (binder == null) {
            logToFileAndToast(TAG, "称重打印服务未启动，请尝试重新启动软件")
            return
        }
        mTaskData?.let { taskData ->
            if (unSubmittedNum + printNum + completedNum - 1 > taskData.sortAmount && !AppConstant.getIsSuperSignal(
                    false
                )
            ) {
                mPromptPopup.setMessage(
                    "未提交数量${unSubmittedNum}+打印数量$printNum+已完成数量${completedNum}\n大于任务数量${taskData.sortAmount},请重新选择标签打印数量"
                ).showPopupWindow()
            } else {
                binder.printMultipleLabels(taskData, printNum)
            }
        } ?: logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
    }

    override fun handlePrintMultipleStandardLabels(printNum: Int) {
        if (!isFlowDataLoaded) {
            mPromptPopup.setMessage("流水数据加载中，请稍后再试").showPopupWindow()
            return
        }
        logToFile(TAG, "用户触发批量标品打印, 数量=$printNum")
        val binder = scaleService.binder
        if (binder == null) {
            logToFileAndToast(TAG, "称重打印服务未启动，请尝试重新启动软件")
            return
        }
        mTaskData?.let { taskData ->
            if (unSubmittedNum + printNum + completedNum > taskData.sortAmount && !AppConstant.getIsSuperSignal(
                    false
                )
            ) {
                mPromptPopup.setMessage(
                    "未提交数量${unSubmittedNum}+打印数量$printNum+已完成数量${completedNum}\n大于任务数量${taskData.sortAmount},请重新选择标签打印数量"
                ).showPopupWindow()
            } else {
                mProgressDialog.showLoading("正在批量标品打印...")
                // The loop runs on the IO dispatcher. Toasts and the dialog dismissal switch to
                // Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    var actualPrinted = 0
                    // Each pass polls the printer once and then waits one second. Status 2 with
                    // paper detection on only shows a warning and retries, so the loop can wait
                    // indefinitely until the label is taken. A null status (no printer) ends it.
                    while (actualPrinted < printNum) {
                        val statusCode = binder.mPrinter?.getPrinterStatus()
                        // Ready when idle, or when paper-out is ignored because detection is off
                        if (statusCode == 0 ||
                            (!AppConstant.getPaperDetectionEnabled(true) && statusCode == 2)
                        ) {
                            if (isPcsGoods) {
                                binder.setPcsGoodsTotalPrice(1, kgUnitPriceBD.toFloat())
                            } else {
                                binder.setLabelTotalPriceAndUnitPriceAndWeight(kgStandardWeightBD.toString(), kgUnitPriceBD.toString())
                            }
                            // Any mode other than 0 or 1 leaves the unit flag as the binder last
                            // had it.
                            when (AppConstant.getStandardPrintUnitPriceUnitMode(0)) {
                                0 -> binder.setLabelUnitPriceUnitFlag("kg")
                                1 -> binder.setLabelUnitPriceUnitFlag(taskData.sortUnit)
                            }
                            binder.incLabelIndex()
                            // The record is built before printing but stored only after
                            // printPluLabel succeeds. A failed print leaves no record and ends the
                            // batch.
                            val flowRecord = createFlowData(true)
                            if (!binder.printPluLabel()) {
                                logToFile(TAG, "批量标品打印 ${actualPrinted + 1}/$printNum, 打印失败, 停止")
                                break
                            }
                            mTaskMainVM.insertDRInfo(flowRecord)
                            actualPrinted++
                            logToFile(TAG, "批量标品打印 $actualPrinted/$printNum, 打印成功, 插入流水")
                        } else if (statusCode == 2) {
                            // 取走标签
                            withContext(Dispatchers.Main) {
                                ToastHolder.WARN.show("请取走标签")
                            }
                        } else {
                            // Any other status is handed to the binder's error dispatcher, and it or
                            // no status ends the batch; the labels already printed stay recorded.
                            statusCode?.let { binder.dispatcherPrinterError(it) }
                            logToFile(TAG, "批量标品打印异常, statusCode=$statusCode")
                            break
                        }
                        delay(1000)
                    }
                    // Runs after every way out of the loop, including break.
                    withContext(Dispatchers.Main) {
                        mProgressDialog.dismiss()
                    }
                    logToFile(TAG, "批量标品打印完成，成功打印 $actualPrinted / $printNum 张")
                }
            }
        } ?: logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
    }

    /**
     * Returns true to block auto-confirm. newTotal includes the item about to be confirmed, so
     * with target 100 a current total of 99 passes and a total of 100 is blocked.
     */
    override fun autoCheckExtraCheck(): Boolean {
        val taskData = mTaskData
        if (taskData == null) {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
            return false
        }
        
        val newTotal = unSubmittedNum + 1 + completedNum
        val toBlock = newTotal > taskData.sortAmount && !AppConstant.getIsSuperSignal(false)
        if (toBlock) {
            logToFile(TAG, "自动确认阻断：确认后总数量($newTotal)将超过任务数量(${taskData.sortAmount})，不可超单")
        }
        return toBlock
    }

    override fun observeUiStateGetLastDRMain() {
        mTaskMainVM.uiStateGetLastDR.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Loading || resource == null) {
                return@observe
            } else if (resource is Resource.Error) {
                val msg = resource.message
                logToFileAndToast(TAG, "获取最新流水失败: $msg")
            } else if (resource is Resource.Success<List<DetailsRecordEntity>?>) {
                val addFlowDataList = resource.data
                if (addFlowDataList != null) {
                    logToFile(TAG, "获取最新插入流水成功，更新主界面显示:${Gson().toJson(addFlowDataList)}")
                    incrementUnsubmitted()
                    showProgressIfNearCompletion()
                    promptIfBoxGaugeReached()
                } else {
                    logToFileAndToast(
                        TAG,
                        "获取最新插入流水失败->更新加工界面未提交流水失败->流水为空=${Gson().toJson(addFlowDataList)}"
                    )
                }
            }
        }
    }

    override fun observeUiStateDeleteDRMain() {
        mTaskMainVM.uiStateDeleteDR.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Loading || resource == null) {
                // loading
            } else if (resource is Resource.Error) {
                val msg = resource.message
                logToFileAndToast(TAG, "删除分拣流水失败: $msg")
            } else if (resource is Resource.Success<*>) {
                logToFile(TAG, "主界面感知到流水删除成功，更新统计数字")
                // Each successful deletion takes one from the count.
                decrementUnsubmittedOnDelete(null)
            }
        }
    }

    override fun observeUiStateGetDRList() {
        mTaskMainVM.uiStateGetDRList.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Loading || resource == null) {
                // Loading
            } else if (resource is Resource.Error) {
                val msg = resource.message
                // Marks the data as loaded even on error, which unlocks the guarded actions while
                // the count stays at its cached or zero value.
                isFlowDataLoaded = true
                logToFileAndToast(TAG, "获取列表失败: $msg")
            } else if (resource is Resource.Success<List<DetailsRecordEntity>?>) {
                resetUnsubmittedFromList(resource.data)
            }
        }
    }

    override fun handleApplyReturn() {
        val taskData = mTaskData ?: run {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
            return
        }

        // Tasks with isSuperSingle 2 are refused before any count is checked.
        if (taskData.isSuperSingle == 2) {
            logToFileAndToast(TAG, "可超单任务不可回退")
            return
        }

        if (!isFlowDataLoaded) {
            logToFileAndToast(TAG, "流水数据加载中，请稍后再试")
            return
        }

        if (unSubmittedNum > 0) {
            logToFileAndToast(TAG, "有未上传的流水，请先提交后再回退")
            return
        }

        val target = taskData.sortAmount
        // The most that can be returned is what remains to reach the target. For example, target
        // 100 with 60 completed allows up to 40.
        val maxReturn = target - completedNum

        if (maxReturn <= 0) {
            logToFileAndToast(TAG, "该任务已完成，无法退回")
            return
        }

        ReturnQuantityPopup(requireContext()) { confirmed, amount ->
            val rollbackAmount = if (confirmed && amount != null) amount.toInt() else null
            val confirmMsg = if (rollbackAmount != null) {
                "确认回退 $rollbackAmount ${taskData.sortUnit}？"
            } else {
                "确认回退全部剩余数量 $maxReturn ${taskData.sortUnit}？"
            }
            // The rollback request is sent only after this second confirmation.
            DoubleCheckPopup(requireContext()) {
                doRollback(taskData.id, rollbackAmount)
            }.show(confirmMsg)
        }.setMaxAmount(maxReturn.toDouble(), taskData.sortUnit, true)
            .showPopupWindow()
    }

    /**
     * 执行回退：rollbackAmount 为 null 表示全部回退，否则为指定回退数量。
     */
    private fun doRollback(workOrderDetailId: Long, rollbackAmount: Int?) {
        val req = TaskRollbackRequest(workOrderDetailId, rollbackAmount, 0.0)
        mTaskMainVM.taskRollback(req)
    }

    private inline fun <T> withTaskDataResult(action: (SubTaskItemInfo) -> T): T? {
        // Returns null when there is no task, so callers use ?: for that case. A null returned by
        // the action itself would look the same.
        return mTaskData?.let(action)
    }
}
