/*
 * Bundles an optional error message, user, password and integer permission.
 */
package com.evbelor.scales.ui.setting

class GetUserUiState(
    val errorMsg: String? = null,
    val user: String? = null,
    val password: String? = null,
    val permission: Int? = null
 )
