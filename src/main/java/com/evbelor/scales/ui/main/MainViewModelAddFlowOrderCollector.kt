/*
 * Copies every Resource<WoInfo?> it collects into MainViewModel's _uiStateFlowOrder, so the view
 * model holds the latest add-order result.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 添加流程单结果收集器
 */
class MainViewModelAddFlowOrderCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<WoInfo?>> {
    override suspend fun emit(value: Resource<WoInfo?>) {
        viewModel._uiStateFlowOrder.value = value
    }
}
