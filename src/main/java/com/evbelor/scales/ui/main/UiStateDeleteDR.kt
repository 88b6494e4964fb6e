package com.evbelor.scales.ui.main

/**
 * drId defaults to null, so success alone does not identify which record was deleted.
 */
data class UiStateDeleteDR(
    val errorMsg: String? = null,
    val success: Boolean = false,
    val drId: Int? = null,
)
