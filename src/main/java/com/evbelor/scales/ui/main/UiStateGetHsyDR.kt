/*
 * Same fields as UiStateGetDRList: a nullable error message and a nullable DetailsRecordEntity
 * list.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.DetailsRecordEntity

data class UiStateGetHsyDR(

    val errorMsg: String? = null,
    val detailsRecordList: List<DetailsRecordEntity>? = null)
