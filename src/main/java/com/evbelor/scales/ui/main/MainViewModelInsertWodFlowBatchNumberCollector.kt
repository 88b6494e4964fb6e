/*
 * Copies each Resource<WodFlowBatchNumber?> from inserting a batch number into MainViewModel's
 * _uiStateInsertWodFlowBatchNumber, keeping a null payload unchanged for observers.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 插入流程单批次号Flow
 */
class MainViewModelInsertWodFlowBatchNumberCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<WodFlowBatchNumber?>> {
    override suspend fun emit(value: Resource<WodFlowBatchNumber?>) {
        viewModel._uiStateInsertWodFlowBatchNumber.value = value
    }
}
