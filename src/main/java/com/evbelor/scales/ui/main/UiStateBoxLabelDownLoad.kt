/*
 * Immutable result holder with a nullable error message and a success flag that defaults to false.
 */
package com.evbelor.scales.ui.main

data class UiStateBoxLabelDownLoad(
    val errorMsg: String? = null,
    val success: Boolean = false,
)
