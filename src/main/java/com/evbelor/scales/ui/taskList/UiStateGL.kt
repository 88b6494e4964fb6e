package com.evbelor.scales.ui.taskList

import com.evbelor.scales.model.bean.WorkOrderInfo

/**
 *@desc 获取工单-页面状态
 */
data class UiStateGL(
    val errorMsg: String? = null,
    val grabOrderList: List<WorkOrderInfo>? = null
)
