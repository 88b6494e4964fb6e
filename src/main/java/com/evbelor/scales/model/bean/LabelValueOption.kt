package com.evbelor.scales.model.bean

import com.google.gson.annotations.SerializedName

/**
 * One choice of a server setting (EndOrderSetting.Options): its text and its value.
 */
data class LabelValueOption(
    @SerializedName("Label")
    val label: String?,
    @SerializedName("Value")
    val value: String?
)
