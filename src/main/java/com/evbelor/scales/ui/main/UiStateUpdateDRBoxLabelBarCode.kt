/*
 * Pairs an optional error message with a success flag that defaults to false.
 */
package com.evbelor.scales.ui.main

data class UiStateUpdateDRBoxLabelBarCode(
    val errorMsg: String? = null,
    val success: Boolean = false
)
