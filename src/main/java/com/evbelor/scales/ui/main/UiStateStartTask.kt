/*
 * Holds an optional error message and an optional SubTaskItemInfo, both null by default.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.bean.SubTaskItemInfo

data class UiStateStartTask(
    val errorMsg: String? = null,
    val taskInfo: SubTaskItemInfo? = null
)
