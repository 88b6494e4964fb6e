/*
 * Copies each Resource<DRInfo> for the previous detail record into MainViewModel's
 * _uiStateGetLastDR without inspecting whether it succeeded.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取上一条明细记录Flow
 */
class MainViewModelGetLastDetailsRecordCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<DRInfo>> {
    override suspend fun emit(value: Resource<DRInfo>) {
        viewModel._uiStateGetLastDR.value = value
    }
}
