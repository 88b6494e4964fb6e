/*
 * Shows the header of the order published in the shared ViewModel and starts the chosen sub-task
 * on the server. It only mirrors the order and the task from LiveData. After a successful start it
 * asks for the order again, and MainActivity handles that result.
 */
package com.evbelor.scales.ui.main

import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.databinding.FragmentProcessingRecordBinding
import com.evbelor.scales.ext.logToFileAndToast
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.bean.WorkOrderInfo
import com.evbelor.scales.utils.Resource
import com.evbelor.scales.widget.ProgressDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 加工记录页签: the work order opened on the main screen, and 开始任务 for the chosen sub-task. Once
 * the server has started it, the order is fetched again so its status reaches the list and
 * AppConstant (MainActivity → syncTaskGlobalStatus).
 */
class ProcessingRecordFragment :
    BaseVBFragment<FragmentProcessingRecordBinding>(R.layout.fragment_processing_record) {

    private val TAG = "ProcessingRecordFragment"
    private val mMainVM: MainViewModel by sharedViewModel()
    private val mProgressDialog: ProgressDialog by lazy { ProgressDialog(requireContext()) }
    private var workOrder: WorkOrderInfo? = null
    private var task: SubTaskItemInfo? = null

    override fun initView() {
        mBinding.tvStartTask.clickWithTrigger {
            // Without a chosen sub-task the tap only logs and shows the message.
            task?.let { mMainVM.startTask(it.id) } ?: logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
        }
    }

    override fun initData() {}

    override fun startObserve() {
        mMainVM.uiStateWoInfoFromMain.observe(viewLifecycleOwner) { state ->
            val order = state?.workOrderInfo ?: return@observe
            workOrder = order
            // Customer and shop come from the first sub-task. An order without sub-tasks leaves
            // those three fields empty.
            val first = order.items.firstOrNull()
            mBinding.tvWorkOrderNum.text = order.workOrderNumber
            mBinding.tvProcCustomName.text = first?.customerName
            mBinding.tvProcCustomNumber.text = first?.customerNumber
            mBinding.tvProcMerchantName.text = first?.shopName
            mBinding.tvCreator.text = order.createdUserName
            mBinding.tvCreateTime.text = order.createdTime
        }
        mMainVM.uiStateSelectTask.observe(viewLifecycleOwner) { task = it?.taskInfo }
        // The dialog is hidden for every outcome except Loading, so errors and server refusals
        // close it too.
        mMainVM.uiStateStartTask.observe(viewLifecycleOwner) { resource ->
            if (resource !is Resource.Loading) mProgressDialog.hideLoading()
            when (resource) {
                is Resource.Loading -> mProgressDialog.showLoading("正在开始任务...")
                is Resource.Error -> logToFileAndToast(TAG, "开始任务失败: ${resource.message}")
                is Resource.Success -> if (resource.data.success) {
                    logToFileAndToast(TAG, "任务已开始")
                    // The refetch uses the order's own sorting type and number. Nothing is fetched
                    // if no order has arrived yet.
                    workOrder?.let { mMainVM.gainLastWoInfo(it.sortingType, it.workOrderNumber) }
                } else {
                    // A reply with success false is reported with the server's message, and the
                    // order is not fetched again.
                    logToFileAndToast(TAG, "开始任务失败，后台报错: ${resource.data.message}")
                }
            }
        }
    }
}
