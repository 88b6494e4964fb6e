/*
 * Pairs a nullable error message with a nullable GetLabelInfo; both default to null.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.bean.GetLabelInfo

data class UiStateBoxLabelName(
    val errorMsg: String? = null,
    val getLabelInfo: GetLabelInfo? = null
)
