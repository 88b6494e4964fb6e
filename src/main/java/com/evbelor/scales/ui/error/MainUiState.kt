/*
 * Immutable screen state pairing the entered code with an error message; both default to null.
 */
package com.evbelor.scales.ui.error

data class MainUiState (
    // 输入的lf码
    val inputLfCode: String? = null,
    // 错误提示信息
    val errorMsg: String? = null,
)
