/*
 * Turns a personnel-list API result into one comma-joined string and passes it to the onResult
 * callback. On an error the message is written to the log file and the callback receives an empty
 * string, so callers always get a string on success or error.
 */
package com.evbelor.scales.ui.main

import com.evbelor.manage.store.model.remote.response.ApiResponse
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.model.bean.OperatorListData
import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取当前加工人员列表
 */
class MainViewModelFetchPersonnelFromApiCollector(
    private val onResult: (String) -> Unit,
    private val viewModel: MainViewModel
) : FlowCollector<Resource<ApiResponse<OperatorListData>>> {
    override suspend fun emit(value: Resource<ApiResponse<OperatorListData>>) {
        when (value) {
            is Resource.Success -> {
                // Falls back to an empty string when the response is null, not successful, or has
                // no items, so two operators 7/Op and 8/Ax yield "7-Op,8-Ax".
                val flatStr = value.data?.takeIf { it.success }?.data?.items
                    ?.joinToString(",", transform = MainViewModelPersonnelStr) ?: ""
                onResult.invoke(flatStr)
            }
            is Resource.Error -> {
                // 记录错误日志
                logToFile(viewModel.TAG, "获取加工人员列表失败: ${value.message}")
                onResult.invoke("")
            }
        }
    }
}
