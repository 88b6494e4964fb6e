/*
 * Holds one end-order setting: its choice options and current value string.
 */
package com.evbelor.scales.model.bean

data class EndOrderSetting(
    val Id: String,
    val Name: String,
    val Type: Int,
    val Options: List<LabelValueOption>,
    val value: String
)
