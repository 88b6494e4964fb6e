/*
 * Copies each Resource<List<WoInfo>> for the main screen's work-order list into MainViewModel's
 * _uiStateMainActivityGetWoList, with the list left unfiltered.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 主界面获取工单列表Flow
 */
class MainViewModelMainActivityGetWoListCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<List<WoInfo>>> {
    override suspend fun emit(value: Resource<List<WoInfo>>) {
        viewModel._uiStateMainActivityGetWoList.value = value
    }
}
