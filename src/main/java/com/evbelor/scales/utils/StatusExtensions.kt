/*
 * Turns nullable integer status codes into Chinese display labels; null gives the caller's
 * default, but any unlisted code gives a fixed label that ignores the passed default.
 */
package com.evbelor.scales.utils

fun Int?.toTaskStatusText(default: String = "未知"): String = when (this) {
    1 -> "待排产"
    2 -> "已排产"
    3 -> "加工中"
    4 -> "已完成"
    5 -> "缺货"
    null -> default
    else -> "未知"
}

fun Int?.toFinishStatusText(default: String = "未知"): String = when (this) {
    0 -> "标量完成"
    1 -> "少量完成"
    2 -> "超量完成"
    null -> default
    else -> "未知"
}

fun Int?.toIsSuperSignalText(default: String = "不可超单"): String = when (this) {
    1 -> "不可超单"
    2 -> "可超单"
    null -> default
    else -> "不可超单"
}
/**
 * Any code outside 0 to 3, such as 9, reads the same as 3.
 */
fun Int?.toForceEndOrderModeText(default: String = "后台审核"): String = when (this) {
    0 -> "只允许平台操作"
    1 -> "允许秤端操作"
    2 -> "允许秤端输入密码操作"
    3 -> "后台审核"
    null -> default
    else -> "后台审核"
}
