@file:JvmName("LogUtilsKt")

package com.evbelor.scales.utils

// Logging is disabled; these functions do nothing.

fun logE(str: Any) {
}

/**
 * Arguments are still evaluated at each call site, even though nothing is logged.
 */
fun log(str: Any) {
}

fun log(tag: String, str: Any) {
}

fun logFile(str: Any) {
}

fun logFile(type: Int, content: Any) {
}

fun logI(str: Any) {
}
