/*
 * Declares file-private key names for boolean, string, int, double, serializable and parcelable
 * values; nothing in this file reads them.
 */
@file:JvmName("MessageEventKt")

package com.evbelor.scales.utils

private const val KEY_BOOL = "key_bool"

private const val KEY_STRING = "key_string"
private const val KEY_INT = "key_int"
private const val KEY_DOUBLE = "key_double"

private const val KEY_SERIALIZABLE = "key_serializable"
private const val KEY_PARCELABLE = "key_parcelable"
