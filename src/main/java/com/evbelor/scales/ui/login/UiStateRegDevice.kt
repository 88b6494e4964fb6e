/*
 * Immutable holder for an optional error, success flag, message and data.
 */
package com.evbelor.scales.ui.login

data class UiStateRegDevice(val errorMsg: String? = null, val success: Boolean = false,
    val message: String? = null, val data: String? = null)
