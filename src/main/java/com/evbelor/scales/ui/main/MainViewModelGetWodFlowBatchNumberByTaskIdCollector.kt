/*
 * Copies each Resource<WodFlowBatchNumber?> looked up by task id into MainViewModel's
 * _uiStateGetWodFlowBatchNumber, so a null result means no batch number was returned.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取流程单批次号Flow
 */
class MainViewModelGetWodFlowBatchNumberByTaskIdCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<WodFlowBatchNumber?>> {
    override suspend fun emit(value: Resource<WodFlowBatchNumber?>) {
        viewModel._uiStateGetWodFlowBatchNumber.value = value
    }
}
