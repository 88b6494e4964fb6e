/*
 * Copies each Resource<DRInfo?> it collects into MainViewModel's _uiStateGetHsyDR, and a null
 * DRInfo is stored as it is.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取Hsy明细记录Flow
 */
class MainViewModelGetHsyDRCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<DRInfo?>> {
    override suspend fun emit(value: Resource<DRInfo?>) {
        viewModel._uiStateGetHsyDR.value = value
    }
}
