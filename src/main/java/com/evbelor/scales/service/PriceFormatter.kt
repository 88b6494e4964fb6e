/*
 * Parses a price string, rounds it to the decimal places its precision pattern implies using the
 * named rounding mode, lifts a zero result to that pattern's smallest step, and formats it. "Y.00"
 * rounds to whole units but still prints two decimals.
 */
package com.evbelor.scales.service

import java.math.BigDecimal
import java.math.RoundingMode

object PriceFormatter {
    fun format(
        rawPrice: String,
        precisionFormat: String,
        roundingMode: String
    ): String {
        // A non-numeric price becomes 0.0, which the minimum-step rule then turns into, say,
        // "0.01".
        val value = rawPrice.toDoubleOrNull() ?: 0.0

        // 小数位数
        val decimalPlaces = when (precisionFormat) {
            "Y.YY" -> 2
            "Y.Y" -> 1
            "Y" -> 0
            "Y.00" -> 0
            "Y.Y0" -> 1
            else -> 2
        }

        // 按取整方式处理
        val calcRounded = when (roundingMode) {
            "抹去" -> {
                // DOWN truncates toward zero, so 2.679 at two places gives 2.67.
                BigDecimal.valueOf(value).setScale(decimalPlaces, RoundingMode.DOWN).toDouble()
            }
            "全进" -> {
                // UP rounds away from zero, so 2.671 at two places gives 2.68.
                BigDecimal.valueOf(value).setScale(decimalPlaces, RoundingMode.UP).toDouble()
            }
            else -> { // 四舍五入
                // HALF_UP gives 2.68 for 2.675, because BigDecimal.valueOf keeps the decimal text
                // 2.675.
                BigDecimal.valueOf(value).setScale(decimalPlaces, RoundingMode.HALF_UP).toDouble()
            }
        }

        // 最低值处理
        val finalValue = if (calcRounded == 0.0) {
            // 根据格式加一步
            when (precisionFormat) {
                "Y" -> 1.0
                "Y.Y" -> 0.1
                "Y.Y0" -> 0.1
                "Y.00" -> 1.0
                "Y.YY" -> 0.01
                else -> 0.01
            }
        } else calcRounded

        // "Y" uses toLong after rounding, so 3.0 prints "3".
        return when (precisionFormat) {
            "Y" -> finalValue.toLong().toString()
            "Y.Y" -> String.format("%.1f", finalValue)
            "Y.YY" -> String.format("%.2f", finalValue)
            "Y.00" -> String.format("%.2f", finalValue)
            "Y.Y0" -> {
                val s = String.format("%.1f", finalValue)
                // "%.1f" output always has one decimal after the locale's separator, so one "0" is
                // appended, e.g. "1.5" becomes "1.50".
                s + "0"
            }
            else -> String.format("%.2f", finalValue)
        }
    }

}
