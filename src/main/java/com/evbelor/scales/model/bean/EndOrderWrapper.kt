package com.evbelor.scales.model.bean

/**
 * Unwraps a payload whose setting sits under the key EndOrder.
 */
data class EndOrderWrapper(
    val EndOrder: EndOrderSetting
)
