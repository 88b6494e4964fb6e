/*
 * Splash state: an optional error message and a flag that app-data preparation succeeded.
 */
package com.evbelor.scales.ui.splash

data class SplashUiState(
    val errorMsg: String? = null,

    val prepareAppDataSuccess: Boolean = false
)
