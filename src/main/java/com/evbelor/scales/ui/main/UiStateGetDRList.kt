/*
 * Holds a nullable error message and a nullable DetailsRecordEntity list, so null and empty are
 * distinct.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.DetailsRecordEntity

data class UiStateGetDRList(

    val errorMsg: String? = null,
    val detailsRecordList: List<DetailsRecordEntity>? = null)
