/*
 * Copies each Resource<Boolean?> from deleting a detail record into MainViewModel's
 * _uiStateDeleteDR, and a null Boolean passes through unchanged.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 删除明细记录Flow
 */
class MainViewModelDeleteDetailsRecordCollector(
    private val viewModel: MainViewModel
) : FlowCollector<Resource<Boolean?>> {
    override suspend fun emit(value: Resource<Boolean?>) {
        viewModel._uiStateDeleteDR.value = value
    }
}
