/*
 * Copies each Resource<List<DRInfo>> it collects into MainViewModel's _uiStateGetDRList, storing
 * the list as received, including an empty list.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取明细列表Flow
 */
class MainViewModelGetGetDRListCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<List<DRInfo>>> {
    override suspend fun emit(value: Resource<List<DRInfo>>) {
        viewModel._uiStateGetDRList.value = value
    }
}
