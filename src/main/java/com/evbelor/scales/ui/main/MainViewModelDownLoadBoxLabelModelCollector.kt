/*
 * Copies each Resource wrapping the ApiResponse<TemplateModelData> for the box-label template into
 * MainViewModel's _uiStateBoxLabelDownLoad, with no unwrapping or success check done here.
 */
package com.evbelor.scales.ui.main

import com.evbelor.manage.store.model.remote.response.ApiResponse
import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 下载箱唛模板Flow
 */
class MainViewModelDownLoadBoxLabelModelCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<ApiResponse<TemplateModelData>>> {
    override suspend fun emit(value: Resource<ApiResponse<TemplateModelData>>) {
        viewModel._uiStateBoxLabelDownLoad.value = value
    }
}
