/*
 * An immutable snapshot of the info screen: a loading flag, an error, and software and hardware
 * text.
 */
package com.evbelor.scales.ui.setting

data class InformationUiState(
    val loading:Boolean =false,
    val errorMsg: String? = null,
    val softInfo:String? = null,
    val hardInfo:String?= null)
