/*
 * Copies each Resource<WoInfo> it collects into MainViewModel's _uiStateAutoGainLastWoInfo, which
 * is a separate field from the _uiStateGainLastWoInfo that the similar collector fills.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 自动获取最新批次Flow
 */
class MainViewModelAutoGainLastWoInfoCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<WoInfo>> {
    override suspend fun emit(value: Resource<WoInfo>) {
        viewModel._uiStateAutoGainLastWoInfo.value = value
    }
}
