package com.evbelor.scales.ui.main

import com.evbelor.scales.model.bean.SubTaskItemInfo

/**
 * TaskInfo stays null until a sub-task is chosen, and errorMsg stays null unless choosing one
 * failed.
 */
data class UiStateSelectTask(
    val errorMsg: String? = null,
    val taskInfo: SubTaskItemInfo? = null
)
