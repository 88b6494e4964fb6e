package com.evbelor.scales.ui.taskList

import com.evbelor.scales.model.bean.WorkOrderInfo

/**
 *@desc 工单列表-页面状态
 */
data class UiStateWL(
    val errorMsg: String? = null,
    val orderList: List<WorkOrderInfo>? = null
)
