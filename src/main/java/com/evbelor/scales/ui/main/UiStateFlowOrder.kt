/*
 * Carries a nullable error, a false-by-default success flag, and a separate nullable message.
 */
package com.evbelor.scales.ui.main

data class UiStateFlowOrder(
    val errorMsg: String? = null,
    val success: Boolean = false,
    val message: String? = null
)
