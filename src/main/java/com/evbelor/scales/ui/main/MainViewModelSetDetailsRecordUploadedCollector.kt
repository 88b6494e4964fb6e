/*
 * Copies each Resource<Boolean?> from marking detail records uploaded into MainViewModel's
 * _uiStateSetDRUploaded, passing a null Boolean through unchanged.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 标记明细记录已上传Flow
 */
class MainViewModelSetDetailsRecordUploadedCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<Boolean?>> {
    override suspend fun emit(value: Resource<Boolean?>) {
        viewModel._uiStateSetDRUploaded.value = value
    }
}
