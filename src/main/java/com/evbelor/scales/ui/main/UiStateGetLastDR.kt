package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.DetailsRecordEntity

/**
 * success, errorMsg and lastDRData are independent fields, so no combination of them is excluded.
 */
data class UiStateGetLastDR(
    val errorMsg: String? = null,
    val success: Boolean = false,
    val lastDRData: List<DetailsRecordEntity>? = null,
)
