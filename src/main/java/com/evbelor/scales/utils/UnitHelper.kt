package com.evbelor.scales.utils

object UnitHelper {
    fun convertToGrams(valueStr: String, unit: String): Double {
        // A non-numeric string throws IllegalArgumentException rather than returning 0. Unit names
        // are not case sensitive.
        var result = valueStr.toDoubleOrNull() ?: throw IllegalArgumentException("Invalid number format: $valueStr")

        when (unit.lowercase()) {
            "kg" -> result *= 1000.0       // 千克 → 克
            "lb" -> result *= 453.59237    // 磅 → 克
            "oz" -> result *= 28.3495      // 盎司 → 克
            "50g" -> result *= 50.0        // 每个重量单位 → 克
            "100g" -> result *= 100.0
            "500g" -> result *= 500.0
            "600g" -> result *= 600.0
            "g" -> {}                      // 本身是克，保持原样
            else -> throw IllegalArgumentException("Unknown unit: $unit")
        }
        // For example, "2" with "lb" gives 907.18474 grams.
        return result
    }
    /**
     * This is the inverse of convertToGrams, using the same factors, so a round trip
     * gives back the input up to floating-point error.
     */
    fun convertFromGrams(valueStr: String, targetUnit: String): Double {
        var result = valueStr.toDoubleOrNull() ?: throw IllegalArgumentException("Invalid number format: $valueStr")

        when (targetUnit.lowercase()) {
            "kg" -> result /= 1000.0       // 克 → 千克
            "lb" -> result /= 453.59237    // 克 → 磅
            "oz" -> result /= 28.3495      // 克 → 盎司
            "50g" -> result /= 50.0        // 克 → 每50g
            "100g" -> result /= 100.0
            "500g" -> result /= 500.0
            "600g" -> result /= 600.0
            "g" -> {}                      // 保持为克
            else -> throw IllegalArgumentException("Unknown unit: $targetUnit")
        }
        // For example, "1000" converted to "50g" gives 20.0 portions.
        return result
    }
}
