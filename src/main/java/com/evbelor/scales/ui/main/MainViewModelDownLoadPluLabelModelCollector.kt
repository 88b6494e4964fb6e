/*
 * Copies each Resource wrapping the ApiResponse<TemplateModelData> for the PLU label template into
 * MainViewModel's _uiStatePluLabelDownLoad, with no unwrapping or success check done here.
 */
package com.evbelor.scales.ui.main

import com.evbelor.manage.store.model.remote.response.ApiResponse
import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 下载称唛模板Flow
 */
class MainViewModelDownLoadPluLabelModelCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<ApiResponse<TemplateModelData>>> {
    override suspend fun emit(value: Resource<ApiResponse<TemplateModelData>>) {
        viewModel._uiStatePluLabelDownLoad.value = value
    }
}
