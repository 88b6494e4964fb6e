/*
 * Holds one add-device outcome; its defaults mean failure with no message or existing device.
 */
package com.evbelor.scales.ui.setServerAddress

data class UiStateAddDevice(

    val errorMsg: String? = null,
    val success:Boolean = false,
    val exists:Boolean = false
)
