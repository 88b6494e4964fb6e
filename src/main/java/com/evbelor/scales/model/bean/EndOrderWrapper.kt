/*
 * Wraps an end-order setting read by Gson from the JSON key EndOrder.
 */
package com.evbelor.scales.model.bean

import com.google.gson.annotations.SerializedName

data class EndOrderWrapper(
    @SerializedName("EndOrder")
    val endOrder: EndOrderSetting
)
