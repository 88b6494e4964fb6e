/*
 * Drives the shared weighing, labelling and flow-record screen, and leaves the count- or
 * weight-specific parts to subclasses through abstract hooks. When a task arrives from the shared
 * MainViewModel, handleTaskData converts its standard weight and tolerances into kg BigDecimal
 * fields, and initTaskUI loads the label data into the scale binder and fills the views. Stable
 * and live scale readings arrive over EventBus and are checked against those kg limits, which sets
 * weightIsQualified and the low/correct/over indicators. A manual or automatic confirm loads the
 * price and weight into the binder, asks the subclass for a flow record and then either inserts it
 * or prints first and inserts only if printing works. The limits must be computed before readings
 * are judged, and every binder call needs a bound service, which the withBinder helpers check.
 */
package com.evbelor.scales.ui.main

import android.os.Build
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.binding.isVisible
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.app.App
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.controller.ScaleServiceManager
import com.evbelor.scales.controller.TaskBatchNumberManager
import com.evbelor.scales.controller.TaskPersonnelManager
import com.evbelor.scales.databinding.FragmentTaskMainBinding
import com.evbelor.scales.ext.isZero
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.ext.logToFileAndToast
import com.evbelor.scales.model.bean.InsertFlowSheetInputs
import com.evbelor.scales.model.bean.MaterialRequest
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.entity.BatchNumberData
import com.evbelor.scales.model.entity.DetailsRecordEntity
import com.evbelor.scales.model.entity.MaterialItem
import com.evbelor.scales.model.entity.PackerBarcodeEntity
import com.evbelor.scales.model.entity.PersonnelData
import com.evbelor.scales.model.enum_.ForceEndOrderType
import com.evbelor.scales.service.HPRTScaleService
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.Resource
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.utils.WeightCtrlUtils
import com.evbelor.scales.utils.toCn
import com.evbelor.scales.utils.toIsSuperSignalText
import com.evbelor.scales.widget.BatchNumberCheckPopup
import com.evbelor.scales.widget.DoubleCheckPopup
import com.evbelor.scales.widget.ForceEndOrderLoginPopup
import com.evbelor.scales.widget.MaterialCheckPopup
import com.evbelor.scales.widget.PackerBarcodeScanCheckPopup
import com.evbelor.scales.widget.PersonnelCheckPopup
import com.evbelor.scales.widget.PrintMultipleLabelsPopup
import com.evbelor.scales.widget.ProgressDialog
import com.evbelor.scales.widget.PromptPopup
import com.tencent.mmkv.MMKV
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import razerdp.basepopup.BasePopupWindow
import kotlinx.coroutines.launch

/**
 * 任务主界面基类 Fragment
 * 提供共用的业务逻辑，通过抽象方法处理差异化部分
 */
abstract class BaseTaskMainFragment :
    BaseVBFragment<FragmentTaskMainBinding>(R.layout.fragment_task_main) {

    /**
     * 日志标签
     */
    protected lateinit var TAG: String

    /**
     * 任务主界面 ViewModel，在首次访问时初始化
     */
    protected val mTaskMainVM: MainViewModel by sharedViewModel()

    /**
     * 当前加工单数据
     */
    protected var mTaskData: SubTaskItemInfo? = null

    /**
     * 是否选中称重
     */
    protected var weightIsCheck = false

    /**
     * 是否合格
     */
    protected var weightIsQualified = false

    /**
     * 多张标签打印数量
     */
    protected var printMultipleLabelsNum = 0

    /**
     * 流水记录数据是否加载完成
     */
    protected var isFlowDataLoaded: Boolean = false

    /**
     * 是否是PCS商品
     */
    protected var isPcsGoods: Boolean = false

    // ================== 公式化后的KG单位值 ==================
    protected var kgStableWeightBD: BigDecimal = BigDecimal.ZERO
    /**
     * Standard weight in kg and the centre of the tolerance band; standard labels print it, and a
     * scanned barcode's weight error is measured against it.
     */
    protected var kgStandardWeightBD: BigDecimal = BigDecimal.ZERO
    /**
     * Lower bound in kg, the standard minus the negative error; readings below it count as low.
     */
    protected var kgMinWeightBD: BigDecimal = BigDecimal.ZERO
    /**
     * Upper bound in kg, the standard plus the forward error; readings above it count as over.
     */
    protected var kgMaxWeightBD: BigDecimal = BigDecimal.ZERO
    /**
     * The same bounds converted back to the task's standard weight unit and rounded, used only for
     * the spec text and the min/max labels.
     */
    protected var suMinWeight: BigDecimal = BigDecimal.ZERO
    protected var suMaxWeight: BigDecimal = BigDecimal.ZERO
    /**
     * Unit price per kg for weighed goods; for PCS goods it holds packUnitPrice unchanged and is
     * passed as a per-piece price.
     */
    protected var kgUnitPriceBD: BigDecimal = BigDecimal.ZERO
    /**
     * Multiplier from kg to the standard weight unit; each scale reading, held in kg, is
     * multiplied by it before display.
     */
    protected var coeff_NtoSBD: BigDecimal = BigDecimal.ZERO

    /**
     * Bound in initView and unbound in onDestroy; every use checks its binder for null first,
     * either directly or through withBinder and withTaskDataAndBinder.
     */
    protected val scaleService: ScaleServiceManager by lazy {
        ScaleServiceManager(requireContext())
    }

    //完成的加工数量
    protected var completedNum = 0

    /**
     * 批次号管理器，在首次访问时初始化
     */
    protected val taskBatchNumbersManager: TaskBatchNumberManager by lazy { TaskBatchNumberManager() }

    /**
     * 人员管理器，在首次访问时初始化
     */
    protected val taskPersonnelManager: TaskPersonnelManager by lazy { TaskPersonnelManager() }

    /**
     * 进度对话框，在首次访问时初始化
     */
    protected val mProgressDialog: ProgressDialog by lazy {
        // One dialog is shared by every request observer; each observer hides it on any state
        // other than Loading.
        ProgressDialog(requireContext())
    }

    // ==================== Popup 延迟初始化 ====================

    protected val mPrintMultipleLabelsPopup: PrintMultipleLabelsPopup by lazy {
        // The count picked in the popup goes to the subclass overload
        // handlePrintMultipleLabels(Int), not to the no-argument click handler of the same name.
        PrintMultipleLabelsPopup(requireActivity()) { printNum ->
            handlePrintMultipleLabels(printNum)
        }.apply {
            // Closing the popup, whether confirmed or not, calls refreshView so the subclass can
            // redraw its counters after any prints.
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    refreshView()
                }
            })
        }
    }

    /**
     * A second instance of the same popup, so its count goes to handlePrintMultipleStandardLabels
     * instead.
     */
    protected val mPrintMultipleStandardLabelsPopup: PrintMultipleLabelsPopup by lazy {
        PrintMultipleLabelsPopup(
            requireActivity()
        ) { printNum ->
            handlePrintMultipleStandardLabels(printNum)
        }.apply {
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    refreshView()
                }
            })
        }
    }

    /**
     * Only a confirmed choice proceeds; handleForceEndOrder then picks the behaviour from the
     * configured force-end mode.
     */
    protected val mForceEndOrderDoubleCheckPopup: DoubleCheckPopup by lazy {
        DoubleCheckPopup(requireContext()) { confirmed ->
            if (confirmed) handleForceEndOrder()
        }
    }

    /**
     * Generic message popup with an empty callback; the material handlers set its text with
     * setMessage before showing it.
     */
    protected val mPromptPopup: PromptPopup by lazy {
        PromptPopup(requireContext()) {}
    }

    /**
     * Shown only in the password mode; the account and password entered are sent along with the
     * current task id.
     */
    protected val mForceEndOrderLoginPopup: ForceEndOrderLoginPopup by lazy {
        ForceEndOrderLoginPopup(requireContext()) { account, password ->
            withTaskData { taskData ->
                mTaskMainVM.forceEndOrder(
                    ForceEndOrderType.ALLOW_CLIENT_WITH_PASSWORD.value, taskData.id, account, password
                )
            }
        }
    }

    /**
     * On confirm, reports the task as out of stock with the count from the subclass
     * getOutStockCount; observeUiStateNoticeOutStock shows the result.
     */
    protected val mNoticeOutStockDoubleCheckPopup: DoubleCheckPopup by lazy {
        DoubleCheckPopup(requireActivity()) { confirmed ->
            if (confirmed) {
                withTaskData { taskData ->
                    mTaskMainVM.noticeOutStock(taskData.id, taskData.goodsNumber, getOutStockCount())
                }
            }
        }
    }

    /**
     * Picking and return use separate instances of one popup class, so each one's selection
     * reaches its own submit method.
     */
    private val mMaterialPickingPopup: MaterialCheckPopup by lazy {
        MaterialCheckPopup(requireActivity()) { selectedMaterials ->
            submitMaterialPicking(selectedMaterials)
        }
    }

    private val mMaterialReturnPopup: MaterialCheckPopup by lazy {
        MaterialCheckPopup(requireActivity()) { selectedMaterials ->
            submitMaterialReturn(selectedMaterials)
        }
    }

    protected val mBatchNumberCheckPopup: BatchNumberCheckPopup by lazy {
        // The checked list replaces the manager's selection. isBatchNumberNull and each new flow
        // record read that selection later, so the label is refreshed here right away.
        BatchNumberCheckPopup(requireActivity()) { checkedList: List<BatchNumberData> ->
            taskBatchNumbersManager.updateCheckedBatchNumbers(checkedList)
            mBinding.tvBatchNumbers.text = formatBatchNumbersDisplay()
        }
    }

    protected val mPersonnelCheckPopup: PersonnelCheckPopup by lazy {
        // Stores the checked personnel in the manager; the label is then rebuilt by
        // formatPersonnelDisplay, which reads the checked personnel from AppConstant.
        PersonnelCheckPopup(requireActivity()) { checkedList: List<PersonnelData> ->
            taskPersonnelManager.updateCheckedPersonnel(checkedList)
            mBinding.tvPersonnel.text = formatPersonnelDisplay()
        }
    }

    protected val mPackerBarcodeScanCheckPopup: PackerBarcodeScanCheckPopup by lazy {
        // Returns handlePackerBarcode's result, and false when no task is loaded yet.
        PackerBarcodeScanCheckPopup(requireActivity()) { barcode ->
            mTaskData?.let { handlePackerBarcode(it, barcode) } ?: false
        }
    }

    // ==================== Fragment 生命周期 ====================

    override fun initView() {
        // The service connection starts before EventBus registration and click setup. Registration
        // lets onMessageEvent receive the scale's weight events until onDestroy.
        bindService()
        BusUtils.register(this)
        setupClickListeners()
    }

    /**
     * No shared work here; data arrives through the task observer registered in startObserve.
     */
    override fun initData() {}

    /**
     * The shared observers are registered here along with the subclass observers for the
     * detail-record list, the last record and deletes.
     */
    override fun startObserve() {
        observeUiStateSelectTask()
        observeUiStateNoticeOutStock()
        observeUiStateMaterialPicking()
        observeUiStateMaterialReturn()

        // 差异化观察由子类实现
        observeUiStateGetLastDRMain()
        observeUiStateDeleteDRMain()
        observeUiStateGetDRList()

        // 强制结单观察
        observeUiStateForceEndOrder()

        // 加工回退观察
        observeUiStateTaskRollback()
    }

    /**
     * Unregisters from EventBus before releasing the service, then lets the base class finish.
     */
    override fun onDestroy() {
        BusUtils.unregister(this)
        scaleService.unbind()
        super.onDestroy()
    }

    // ==================== LiveData 观察 ====================

    private fun observeUiStateNoticeOutStock() {
        // Any state other than Loading hides the dialog first, so both Error and Success end the
        // spinner before their message appears. A Success whose response is not successful still
        // reports failure, with a default text when the backend gives no message.
        mTaskMainVM.uiStateNoticeOutStock.observe(viewLifecycleOwner) { state ->
            val isProgressing = state is Resource.Loading
            if (!isProgressing) mProgressDialog.hideLoading()

            state?.let {
                when {
                    it is Resource.Loading -> mProgressDialog.showLoading("正在提交缺货信息...")
                    it is Resource.Error -> logToFileAndToast(
                        TAG, "缺货信息提交失败：${it.message}"
                    )

                    it is Resource.Success -> {
                        val response = it.data
                        if (response?.success == true) {
                            logToFileAndToast(TAG, "缺货信息提交成功")
                        } else {
                            val message = response?.message ?: "后台报错为空"
                            logToFileAndToast(
                                TAG, "缺货信息提交失败，后台报错: $message"
                            )
                        }
                    }
                }
            }
        }
    }

    private fun observeUiStateMaterialPicking() {
        // Same Loading/Error/Success handling as the notice observer, for requests sent by
        // submitMaterialPicking.
        mTaskMainVM.uiStateMaterialPicking.observe(viewLifecycleOwner) { state ->
            val isProgressing = state is Resource.Loading
            if (!isProgressing) mProgressDialog.hideLoading()

            state?.let {
                when {
                    it is Resource.Loading -> mProgressDialog.showLoading("正在提交领料...")
                    it is Resource.Error -> logToFileAndToast(
                        TAG, "领料提交失败：${it.message}"
                    )

                    it is Resource.Success -> {
                        val response = it.data
                        if (response?.success == true) {
                            logToFileAndToast(TAG, "领料提交成功")
                        } else {
                            val message = response?.message ?: "后台报错为空"
                            logToFileAndToast(TAG, "领料提交失败，后台报错: $message")
                        }
                    }
                }
            }
        }
    }

    private fun observeUiStateMaterialReturn() {
        // Same handling again, for requests sent by submitMaterialReturn.
        mTaskMainVM.uiStateMaterialReturn.observe(viewLifecycleOwner) { state ->
            val isProgressing = state is Resource.Loading
            if (!isProgressing) mProgressDialog.hideLoading()

            state?.let {
                when {
                    it is Resource.Loading -> mProgressDialog.showLoading("正在提交退料...")
                    it is Resource.Error -> logToFileAndToast(
                        TAG, "退料提交失败：${it.message}"
                    )

                    it is Resource.Success -> {
                        val response = it.data
                        if (response?.success == true) {
                            logToFileAndToast(TAG, "退料提交成功")
                        } else {
                            val message = response?.message ?: "后台报错为空"
                            logToFileAndToast(TAG, "退料提交失败，后台报错: $message")
                        }
                    }
                }
            }
        }
    }

    /**
     * Subclass hooks, registered in startObserve, for the detail-record list, the last record and
     * delete results; they usually keep isFlowDataLoaded and the unsubmitted counters in step.
     */
    abstract fun observeUiStateGetDRList()

    abstract fun observeUiStateGetLastDRMain()

    abstract fun observeUiStateDeleteDRMain()

    private fun observeUiStateForceEndOrder() {
        // Reports the outcome of any force-end request, whichever mode or popup sent it.
        mTaskMainVM.uiStateForceEndOrder.observe(viewLifecycleOwner) { state ->
            val isProgressing = state is Resource.Loading
            if (!isProgressing) mProgressDialog.hideLoading()
            state?.let {
                when {
                    it is Resource.Loading -> mProgressDialog.showLoading("正在提交强制结单申请...")
                    it is Resource.Error -> {
                        logToFileAndToast(
                            TAG, "强制结单请求发送失败: ${it.message}"
                        )
                    }

                    it is Resource.Success -> {
                        val apiResponse = it.data

                        if (apiResponse?.success == true) {
                            logToFileAndToast(
                                TAG, "强制结单申请提交成功"
                            )
                        } else {
                            val msg = apiResponse?.message ?: "后台报错为空"
                            logToFileAndToast(
                                TAG, "强制结单失败，后台报错: $msg"
                            )
                        }
                    }
                }
            }

        }
    }

    private fun observeUiStateTaskRollback() {
        // Unlike the other observers, success here is judged by response code 200 rather than a
        // success flag.
        mTaskMainVM.uiStateTaskRollback.observe(viewLifecycleOwner) { state ->
            val isProgressing = state is Resource.Loading
            if (!isProgressing) mProgressDialog.hideLoading()
            state?.let {
                when {
                    it is Resource.Loading -> mProgressDialog.showLoading("正在提交回退申请...")
                    it is Resource.Error -> {
                        logToFileAndToast(
                            TAG, "回退请求发送失败: ${it.message}"
                        )
                    }

                    it is Resource.Success -> {
                        val apiResponse = it.data

                        if (apiResponse?.code == 200) {
                            logToFileAndToast(
                                TAG,
                                "回退成功: ${apiResponse?.data?.message ?: ""}"
                            )
                            // No branch of onMessageEvent matches this event type, so it reaches
                            // the subclass through handleEventBusExtra.
                            BusUtils.post(MessageEvent("KEY_MAIN_ROLLBACK_SUCCESS"))
                        } else {
                            logToFileAndToast(TAG, "回退失败: ${apiResponse?.message ?: "后台报错为空"}")
                        }
                    }
                }
            }
        }
    }

    private fun observeUiStateSelectTask() {
        // Observed with the fragment itself as owner rather than viewLifecycleOwner. An error
        // message wins over task info; otherwise mTaskData is set, then handleTaskData computes
        // the limits, and only then does initTaskUI read them for display, so this order is
        // required.
        mTaskMainVM.uiStateSelectTask.observe(this) { task ->
            task?.errorMsg?.let {
                logToFileAndToast(
                    TAG, "获取子任务信息失败: $it"
                )
            } ?: run {
                task?.taskInfo?.let {
                    mTaskData = it
                    handleTaskData()
                    initTaskUI()
                }
            }
        }
    }

    // ==================== 数据处理 ====================

    /**
     * 检查并处理任务数据，执行单位换算，日志记录数据初始化
     */
    private fun handleTaskData() {
        // The caller sets mTaskData just before this, so this guard only matters if the method is
        // called from elsewhere.
        if (mTaskData == null) {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
            return
        }

        val taskData = mTaskData!!

        // 检查是否为PCS商品（全为0）
        if (taskData.standardWeight == 0.0 && taskData.forwardError == 0.0 && taskData.negativeError == 0.0) {
            logToFile(TAG, "handleTaskData: PCS 商品，跳过重量单位换算")
            // A piece keeps its own price, the weight shows in its unit, and there are no limits
            kgUnitPriceBD = BigDecimal(taskData.packUnitPrice.toString())
            coeff_NtoSBD = WeightCtrlUtils.getCoefficientByUnit(taskData.standardWeightUnit)
            kgStandardWeightBD = BigDecimal.ZERO
            kgMaxWeightBD = BigDecimal.ZERO
            kgMinWeightBD = BigDecimal.ZERO
            suMaxWeight = BigDecimal.ZERO
            suMinWeight = BigDecimal.ZERO
            return
        }

        // 检查必要字段是否为空
        val standardWeightUnit = taskData.standardWeightUnit.also {
            if (it.isEmpty()) logToFile(TAG, "handleTaskData: standardWeightUnit 为空，将使用默认值")
        }
        val forwardErrorUnit = taskData.forwardErrorUnit.also {
            if (it.isEmpty()) logToFile(TAG, "handleTaskData: forwardErrorUnit 为空，将使用默认值")
        }
        val negativeErrorUnit = taskData.negativeErrorUnit.also {
            if (it.isEmpty()) {
                logToFile(TAG, "handleTaskData: negativeErrorUnit 为空，将使用默认值")
            }
        }

        // 重量格式化
        val packUnitPriceStr = taskData.packUnitPrice.toString()
        val standardWeightStr = taskData.standardWeight.toString()
        val forwardErrorStr = taskData.forwardError.toString()
        val negativeErrorStr = taskData.negativeError.toString()

        // 单位换算：原单位->kg
        kgUnitPriceBD = WeightCtrlUtils.transPriceFromUnitToUnit(
            packUnitPriceStr, standardWeightUnit, "kg"
        )
        kgStandardWeightBD = WeightCtrlUtils.transWeightFromUnitToUnit(
            standardWeightStr, standardWeightUnit, "kg"
        )

        val kgForwardError = WeightCtrlUtils.transWeightFromUnitToUnit(
            forwardErrorStr, forwardErrorUnit, "kg"
        )
        val kgNegativeError = WeightCtrlUtils.transWeightFromUnitToUnit(
            negativeErrorStr, negativeErrorUnit, "kg"
        )

        // 计算上下限重量
        kgMaxWeightBD = kgStandardWeightBD + kgForwardError
        kgMinWeightBD = kgStandardWeightBD - kgNegativeError

        // 单位转换：kg -> 标重单位
        suMaxWeight = WeightCtrlUtils.transWeightFromUnitToUnit(
            kgMaxWeightBD.toString(), "kg", standardWeightUnit
        )
        suMinWeight = WeightCtrlUtils.transWeightFromUnitToUnit(
            kgMinWeightBD.toString(), "kg", standardWeightUnit
        )

        // 精度处理
        if (standardWeightUnit == "g") {
            suMaxWeight = suMaxWeight.setScale(0, RoundingMode.HALF_UP)
            suMinWeight = suMinWeight.setScale(0, RoundingMode.HALF_UP)
        } else {
            suMaxWeight = suMaxWeight.setScale(3, RoundingMode.HALF_UP)
            suMinWeight = suMinWeight.setScale(3, RoundingMode.HALF_UP)
        }

        // kg->重量单位的比率
        coeff_NtoSBD = WeightCtrlUtils.getCoefficientByUnit(standardWeightUnit)

        logToFile(
            TAG, """
            |
            |后台数据处理完毕
            |标重单位=$standardWeightUnit
            |kg单价=$kgUnitPriceBD
            |kg标重=$kgStandardWeightBD
            |kg上限=$kgMaxWeightBD
            |kg下限=$kgMinWeightBD
            |kg到标重单位的比率=$coeff_NtoSBD
            """.trimMargin()
        )
    }

    /**
     * 初始化任务相关的UI
     */
    private fun initTaskUI() {

        // The binder is checked before the task. If either is missing, no fields are filled, but
        // the spec and limit texts below still run and do their own task check.
        if (scaleService.binder == null) {
            logToFileAndToast(TAG, "称重打印服务未启动，请尝试重新启动软件")
        } else if (mTaskData == null) {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
        } else {
            val taskData = mTaskData!!
            val binder = scaleService.binder!!

            // 标签数据
            binder.initLabelInfo(taskData)
            // 去皮重量
            binder.preTare(taskData.tare.toInt())
            // 是否是PCS商品
            isPcsGoods = (taskData.standardWeight == 0.0 && taskData.forwardError == 0.0 && taskData.negativeError == 0.0)

            // 填充任务数据
            mBinding.tvRemark.text = taskData.remark
            mBinding.tvSKU.text = taskData.goodsNumber
            mBinding.tvProduct.text = taskData.goodsName
            mBinding.tvWeightUnit.text = "(${taskData.standardWeightUnit})"
            mBinding.tvBoxSpecification.text = getBoxSpecText()
            mBinding.tvConsumable.text = taskData.consumables
            mBinding.tvCompletedAmount.text = getCompletedAmountText()
            mBinding.tvTargetAmount.text = getTargetAmountText()
            mBinding.tvTareWeight.text = taskData.tare.toString()
            mBinding.tvSuperSignalMode.text = taskData.isSuperSingle.toIsSuperSignalText()

            // 去皮按钮初始为“去皮”
            mBinding.tvDoTare.text = "去皮"

            // 初始化批次号数据
            taskBatchNumbersManager.initBatchNumbers(taskData)
            // 设置当前批次号显示
            mBinding.tvBatchNumbers.text = formatBatchNumbersDisplay()
            // 设置当前加工人员显示
            mBinding.tvPersonnel.text = formatPersonnelDisplay()
        }

        // These run even when the branch above bailed out, so a missing binder still leaves the
        // spec and limits visible.
        displaySpecificationText()
        formatAndShowWeightLimits()

        // 子类扩展的 UI 初始化
        initTaskUIExtra()
    }

    // ==================== 任务规格显示 ====================

    /**
     * 显示规格文本，处理正负偏差相同/不同的情况
     */
    private fun displaySpecificationText() {
        if (mTaskData == null) {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
            return
        }

        val taskData = mTaskData!!
        // Equal errors show as standard±error from the raw task values, for example
        // "(500.0g±20.0g…)". Unequal errors show the converted limits, for example
        // "490(g)~520(g)". Both are followed by the subclass suffix and written to two views.
        val result = if (taskData.forwardError == taskData.negativeError) {
            "(${taskData.standardWeight}${taskData.standardWeightUnit}±${taskData.forwardError}${taskData.forwardErrorUnit}${getSpecTextSuffix()})"
        } else {
            val minWeightStr = "$suMinWeight"
            val maxWeightStr = "$suMaxWeight"
            "$minWeightStr(${taskData.standardWeightUnit})~$maxWeightStr(${taskData.standardWeightUnit})${getSpecTextSuffix()}"
        }

        mBinding.tvSpecification.text = result
        mBinding.tvProductSpecification.text = result
    }

    /**
     * 格式化最大值和最小值显示
     */
    private fun formatAndShowWeightLimits() {
        // Shows the limits rounded in handleTaskData; before any task arrives, the zero defaults
        // would be shown.
        if (mTaskData == null) {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
            return
        }

        val taskData = mTaskData!!
        val unit = taskData.standardWeightUnit
        val maxText = "$suMaxWeight $unit"
        val minText = "$suMinWeight $unit"
        mBinding.tvMaxWeight.text = maxText
        mBinding.tvMinWeight.text = minText
    }

    // ==================== 点击监听 ====================

    /**
     * 统一设置所有按钮点击监听
     *
     * 覆盖共享按钮（打印单标、打印箱标、自动勾选等）+ 调用抽象方法的分发逻辑
     */
    protected open fun setupClickListeners() {
        // 打印模式切换
        mBinding.ivSwitchModel.clickWithTrigger {
            // Print mode is stored as the label's text, and checkPrintOrNot reads that text to
            // decide whether to print.
            togglePrintMode()
        }

        // 设置默认模式文本
        mBinding.tvLabelPrintModel.text = if (AppConstant.getAutoFlowUploadEnabled(false)) {
            "自动打印"
        } else {
            AppConstant.getMainPrintMode("手动打印")
        }

        // 自动勾选
        mBinding.cbAuto.isChecked = MMKV.defaultMMKV().decodeBool(AppConstant.MMKV_MAIN_AUTO_CHECK_WEIGHT, false)
        mBinding.cbAuto.clickWithTrigger {
            val checked = mBinding.cbAuto.isChecked
            MMKV.defaultMMKV().encode(AppConstant.MMKV_MAIN_AUTO_CHECK_WEIGHT, checked)
            // 如果是取消自动确认，隐藏气泡视图
            if (!checked) {
                // Turning auto-confirm off hides the bubble; handleStableWeight shows it again on
                // the next qualified reading.
                mBinding.llBubble.isVisible(false)
            }
        }

        // 1. 打印单标贴
        mBinding.tvPrint1Label.clickWithTrigger {
            // Prints a single label without writing a flow record, and only when canPrintLabel
            // allows it.
            if (!isTaskStarted()) return@clickWithTrigger
            if (canPrintLabel()) {
                withBinder { binder ->
                    if (!binder.printPluLabel()) {
                        logToFile(TAG, "标签打印失败，详情请查看日志")
                    }
                }
            } else {
                logToFileAndToast(TAG, "称重未确认或重量未达标")
            }
        }

        // 2. 打印箱标
        mBinding.tvPrintBoxLabel.clickWithTrigger {
            if (!isTaskStarted()) return@clickWithTrigger
            // After a successful box label print, the barcode is built from barCodeNumberOne
            // parsed as an Int (0 if it is not numeric) and stored against the task.
            withTaskDataAndBinder { taskData, binder ->
                if (binder.printBoxLabel()) {
                    val boxLabelBarcode = binder.getBoxLabelBarcode(
                        taskData.barCodeNumberOne.toIntOrNull() ?: run {
                            logToFile(TAG, "handlePrintBoxLabel: barCodeNumberOne 非数字: '${taskData.barCodeNumberOne}'，使用默认值 0")
                            0
                        }
                    )
                    mTaskMainVM.updateBoxLabelBarCodeByTaskId(
                        taskData.id,
                        boxLabelBarcode
                    )
                    logToFileAndToast(TAG, "箱签打印成功，箱签条码：$boxLabelBarcode")
                }
            }
        }

        // 3. 打印多张标贴
        mBinding.tvPrintMultipleLabels.clickWithTrigger {
            // Calls the no-argument overload, which checks the state and then opens the count
            // popup.
            handlePrintMultipleLabels()
        }

        // 4. 缺货商品
        mBinding.tvOutStockGoods.clickWithTrigger {
            // 二次确认是否是缺货商品
            mNoticeOutStockDoubleCheckPopup.show("确认是缺货商品吗？")
        }

        // 5. 确认重量
        mBinding.tvConfirm.clickWithTrigger {
            handleWeightConfirm()
        }

        // 6. 打印标品
        mBinding.tvPrintStandardLabel.clickWithTrigger {
            handlePrintStandardLabel()
        }

        // 7. 打印多张标品
        mBinding.tvPrintMutipleStandardLabel.clickWithTrigger {
            handlePrintMultipleStandardLabelsClick()
        }

        // 8. 强制结单
        mBinding.tvForceEndOrder.clickWithTrigger {
            handleForceEndOrderClick()
        }

        // 9. 批次号
        mBinding.tvBatchNumber.clickWithTrigger {
            // Opens the batch picker pre-filled with the task's current list; the tap on the text
            // below does the same without the debug log.
            val existingBatchNumbers = taskBatchNumbersManager.getCurrentBatchNumbersList()
            mBatchNumberCheckPopup.show(existingBatchNumbers)
            LogUtils.d("用户选择批次号，当前批次号列表：$existingBatchNumbers")
        }

        // 10. 批次号编辑
        mBinding.tvBatchNumbers.clickWithTrigger {
            val existingBatchNumbers = taskBatchNumbersManager.getCurrentBatchNumbersList()
            mBatchNumberCheckPopup.show(existingBatchNumbers)
        }

        // 11. 选择人员
        mBinding.tvSelectPersonnel.clickWithTrigger {
            openPersonnelPopup()
        }

        // 12. 人员编辑
        mBinding.tvPersonnel.clickWithTrigger {
            openPersonnelPopup()
        }

        // 13. 装箱码扫描
        mBinding.tvPackerBarcodeScan.clickWithTrigger {
            mPackerBarcodeScanCheckPopup.show()
        }

        // 14. 去皮/取消去皮（切换按钮）
        mBinding.tvDoTare.clickWithTrigger {
            // The binder is required; the tap does nothing but log and toast when the service is
            // not bound.
            withBinder { binder ->
                handleTareAction(mBinding.tvDoTare, binder)
            }
        }

        // 15-17. 扩展操作：申请回退/领料/退料
        mBinding.tvApplyReturn.clickWithTrigger {
            handleApplyReturn()
        }

        mBinding.tvMaterialPicking.clickWithTrigger {
            handleMaterialPicking()
        }

        mBinding.tvMaterialReturn.clickWithTrigger {
            handleMaterialReturn()
        }
    }

    /**
     * Same checks as a single label; the count chosen in the popup then goes to the subclass
     * overload.
     */
    private fun handlePrintMultipleLabels() {
        if (!isTaskStarted()) return
        if (canPrintLabel()) {
            mPrintMultipleLabelsPopup.showPopupWindow()
        } else {
            logToFileAndToast(TAG, "称重未确认或重量未达标")
        }
    }

    /**
     * The checks run in order: task started, flow data loaded, quota not met, batch number
     * present. The first failure stops with its own message.
     */
    private fun handlePrintMultipleStandardLabelsClick() {
        if (!isTaskStarted()) {
            ToastHolder.WARN.show("任务未启动")
            return
        }
        if (!isFlowDataLoaded) {
            logToFileAndToast(TAG, "流水数据加载中，请稍后再试")
            return
        }
        if (shouldBlockOperation("批量标品打印")) return
        if (isBatchNumberNull("批量标品打印")) return
        mPrintMultipleStandardLabelsPopup.showPopupWindow()
    }

    /**
     * With auto upload on, the mode stays automatic. Otherwise it flips, so manual becomes
     * automatic and any other text becomes manual. The result is saved so setupClickListeners
     * restores it.
     */
    private fun togglePrintMode() {
        val currentMode = mBinding.tvLabelPrintModel.text.toString()
        val newMode = if (AppConstant.getAutoFlowUploadEnabled(false) || currentMode == "手动打印") {
            "自动打印"
        } else "手动打印"
        logToFile(
            TAG,
            "打印模式切换: $currentMode → $newMode"
        )
        mBinding.tvLabelPrintModel.text = newMode
        AppConstant.setMainPrintMode(newMode)
    }

    // ==================== 业务操作 ====================

    protected open fun isTaskStarted(isShowToast: Boolean = true): Boolean {
        // The started flag is read from AppConstant, with false as the default, so a missing value
        // counts as not started.
        val started = AppConstant.getStatusTaskStart(false)
        if (!started && isShowToast) {
            ToastHolder.WARN.show("任务未启动")
        }
        return started
    }

    /**
     * True only when the "sort with batch number" switch is on and the checked batch string is
     * empty. With the switch off this is always false. With isLog false it neither logs nor
     * toasts, which is how autoCheck stays silent.
     */
    protected open fun isBatchNumberNull(type: String, isLog: Boolean = true): Boolean {
        val sortWithBatchNumber = AppConstant.getSortWithBatchNumber(false)
        val noChecked = taskBatchNumbersManager.getCheckedBatchNumbers() == ""
        val result = noChecked && sortWithBatchNumber // 必须选择批次号，且未选择
        if (isLog) {
            logToFile(
                TAG,
                "$type 检查当前批次号勾选状态：\n 是否打开必须选择批次号开关 = ${sortWithBatchNumber.toCn}\n 是否未勾选批次号 = ${noChecked.toCn}\n 是否缺少批次号 = ${(noChecked && sortWithBatchNumber).toCn}"
            )
            if (result) {
                logToFileAndToast(TAG, "请添加选择批次号后再继续加工！")
            }
        }
        return result
    }

    /**
     * PCS goods can always print. Weighed goods need either a confirmed weight or a currently
     * qualified reading.
     */
    protected fun canPrintLabel(): Boolean {
        return isPcsGoods || weightIsCheck || weightIsQualified
    }

    /**
     * Guards come before any binder work, so a rejected confirm leaves weightIsCheck and the label
     * index unchanged.
     */
    protected fun handleWeightConfirm() {
        if (!isTaskStarted()) {
            ToastHolder.WARN.show("任务未启动,请勿进行重量确认")
            return
        }
        if (!isFlowDataLoaded) {
            logToFileAndToast(TAG, "流水数据加载中，请稍后再试")
            return
        }
        if (shouldBlockOperation("手动重量确认")) return
        if (handleWeightConfirmExtraCheck()) return

        // Blocks a second confirm of the same item; KEY_MAIN_WEIGHT_CHANGE_GOODS clears the flag
        // for the next one.
        if (weightIsCheck) {
            ToastHolder.WARN.show("请勿重复确认一件商品的重量")
            return
        }

        if (!weightIsQualified) {
            ToastHolder.WARN.show("确认重量不合格")
            return
        }
        if (isBatchNumberNull("手动重量确认")) {
            return
        }

        // weightIsCheck is set only for weighed goods, so PCS items can be confirmed again and
        // again. The price and weight are loaded and the label index is advanced before
        // createFlowData builds the record.
        withBinder { binder ->
            weightIsCheck = !isPcsGoods
            if (isPcsGoods) {
                binder.setPcsGoodsTotalPrice(1, kgUnitPriceBD.toFloat())
            } else {
                binder.setLabelTotalPriceAndUnitPriceAndWeight(
                    "$kgStableWeightBD", "$kgUnitPriceBD"
                )
            }
            binder.setLabelUnitPriceUnitFlag("kg")
            binder.incLabelIndex()

            val newFlow = createFlowData()
            logWeightStatus("手动重量确认", weightIsCheck, weightIsQualified)
            checkPrintOrNot(newFlow)
        }
    }

    /**
     * Prints the nominal standard weight instead of the scale reading, and does not touch
     * weightIsCheck, so no confirmed reading is needed.
     */
    private fun handlePrintStandardLabel() {
        if (!isTaskStarted()) {
            ToastHolder.WARN.show("任务未启动")
            return
        }
        if (!isFlowDataLoaded) {
            logToFileAndToast(TAG, "流水数据加载中，请稍后再试")
            return
        }
        if (shouldBlockOperation("标品打印")) return
        if (isBatchNumberNull("标品打印")) {
            return
        }

        withTaskDataAndBinder { taskData, binder ->
            if (isPcsGoods) {
                binder.setPcsGoodsTotalPrice(1, kgUnitPriceBD.toFloat())
            } else {
                binder.setLabelTotalPriceAndUnitPriceAndWeight(
                    "$kgStandardWeightBD", "$kgUnitPriceBD"
                )
            }
            // Mode 0 prints the price per kg and mode 1 prints it per the task's sort unit; any
            // other value leaves the unit flag as the binder has it.
            when (AppConstant.getStandardPrintUnitPriceUnitMode(0)) {
                0 -> binder.setLabelUnitPriceUnitFlag("kg")
                1 -> binder.setLabelUnitPriceUnitFlag(taskData.sortUnit)
            }
            binder.incLabelIndex()

            // The record is built with isStandard true and inserted only if the print succeeds, so
            // a failed print leaves no record.
            val newFlow = createFlowData(true)
            logToFile(TAG, "标品打印，生成流水:\n${Gson().toJson(newFlow)}")
            val printPluLabel = binder.printPluLabel()
            if (printPluLabel) {
                mTaskMainVM.insertDRInfo(newFlow)
                logToFile(
                    TAG, "标品打印，打印结果：$printPluLabel，打印成功，插入流水"
                )
            } else {
                logToFile(
                    TAG, "标品打印，打印结果：$printPluLabel，打印失败，不插入流水"
                )
            }
        }

    }

    /**
     * Hook for subclasses; returning true stops the automatic confirm.
     */
    protected open fun autoCheckExtraCheck(): Boolean {
        return false
    }

    /**
     * The bubble is shown before any check, then each guard returns silently (logging is off),
     * because this runs on every qualified stable reading. The sequence after the guards matches
     * handleWeightConfirm.
     */
    protected fun autoCheck() {
        mBinding.llBubble.isVisible(true)

        if (!mBinding.cbAuto.isChecked) return
        if (!isTaskStarted()) return
        if (!isFlowDataLoaded) return
        if (shouldBlockOperation("自动确认", false)) return
        if (autoCheckExtraCheck()) return
        if (isBatchNumberNull("自动确认", false)) {
            return
        }
        if (weightIsCheck) return
        if (!weightIsQualified) return

        withBinder { binder ->
            weightIsCheck = !isPcsGoods
            if (isPcsGoods) {
                binder.setPcsGoodsTotalPrice(1, kgUnitPriceBD.toFloat())
            } else {
                binder.setLabelTotalPriceAndUnitPriceAndWeight(
                    "$kgStableWeightBD", "$kgUnitPriceBD"
                )
            }
            binder.setLabelUnitPriceUnitFlag("kg")
            binder.incLabelIndex()
            val newFlow = createFlowData()
            logWeightStatus("自动确认", weightIsCheck, weightIsQualified)
            checkPrintOrNot(newFlow)
        }

    }

    /**
     * Acts on the stored force-end mode: server-only refuses, client mode ends the order at once,
     * password mode opens the login popup, and server review submits a request. Any other value
     * does nothing beyond the log.
     */
    protected fun handleForceEndOrder() {
        if (mTaskData == null) {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
            return
        }

        val mode = AppConstant.getForceEndOrderMode()
        logToFile(
            TAG, "强制结单: 模式=$mode, 任务id=${mTaskData!!.id}"
        )

        when (mode) {
            ForceEndOrderType.ONLY_SERVER.value -> {
                // 仅服务器可结单，客户端无权结单
                ToastHolder.WARN.show("当前模式不可强制结单！")
            }

            ForceEndOrderType.ALLOW_CLIENT.value -> {
                // 客户端无需登录，直接结单
                mTaskMainVM.forceEndOrder(
                    ForceEndOrderType.ALLOW_CLIENT.value, mTaskData!!.id
                )
            }

            ForceEndOrderType.ALLOW_CLIENT_WITH_PASSWORD.value -> {
                // 需密码
                mForceEndOrderLoginPopup.show()
            }

            ForceEndOrderType.SERVER_REVIEW.value -> {
                // 服务器审核
                mTaskMainVM.forceEndOrder(
                    ForceEndOrderType.SERVER_REVIEW.value, mTaskData!!.id
                )
            }
        }
    }

    /**
     * Only a failed connection is reported; success is silent and is later seen through
     * scaleService.binder.
     */
    private fun bindService() {
        scaleService.bind { isSuccess ->
            if (!isSuccess) {
                logToFileAndToast(
                    TAG, "秤服务连接失败,请尝试重新打开软件或检查称重串口"
                )
            }
        }
    }

    // ==================== EventBus ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent) {
        // Events arrive on the main thread, so the handlers below can touch views directly. Types
        // not listed go to handleEventBusExtra.
        when (msg.type) {
            "KEY_MAIN_WEIGHT_STABLE" -> {
                // A null payload is ignored by the handler.
                handleStableWeight(msg.string)
            }

            "KEY_MAIN_WEIGHT_INSTANTANEOUS" -> {
                handleInstantaneousWeight(msg.string)
            }

            "KEY_PRINTER_PRINT_STATUS_ERROR" -> {
                logToFileAndToast(
                    TAG, "打印机状态异常:${msg.string}"
                )
            }

            "KEY_SETTING_AUTO_FLOW_UPLOAD_ENABLED" -> {
                // 切换打印模式
                mBinding.tvLabelPrintModel.text = if (msg.boolean) {
                    "自动打印"
                } else AppConstant.getMainPrintMode("手动打印")
                // Turning upload off restores the saved mode rather than a fixed one.
                logToFile(
                    TAG,
                    "自动上传流水设置切换：${msg.boolean},当前打印模式: ${mBinding.tvLabelPrintModel.text}"
                )
            }

            "KEY_MAIN_PRINT_MULTIPLE_LABELS_FLOW_RECORD" -> {
                printMultipleLabelsNum = msg.int
                // A flow record is written only when the event carries exactly 1. Any other count
                // just updates printMultipleLabelsNum.
                if (printMultipleLabelsNum == 1) {
                    // Builds the record from the last stable weight and inserts it without
                    // printing and without setting weightIsCheck.
                    withBinder { binder ->
                        if (isPcsGoods) {
                            binder.setPcsGoodsTotalPrice(1, kgUnitPriceBD.toFloat())
                        } else {
                            binder.setLabelTotalPriceAndUnitPriceAndWeight(
                                "$kgStableWeightBD", "$kgUnitPriceBD"
                            )
                        }
                        binder.setLabelUnitPriceUnitFlag("kg")
                        binder.incLabelIndex()
                        val newFlow = createFlowData()
                        logToFile(
                            TAG, "打印多张标签成功，生成流水：\n${Gson().toJson(newFlow)}"
                        )
                        mTaskMainVM.insertDRInfo(newFlow)
                    }
                }
            }

            "KEY_MAIN_WEIGHT_CHANGE_GOODS" -> {
                // Clearing the confirmed flag lets the next item be confirmed.
                if (weightIsCheck) weightIsCheck = false
            }

            else -> {
                // 子类处理扩展事件
                handleEventBusExtra(msg)
            }
        }
    }

    // ==================== 重量处理 ====================

    private fun handleStableWeight(stableWeight: String?) {
        // The reading is kept as kg in kgStableWeightBD, then multiplied by the coefficient for
        // display. The checks run in order: PCS, zero, below the minimum, above the maximum. For
        // example, with limits of 0.49 to 0.52 kg, 0.505 qualifies and triggers autoCheck, 0.48
        // lights low, and 0.53 lights over.
        stableWeight?.let {
            kgStableWeightBD = BigDecimal(it)
            val result = kgStableWeightBD.multiply(coeff_NtoSBD)
            updateWeightDisplay(result)

            // For PCS goods every stable reading qualifies, zero included, because there are no
            // weight limits.
            if (isPcsGoods) {
                markWeightQualified(true)
                mBinding.llBubble.isVisible(true)
                return
            }

            // Zero is checked before the minimum, so an empty scale clears the indicators instead
            // of lighting low.
            if (kgStableWeightBD.isZero()) {
                markWeightQualified(false)
                mBinding.llBubble.isVisible(false)
                return
            }

            if (kgStableWeightBD < kgMinWeightBD) {
                markWeightQualified(false, low = true)
                mBinding.llBubble.isVisible(false)
                return
            }

            if (kgStableWeightBD > kgMaxWeightBD) {
                markWeightQualified(false, over = true)
                mBinding.llBubble.isVisible(false)
                return
            }

            markWeightQualified(true)
            mBinding.llBubble.isVisible(true)
            // autoCheck runs only on a qualified stable reading of weighed goods.
            autoCheck()
        }
    }

    /**
     * Live readings can only clear qualification. Even an in-range or PCS reading sets it false,
     * so any movement cancels it until the next stable event, while the low and over indicators
     * still track the live value.
     */
    private fun handleInstantaneousWeight(insWeight: String?) {
        insWeight?.let {
            // The live value is only shown and judged; the stable weight that confirms and
            // labels use stays the last stable one.
            val kgLiveWeightBD = BigDecimal(it)
            val result = kgLiveWeightBD.multiply(coeff_NtoSBD)
            updateWeightDisplay(result)

            if (isPcsGoods) {
                markWeightQualified(false)
                return
            }

            if (kgLiveWeightBD.isZero()) {
                markWeightQualified(false)
                return
            }

            if (kgLiveWeightBD < kgMinWeightBD) {
                markWeightQualified(false, low = true)
                return
            }

            if (kgLiveWeightBD > kgMaxWeightBD) {
                markWeightQualified(false, over = true)
                return
            }

            markWeightQualified(false)
        }
    }

    /**
     * Grams show no decimals and other units show three; Java's formatter rounds a BigDecimal
     * half-up. Without a task, nothing is shown.
     */
    protected fun updateWeightDisplay(weight: BigDecimal) {
        val taskData = mTaskData ?: return
        val weightStr = if (taskData.standardWeightUnit == "g") {
            "%.0f".format(weight)
        } else "%.3f".format(weight)
        mBinding.tvWeight.text = weightStr
        mBinding.tvBubbleWeight.text = weightStr
    }

    /**
     * Sets all three indicators on each call; low and over default to false, so a plain call
     * clears them. The log is written only when the qualified state changes.
     */
    protected fun markWeightQualified(
        qualified: Boolean,
        low: Boolean = false,
        over: Boolean = false
    ) {
        if (weightIsQualified != qualified) {
            logToFile(
                TAG, "重量合格状态切换: $weightIsQualified → $qualified, low=$low, over=$over"
            )
        }
        weightIsQualified = qualified
        mBinding.tvLowWeight.isSelected = low
        mBinding.tvCorrectWeight.isSelected = qualified
        mBinding.tvOverWeight.isSelected = over
    }

    /**
     * 未提交重量，默认为 0
     */
    protected open fun getUnsubmittedWeightValue(): BigDecimal = BigDecimal.ZERO

    /**
     * 已提交重量，默认为 0
     */
    protected open fun getCompletedWeightValue(): BigDecimal = BigDecimal.ZERO

    /**
     * Total = weight + unsubmitted + completed, compared against the target. For example, target
     * 10 with 8 completed, 1.5 unsubmitted and 0.6 new gives 10.1, which blocks unless
     * super-single is enabled. A total exactly equal to the target does not block. With no task,
     * this returns false and does not block.
     */
    protected fun isTotalWeightOverTargetWeight(
        type: String, weight: BigDecimal, isLog: Boolean = true
    ): Boolean {
        if (mTaskData == null) {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
            return false
        }

        // The target goes through its String form so the comparison works on its decimal text.
        val targetWeight = BigDecimal(mTaskData!!.targetWeight.toString())
        val unsubmitted = weight.add(getUnsubmittedWeightValue())
        val totalWeight = unsubmitted.add(getCompletedWeightValue())
        val isSuperSignal = AppConstant.getIsSuperSignal(false)
        val isOver = totalWeight > targetWeight
        val isInvalid = isOver && !isSuperSignal

        if (isLog) {
            logToFile(
                TAG, """
                $type 当前状态：
                    - 当前加工重量=$weight kg
                    - 未提交重量  =${getUnsubmittedWeightValue()} kg
                    - 已提交重量  =${getCompletedWeightValue()} kg
                    - 合计总重    =$totalWeight kg
                    - 目标重量    =$targetWeight kg
                    - 是否超过目标重量 = ${isOver.toCn}
                    - 是否超单 =  ${AppConstant.getIsSuperSignal(false).toCn}
                """.trimIndent()
            )
            if (isInvalid) {
                logToFileAndToast(
                    TAG,
                    "当前任务不可超单，加工总重量超过目标重量，不可加工：当前加工重量=$kgStableWeightBD kg,合计总重=$totalWeight kg,目标重量=$targetWeight kg"
                )
            }
        }
        return isInvalid
    }

    /**
     * Blocks when any of the three completion flags is set, unless super-single is enabled. All
     * four flags default to false when unset.
     */
    protected fun shouldBlockOperation(type: String, isLog: Boolean = true): Boolean {
        val isFlow = AppConstant.getStatusFlowQuotaMet(false)
        val isCustom = AppConstant.getStatusCustomMissionCompleted(false)
        val isServer = AppConstant.getStatusServerMissionCompleted(false)
        val isSuperSignal = AppConstant.getIsSuperSignal(false)
        val result = (isFlow || isCustom || isServer) && !isSuperSignal

        if (isLog) {
            logToFile(
                TAG, """
                $type 当前状态：
                    - 流水达标 = ${AppConstant.getStatusFlowQuotaMet(false).toCn}
                    - 客户端完成 = ${AppConstant.getStatusCustomMissionCompleted(false).toCn}
                    - 服务端完成 = ${AppConstant.getStatusServerMissionCompleted(false).toCn}
                    - 是否超单 = ${AppConstant.getIsSuperSignal(false).toCn}
                """.trimIndent()
            )
            if (result) {
                logToFileAndToast(TAG, "加工数量 已经达标")
            }
        }
        return result
    }

    // ==================== 抽象方法 ====================

    protected abstract fun incrementUnsubmitted()

    /**
     * Text hooks read by initTaskUI and displaySpecificationText.
     */
    protected abstract fun getBoxSpecText(): String
    protected abstract fun getCompletedAmountText(): String
    protected abstract fun getTargetAmountText(): String
    protected abstract fun getSpecTextSuffix(): String
    protected abstract fun getBatchNumbersDisplayText(): String
    protected abstract fun initTaskUIExtra()

    /**
     * Subclasses build the record; it is called after the binder's price, weight and label index
     * are set, and with true from the standard-label path.
     */
    protected abstract fun createFlowData(isStandard: Boolean = false): DetailsRecordEntity

    /**
     * 删除明细时更新未提交计数
     */
    protected abstract fun decrementUnsubmittedOnDelete(item: DetailsRecordEntity?)
    protected abstract fun resetUnsubmittedFromList(list: List<DetailsRecordEntity>?)
    protected abstract fun showProgressIfNearCompletion()
    /**
     * Called whenever a multiple-label popup closes.
     */
    protected abstract fun refreshView()
    /**
     * Receives the count chosen in the matching popup.
     */
    protected abstract fun handlePrintMultipleLabels(printNum: Int)
    protected abstract fun handlePrintMultipleStandardLabels(printNum: Int)
    /**
     * Supplies the count sent with the out-of-stock notice.
     */
    protected abstract fun getOutStockCount(): Int

    protected abstract fun promptIfBoxGaugeReached()

    /**
     * Receives every event type that onMessageEvent does not handle, the rollback success event
     * included.
     */
    protected abstract fun handleEventBusExtra(event: MessageEvent)

    protected abstract fun handleForceEndOrderClick()

    protected abstract fun handleApplyReturn()

    /**
     * 重量确认前的额外校验，返回 true 时阻止确认
     */
    protected open fun handleWeightConfirmExtraCheck(): Boolean = false


    // ==================== 共用辅助方法 ====================

    /**
     * 根据包装条码构造流水记录（重量取条码中的重量）
     */
    protected fun createPackerBarcodeFlowData(
        taskData: SubTaskItemInfo, entity: PackerBarcodeEntity
    ): DetailsRecordEntity {
        // The weight comes from the scanned barcode, not the scale. It is kept in a local, so the
        // kgStableWeightBD property (the live scale reading) is left untouched. The error is the
        // absolute gap to the kg standard weight, rounded to 3 places. Example: 1.2345 kg against
        // a 1.2 kg standard gives 0.035.
        val kgBarcodeWeightBD = BigDecimal(entity.weight!!.toString())
        val weightError = kgBarcodeWeightBD.subtract(kgStandardWeightBD).abs()
            .setScale(3, RoundingMode.HALF_UP)
        // A single timestamp serves as both the record time and the submit time inside the inputs.
        val standardSubmitTime = LocalDateTime.now()
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        // The arguments are positional and follow the InsertFlowSheetInputs constructor order. The
        // checked personnel fall back to the logged-in account when none are selected, and the
        // batch numbers are the currently checked ones.
        return DetailsRecordEntity(
            0,
            taskData.id,
            standardSubmitTime,
            InsertFlowSheetInputs(
                taskData.goodsId,
                taskData.goodsName,
                taskData.goodsNumber,
                kgStandardWeightBD.toDouble(),
                kgBarcodeWeightBD.toDouble(),
                "kg",
                weightError.toDouble(),
                "kg",
                Build.SERIAL,
                App.userInfo!!.id,
                taskPersonnelManager.getCheckedPersonnel().ifEmpty { App.userInfo!!.account },
                standardSubmitTime,
                taskBatchNumbersManager.getCheckedBatchNumbers(),
                "",
                entity.barcode
            )
        )
    }

    /**
     * 校验包装条码并生成流水
     * 校验失败或流水生成失败返回 false；否则启动防重检查并返回 true
     */
    internal fun handlePackerBarcode(
        taskData: SubTaskItemInfo, barcode: String
    ): Boolean {
        // Returning true means the barcode passed the checks and the duplicate check was launched;
        // the insert itself happens later in the coroutine.
        logToFile(TAG, "收到包装条码: $barcode")
        val entity = validatePackerBarcode(taskData, barcode) ?: return false
        logToFile(
            TAG,
            "条码校验通过，解析结果: lfCode=${entity.lfCode}, weight=${entity.weight}, lfCodeValue=${entity.lfCodeValue}"
        )
        // The return inside onFailure leaves handlePackerBarcode with false, so getOrThrow is
        // reached only when the record was built.
        val flowData = runCatching {
            createPackerBarcodeFlowData(taskData, entity)
        }.onFailure {
            logToFileAndToast(TAG, "流水生成异常: ${it.message}")
            return false
        }.getOrThrow()
        logToFile(TAG, "流水生成完成，开始防重检查: taskId=${taskData.id}, barcode=$barcode")
        // existPackerBarcode suspends, so the lookup and insert run in the fragment's lifecycle
        // scope after this method has already returned.
        lifecycleScope.launch {
            val barcodeFlowExists =
                mTaskMainVM.existPackerBarcode(taskData.id, barcode)
            if (barcodeFlowExists) {
                logToFileAndToast(TAG, "该条码已生成流水，请勿重复扫描")
            } else {
                mTaskMainVM.insertDRInfo(flowData)
                logToFile(
                    TAG,
                    "包装条码流水插入成功: barcode=$barcode, weight=${entity.weight}"
                )
            }
        }
        return true
    }

    /**
     * 校验包装条码（业务规则）
     * @return 校验通过返回 entity，失败返回 null
     */
    private fun validatePackerBarcode(
        taskData: SubTaskItemInfo, barcode: String
    ): PackerBarcodeEntity? {
        // 规则1: 当前任务不可超单且数量已达标，禁止扫码
        if (shouldBlockOperation("包装条码处理")) {
            return null
        }

        // 规则2: 当前任务没有批次号，禁止扫码
        if (isBatchNumberNull("包装条码处理")) {
            return null
        }
        // 规则3: 扫描条码不为当前任务商品条码
        val entity = runCatching {
            // A parse failure toasts the exception message, or a default text when it has none,
            // and yields null.
            PackerBarcodeEntity.parse(barcode)
        }.onFailure {
            logToFileAndToast(TAG, it.message ?: "条码解析失败")
        }.getOrNull() ?: return null

        // The barcode's product code must equal the task's; otherwise it is rejected.
        if (entity.lfCode != taskData.lfCode) {
            logToFileAndToast(
                TAG, "扫描条码不属于当前任务商品！条码生鲜码: ${entity.lfCode}, 任务生鲜码: ${taskData.lfCode}"
            )
            return null
        }
        return entity
    }

    /**
     * The action follows the button text: the tare label means apply tare, and anything else means
     * release it. The button is disabled during the call, and a null binder result becomes -1,
     * which counts as failure.
     */
    private fun handleTareAction(tvDoTare: TextView, binder: HPRTScaleService.HPRTScaleBinder) {
        val isPerformingTare = tvDoTare.text == "去皮"
        tvDoTare.isEnabled = false
        val result = if (isPerformingTare) binder.doTare() ?: -1 else binder.closeTare() ?: -1
        handleTareResult(tvDoTare, binder, result, isPerformingTare)
    }

    private fun handleTareResult(
        tvDoTare: TextView,
        binder: HPRTScaleService.HPRTScaleBinder,
        result: Int,
        targetIsTare: Boolean
    ) {
        // Only a result of 1 flips the label. On failure the text stays, so the next tap retries
        // the same action. The button is re-enabled either way.
        if (result == 1) {
            tvDoTare.text = if (targetIsTare) "退出去皮" else "去皮"
            logToFile(TAG, "去皮操作成功，当前状态：${tvDoTare.text}")
        } else {
            val errorInfo = binder.getErrorInfo(result) ?: "未知错误"
            val preText = if (targetIsTare) "去皮" else "退出去皮"
            logToFileAndToast(TAG, "${preText}失败: $errorInfo")
        }
        tvDoTare.isEnabled = true
    }

    /**
     * In manual mode the record is inserted without printing. Otherwise it is printed first and
     * inserted only on success. For weighed goods the confirm has just set weightIsCheck, so
     * canPrintLabel passes.
     */
    protected fun checkPrintOrNot(flowData: DetailsRecordEntity) {
        if (mBinding.tvLabelPrintModel.text == "手动打印") {
            logToFile(TAG, "手动打印模式，插入流水不打印, weight=${flowData.flowData.actualWeight}")
            mTaskMainVM.insertDRInfo(flowData)
            return
        }
        if (!canPrintLabel()) return
        if (scaleService.binder == null) {
            logToFileAndToast(TAG, "称重打印服务未启动，请尝试重新启动软件")
            return
        }
        if (scaleService.binder!!.printPluLabel()) {
            mTaskMainVM.insertDRInfo(flowData)
            logToFile(
                TAG, "自动打印成功，插入流水, weight=${flowData.flowData.actualWeight}"
            )
        } else {
            logToFile(
                TAG, "自动打印失败，不插入流水, weight=${flowData.flowData.actualWeight}"
            )
        }
    }

    /**
     * The parameters shadow the fields of the same names, so the caller passes the values to log.
     */
    protected fun logWeightStatus(
        type: String, weightIsCheck: Boolean, weightIsQualified: Boolean
    ) {
        logToFile(
            TAG, """
            $type 重量成功，当前状态：
                - 重量确认 = ${weightIsCheck.toCn}
                - 重量达标 = ${weightIsQualified.toCn}
            """.trimIndent()
        )
    }

    /**
     * Runs the block only when a task is loaded; otherwise it toasts and skips the block.
     */
    protected fun withTaskData(block: (taskData: SubTaskItemInfo) -> Unit) {
        if (mTaskData == null) {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
            return
        }
        block(mTaskData!!)
    }

    /**
     * Runs the block only when the service binder exists; otherwise it toasts and skips the block.
     */
    protected fun withBinder(block: (binder: HPRTScaleService.HPRTScaleBinder) -> Unit) {
        if (scaleService.binder == null) {
            logToFileAndToast(TAG, "称重打印服务未启动，请尝试重新启动软件")
            return
        }
        block(scaleService.binder!!)
    }

    /**
     * Checks the binder before the task, so with both missing only the service message shows.
     */
    protected fun withTaskDataAndBinder(
        block: (taskData: SubTaskItemInfo, binder: HPRTScaleService.HPRTScaleBinder) -> Unit
    ) {
        if (scaleService.binder == null) {
            logToFileAndToast(TAG, "称重打印服务未启动，请尝试重新启动软件")
            return
        }
        if (mTaskData == null) {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
            return
        }

        block(mTaskData!!, scaleService.binder!!)
    }


    /**
     * 打开人员选择弹窗，优先从 API 获取人员列表
     */
    private fun openPersonnelPopup() {
        // The loading dialog stays up until the API callback returns. The list then replaces the
        // manager's personnel before the popup opens with it.
        lifecycleScope.launch {
            mProgressDialog.showLoading("正在加载加工人员...")
            mTaskMainVM.fetchPersonnelFromApi { personnelList ->
                mProgressDialog.hideLoading()
                taskPersonnelManager.initPersonnel(personnelList)
                mPersonnelCheckPopup.show(taskPersonnelManager.currentPersonnelList)
            }
        }
    }

    /**
     * Prefers the batch descriptions and falls back to the raw checked numbers, then keeps the
     * first two entries.
     */
    internal fun formatBatchNumbersDisplay(): String {
        val desc = taskBatchNumbersManager.getCheckedBatchNumbersDescribe()
        val source =
            desc.ifEmpty { taskBatchNumbersManager.getCheckedBatchNumbers() }
        return truncateToList(source, 2)
    }

    /**
     * Reads the checked personnel from AppConstant rather than from taskPersonnelManager.
     */
    internal fun formatPersonnelDisplay(): String {
        val personnel = AppConstant.getCheckedPersonnel()
        return truncateToList(personnel, 2)
    }

    /**
     * 将逗号分隔的文本截取前 n 项，超出部分以 ",..." 表示
     */
    private fun truncateToList(text: String, max: Int): String {
        // Splits on commas, trims, and drops empty items. For example, "A, B,,C" with max 2 gives
        // "A, B,...", while "A,B" gives "A, B".
        if (text.isEmpty()) return ""
        val parts = text.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        return if (parts.size <= max) parts.joinToString(", ")
        else "${parts.take(max).joinToString(", ")},..."
    }

    // ==================== 领料/退料处理 ====================

    /**
     * 处理领料点击
     */
    private fun handleMaterialPicking() {
        // Reads the task's material JSON; an empty or unreadable list shows a prompt instead of
        // the popup.
        logToFile(TAG, "用户点击领料")

        if (mTaskData == null) {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
            return
        }

        val taskData = mTaskData!!
        // parseMaterialJson returns an empty list both for missing JSON and for JSON it cannot
        // parse, so both show the same prompt.
        val materialList = parseMaterialJson(taskData.materialJson)

        if (materialList.isEmpty()) {
            mPromptPopup.setMessage("当前任务无领料数据").showPopupWindow()
            logToFile(
                TAG, "领料失败: MaterialJson为空, 原数据=${taskData.materialJson}"
            )
            return
        }

        mMaterialPickingPopup.show("领料", materialList)
    }

    /**
     * 处理退料点击
     */
    private fun handleMaterialReturn() {
        logToFile(TAG, "用户点击退料")

        if (mTaskData == null) {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
            return
        }

        val taskData = mTaskData!!
        val materialList = parseMaterialJson(taskData.materialJson)

        if (materialList.isEmpty()) {
            mPromptPopup.setMessage("当前任务无退料数据").showPopupWindow()
            logToFile(
                TAG, "退料失败: MaterialJson为空, 原数据=${taskData.materialJson}"
            )
            return
        }

        mMaterialReturnPopup.show("退料", materialList)
    }

    /**
     * 提交领料请求
     */
    internal fun submitMaterialPicking(selectedMaterials: List<MaterialItem>) {
        if (mTaskData == null) {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
            return
        }

        val taskData = mTaskData!!
        // The request carries the task id and the materials picked in the popup.
        val requestBody = MaterialRequest(taskData.id, selectedMaterials)

        logToFile(
            TAG,
            "提交领料: WorkOrderDetailId=${taskData.id}, 材料数量=${selectedMaterials.size}, 明细=${selectedMaterials.map { "${it.name}(${it.code})" }}"
        )

        // The JSON is built only for the log; the request object itself goes to the view model.
        val requestJson = Gson().toJson(requestBody)
        logToFile(TAG, "领料请求体: $requestJson")

        // The dialog opens right away; observeUiStateMaterialPicking later replaces its text and
        // hides it once the request finishes.
        mProgressDialog.showLoading("提交领料...")
        lifecycleScope.launch {
            mTaskMainVM.materialPicking(requestBody)
        }
    }

    /**
     * 提交退料请求
     */
    internal fun submitMaterialReturn(selectedMaterials: List<MaterialItem>) {
        if (mTaskData == null) {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
            return
        }

        val taskData = mTaskData!!
        // Built the same way as a picking request; only the view model call and the log texts
        // differ.
        val requestBody = MaterialRequest(taskData.id, selectedMaterials)

        logToFile(
            TAG,
            "提交退料: WorkOrderDetailId=${taskData.id}, 材料数量=${selectedMaterials.size}, 明细=${selectedMaterials.map { "${it.name}(${it.code})" }}"
        )

        val requestJson = Gson().toJson(requestBody)
        logToFile(TAG, "退料请求体: $requestJson")

        // Hidden again by observeUiStateMaterialReturn when the request leaves Loading.
        mProgressDialog.showLoading("提交退料...")
        lifecycleScope.launch {
            mTaskMainVM.materialReturn(requestBody)
        }
    }

    /**
     * 解析材料Json数据
     */
    private fun parseMaterialJson(materialJson: String?): List<MaterialItem> {
        // Null or blank input gives an empty list without parsing. Any exception during parsing is
        // logged and also gives an empty list, so callers cannot tell bad JSON from no data.
        logToFile(TAG, "解析MaterialJson: $materialJson")
        if (materialJson.isNullOrBlank()) {
            logToFile(TAG, "MaterialJson为空或null，返回空列表")
            return emptyList()
        }
        return try {
            val result = Gson().fromJson(
                materialJson, Array<MaterialItem>::class.java
            ).toList()
            logToFile(
                TAG, "解析MaterialJson成功: 共${result.size}项, ${result.map { it.name }}"
            )
            result
        } catch (e: Exception) {
            logToFile(
                TAG, "解析MaterialJson失败: ${e.message}, 原始数据=$materialJson"
            )
            emptyList()
        }
    }
}
