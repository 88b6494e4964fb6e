/*
 * Keeps the weight-mode task screen's running totals: pending (not yet uploaded) weight, completed
 * weight and completed count. It drives the display and the shared status flags from them. The
 * view-model observers feed in inserted, deleted and reloaded flow records, and event-bus messages
 * move uploaded weight from pending to completed. Every change is written to per-task caches keyed
 * by task id, so switching tasks restores the right figures. initTaskUIExtra clears
 * isFlowDataLoaded and requests the record list; force-ending and returning stay blocked until the
 * list observer sets the flag again.
 */
package com.evbelor.scales.ui.main

import android.view.View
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

/**
 * 任务主界面 - 重量模式
 *
 * 继承 BaseTaskMainFragment，做重量模式差异化处理。
 * 关键差异：
 * 1. 重量统计而非计数统计
 * 2. 固定单位kg（无单位切换）
 * 3. 超单判断用重量
 * 4. 称重逻辑固定使用kg重量
 */
class TaskMainWeightModeFragment : BaseTaskMainFragment() {

    init {
        TAG = "TaskMainWeightModeFragment"
    }
    /**
     * 获取批号文本显示
     * 重量模式下直接显示已选批号
     */
    override fun getBatchNumbersDisplayText(): String {
        return taskBatchNumbersManager.getCheckedBatchNumbers()
    }

    // ==================== 重量模式专用状态字段 ====================

    /** 完成金额/重量 */
    private var completedWeight = BigDecimal.ZERO

    /** 待提交金额/重量 */
    private var unSubmittedWeight = BigDecimal.ZERO

    private var lastReachedTarget = true  // 默认 true，避免首次进入时误报

    /**
     * Recomputes how many whole box gauges the current pending weight fills, rounding down. For
     * example, 7.3 kg with a 2.5 kg gauge gives 2. This lets promptIfBoxGaugeReached count new
     * boxes from the right base after the pending weight drops or is reloaded. A gauge of zero or
     * less gives 0.
     */
    private fun resetLastBoxCount() {
        val info = mTaskData ?: run {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")

            return
        }
        val boxGaugeWeightBD = BigDecimal(info.weightBoxGauge.toString())

        lastBoxCount = if (boxGaugeWeightBD > BigDecimal.ZERO)
            unSubmittedWeight.divide(boxGaugeWeightBD, 0, RoundingMode.DOWN).toInt()
        else
            0
    }

    /** 按任务缓存完成重量，避免跨任务串值 */
    private val completedWeightCache = mutableMapOf<Long, BigDecimal>()

    /** 按任务缓存完成数量，避免跨任务串值 */
    private val completedNumCache = mutableMapOf<Long, Int>()

    /** 按任务缓存待提交重量，切换任务时恢复 */
    private val unSubmittedWeightCache = mutableMapOf<Long, BigDecimal>()

    private var lastBoxCount = 0   // 上次已达箱规次数（用于计算新增次数）

    fun incrementUnSubmittedWeight(weight: Double) {
        // The Double goes through toString so that, for example, 0.1 becomes exactly 0.1 and not
        // the binary expansion. It is then rounded half-up to three decimals, so "1.2345" becomes
        // 1.235.
        val weightBD = BigDecimal(weight.toString()).setScale(3, RoundingMode.HALF_UP)

        unSubmittedWeight = unSubmittedWeight.add(weightBD)
        // The cache is written on every change so that returning to this task later restores the
        // same pending weight.
        mTaskData?.let { unSubmittedWeightCache[it.id] = unSubmittedWeight }

        refreshView()
    }

    // ==================== 数据刷新 ====================

    /**
     * 刷新界面显示
     * 重量模式：显示待提交重量、完成重量和箱规，使用BigDecimal保证精度
     */
    override fun refreshView() {
        val info = mTaskData ?: run {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")

            return
        }
        // The totals are BigDecimal sums, so kilogram values add without floating-point drift.
        val totalWeight = unSubmittedWeight.add(completedWeight)
        val targetWeightBD = BigDecimal(info.targetWeight.toString())
        val boxGaugeWeightBD = BigDecimal(info.weightBoxGauge.toString())

        // 状态标志（总重量/完成重量与目标重量比较，更新到共享状态）
        val isStatusFlowQuotaMet = totalWeight >= targetWeightBD
        // The flow-quota flag counts pending plus completed weight, while this one counts only
        // completed weight. With target 10, completed 8 and pending 3, the first flag is true and
        // this one is false.
        val isStatusCustomMissionCompleted = completedWeight >= targetWeightBD

        // Splits the pending weight into whole boxes and a leftover. With pending 7.3 and gauge
        // 2.5 this gives 2 boxes and a 2.3 remainder, shown as "(2箱2.3kg)".
        val computedBoxingNum = if (boxGaugeWeightBD > BigDecimal.ZERO) {
            unSubmittedWeight.divideToIntegralValue(boxGaugeWeightBD).setScale(0)
        } else {
            BigDecimal.ZERO
        }

        val remainder = if (boxGaugeWeightBD > BigDecimal.ZERO) {
            unSubmittedWeight.remainder(boxGaugeWeightBD)
        } else {
            BigDecimal.ZERO
        }

        mBinding.apply {
            // 待提交
            tvProcessingNumber.text = unSubmittedWeight.toString()
            // 完成金额/重量
            tvCompletedAmount.text = completedWeight.toString()
            tvCompletedFlowNum.text = "$completedNum"
            // 装箱（使用重量单位）
            tvBoxingNum.text = if(boxGaugeWeightBD > BigDecimal.ZERO) "($computedBoxingNum" + "箱${remainder}kg)" else "(未设置箱规)"



            // 更新到共享状态
            AppConstant.setStatusFlowQuotaMet(isStatusFlowQuotaMet)
            AppConstant.setStatusCustomMissionCompleted(isStatusCustomMissionCompleted)
        }
    }

    // ==================== 抽象方法实现 ====================

    override fun handleWeightConfirmExtraCheck(): Boolean {
        return isTotalWeightOverTargetWeight(
            "手动重量确认", kgStableWeightBD
        )
    }

    override fun autoCheckExtraCheck(): Boolean {
        return isTotalWeightOverTargetWeight(
            "自动确认", kgStableWeightBD, false
        )
    }

    /**
     * Requires mTaskData, scaleService.binder and App.userInfo to be set; the !! operators throw
     * NullPointerException if any of them is null.
     */
    override fun createFlowData(isStandard: Boolean): DetailsRecordEntity {
        val item = mTaskData!!

        val binder = scaleService.binder!!

        // PCS模式：0kg；标准模式：设定重量；非标准：称重重量
        val actualWeightBD = when {
            isPcsGoods -> BigDecimal.ZERO
            isStandard -> kgStandardWeightBD
            else -> kgStableWeightBD  // 已是BigDecimal
        }

        // The error is always the absolute difference between the stable and standard weights,
        // whichever weight is recorded as actual.
        val deviationBD = (kgStableWeightBD.subtract(kgStandardWeightBD)).abs()
            .setScale(3, RoundingMode.HALF_UP)

        val createTime = java.time.LocalDateTime.now()
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

        // The leading 0 is passed as the entity's first argument. The operator name falls back to
        // the logged-in account when no personnel are checked, and a bar-code number that is not
        // an integer is passed to the label lookup as 0.
        return DetailsRecordEntity(
            0,
            taskId = item.id,
            processingTime = createTime,
            flowData = InsertFlowSheetInputs(
                goodsId = item.goodsId,
                goodsName = item.goodsName,
                goodsNumber = item.goodsNumber,
                standardWeight = kgStandardWeightBD.toDouble(),
                actualWeight = actualWeightBD.toDouble(),
                weightUnit = "kg",
                weightError = deviationBD.toDouble(),
                weightErrorUnit = "kg",
                deviceSerialNumber = android.os.Build.SERIAL,
                operatorId = App.userInfo!!.id,
                /** 人员账号 */
                operatorName = taskPersonnelManager.getCheckedPersonnel().ifEmpty { App.userInfo!!.account },
                /** 批号 */
                batchNumber = taskBatchNumbersManager.getCheckedBatchNumbers(),
                createdTimeStr = createTime,
                boxLabelBarCode = "",
                goodsLabelBarCode = binder.getPluLabelBarcode(item.barCodeNumber.toIntOrNull() ?: 0)
            )
        )
    }

    /**
     * 获取待提交重量值
     * 重量模式：返回 unSubmittedWeight
     */
    override fun getUnsubmittedWeightValue(): BigDecimal {
        return unSubmittedWeight
    }

    /**
     * 获取完成重量值
     * 重量模式：返回 completedWeight
     */
    override fun getCompletedWeightValue(): BigDecimal {
        return completedWeight
    }

    /**
     * 初始化状态字段
     * 重量模式：completedWeight 与 completedNum 优先取按任务缓存的值，否则从 mTaskData 初始化
     */
    override fun initTaskUIExtra() {
        // 从 mTaskData 初始化 completedWeight 和 completedNum
        val info = mTaskData
        // With no task data, the completed figures keep their previous values, and the pending
        // weight below resets to zero.
        if (info == null) {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
        } else {
            // getOrPut seeds the cache from the task's finishedWeight only on the first visit.
            // Later visits reuse the cached figure, which upload events keep up to date.
            completedWeight = completedWeightCache.getOrPut(info.id) {
                BigDecimal(info.finishedWeight.toString())
            }

            val cachedNum = completedNumCache[info.id]
            completedNum = cachedNum ?: let {
                val initial = info.finishedAmount  // Int类型
                completedNumCache[info.id] = initial
                initial
            }
        }

        // 显示完成数量区域
        mBinding.tvCompletedFlowNumTitle.visibility = View.VISIBLE
        mBinding.tvCompletedFlowNum.visibility = View.VISIBLE

        // 恢复当前加工单缓存的待提交重量；若无缓存则默认为0
        unSubmittedWeight = mTaskData?.let { unSubmittedWeightCache[it.id] } ?: BigDecimal.ZERO
        // Cleared here so that force-ending and returning wait until the fetch started below
        // reports through observeUiStateGetDRList.
        isFlowDataLoaded = false
        // 刷新视图显示待提交重量
        refreshView()
        // 主动拉取最新流水数据，用于校准计数
        mTaskData?.let { mTaskMainVM.getGetDRList(it.id) }
    }

    /** 完成金额/重量文本 */
    override fun getCompletedAmountText(): String = completedWeight.toString()

    /** 目标重量文本（带单位） */
    override fun getTargetAmountText(): String = mTaskData?.let {
        "/${it.targetWeight} kg"
    } ?: ""

    /** 箱规文本（带单位） */
    override fun getBoxSpecText(): String = mTaskData?.let {
        "${it.weightBoxGauge} kg/箱"
    } ?: ""

    // ==================== 事件处理 ====================

    /**
     * 处理重量模式专用事件
     * KEY_MAIN_UPLOAD_FLOW_RECORD_WEIGHT: 上传流水重量（待提交减，完成加）
     * KEY_MAIN_UPLOAD_FLOW_RECORD_COUNT: 完成数量累加
     */
    override fun handleEventBusExtra(event: MessageEvent) {
        when (event.type) {
            "KEY_MAIN_UPLOAD_FLOW_RECORD_WEIGHT" -> {
                // The event string is parsed as a decimal; a non-numeric string makes the
                // BigDecimal constructor throw NumberFormatException.
                val weightBD = BigDecimal(event.string)
                // Moves the uploaded weight from pending to completed without changing the total.
                // With pending 5.000 and event "3.000", pending becomes 2.000 and completed rises
                // by 3.000.
                unSubmittedWeight = unSubmittedWeight.subtract(weightBD)
                completedWeight = completedWeight.add(weightBD)
                // 同步缓存，避免切回后显示旧值
                mTaskData?.let { task ->
                    unSubmittedWeightCache[task.id] = unSubmittedWeight
                    completedWeightCache[task.id] = completedWeight
                }
                refreshView()
            }
            "KEY_MAIN_UPLOAD_FLOW_RECORD_COUNT" -> {
                // The count arrives separately from the weight, as its own event.
                completedNum += event.int
                // 同步缓存，保证切换后显示保持
                mTaskData?.let { completedNumCache[it.id] = completedNum }
                refreshView()
            }


        }
    }

    // ==================== 按钮事件处理 ====================

    /**
     * 强制结单
     * 条件：待提交流水为0
     */
    override fun handleForceEndOrderClick() {
        // Refuses while the record list is still loading, because the pending weight may still be
        // stale.
        if (!isFlowDataLoaded) {
            mPromptPopup.setMessage("流水数据加载中，请稍后再试").showPopupWindow()
            return
        }
        // Zero or negative pending weight counts as nothing left to upload, so only then is the
        // confirmation shown.
        if (unSubmittedWeight <= BigDecimal.ZERO) {
            mForceEndOrderDoubleCheckPopup.show("是否强制结单？")
        } else {
            mPromptPopup.setMessage("有未上传的流水，无法强制结单！").showPopupWindow()
        }
    }

    /**
     * 处理申请回退
     *
     * - 可超单任务不可回退
     * - 有未上传流水时阻止回退
     * - 重量模式：可部分回退，通过 ReturnQuantityPopup 输入回退重量
     */
    override fun handleApplyReturn() {
        val info = mTaskData ?: run {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
            return
        }

        // 可超单任务不可回退
        if (info.isSuperSingle == 2) {
            logToFileAndToast(TAG, "可超单任务不可回退")
            return
        }

        // 流水数据尚未加载完成，等待加载完成后再允许操作
        if (!isFlowDataLoaded) {
            logToFileAndToast(TAG, "流水数据加载中，请稍后再试")
            return
        }

        // 检查流水未上传阻止回退
        if (unSubmittedWeight > BigDecimal.ZERO) {
            logToFileAndToast(TAG, "有未上传的流水，请先提交后再回退")
            return
        }

        // 计算可回退的最大重量（目标重量 - 已完成重量）
        val targetWeight = BigDecimal(info.targetWeight.toString())
        // The returnable amount is what remains of the target. Target 100 with 80 completed allows
        // up to 20, which becomes the popup's maximum.
        val maxReturnWeight = targetWeight.subtract(completedWeight)

        // 如果可回退重量 <= 0，提示并返回
        if (maxReturnWeight <= BigDecimal.ZERO) {
            logToFileAndToast(TAG, "该任务已完成，无法退回")
            return
        }

        ReturnQuantityPopup(requireContext()) { allReturn, returnWeight ->
            val displayWeight = if (allReturn) returnWeight!! else null
            val confirmMessage = if (displayWeight != null)
                "确认回退 $displayWeight ${info.targetWeightUnit}？"
            else
                "确认回退全部剩余数量 $maxReturnWeight ${info.targetWeightUnit}？"

            // The rollback request is sent only after this second confirmation.
            DoubleCheckPopup(requireContext()) { _ ->
                doRollback(info.id, displayWeight)
            }.show(confirmMessage)
        }.setMaxAmount(maxReturnWeight.toDouble(), info.targetWeightUnit).showPopupWindow()
    }

    /**
     * 执行任务回退
     * 重量模式：可传入回退重量（null表示全部回退）
     */
    private fun doRollback(workOrderDetailId: Long, rollbackWeight: Double?) {
        // The amount is fixed at 0 and only the weight, possibly null, is sent; the view model's
        // taskRollback carries out the request.
        val request = TaskRollbackRequest(
            workOrderDetailId = workOrderDetailId,
            rollbackAmount = 0,  // 重量模式不使用数量
            rollbackWeight = rollbackWeight
        )
        mTaskMainVM.taskRollback(request)
    }

    // ==================== 辅助方法 ====================

    /**
     * 安全获取 mTaskData 并执行操作
     */
    private inline fun <T : Any?> withTaskDataResult(block: (SubTaskItemInfo) -> T?): T? {
        val info = mTaskData ?: return null
        return block(info)
    }

    // ==================== 空实现（重量模式不使用数量统计） ====================

    /** 重量模式不使用数量统计 */
    override fun incrementUnsubmitted() {}

    /** 重量模式不使用数量统计 */
    override fun getOutStockCount(): Int = 0

    /** 重量模式无单位切换 */
    override fun getSpecTextSuffix(): String = ""

    override fun handlePrintMultipleLabels(printNum: Int) {}
    override fun handlePrintMultipleStandardLabels(printNum: Int) {}

    override fun decrementUnsubmittedOnDelete(item: DetailsRecordEntity?) {
        // A null record changes nothing.
        if (item == null) return
        // 重量模式：累计重量 -= 该条流水重量，保留3位小数
        val weightBD = BigDecimal(item.flowData.actualWeight.toString())
            .setScale(3, RoundingMode.HALF_UP)
        unSubmittedWeight = unSubmittedWeight.subtract(weightBD)
        // 同步缓存，切换任务后恢复
        mTaskData?.let { unSubmittedWeightCache[it.id] = unSubmittedWeight }

        // Lowers the box baseline with the weight, so refilling a box that was removed prompts
        // again.
        resetLastBoxCount()
        // 刷新显示
        refreshView()
        // 删除后重新校准是否达到目标重量区间
        showProgressIfNearCompletion()
    }

    override fun resetUnsubmittedFromList(list: List<DetailsRecordEntity>?) {
        if (list == null) {
            // A null list counts as no pending records, and the loaded flag is still set.
            unSubmittedWeight = BigDecimal.ZERO
            // 同步缓存，避免切换后丢失
            mTaskData?.let { unSubmittedWeightCache[it.id] = unSubmittedWeight }
            resetLastBoxCount()
            isFlowDataLoaded = true
            refreshView()
            return
        } else {
            var total = BigDecimal.ZERO
            for (record in list) {
                // 重量模式：按每条流水重量累加
                val weight = BigDecimal(record.flowData.actualWeight.toString())
                // Each record is rounded before it is added, matching the per-record rounding used
                // on insert and delete.
                total = total.add(weight.setScale(3, RoundingMode.HALF_UP))
            }

            unSubmittedWeight = total
            // 同步缓存，保证切换后持久化显示正确
            mTaskData?.let { unSubmittedWeightCache[it.id] = unSubmittedWeight }
            // The boxes already announced follow the reloaded pending weight, as after an upload
            // or on opening another task.
            resetLastBoxCount()
            isFlowDataLoaded = true
            refreshView()
        }


    }

    override fun showProgressIfNearCompletion() {
        val info = mTaskData ?: run {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
            return
        }

        val targetWeight = BigDecimal(info.targetWeight.toString())
        // Counts pending plus completed weight toward the target, as the quota flag does in
        // refreshView.
        val nowWeight = unSubmittedWeight.add(completedWeight)

        // 判断当前是否达到或超过目标重量区间
        val isTargetReached = nowWeight >= targetWeight

        // 若由未达到值跨过设置的目标重量区间，则进行提示
        if (!lastReachedTarget && isTargetReached) {
            ToastHolder.SUCCESS.show(
                "数量已达到任务需求${info.targetWeight}/${info.targetWeightUnit}，请提交加工流水"
            )

            logToFile(
                TAG,
                "加工数量首次跨过任务上限，当前=$nowWeight,目标=$targetWeight"
            )
        }

        // 更新上次状态为当前状态
        lastReachedTarget = isTargetReached
    }


    /**
     * 箱规提示：待提交重量每新跨过一个箱规，提示一次打印箱标
     */
    override fun promptIfBoxGaugeReached() {
        val info = mTaskData ?: run {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
            return
        }

        // 产品箱规（可能是小数）
        val boxGaugeWeightBD = BigDecimal.valueOf(info.weightBoxGauge)
        // With no gauge or no pending weight, the method returns early and lastBoxCount is left
        // unchanged.
        if (boxGaugeWeightBD <= BigDecimal.ZERO || unSubmittedWeight <= BigDecimal.ZERO) return

        // 当前待提交已达到的箱数（向下取整）
        val currentBoxCount = unSubmittedWeight.divide(boxGaugeWeightBD, 0, RoundingMode.DOWN).toInt()
        // Only growth past the last counted box prompts, so further weighing inside the same box,
        // or a smaller total, stays silent.
        if (currentBoxCount <= lastBoxCount) return

        // 新增的提示次数（可能一次进多个箱规）
        val newTimes = currentBoxCount - lastBoxCount
        // Worked example with a 2.5 gauge and a baseline of 1: pending 5.1 gives 2 boxes and one
        // prompt, while 7.6 gives 3 boxes and two prompts.
        lastBoxCount = currentBoxCount
        repeat(newTimes) {
            mPromptPopup.setMessage("分拣量达到箱规，请打印箱标").showPopupWindow()
        }
    }

    // ==================== 数据观察 ====================

    /** 新插入流水后累加待提交重量 */
    override fun observeUiStateGetLastDRMain() {
        mTaskMainVM.uiStateGetLastDR.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Error -> {
                    logToFileAndToast(TAG, "获取最新流水失败: ${resource.message}")
                }
                is Resource.Success -> {
                    val data = resource.data
                    if (data == null) {
                        logToFileAndToast(
                            TAG,
                            "获取最新插入流水失败->更新加工界面未提交流水失败->流水为空=" + Gson().toJson(data)
                        )
                        return@observe
                    }
                    logToFile(TAG, "获取最新插入流水成功，更新主界面显示:" + Gson().toJson(data))
                    // Only the first record of the returned list is added. The order matters: the
                    // total is updated first, then the target crossing is checked, then the box
                    // gauge.
                    incrementUnSubmittedWeight(data.first().flowData.actualWeight)
                    showProgressIfNearCompletion()
                    promptIfBoxGaugeReached()
                }
                else -> {}
            }
        }
    }

    /** 删除流水后扣减待提交重量 */
    override fun observeUiStateDeleteDRMain() {
        mTaskMainVM.uiStateDeleteDR.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Error -> {
                    logToFileAndToast(TAG, "删除分拣流水失败: ${resource.message}")
                }
                is Resource.Success -> {
                    val data = resource.data
                    if (data == null) {
                        logToFileAndToast(
                            TAG,
                            "删除分拣流水失败->更新加工界面未提交流水失败->流水为空=" + Gson().toJson(data)
                        )
                        return@observe
                    }
                    logToFile(TAG, "主界面感知到流水删除成功，更新统计数字")
                    // The deleted record's weight is subtracted, and the same path also realigns
                    // the box baseline and the target state.
                    decrementUnsubmittedOnDelete(data)
                }
                else -> {}
            }
        }
    }

    /** 流水列表加载完成后重算待提交重量 */
    override fun observeUiStateGetDRList() {
        mTaskMainVM.uiStateGetDRList.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Error -> {
                    // The loaded flag is set even on failure, so force-ending and returning then
                    // go ahead using the pending weight already held.
                    isFlowDataLoaded = true
                    logToFileAndToast(TAG, "获取列表失败: ${resource.message}")
                }
                is Resource.Success -> {
                    // A successful load replaces the pending weight with the sum of the records
                    // returned and marks the data as loaded.
                    resetUnsubmittedFromList(resource.data)
                }
                else -> {}
            }
        }
    }
}
