/*
 * Runs one sorting sub-task on a weighing scale. The sub-task comes from the shared view model and
 * sets an allowed weight window. Each scale reading from the event bus is sorted into low,
 * qualified or over. Once a weight is confirmed, by hand or automatically, the fragment builds a
 * flow record, may print a label through the service binder, and asks the view model to insert the
 * record. The counters completedNum and unSubmitted follow view model results and upload events.
 * refreshView writes them to the screen and to the AppConstant quota flags, which the confirm and
 * print paths read back. initView must bind the service and register on the bus before events
 * arrive; onDestroy undoes both.
 */
package com.evbelor.scales.ui.main

import NorneZo.LabelMoudel.LabelCanvas
import android.os.Build
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.binding.isVisible
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.app.App
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.controller.ScaleServiceManager
import com.evbelor.scales.databinding.FragmentTaskMainBinding
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.ext.logToFileAndToast
import com.evbelor.scales.model.bean.InsertFlowSheetInputs
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.entity.DetailsRecordEntity
import com.evbelor.scales.model.enum_.ForceEndOrderType
import com.evbelor.scales.service.HPRTScaleService
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.Resource
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.utils.WeightCtrlUtils
import com.evbelor.scales.utils.toIsSuperSignalText
import com.evbelor.scales.widget.DoubleCheckPopup
import com.evbelor.scales.widget.ForceEndOrderLoginPopup
import com.evbelor.scales.widget.PrintMultipleLabelsPopup
import com.evbelor.scales.widget.PromptPopup
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs

/**
 * 主页 重量确认，打印功能
 */
class TaskMainFragment : BaseVBFragment<FragmentTaskMainBinding>(R.layout.fragment_task_main) {
    /**
     * Tag passed to every logToFile and logToFileAndToast call in this fragment.
     */
    private val TAG = "TaskMainFragment"

    /**
     * 注入主页ViewMode
     * 必须使用 sharedViewModel 注入以便Activity，Fragment使用同一个ViewModel
     */
    val mTaskMainVM: MainViewModel by sharedViewModel()

    //普通商品的换算系数(标准商品->实际商品)
    private var coeff_NtoS = 0f

    //偏差商品的换算系数(正偏差单位->标准商品单位)
    private var coeff_FLtoS = 0f

    //商品重重量是否确认
    private var weightIsCheck = false

    //商品重量是否合格
    private var weightIsQualified = false

    //是否是定重商品
    private var isPcsGoods = false

    //考虑了偏差后的最大值
    private var maxWeight = 0.0f

    //考虑了偏差后的最小值
    private var minWeight = 0.0f

    /**
     * Seeded from the task's finishedAmount in initTaskUI and raised by upload events; refreshView
     * compares it with sortAmount to set the mission-completed flag.
     */
    var completedNum = 0    //已完成数量
    /**
     * Records inserted locally but not yet uploaded. It is replaced by the list result, goes up by
     * one on each insert success, down by one on each delete success, and down by the uploaded
     * count. Force end is offered only while it is zero or less.
     */
    var unSubmitted = 0     //未上传数量
    /**
     * Set only by the select-task observer. Most actions dereference it with !!, so they expect a
     * task to have been selected first.
     */
    var mTaskData: SubTaskItemInfo? = null //子任务

    private var checkedWeight: String? = null  //确认的重量值

    /**
     * Stays null until the service connection callback in bindService stores it. Calls written as
     * binder?.x() are skipped while it is null, and print calls written with ?: false count a
     * missing binder as a failed print.
     */
    var binder: HPRTScaleService.HPRTScaleBinder? = null

    //打印标签数量
    private var printMultipleLabelsNum: Int = 0


    /**
     * 服务连接对象
     * 负责处理与 HPRTScaleService 的连接和断开
     */
    private val serviceConnection by lazy { ScaleServiceManager(requireContext()) }

    /**
     * 打印标签数量选择弹框
     * 用于选择批量打印的标签数量
     */
    private val mPrintMultipleLabelsPopup by lazy {
        // The chosen count is sent to the binder together with the current task; the matching flow
        // record is created only in onMessageEvent, and only when the count is one.
        PrintMultipleLabelsPopup(requireActivity()) { count -> binder?.printMultipleLabels(mTaskData!!, count) }.apply {
            setOnDismissListener(PrintMultipleLabelsDismissListener(this@TaskMainFragment))
        }
    }

    /**
     * 强制结单确认弹框
     * 用于确认是否执行强制结单操作
     */
    private val mForceEndOrderSelectCheckPopup by lazy {
        // handleForceEndOrder runs only after the user confirms in this popup; the force-end
        // button opens it only when no records are pending.
        DoubleCheckPopup(requireContext()) { handleForceEndOrder() }
    }

    /**
     * 提示弹框
     * 用于显示操作提示信息
     */
    private val mPromptPopup by lazy {
        PromptPopup(requireContext(), PromptPopupAction)
    }

    /**
     * 强制结单登录弹框
     * 当需要管理员登录才能强制结单时显示
     */
    private val mForceEndOrderLoginPopup by lazy {
        // The entered account and password go to the view model with the password mode; the reply
        // is reported by observeUiStateForceEndOrder.
        ForceEndOrderLoginPopup(requireContext()) { account, password ->
            mTaskMainVM.forceEndOrder(ForceEndOrderType.ALLOW_CLIENT_WITH_PASSWORD.value, mTaskData!!.id, account, password)
        }
    }

    /**
     * 缺货确认弹框
     * 用于确认是否标记商品为缺货状态
     */
    private val mNoticeOutStockSelectCheckPopup by lazy {
        DoubleCheckPopup(requireActivity()) {
            // The quantity reported is what is still missing on the server side, sortAmount minus
            // completedNum. For example 50 − 32 gives 18. Pending unSubmitted records are not
            // subtracted.
            mTaskMainVM.noticeOutStock(mTaskData!!.id, mTaskData!!.goodsNumber, mTaskData!!.sortAmount - completedNum)
        }
    }

    /**
     * The service binding and bus registration come before the UI setup so that the binder and
     * scale events are in place as early as possible.
     */
    override fun initView() {
        // 服务
        bindService()
        // Needed for onMessageEvent to receive scale, printer and upload events; it is paired with
        // BusUtils.unregister in onDestroy.
        BusUtils.register(this)

        // 初始化加载动画
        setupLoadingAnimation()

        // 设置UI组件
        initUIComponents()
        // 设置点击监听器
        setupClickListeners()
    }

    /**
     * The listener ignores all five of its arguments and returns an empty string for every label
     * change.
     */
    override fun initData() {
        //标签变化监听，返回空字符串
        LabelCanvas.setLabelChangedListener { _, _, _, _, _ -> "" }
    }

    //region 初始化UI
    /**
     * 开始观察ViewModel的数据变化
     * 包括缺货通知、最后一条交易记录、子任务选择、删除交易记录、获取交易记录列表和强制结单等状态
     */
    override fun startObserve() {
        // Each observer uses the fragment itself as lifecycle owner, so it stays active until the
        // fragment is destroyed rather than only while its view exists.
        observeUiStateNoticeOutStock()
        observeUiStateGetLastDR()
        observeUiStateSelectTask()
        observeUiStateDeleteDR()
        observeUiStateGetDRList()
        observeUiStateForceEndOrder()
    }

    /**
     * Reverses initView: it stops bus delivery and releases the scale service connection before
     * the base class cleanup runs.
     */
    override fun onDestroy() {
        BusUtils.unregister(this)
        serviceConnection.unbind()
        super.onDestroy()
    }

    /**
     * 观察缺货通知提交结果
     * 处理缺货信息提交成功或失败的情况
     */
    private fun observeUiStateNoticeOutStock() {
        // The Error check comes first. Any Resource that is neither Error nor Success leaves both
        // values null and shows nothing.
        mTaskMainVM.uiStateNoticeOutStock.observe(this) { resource ->
            val state = (resource as? Resource.Success)?.data
            val errorMsg = (resource as? Resource.Error)?.message
            if (errorMsg != null) {
                // 处理 UI 状态错误
                logToFileAndToast(TAG, "缺货信息提交失败：$errorMsg")
            } else if (state != null) {
                // 处理 UI 状态更新
                logToFileAndToast(
                    TAG,
                    if (state.success) "缺货信息提交成功" else "缺货信息提交失败: ${state.message}"
                )
            }
        }
    }

    /**
     * 观察最后一条流水上传插入数据库结果
     * 处理流水插入数据库成功或失败的情况
     */
    private fun observeUiStateGetLastDR() {
        // On Success the count is raised first, because both the progress toast and the box prompt
        // read the updated unSubmitted value.
        mTaskMainVM.uiStateGetLastDR.observe(this, androidx.lifecycle.Observer { state ->
            val errorMsg = (state as? Resource.Error)?.message
            if (errorMsg != null) {
                // 处理 UI 状态错误
                logToFileAndToast(TAG, "流水插入数据库失败: $errorMsg")
            } else {
                // 处理 UI 状态更新
                if (state is Resource.Success) {
                    logToFile(TAG, "流水插入数据库成功，更新显示")
                    incrementUnSubmittedCount()
                    showProgressIfNearCompletion()
                    promptIfBoxGaugeReached()
                }
            }
        })
    }

    /**
     * 观察子任务选择结果
     * 处理获取子任务信息成功或失败的情况
     */
    private fun observeUiStateSelectTask() {
        // An error message takes priority over task info. A new task replaces mTaskData and the
        // whole task panel is rebuilt; unSubmitted is kept as it was.
        mTaskMainVM.uiStateSelectTask.observe(this, androidx.lifecycle.Observer { state ->
            if (state?.errorMsg != null) {
                // 处理错误
                logToFileAndToast(TAG, "获取子任务信息失败: ${state.errorMsg}")
            } else if (state?.taskInfo != null) {
                mTaskData = state.taskInfo
                resetWeightCheckState()
                initTaskUI()
            }
        })
    }

    /**
     * 观察删除交易记录结果
     * 处理删除分拣流水成功或失败的情况
     */
    private fun observeUiStateDeleteDR() {
        mTaskMainVM.uiStateDeleteDR.observe(this) { state ->
            val errorMsg = (state as? Resource.Error)?.message
            if (errorMsg != null) {
                // 处理错误
                logToFileAndToast(TAG, "删除分拣流水失败: $errorMsg")
            } else {
                if (state is Resource.Success) {
                    // Each successful delete is counted as exactly one removed pending record.
                    unSubmitted--
                    refreshView()
                }
            }
        }
    }

    /**
     * 观察获取交易记录列表结果
     * 根据分拣流水列表更新未上传数量
     */
    private fun observeUiStateGetDRList() {
        // Any result other than Success, including errors, sets the pending count to zero.
        mTaskMainVM.uiStateGetDRList.observe(this) { state ->
            unSubmitted = (state as? Resource.Success)?.data?.size ?: 0
            refreshView()
        }
    }

    /**
     * 观察强制结单结果
     * 处理强制结单请求成功或失败的情况
     */
    private fun observeUiStateForceEndOrder() {
        mTaskMainVM.uiStateForceEndOrder.observe(this) { resource ->
            val state = (resource as? Resource.Success)?.data
            val errorMsg = (resource as? Resource.Error)?.message
            if (errorMsg != null) {
                // 处理 UI 状态错误
                logToFileAndToast(TAG, "强制结单请求发送失败: $errorMsg")
            } else if (state != null) {
                // 处理 UI 状态更新
                logToFileAndToast(
                    TAG,
                    if (state.success) "强制结单申请提交成功" else "强制结单申请提交失败: ${state.message}"
                )
            }
        }
    }

    /**
     * 设置数据
     * 更新界面显示的数据内容
     */
    private fun refreshView() {
        // Returns without change until a task has been selected.
        val item = mTaskData ?: return

        mBinding.tvProcessingNumber.text = unSubmitted.toString()

        // Shows the pending records as full boxes plus a remainder. For example, with boxGauge 12
        // and 30 pending the text is 2 boxes and 6 portions. boxGauge must be non-null and
        // non-zero, because Int division by zero throws.
        mBinding.tvBoxingNum.text =
            "(${unSubmitted / item.boxGauge!!}箱${unSubmitted % item.boxGauge!!}份)"

        // The flags that follow count differently. The quota flag counts pending plus completed,
        // while the completed flag counts only uploaded records. For example, with sortAmount 50,
        // 45 completed and 5 pending, the quota is met but the mission is not complete.
        mBinding.tvCompletedAmount.text = completedNum.toString()

        //判断流水数量 或者 已装箱完成数量是否达到了 sortAmount需求量
        AppConstant.setStatusFlowQuotaMet(unSubmitted + completedNum >= item.sortAmount!!)

        // 设置任务完成状态标志到 AppConstant
        AppConstant.setStatusCustomMissionCompleted(completedNum >= item.sortAmount!!)
    }

    /**
     * 初始化任务UI组件
     * 根据子任务信息，更新界面上的各项信息展示
     */
    private fun initTaskUI() {
        // Must run after mTaskData is set. It derives the goods type and the conversion factors
        // before calculateWeightRange, which reads coeff_FLtoS, and before the two display
        // methods, which read the min and max values.
        val item = mTaskData ?: return

        //预置皮重
        if (item.tare != 0.0 && binder != null) {
            // The tare is cut to an Int, so 12.7 becomes 12. It is sent only if the binder is
            // already connected when the task arrives.
            binder?.preTare(item.tare!!.toInt())
        }

        //判断是不是定重商品
        isPcsGoods =
            item.standardWeight == 0.0 && item.forwardError == 0.0 && item.negativeError == 0.0

        //普通商品的换算系数(标准商品->实际商品)
        coeff_NtoS = WeightCtrlUtils.getCoefficientByUnit(item.standardWeightUnit!!).toFloat()
        //偏差商品的换算系数(正偏差单位->标准商品单位)
        coeff_FLtoS =
            WeightCtrlUtils.getConversionFactor(item.forwardErrorUnit!!, item.standardWeightUnit).toFloat()

        //备注
        mBinding.tvRemark.text = item.remark

        //商品编码
        mBinding.tvSKU.text = item.goodsNumber

        //商品名称
        mBinding.tvProduct.text = item.goodsName

        //重量单位
        mBinding.tvWeightUnit.text = "(${item.standardWeightUnit})"

        //装箱规格
        mBinding.tvBoxSpecification.text = "${item.boxGauge}${item.sortUnit}/箱"

        //已完成，已装箱的数量
        completedNum = item.finishedAmount ?: 0
        // The server's finishedAmount, or 0 when it is null, replaces any locally counted
        // completions.
        mBinding.tvCompletedAmount.text = completedNum.toString()

        //任务数量
        mBinding.tvTargetAmount.text = "/${item.sortAmount}"

        //皮重
        mBinding.tvTareWeight.text = "${item.tare}${item.tareUnit}"

        //超单模式
        mBinding.tvSuperSignalMode.text = item.isSuperSingle.toIsSuperSignalText()

        //计算商品的重量范围
        calculateWeightRange()

        //在界面上显示此次校验的规格信息
        displaySpecificationText()

        //显示重量上下限
        formatAndShowWeightLimits()
    }


    /**
     * 计算商品重量范围
     * 根据标准重量、正负偏差和换算系数，计算出商品的最大和最小允许重量
     */
    private fun calculateWeightRange() {
        // A goods item whose standard weight and both errors are all zero counts as fixed-weight
        // goods. Its window is 0..0, but the weight handlers treat it separately.
        val item = mTaskData ?: return

        // The error values are converted into the standard unit by coeff_FLtoS before being added.
        // For example, standard 500 with forward 5, negative 3 and factor 1 gives max 505 and min
        // 497.
        maxWeight = item.standardWeight!!.toFloat() + item.forwardError!!.toFloat() * coeff_FLtoS
        //商品最小值
        minWeight = item.standardWeight!!.toFloat() - item.negativeError!!.toFloat() * coeff_FLtoS
    }

    /**
     * 显示规格文本信息
     * 根据商品规格信息，生成并显示规格描述文本
     */
    private fun displaySpecificationText() {
        //在界面上 显示校验的重量范围
        mTaskData?.let {
            // Equal errors give the short "standard ± error" form, using the raw error unit.
            // Unequal errors show the computed min~max in the standard unit, for example
            // "497.0(g)~505.0(g)/unit".
            val specificationText = when {
                it.forwardError == it.negativeError -> {
                    "(${it.standardWeight}${it.standardWeightUnit}±${it.forwardError}${it.forwardErrorUnit}/${it.sortUnit})"
                }

                else -> "${minWeight.toString()}(${it.standardWeightUnit})~${maxWeight}(${it.standardWeightUnit})/${it.sortUnit}"
            }
            mBinding.tvSpecification.text = specificationText
            // The same text fills both the specification view and the product specification view.
            mBinding.tvProductSpecification.text = specificationText
        }
    }

    /**
     * 格式化并显示重量限制
     * 根据标准重量单位，格式化最大和最小重量值并显示在界面上
     */
    private fun formatAndShowWeightLimits() {
        mTaskData?.let {
            val format = when {
                // Gram values are shown as whole numbers and every other unit with three decimals.
                // For example, 0.5 kg shows as "0.500".
                it.standardWeightUnit == "g" -> "%.0f"
                else -> "%.3f"
            }
            val unitText = "(${it.standardWeightUnit})"

            mBinding.tvMaxWeight.text = "${String.format(format, maxWeight)}$unitText"
            mBinding.tvMinWeight.text = "${String.format(format, minWeight)}$unitText"
        }
    }

    /**
     * 初始化UI组件
     * 设置基本的UI组件属性
     */
    private fun initUIComponents() {
        // Before a task arrives both limits show the raw float text "0.0";
        // formatAndShowWeightLimits later replaces it with the formatted values.
        mBinding.tvMaxWeight.text = maxWeight.toString()
        mBinding.tvMinWeight.text = minWeight.toString()
    }

    /**
     * 设置点击监听器
     * 为界面组件设置各种点击事件处理逻辑
     */
    private fun setupClickListeners() {
        // 切换打印模式
        mBinding.ivSwitchModel.clickWithTrigger {
            togglePrintMode()
        }
        // 当前自动打印模式
        mBinding.tvLabelPrintModel.text =
            if (AppConstant.getAutoFlowUploadEnabled(false)) "自动打印" else AppConstant.getMainPrintMode(
                "手动打印"
            )
        // 自动确认监听
        mBinding.cbAuto.isChecked = MMKV.defaultMMKV()
            .decodeBool(AppConstant.MMKV_MAIN_AUTO_CHECK_WEIGHT, false)
        // The checkbox state is saved to MMKV on each click and restored above at startup;
        // autoCheck reads the checkbox directly.
        mBinding.cbAuto.clickWithTrigger {
            MMKV.defaultMMKV().encode(AppConstant.MMKV_MAIN_AUTO_CHECK_WEIGHT, mBinding.cbAuto.isChecked)
        }

        // 单标打印
        mBinding.tvPrint1Label.clickWithTrigger {
            handlePrintSingleLabel()
        }
        // 箱标打印
        mBinding.tvPrintBoxLabel.clickWithTrigger {
            handlePrintBoxLabel()
        }
        // 批量打印
        mBinding.tvPrintMultipleLabels.clickWithTrigger {
            handlePrintMultipleLabels()
        }
        // 缺货商品
        mBinding.tvOutStockGoods.clickWithTrigger {
            // 弹框提示
            mNoticeOutStockSelectCheckPopup.show("确认是缺货商品吗？")
        }
        // 重量确认
        mBinding.tvConfirm.clickWithTrigger {
            handleWeightConfirm()
        }
        // 标品打印
        mBinding.tvPrintStandardLabel.clickWithTrigger {
            handlePrintStandardLabel()
        }
        // 强制结单
        mBinding.tvForceEndOrder.clickWithTrigger {
            // Force end is blocked while any inserted records are still waiting for upload.
            if (unSubmitted <= 0) {
                // 弹框提示
                mForceEndOrderSelectCheckPopup.show("是否强制结单？")
            } else mPromptPopup.setMessage("有未上传的流水，无法强制结单！").showPopupWindow()
        }
    }

    /**
     * 处理打印单标标签
     * 检查任务状态，如果允许打印则调用打印功能
     */
    private fun handlePrintSingleLabel() {
        // All three print handlers use the same gate. The task must be started, which shows its
        // own warning otherwise, and canPrintLabel must pass. These prints create no flow record.
        if (!isTaskStarted()) return

        if (canPrintLabel()) {
            binder?.printPluLabel()
        } else {
            // 提示: 称重未确认或重量未达标
            logToFileAndToast(TAG, "称重未确认或重量未达标")
        }
    }

    /**
     * 处理打印箱标标签
     * 检查任务状态，如果允许打印则调用打印功能
     */
    private fun handlePrintBoxLabel() {
        if (!isTaskStarted()) return

        if (canPrintLabel()) {
            binder?.printBoxLabel()
        } else {
            // 提示: 称重未确认或重量未达标
            logToFileAndToast(TAG, "称重未确认或重量未达标")
        }
    }

    /**
     * 处理批量打印标签
     * 检查任务状态，如果允许打印则显示批量打印弹窗
     */
    private fun handlePrintMultipleLabels() {
        if (!isTaskStarted()) return

        if (canPrintLabel()) {
            // The popup prints through the binder. A record is added only if the multiple-labels
            // event later reports a count of one.
            mPrintMultipleLabelsPopup.showPopupWindow()
        } else {
            // 提示: 称重未确认或重量未达标
            logToFileAndToast(TAG, "称重未确认或重量未达标")
        }
    }

    /**
     * 切换打印模式
     * 在自动打印和手动打印之间切换
     */

    private fun togglePrintMode() {
        // The new mode is decided from the current label text. When auto flow upload is on, the
        // result is always auto. Otherwise manual becomes auto and auto becomes manual. The choice
        // is saved, and setupClickListeners reads it back on the next start.
        val currentMode = mBinding.tvLabelPrintModel.text.toString()
        val newMode =
            if (AppConstant.getAutoFlowUploadEnabled(false) || currentMode == "手动打印") "自动打印" else "手动打印"
        mBinding.tvLabelPrintModel.text = newMode

        AppConstant.setMainPrintMode(newMode)
    }

    /**
     * 检查任务是否已启动
     * @return 任务是否已启动
     */
    private fun isTaskStarted(): Boolean {
        // The stored task-start flag is treated as false when it is missing.
        val taskStarted = AppConstant.getStatusTaskStart(false)
        if (!taskStarted) {
            // handleWeightConfirm and handlePrintStandardLabel show a second, more specific
            // warning after this one.
            ToastHolder.WARN.show("任务未启动")
        }
        return taskStarted
    }

    /**
     * 判断是否可以打印标签
     * @return 是否可以打印标签
     */
    private fun canPrintLabel(): Boolean {
        // Any one condition is enough. Fixed-weight goods always pass. Otherwise either a
        // confirmation is in effect or the last stable reading was inside the window.
        return isPcsGoods || weightIsCheck || weightIsQualified
    }

    /**
     * 增加未提交数量
     * 更新未提交计数
     */
    private fun incrementUnSubmittedCount() {
        unSubmitted++
        refreshView()
    }

    /**
     * 如果接近完成，显示进度提示
     * 当完成数量接近总数时给出相应提示
     */
    private fun showProgressIfNearCompletion() {
        // Uses exact matches, so each toast appears once as progress steps up by one. For example,
        // with sortAmount 100 the toasts fire at 80, 90 and 100. A sortAmount of 20 or less never
        // matches the first branch after a record is added.
        val item = mTaskData ?: return
        val sortAmount = item.sortAmount ?: 0
        val currentProgress = unSubmitted + completedNum

        when (currentProgress) {
            sortAmount - 20 -> {
                ToastHolder.SUCCESS.show("本次任务还需加工20${item.sortUnit}")
            }

            sortAmount - 10 -> {
                ToastHolder.SUCCESS.show("本次任务还需加工10${item.sortUnit}")
            }

            sortAmount -> {
                ToastHolder.SUCCESS.show("数量已达到任务需求${item.sortAmount}/${item.sortUnit}，请提交加工流水")
            }
        }
    }

    /**
     * 如果分拣数量达到箱规数量，提示用户
     * 当未提交数量达到箱标准数量时提示用户提交
     */
    private fun promptIfBoxGaugeReached() {
        val item = mTaskData ?: return
        item.boxGauge?.let { boxCapacity ->
            if (boxCapacity > 0 && unSubmitted > 0 && unSubmitted % boxCapacity == 0) {
                mPromptPopup.setMessage("分拣数量达到箱规数量").showPopupWindow()
            }
        }
    }

    /**
     * 创建流水数据
     * @param isStandard 是否使用标准重量
     * @return DetailsRecordEntity 分拣流水
     */
    private fun createFlowData(isStandard: Boolean = false): DetailsRecordEntity {
        // Fixed-weight goods record 0. Standard-label printing records the task's standard weight.
        // Any other case parses the displayed bubble weight, which is already converted and
        // formatted, for example "497".
        val actualWeight =
            if (isPcsGoods) 0.0 else if (isStandard) mTaskData!!.standardWeight!! else mBinding.tvBubbleWeight.text.toString()
                .toDouble()

        // Built once from the local clock and used both as the processing time and as the creation
        // time of the flow data.
        val createTime =
            LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

        // weightError is always taken from the displayed scale weight, even for standard prints.
        // For example, a display of 497 against a standard of 500 gives 3.0.
        return DetailsRecordEntity(
            0,
            taskId = mTaskData!!.id,
            processingTime = createTime,
            flowData = InsertFlowSheetInputs(
                goodsId = mTaskData!!.goodsId!!,
                goodsName = mTaskData!!.goodsName!!,
                goodsNumber = mTaskData!!.goodsNumber!!,
                standardWeight = mTaskData!!.standardWeight!!,
                actualWeight = actualWeight,
                weightUnit = mTaskData!!.standardWeightUnit!!,
                weightError = abs(mBinding.tvWeight.text.toString()
                    .toDouble() - mTaskData!!.standardWeight!!),
                weightErrorUnit = mTaskData!!.standardWeightUnit!!,
                deviceSerialNumber = Build.SERIAL,
                operatorId = App.userInfo!!.id,
                operatorName = App.userInfo!!.account,
                createdTimeStr = createTime
            )
        )
    }

    /**
     * 检查是否应该打印
     * 根据打印模式决定是否打印标签
     * @param detailsData 分拣流水
     */
    private fun checkPrintOrNot(detailsData: DetailsRecordEntity) {
        // In manual mode the record is inserted without printing. In auto mode a label is printed,
        // and the record is inserted only if that print reports success.
        logToFile(TAG, "生成流水：$detailsData")

        val labelPrintModel = mBinding.tvLabelPrintModel.text
        // Manual mode relies on the separate print buttons for labels, and those buttons never
        // insert records.
        if (labelPrintModel == "手动打印") {
            mTaskMainVM.insertDRInfo(detailsData)
            logToFile(TAG, "手动打印，插入流水不打印")
        } else {
            // If canPrintLabel fails in auto mode, nothing is printed, inserted or logged.
            if (canPrintLabel()) {
                // 打印成功, 插入打印机流水
                val printLabelSuccess = binder?.printPluLabel() ?: false
                if (printLabelSuccess) {
                    mTaskMainVM.insertDRInfo(detailsData)
                }
                logToFile(
                    TAG,
                    "自动打印，插入流水打印，打印结果: $printLabelSuccess "
                )
            }
        }
    }

    /**
     * 处理重量确认按钮点击
     * 验证称重状态并创建交易记录
     */
    private fun handleWeightConfirm() {
        // 任务已达标且不可超单时，不允许确认重量
        if ((AppConstant.getStatusFlowQuotaMet(false)
                    || AppConstant.getStatusCustomMissionCompleted(false)
                    || AppConstant.getStatusServerMissionCompleted(false)
                    ) && !AppConstant.getIsSuperSignal(false)
        ) {
            // Confirmation is refused once the local quota, the local completion or the server
            // completion is reached, unless the task allows over-ordering.
            ToastHolder.WARN.show("加工数量 已经达标,请勿进行重量确认")
            return
        }

        // 检查是否任务启动
        if (!isTaskStarted()) {
            // isTaskStarted has already shown its own warning, so the user sees two warnings.
            ToastHolder.WARN.show("任务未启动,请勿进行重量确认")
            return
        }

        // weightIsCheck stays true until the goods-change event clears it, so one item on the tray
        // yields at most one record.
        if (weightIsCheck) {
            ToastHolder.WARN.show("请勿重复确认一件商品的重量")
            return
        }

        // For fixed-weight goods weightIsCheck stays false, so every press makes a new record
        // while weightIsQualified holds.
        if (weightIsQualified) {
            // 确认重量（定重商品不记录确认状态）
            weightIsCheck = !isPcsGoods

            // 设置称重打印总价
            if (isPcsGoods) {
                // Fixed-weight goods are priced as quantity 1 times the pack unit price.
                binder?.setPcsGoodsTotalPrice(1, mTaskData!!.packUnitPrice!!.toFloat())
            } else {
                // Both the displayed weight and the unit price are converted from the standard
                // unit to kg before being handed to the label.
                binder?.setLabelTotalPriceAndUnitPriceAndWeight(
                    WeightCtrlUtils.transWeightFromUnitToUnit(mBinding.tvWeight.text.toString(), mTaskData!!.standardWeightUnit, "kg").toString(),
                    WeightCtrlUtils.transPriceFromUnitToUnit(mTaskData!!.packUnitPrice.toString(), mTaskData!!.standardWeightUnit, "kg").toString()
                )
            }
            // The manual confirm path always labels the unit price per kg; standard printing may
            // use the sort unit instead.
            binder?.setLabelUnitPriceUnitFlag("kg")

            // 创建流水数据
            val detailsData = createFlowData()
            logToFile(
                TAG,
                "手动确认重量成功，当前状态：\n " +
                        "流水总量是否达标 = ${AppConstant.getStatusFlowQuotaMet(false)}\n " +
                        "客户端任务完成状态 = ${AppConstant.getStatusCustomMissionCompleted(false)}\n " +
                        "服务端任务完成状态 = ${AppConstant.getStatusServerMissionCompleted(false)}\n " +
                        "当前任务单是否可超单 = ${AppConstant.getIsSuperSignal(false)}" +
                        "\n 重量确认 = $weightIsCheck\n 重量达标 = $weightIsQualified"
            )

            // 判断是否打印
            checkPrintOrNot(detailsData)

        } else {
            // This branch is reached when the last reading was outside the window, or when an
            // instantaneous reading has cleared the qualified state since the last stable reading.
            ToastHolder.WARN.show("确认重量不合格")
            return
        }
    }

    /**
     * 处理打印标品标签
     * 检查条件并打印标品标签
     */
    private fun handlePrintStandardLabel() {
        // 任务已达标且不可超单时，不允许打印标品
        if ((AppConstant.getStatusFlowQuotaMet(false)
                    || AppConstant.getStatusCustomMissionCompleted(false)
                    || AppConstant.getStatusServerMissionCompleted(false)
                    ) && !AppConstant.getIsSuperSignal(false)
        ) {
            // Uses the same quota and over-order rule as handleWeightConfirm, but standard
            // printing does not need a qualified weight.
            ToastHolder.WARN.show("加工数量 已经达标")
            return
        }

        // 检查是否任务启动
        if (!isTaskStarted()) {
            ToastHolder.WARN.show("任务未启动")
            return
        }

        // 标品打印单价单位
        when (AppConstant.getStandardPrintUnitPriceUnitMode(0)) {
            // 默认使用kg
            0 -> binder?.setLabelUnitPriceUnitFlag("kg")
            // 使用商品单位
            1 -> binder?.setLabelUnitPriceUnitFlag(mTaskData!!.sortUnit!!)
        }

        // 设置称重打印总价
        if (isPcsGoods) {
            // Standard printing prices the label from the task's standard weight, not from the
            // scale reading.
            binder?.setPcsGoodsTotalPrice(1, mTaskData!!.packUnitPrice!!.toFloat())
        } else {
            binder?.setLabelTotalPriceAndUnitPriceAndWeight(
                WeightCtrlUtils.transWeightFromUnitToUnit(mTaskData!!.standardWeight!!.toString(), mTaskData!!.standardWeightUnit, "kg").toString(),
                WeightCtrlUtils.transPriceFromUnitToUnit(mTaskData!!.packUnitPrice.toString(), mTaskData!!.standardWeightUnit, "kg").toString()
            )
        }

        // 创建流水数据
        val detailsData = createFlowData(true)
        // The record is kept only if the print succeeds; weightIsCheck is not changed here.
        val printLabelSuccess = binder?.printPluLabel() ?: false
        if (printLabelSuccess) {
            mTaskMainVM.insertDRInfo(detailsData)
        }
        logToFile(TAG, "标品打印，生成流水：$detailsData，打印结果：$printLabelSuccess")
    }

    /**
     * 处理强制结单按钮点击
     * 根据不同模式执行相应的强制结单操作
     */
    fun handleForceEndOrder() {
        // An unset mode counts as server review. Only-server mode refuses. Client and
        // server-review modes send at once with empty credentials. Password mode asks for a login
        // first. Any other value does nothing.
        when (AppConstant.getForceEndOrderMode(ForceEndOrderType.SERVER_REVIEW.value)) {
            ForceEndOrderType.ONLY_SERVER.value -> ToastHolder.WARN.show("当前模式不可强制结单！")
            ForceEndOrderType.ALLOW_CLIENT.value -> mTaskMainVM.forceEndOrder(ForceEndOrderType.ALLOW_CLIENT.value, mTaskData!!.id, "", "")

            ForceEndOrderType.ALLOW_CLIENT_WITH_PASSWORD.value -> mForceEndOrderLoginPopup.show()
            ForceEndOrderType.SERVER_REVIEW.value -> mTaskMainVM.forceEndOrder(ForceEndOrderType.SERVER_REVIEW.value, mTaskData!!.id, "", "")
        }
    }

    fun bindService() {
        // binder is filled only when the connection callback runs, so earlier calls see null.
        serviceConnection.bind { binder = serviceConnection.binder }
    }

    /**
     * Runs only from a qualified stable reading of non-fixed goods. It repeats the manual confirm
     * steps without toasts.
     */
    fun autoCheck() {
        // The bubble is shown even when the guard below returns early.
        mBinding.llBubble.isVisible(true)
        // 自动确认重量
        if (!(AppConstant.getStatusTaskStart(false)
                    && ((!(AppConstant.getStatusFlowQuotaMet(false)
                    || AppConstant.getStatusCustomMissionCompleted(false)
                    || AppConstant.getStatusServerMissionCompleted(false)
                    )) || AppConstant.getIsSuperSignal(false)
                    )
                    && mBinding.cbAuto.isChecked
                    && !weightIsCheck && weightIsQualified)
        ) return

        // 确认重量（定重商品不记录确认状态）
        weightIsCheck = !isPcsGoods

        // 设置称重打印总价
        if (isPcsGoods) {
            // Pricing follows the same rules as handleWeightConfirm. The fixed-weight branch here
            // is never reached, because handleStableWeight does not call autoCheck for fixed
            // goods.
            binder?.setPcsGoodsTotalPrice(1, mTaskData!!.packUnitPrice!!.toFloat())
        } else {
            binder?.setLabelTotalPriceAndUnitPriceAndWeight(
                WeightCtrlUtils.transWeightFromUnitToUnit(mBinding.tvWeight.text.toString(), mTaskData!!.standardWeightUnit, "kg").toString(),
                WeightCtrlUtils.transPriceFromUnitToUnit(mTaskData!!.packUnitPrice.toString(), mTaskData!!.standardWeightUnit, "kg").toString()
            )
        }
        binder?.setLabelUnitPriceUnitFlag("kg")

        // The guard returns early unless all of these hold: the task is started, the quota is not
        // reached or over-ordering is allowed, auto confirm is ticked, no confirmation is in
        // effect, and the weight is qualified. Example: quota met with over-ordering on still
        // proceeds.
        logToFile(
            TAG,
            "自动确认重量成功，当前状态：\n " +
                    "流水总量是否达标 = ${AppConstant.getStatusFlowQuotaMet(false)}\n " +
                    "客户端任务完成状态 = ${AppConstant.getStatusCustomMissionCompleted(false)}\n " +
                    "服务端任务完成状态 = ${AppConstant.getStatusServerMissionCompleted(false)}\n " +
                    "当前任务单是否可超单 = ${AppConstant.getIsSuperSignal(false)}" +
                    "\n 重量确认 = $weightIsCheck\n 重量达标 = $weightIsQualified"
        )

        // 创建流水数据
        val detailsData = createFlowData()
        // 判断是否打印
        checkPrintOrNot(detailsData)
    }

    /**
     * 消息事件处理方法
     * 处理总线上的设置、称重、打印及流水上传事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Bus events are delivered on the main thread and selected by their type string; unknown
        // types are ignored.
        when (event.type) {
            /*
             * 自动上传流水设置切换: 更新界面和提示
             */
            "KEY_SETTING_AUTO_FLOW_UPLOAD_ENABLED" -> {
                // Turning auto upload on forces the auto label. Turning it off restores the saved
                // print mode, with manual as the default.
                mBinding.tvLabelPrintModel.text =
                    if (event.boolean) "自动打印" else AppConstant.getMainPrintMode("手动打印")
                logToFile(TAG, "自动上传流水设置切换：${event.boolean},当前打印模式: ${mBinding.tvLabelPrintModel.text}")
            }

            /*
             * 托盘上商品发生变化：重置重量确认标志
             */
            "KEY_MAIN_WEIGHT_CHANGE_GOODS" -> {
                // Clears the confirmation so that the next qualified stable reading, or a manual
                // confirm, can create a record for the new goods.
                if (weightIsCheck) weightIsCheck = false
            }

            /*
             * 打印机状态异常
             */
            "KEY_PRINTER_PRINT_STATUS_ERROR" -> {
                logToFileAndToast(TAG, "打印机状态异常:${event.string}")
            }


            /*
             * 打印多张标签的流水生成
             */
            "KEY_MAIN_PRINT_MULTIPLE_LABELS_FLOW_RECORD" -> {
                // Only a count of one creates a record here, priced from the current displayed
                // weight; other counts are stored and create nothing.
                printMultipleLabelsNum = event.int
                if (printMultipleLabelsNum == 1 && mTaskData != null) {

                    // 设置称重打印总价
                    if (isPcsGoods) {
                        binder?.setPcsGoodsTotalPrice(1, mTaskData!!.packUnitPrice!!.toFloat())
                    } else {
                        binder?.setLabelTotalPriceAndUnitPriceAndWeight(
                            WeightCtrlUtils.transWeightFromUnitToUnit(mBinding.tvWeight.text.toString(), mTaskData!!.standardWeightUnit, "kg").toString(),
                            WeightCtrlUtils.transPriceFromUnitToUnit(mTaskData!!.packUnitPrice.toString(), mTaskData!!.standardWeightUnit, "kg").toString()
                        )
                    }
                    binder?.setLabelUnitPriceUnitFlag("kg")
                    val detailsData = createFlowData()
                    mTaskMainVM.insertDRInfo(detailsData)
                }
            }

            /*
             * 成功上传流水后 刷新界面数据
             */
            "KEY_MAIN_UPLOAD_FLOW_RECORD" -> {
                // Moves the uploaded records from pending to completed. For example, 12 pending
                // and 24 completed with 12 uploaded become 0 and 36; refreshView then recomputes
                // the quota flags.
                val uploadFlowRecordNum = event.int
                unSubmitted -= uploadFlowRecordNum
                completedNum += uploadFlowRecordNum
                refreshView()
            }

            /*
             * 电子秤稳定重量上传
             */
            "KEY_MAIN_WEIGHT_STABLE" -> handleStableWeight(event.string)

            /*
             * 电子秤实时重量上传
             */
            "KEY_MAIN_WEIGHT_INSTANTANEOUS" -> handleInstantaneousWeight(event.string)
        }
    }

    /**
     * 处理稳定重量事件
     * @param stableWeight 稳定重量值
     */
    private fun handleStableWeight(stableWeight: String?) {
        // A null reading is ignored. The reading is scaled by coeff_NtoS into the task's unit
        // before it is compared with minWeight and maxWeight.
        stableWeight?.let {
            // 根据自定义系数获取自定义换算重量（若为偏差模式，则要确保先标准化）
            val weight = it.toFloat() * coeff_NtoS
            updateWeightDisplay(weight, true)

            // Fixed-weight goods are always qualified on a stable reading, without any window
            // check and without auto confirm.
            if (isPcsGoods) {
                // 定重商品
                markWeightQualified(true)
                // The bubble shows only for fixed goods and in-range readings; empty, low and over
                // readings hide it.
                mBinding.llBubble.isVisible(true)
            } else if (weight == 0f) {
                // 空称
                markWeightQualified(false)
                mBinding.llBubble.isVisible(false)
            } else if (weight < minWeight) {
                // 偏小
                markWeightQualified(false, low = true)
                // The bounds are inclusive. With min 497 and max 505, both 497 and 505 are
                // qualified and 496.9 is low.
                mBinding.llBubble.isVisible(false)
            } else if (weight > maxWeight) {
                // 偏大
                markWeightQualified(false, over = true)
                mBinding.llBubble.isVisible(false)
            } else {
                // 重量合格
                markWeightQualified(true)
                // Only this branch can trigger auto confirm.
                mBinding.llBubble.isVisible(true)

                // 自动确认重量
                autoCheck()
            }
        }
    }

    /**
     * 处理瞬时重量事件
     * @param insWeight 瞬时重量值
     */
    private fun handleInstantaneousWeight(insWeight: String?) {
        // Every branch clears weightIsQualified, so a moving scale blocks confirmation until the
        // next stable reading. Each branch also posts KEY_MAIN_WEIGHT_NOT_CHECK.
        insWeight?.let {
            // 根据自定义系数获取自定义换算重量（若为偏差模式，则要确保先标准化）
            val weight = it.toFloat() * coeff_NtoS
            // The display is updated before classification, so the shown weight follows every
            // reading.
            updateWeightDisplay(weight, false)

            when {
                isPcsGoods -> {
                    // 定重商品
                    markWeightQualified(false)
                    // For fixed goods the bubble stays visible while qualification is cleared.
                    mBinding.llBubble.isVisible(true)
                    BusUtils.post(MessageEvent("KEY_MAIN_WEIGHT_NOT_CHECK").put(""))
                }

                weight == 0f -> {
                    // 空称
                    markWeightQualified(false)
                    // An empty scale leaves the bubble visibility as it was.
                    BusUtils.post(MessageEvent("KEY_MAIN_WEIGHT_NOT_CHECK").put(""))
                }

                weight < minWeight -> {
                    // 偏小
                    markWeightQualified(false, low = true)
                    mBinding.llBubble.isVisible(false)
                    BusUtils.post(MessageEvent("KEY_MAIN_WEIGHT_NOT_CHECK").put(""))
                }

                weight > maxWeight -> {
                    // 偏大
                    markWeightQualified(false, over = true)
                    // The low and over indicators still light up while the weight is moving.
                    mBinding.llBubble.isVisible(false)
                    BusUtils.post(MessageEvent("KEY_MAIN_WEIGHT_NOT_CHECK").put(""))
                }

                else -> {
                    // 重量合格
                    markWeightQualified(false)
                    // An in-range moving weight selects none of the three indicators, because
                    // qualified, low and over are all false.
                    mBinding.llBubble.isVisible(true)
                    BusUtils.post(MessageEvent("KEY_MAIN_WEIGHT_NOT_CHECK").put(""))
                }
            }
        }
    }

    /**
     * 更新重量显示
     * @param weight 重量值
     * @param isStable 是否稳定重量
     */
    private fun updateWeightDisplay(weight: Float, isStable: Boolean) {
        // Uses the same precision rule as the limit labels, so the displayed weight and the limits
        // line up.
        val format =
            if (mTaskData?.standardWeightUnit == "g") "%.0f" else "%.3f"
        val formattedWeight = String.format(format, weight)

        mBinding.apply {
            tvWeight.text = formattedWeight
            // createFlowData reads the bubble text for the actual weight, while the confirm and
            // pricing paths read tvWeight; both hold the same formatted value.
            tvBubbleWeight.text = formattedWeight
        }
    }

    /**
     * 标记重量状态
     * @param qualified 是否合格
     * @param low 是否偏小
     * @param over 是否偏大
     */
    private fun markWeightQualified(
        qualified: Boolean,
        low: Boolean = false,
        over: Boolean = false
    ) {
        // This is the only place that writes weightIsQualified. The three indicator selections
        // follow the arguments directly.
        weightIsQualified = qualified
        mBinding.apply {
            tvLowWeight.isSelected = low
            tvCorrectWeight.isSelected = qualified
            tvOverWeight.isSelected = over
        }
    }

    /**
     * 设置加载动画
     * 创建并配置旋转动画
     */
    private fun setupLoadingAnimation() {
        // 初始化面板旋转动画
        RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            // The animation is set to repeat without end, turning 360 degrees about its own center
            // once every 1000 ms.
            repeatCount = Animation.INFINITE
            duration = 1000

        }
    }

    /**
     * 重置称重相关状态（当前无操作）
     */
    private fun resetWeightCheckState() {

    }
}
