/*
 * Copies each Resource<Boolean?> from updating detail box-label barcodes by task id into
 * MainViewModel's _uiStateUpdateDRBoxLabelBarCode, storing it unchanged.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 按任务更新明细箱码Flow
 */
class MainViewModelUpdateBoxLabelBarCodeByTaskIdCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<Boolean?>> {
    override suspend fun emit(value: Resource<Boolean?>) {
        viewModel._uiStateUpdateDRBoxLabelBarCode.value = value
    }
}
