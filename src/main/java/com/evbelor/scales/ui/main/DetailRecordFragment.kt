/*
 * Uploads flow records as a chain of shared-ViewModel requests, each started from the observer of
 * the previous result: the task's last flow-sheet number, then addFlowOrder, then marking the
 * records uploaded. The field uploading holds the records being sent and also serves as the busy
 * flag. Every step's observer ignores results while it is null, and any error clears it and hides
 * the dialog. The pending list is refreshed through getGetDRList whenever a record is stored,
 * deleted, relabelled or uploaded, and each refresh may start the automatic upload.
 */
package com.evbelor.scales.ui.main

import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.adapter.DRfragmentRvAdapter
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.FragmentDetailRecordBinding
import com.evbelor.scales.ext.logToFileAndToast
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.bean.WorkOrderInfo
import com.evbelor.scales.model.entity.DetailsRecordEntity
import com.evbelor.scales.model.entity.WodFlowBatchNumberEntity
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.Resource
import com.evbelor.scales.widget.ProgressDialog
import java.math.BigDecimal
import java.math.RoundingMode
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 加工流水页签: the chosen sub-task's pending flow records. A record is deleted from its row; 上传流水
 * (or, with automatic upload on, the pending count reaching the threshold set in Settings) uploads
 * them as one flow sheet: the task's next flow-sheet number → addflowsheet → marked uploaded → the
 * count and weight fragments move the amounts to completed (KEY_MAIN_UPLOAD_FLOW_RECORD_*).
 */
class DetailRecordFragment :
    BaseVBFragment<FragmentDetailRecordBinding>(R.layout.fragment_detail_record) {

    private val TAG = "DetailRecordFragment"
    private val mMainVM: MainViewModel by sharedViewModel()
    private val mProgressDialog: ProgressDialog by lazy { ProgressDialog(requireContext()) }
    /**
     * The row is not removed from the adapter here. The deletion's result arrives through
     * uiStateDeleteDR, which reloads the list.
     */
    private val adapter: DRfragmentRvAdapter by lazy {
        DRfragmentRvAdapter { mMainVM.deleteDetailsRecord(it) }
    }
    /**
     * Copied from the shared ViewModel by the observers in startObserve. The order is only used to
     * fetch itself again after an upload; the task gives the id for loading and uploading.
     */
    private var workOrder: WorkOrderInfo? = null
    private var task: SubTaskItemInfo? = null

    /** The records being uploaded and their flow-sheet number; null while no upload runs. */
    private var uploading: List<DetailsRecordEntity>? = null
    /**
     * Set when the last flow-sheet number arrives and read once the records are marked uploaded,
     * when it is stored as the task's new last number. It carries the value between those two
     * callbacks.
     */
    private var flowSheetNumber = 0L

    override fun initView() {
        mBinding.rvRecycle.adapter = adapter
        mBinding.tvCommitRecord.clickWithTrigger { upload() }
    }

    override fun initData() {}

    private fun upload() {
        val taskData = task
        if (taskData == null) {
            logToFileAndToast(TAG, "加工单数据为空，请重新获取加工单数据")
            return
        }
        // A second tap, or an automatic trigger from a list refresh, is dropped while a chain is
        // running, so the same records are not sent twice.
        if (uploading != null) return
        if (adapter.data.isEmpty()) {
            logToFileAndToast(TAG, "没有待上传的流水")
            return
        }
        // A copy, so records that arrive during the upload stay out of this sheet. The same list
        // supplies the task id, the ids to mark and the weight total in the later steps.
        uploading = adapter.data.toList()
        mProgressDialog.showLoading("正在上传流水...")
        mMainVM.getWodFlowBatchNumberByTaskId(taskData.id.toString())
    }

    private fun uploadFailed(msg: String) {
        uploading = null
        mProgressDialog.hideLoading()
        logToFileAndToast(TAG, "流水上传失败: $msg")
    }

    private fun reload() {
        task?.let { mMainVM.getGetDRList(it.id) }
    }

    override fun startObserve() {
        mMainVM.uiStateWoInfoFromMain.observe(viewLifecycleOwner) { workOrder = it?.workOrderInfo }
        mMainVM.uiStateSelectTask.observe(viewLifecycleOwner) { task = it?.taskInfo }
        mMainVM.uiStateGetDRList.observe(viewLifecycleOwner) { resource ->
            if (resource !is Resource.Success) return@observe
            adapter.setList(resource.data)
            // Example: with automatic upload on and the threshold at 2, the refresh after the
            // second stored record finds two pending rows and calls upload(). A threshold of 0
            // never triggers it, and upload() returns at once if a chain is already running.
            val threshold = AppConstant.getAutoFlowUploadThreshold(0)
            if (AppConstant.getAutoFlowUploadEnabled(false) && threshold > 0 && resource.data.size >= threshold) {
                upload()
            }
        }
        // A stored record: the fragments' counters (uiStateGetLastDR), then this list
        mMainVM.uiStateInsertDR.observe(viewLifecycleOwner) {
            if (it is Resource.Success) mMainVM.getLastDetailsRecord(1)
        }
        mMainVM.uiStateGetLastDR.observe(viewLifecycleOwner) { if (it is Resource.Success) reload() }
        mMainVM.uiStateDeleteDR.observe(viewLifecycleOwner) { if (it is Resource.Success) reload() }
        mMainVM.uiStateUpdateDRBoxLabelBarCode.observe(viewLifecycleOwner) { if (it is Resource.Success) reload() }

        // These three observers share one guard. A result that arrives while no upload runs, such
        // as the last value LiveData hands to a newly attached observer, is ignored.
        mMainVM.uiStateGetWodFlowBatchNumber.observe(viewLifecycleOwner) { resource ->
            val records = uploading ?: return@observe
            when (resource) {
                is Resource.Error -> uploadFailed(resource.message)
                is Resource.Success -> {
                    // Example: a stored last number of 0 makes this sheet "1". The task id comes
                    // from the first record, which exists because upload() refuses an empty list.
                    flowSheetNumber = resource.data + 1
                    mMainVM.addFlowOrder(records.first().taskId, flowSheetNumber.toString(), records.map { it.flowData })
                }
                else -> {}
            }
        }
        mMainVM.uiStateFlowOrder.observe(viewLifecycleOwner) { resource ->
            val records = uploading ?: return@observe
            when (resource) {
                is Resource.Error -> uploadFailed(resource.message)
                is Resource.Success -> if (resource.data.success) {
                    // Only a reply with its success flag set counts. A reply with success false is
                    // handled as a failure carrying the server's message.
                    mMainVM.setDetailsRecordUploaded(records.map { it.id })
                } else {
                    uploadFailed("后台报错: ${resource.data.message}")
                }
                else -> {}
            }
        }
        mMainVM.uiStateSetDRUploaded.observe(viewLifecycleOwner) { resource ->
            val records = uploading ?: return@observe
            when (resource) {
                is Resource.Error -> uploadFailed(resource.message)
                is Resource.Success -> {
                    // Cleared before the follow-up calls, so a later automatic upload started by
                    // the reload below is not stopped by the guard in upload().
                    uploading = null
                    mProgressDialog.hideLoading()
                    // The number is kept only now, so a sheet that did not reach this point is sent
                    // again under the same number.
                    mMainVM.insertWodFlowBatchNumber(
                        WodFlowBatchNumberEntity(records.first().taskId.toString(), flowSheetNumber)
                    )
                    // Each weight goes through its Double's decimal string and is rounded to three
                    // places before adding. So 0.5 and 0.52 sum exactly to 1.020, and
                    // toPlainString hands "1.020" to the weight fragment.
                    val weight = records.fold(BigDecimal.ZERO) { sum, record ->
                        sum.add(BigDecimal(record.flowData.actualWeight.toString()).setScale(3, RoundingMode.HALF_UP))
                    }
                    BusUtils.post(MessageEvent(AppConstant.KEY_MAIN_UPLOAD_FLOW_RECORD_COUNT).put(records.size))
                    BusUtils.post(MessageEvent(AppConstant.KEY_MAIN_UPLOAD_FLOW_RECORD_WEIGHT).put(weight.toPlainString()))
                    logToFileAndToast(TAG, "流水上传成功: ${records.size}条")
                    // The reload drops the uploaded rows from the pending list and also refreshes
                    // the history tab, which listens to the same list result. Fetching the order
                    // again brings the new finished amounts to the sub-task list.
                    reload()
                    workOrder?.let { mMainVM.autoGainLastWoInfo(it.sortingType, it.workOrderNumber) }
                }
                else -> {}
            }
        }
    }
}
