/*
 * Pairs a success flag with a message string and has no SerializedName overrides.
 */
package com.evbelor.scales.model.bean

data class RegResult(
    val success: Boolean,
    val msg: String,
)
