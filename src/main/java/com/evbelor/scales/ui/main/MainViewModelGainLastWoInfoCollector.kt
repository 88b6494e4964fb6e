/*
 * Copies each Resource<WoInfo> it collects into MainViewModel's _uiStateGainLastWoInfo; the
 * automatic variant writes to _uiStateAutoGainLastWoInfo instead.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取最新批次Flow
 */
class MainViewModelGainLastWoInfoCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<WoInfo>> {
    override suspend fun emit(value: Resource<WoInfo>) {
        viewModel._uiStateGainLastWoInfo.value = value
    }
}
