/*
 * Holds either an error message or the loaded setting list; both default to null.
 */
package com.evbelor.scales.ui.setting

import com.evbelor.scales.model.entity.SettingEntity

class UiStateGetSettingList(
    val errorMsg: String? = null,
    val settingList: ArrayList<SettingEntity>? = null
)
