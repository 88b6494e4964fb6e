/*
 * Copies each Resource<DRInfo> from saving a detail record into MainViewModel's _uiStateInsertDR,
 * with no further handling.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 保存明细记录Flow
 */
class MainViewModelInsertDRInfoCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<DRInfo>> {
    override suspend fun emit(value: Resource<DRInfo>) {
        viewModel._uiStateInsertDR.value = value
    }
}
