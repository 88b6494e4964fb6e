package com.evbelor.scales.ui.setting

/**
 * Reports whether the packing task was fetched; false by default.
 */
class getPackingTaskUiState (val getPackingTaskSuccess: Boolean = false)
