/*
 * Splits a batch string at its first dash into the upload part and the display part; null, empty
 * or dash-free input passes through unchanged.
 */
package com.evbelor.scales.ext

/**
 * 生成上传时格式的批次号
 * "20251211180230123-批次名" -> "20251211180230123"
 */
fun String?.toUploadBatchNumber(): String {
    if (this.isNullOrEmpty()) return ""
    val parts = this.split("-")
    return if (parts.size >= 2) parts[0] else this
}

/**
 * 获取界面显示用的批次名称
 * "20251211180230123-批次名" -> "批次名"
 */
fun String?.toDisplayBatchNumber(): String {
    if (this.isNullOrEmpty()) return ""
    val parts = this.split("-")
    // Later dashes are kept, so "123-a-b" displays as "a-b" and uploads as "123".
    return if (parts.size >= 2) parts.drop(1).joinToString("-") else this
}
