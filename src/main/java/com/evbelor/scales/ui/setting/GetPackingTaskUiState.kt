/*
 * Carries one flag, false by default, telling whether getting the packing task succeeded.
 */
package com.evbelor.scales.ui.setting

class GetPackingTaskUiState (val getPackingTaskSuccess: Boolean = false)
