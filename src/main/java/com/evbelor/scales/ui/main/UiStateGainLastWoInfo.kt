/*
 * Holds a nullable error message and a nullable WorkOrderInfo list, both null by default.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.bean.WorkOrderInfo

data class UiStateGainLastWoInfo(
    val errorMsg: String? = null,
    val orderList: List<WorkOrderInfo>? = null
)
