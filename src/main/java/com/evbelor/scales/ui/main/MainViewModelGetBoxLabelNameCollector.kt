/*
 * Copies each Resource<ApiResponse<String>?> into MainViewModel's _uiStateBoxLabelName; the
 * response itself may be null, and no null or success check happens here.
 */
package com.evbelor.scales.ui.main

import com.evbelor.manage.store.model.remote.response.ApiResponse
import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取箱唛名称Flow
 */
class MainViewModelGetBoxLabelNameCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<ApiResponse<String>?>> {
    override suspend fun emit(value: Resource<ApiResponse<String>?>) {
        viewModel._uiStateBoxLabelName.value = value
    }
}
