/*
 * Holds an optional error message and an access-permission flag.
 */
package com.evbelor.scales.ui.setting

class EnterDebugUiState(
    val errorMsg: String? = null,
    val accessPermission: Boolean = false
 )
