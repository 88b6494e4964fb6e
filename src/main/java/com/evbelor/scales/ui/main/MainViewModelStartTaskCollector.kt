/*
 * Copies each Resource<ApiResponse<Any?>> from a start-task request into MainViewModel's
 * _uiStateStartTask, leaving the untyped payload and the success check to observers.
 */
package com.evbelor.scales.ui.main

import com.evbelor.manage.store.model.remote.response.ApiResponse
import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 开始任务Flow
 */
class MainViewModelStartTaskCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<ApiResponse<Any?>>> {
    override suspend fun emit(value: Resource<ApiResponse<Any?>>) {
        viewModel._uiStateStartTask.value = value
    }
}
