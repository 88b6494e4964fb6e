/*
 * Holds one immutable snapshot of the upgrade screen: loading flag, error text, progress dialog
 * data and success.
 */
package com.evbelor.scales.ui.upgrade

import com.evbelor.scales.widget.ZNumberProgressDialog

data class UpgradeUiState(
    val showLoading: Boolean = false,
    val errorMsg: String? = null,
    val zProgressInfo: ZNumberProgressDialog.ZProgressInfo? = null,
    val success: Boolean = false,
)
