/*
 * Carries two flags: whether to show loading and whether data arrived.
 */
package com.evbelor.scales.ui.setting

class GetFineTuneUiState(
    val showLoading: Boolean = false,
    val getData: Boolean = false
 )
