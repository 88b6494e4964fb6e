package com.evbelor.scales.model.bean

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 重量单位转换
 *
 * 示例：
 * ```
 * // 同时转多个目标单位
 * val weightValue = WeightUnitConversion(value = "38.00", unit = "kg")
 * val allUnits = weightValue.convertToAllUnits(4)
 * // 得到所有支持单位对应的重量文本
 * ```
 */
data class WeightUnitConversion(
    /** 待转换的重量值 */
    val value: String,
    /** 当前单位 */
    val unit: String
) {
    /**
     * 将当前重量转换为目标单位，返回新的 [WeightUnitConversion]。
     *
     * @param toUnit 目标单位
     * @param decimalPlaces 结果保留的小数位
     * @return 目标单位的重量 [WeightUnitConversion]
     */
    fun convertTo(toUnit: String, decimalPlaces: Int): WeightUnitConversion {
        // Rounded text feeds later conversions, so repeated conversions accumulate rounding error.
        val result = convert(value, unit, toUnit, decimalPlaces)
        return WeightUnitConversion(result, toUnit)
    }

    /**
     * 将当前重量转换为所有被支持单位，返回 "单位 -> 重量文本" 的映射。
     *
     * @param decimalPlaces 结果保留的小数位
     * @return 覆盖所有支持单位的重量映射
     */
    fun convertToAllUnits(decimalPlaces: Int): Map<String, String> {
        // The map covers all table units, including the source unit itself. A single bad input
        // fails the whole call.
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
         * // 例：重量 38 kg，转换为 g 单位的重量
         * val newWeight = WeightUnitConversion("38", "kg").convertTo("g", 4)
         * println(newWeight) // WeightUnitConversion(value=38000.0000, unit=g)
         * ```
         *
         * @param value 待转换的重量文本
         * @param fromUnit 原始单位
         * @param toUnit 目标单位
         * @param decimalPlaces 保留小数位
         * @return 目标单位的重量文本
         */
        fun convert(value: String, fromUnit: String, toUnit: String, decimalPlaces: Int): String {
            // A non-numeric value throws IllegalArgumentException rather than falling back to
            // zero.
            val numericValue = value.toDoubleOrNull() ?: throw IllegalArgumentException("待转换的重量值无效: $value")
            val coefficient = getCoefficient(fromUnit)
            // A weight scales directly with the table: value × coef(to) / coef(from). For example,
            // 38 kg becomes 38 × 1000 / 1 = 38000 g, and 1 lb becomes 1 × 1 / 2.2046 ≈ 0.4536 kg.
            val result = numericValue * (getCoefficient(toUnit) / coefficient)
            return formatDecimal(result, decimalPlaces)
        }

        /** 获取指定单位对应 1 kg 时的系数 */
        private fun getCoefficient(unit: String): Double {
            // Lookups are exact and case-sensitive, and an unknown unit throws.
            return weightCoefficients[unit]
                ?: throw IllegalArgumentException("待转换的重量单位不支持: $unit")
        }

        /** 将数字格式化为指定小数位数的字符串 */
        private fun formatDecimal(value: Double, decimalPlaces: Int): String {
            // Negative decimalPlaces makes repeat throw, and output separators follow the default
            // locale.
            val pattern = "0." + "0".repeat(decimalPlaces)
            val formatter = DecimalFormat(pattern).apply {
                roundingMode = RoundingMode.HALF_UP
            }
            return formatter.format(value)
        }
    }
}
