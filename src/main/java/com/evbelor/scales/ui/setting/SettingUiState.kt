/*
 * Carries an optional error message, an optional gravity list and an insertPluSuccess flag.
 */
package com.evbelor.scales.ui.setting

import com.evbelor.scales.model.entity.GravityEntity

class SettingUiState(
    val errorMsg: String? = null,
    val gravityList: List<GravityEntity>? = null,
    val insertPluSuccess: Boolean = false
 )
