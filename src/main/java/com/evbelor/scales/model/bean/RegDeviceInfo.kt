/*
 * Gson maps the "reg_code" and "mac_code" JSON keys onto these two strings.
 */
package com.evbelor.scales.model.bean

import com.google.gson.annotations.SerializedName

data class RegDeviceInfo(
    @SerializedName("reg_code")val regCode: String,
    @SerializedName("mac_code")val macCode: String,
)
