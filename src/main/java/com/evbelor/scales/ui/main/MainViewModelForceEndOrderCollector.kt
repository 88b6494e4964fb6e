/*
 * Copies each Resource<Boolean> from force-ending a flow order into MainViewModel's
 * _uiStateForceEndOrder with no filtering or transformation.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 强制结束流程单结果收集器
 */
class MainViewModelForceEndOrderCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<Boolean>> {
    override suspend fun emit(value: Resource<Boolean>) {
        viewModel._uiStateForceEndOrder.value = value
    }
}
