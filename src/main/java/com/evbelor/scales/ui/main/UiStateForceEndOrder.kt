/*
 * Holds a nullable error, a success flag starting false, and an optional message, all independent.
 */
package com.evbelor.scales.ui.main

data class UiStateForceEndOrder(
    val errorMsg: String? = null,
    val success: Boolean = false,
    val message: String? = null
)
