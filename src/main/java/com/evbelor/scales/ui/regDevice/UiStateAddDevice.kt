/*
 * Holds an optional error, message and data text, plus a success flag that defaults to false.
 */
package com.evbelor.scales.ui.regDevice

data class UiStateAddDevice(
    val errorMsg: String? = null,
    val success: Boolean = false,
    val message: String? = null,
    val data: String? = null
)
