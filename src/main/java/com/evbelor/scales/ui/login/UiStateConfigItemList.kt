/*
 * Immutable state with an optional error message and an optional list of config items.
 */
package com.evbelor.scales.ui.login

import com.evbelor.scales.model.bean.ConfigItem

data class UiStateConfigItemList (
    val errorMsg: String? = null,
    val ConfigItemList: List<ConfigItem>? = null,
)
