/*
 * Keeps the chosen sub-task's id from the shared ViewModel and asks for that task's history
 * whenever a sub-task is chosen or the pending list reloads. Both events change which records show
 * as uploaded. Results fill the adapter; failures are logged and shown.
 */
package com.evbelor.scales.ui.main

import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.scales.R
import com.evbelor.scales.adapter.HsyDRfragmentRvAdapter
import com.evbelor.scales.databinding.FragmentHistoryDetailRecordBinding
import com.evbelor.scales.ext.logToFileAndToast
import com.evbelor.scales.utils.Resource
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * 历史流水页签: the chosen sub-task's records with their upload state, read again whenever its
 * pending list changes (a record stored, deleted or uploaded).
 */
class HistoryDetailRecordFragment :
    BaseVBFragment<FragmentHistoryDetailRecordBinding>(R.layout.fragment_history_detail_record) {

    private val TAG = "HistoryDetailRecordFragment"
    private val mMainVM: MainViewModel by sharedViewModel()
    private val adapter: HsyDRfragmentRvAdapter by lazy { HsyDRfragmentRvAdapter() }
    /**
     * Null until a sub-task is chosen, so a pending-list result that comes before then requests
     * nothing.
     */
    private var taskId: Long? = null

    override fun initView() {
        mBinding.rvRecycle.adapter = adapter
    }

    override fun initData() {}

    override fun startObserve() {
        // A state without a task, such as the initial one, is skipped.
        mMainVM.uiStateSelectTask.observe(viewLifecycleOwner) { state ->
            val id = state?.taskInfo?.id ?: return@observe
            taskId = id
            mMainVM.getHsyDR(id)
        }
        // Only successful pending-list loads trigger the history fetch. A failed load leaves the
        // history as it is.
        mMainVM.uiStateGetDRList.observe(viewLifecycleOwner) { resource ->
            if (resource is Resource.Success) taskId?.let { mMainVM.getHsyDR(it) }
        }
        mMainVM.uiStateGetHsyDR.observe(viewLifecycleOwner) { resource ->
            when (resource) {
                is Resource.Success -> adapter.setList(resource.data)
                is Resource.Error -> logToFileAndToast(TAG, "获取历史流水失败: ${resource.message}")
                else -> {}
            }
        }
    }
}
