/*
 * Adds toCn to Boolean, giving 是 for true and 否 for false.
 */
@file:JvmName("ExtensionsKt")

package com.evbelor.scales.utils

val Boolean.toCn get() = if (this) "是" else "否"
