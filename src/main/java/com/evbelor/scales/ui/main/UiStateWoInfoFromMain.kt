/*
 * Carries an optional error message and an optional WorkOrderInfo, both defaulting to null.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.bean.WorkOrderInfo

data class UiStateWoInfoFromMain(
    val errorMsg: String? = null,
    val workOrderInfo: WorkOrderInfo? = null
)
