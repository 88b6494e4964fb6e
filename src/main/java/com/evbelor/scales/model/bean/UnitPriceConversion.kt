package com.evbelor.scales.model.bean

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 商品单价单位转换
 *
 * 示例：
 * ```
 * // 同时转多个目标单位
 * val price = UnitPriceConversion(value = "38.00", unit = "kg")
 * val allPrices = price.convertToAllUnits(4)
 * // 得到所有支持单位对应的单价文本
 * ```
 */
data class UnitPriceConversion(
    /** 待转换的单价值 */
    val value: String,
    /** 当前单位 */
    val unit: String
) {
    /**
     * 将当前单价转换为目标单位的单价，返回新的 [UnitPriceConversion]。
     *
     * @param toUnit 目标单位
     * @param decimalPlaces 结果保留的小数位
     * @return 目标单位的单价 [UnitPriceConversion]
     */
    fun convertTo(toUnit: String, decimalPlaces: Int): UnitPriceConversion {
        // The result text is stored as the new value, so chained conversions compound the rounding
        // of each step.
        val result = convert(value, unit, toUnit, decimalPlaces)
        return UnitPriceConversion(result, toUnit)
    }

    /**
     * 将当前单价转换为所有被支持单位的单价，返回 "单位 -> 单价文本" 的映射。
     *
     * @param decimalPlaces 结果保留的小数位
     * @return 覆盖所有支持单位的单价映射
     */
    fun convertToAllUnits(decimalPlaces: Int): Map<String, String> {
        // Every supported unit, including fromUnit itself, gets an entry. One invalid value or
        // unit makes the whole call throw, with no partial map.
        return weightCoefficients.keys.associateWith { targetUnit ->
            convert(value, unit, targetUnit, decimalPlaces)
        }
    }

    companion object {
        /** 单位 -> 1 kg 折合该单位的数量 */
        private val weightCoefficients = mapOf(
            "kg" to 1.0,
            "g" to 1000.0,
            "50g" to 20.0,
            "100g" to 10.0,
            "500g" to 2.0,
            "600g" to 5.0 / 3.0,
            "oz" to 35.274,
            "lb" to 2.2046
        )

        /**
         * ```
         * // 例：单价 38 元/kg，转换为 g 单位的单价
         * val newPrice = UnitPriceConversion("38", "kg").convertTo("g", 4)
         * println(newPrice) // UnitPriceConversion(value=0.0380, unit=g)
         * ```
         *
         * @param price 待转换的单价文本
         * @param fromUnit 原始单位
         * @param toUnit 目标单位
         * @param decimalPlaces 保留小数位
         * @return 目标单位的单价文本
         */
        fun convert(price: String, fromUnit: String, toUnit: String, decimalPlaces: Int): String {
            // A non-numeric price throws IllegalArgumentException instead of returning a default,
            // so callers must catch it.
            val value = price.toDoubleOrNull() ?: throw IllegalArgumentException("带转换的单价值无效: $price")
            // A price is per unit, so it scales inversely to the weight table: price × coef(from)
            // / coef(to). For example, 38 per kg becomes 38 × 1 / 1000 = 0.038 per g.
            val coefficient = getCoefficient(fromUnit) / getCoefficient(toUnit)
            val result = value * coefficient
            return formatDecimal(result, decimalPlaces)
        }

        /** 获取指定单位对应 1 kg 时的系数 */
        private fun getCoefficient(unit: String): Double {
            // Units are matched exactly and case-sensitively, so "KG" or " kg" throws.
            return weightCoefficients[unit]
                ?: throw IllegalArgumentException("待转换的单价重量单位不支持: $unit")
        }

        /** 将数字格式化为指定小数位数的字符串 */
        private fun formatDecimal(value: Double, decimalPlaces: Int): String {
            // A negative decimalPlaces makes repeat throw. DecimalFormat uses the default locale,
            // so the separator may not be a dot.
            val pattern = "0." + "0".repeat(decimalPlaces)
            val formatter = DecimalFormat(pattern).apply {
                // HALF_UP applies to the double's binary value, so an apparent .5 may still round
                // down.
                roundingMode = RoundingMode.HALF_UP
            }
            return formatter.format(value)
        }
    }
}
