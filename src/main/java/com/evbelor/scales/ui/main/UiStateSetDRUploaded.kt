/*
 * Holds an optional error message and a success flag, defaulting to neither.
 */
package com.evbelor.scales.ui.main

data class UiStateSetDRUploaded(
    val errorMsg: String? = null,
    val success: Boolean = false
)
