/*
 * Immutable login state with an optional error and code, and a success flag defaulting to false.
 */
package com.evbelor.scales.ui.login

data class UiStateLogin (
    val errorMsg: String? = null,
    val loginSuccess: Boolean = false,
    val code:Int? = null,
)
