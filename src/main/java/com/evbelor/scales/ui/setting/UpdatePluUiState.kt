/*
 * Reports whether a PLU update succeeded; false unless set otherwise.
 */
package com.evbelor.scales.ui.setting

class UpdatePluUiState(
    val updateSuccess: Boolean = false,
)
