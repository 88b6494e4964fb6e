/*
 * Maps a scale reading and a chosen display unit to the text shown for weight and for unit price.
 * getConvertWeight and getConvertUnitPrice each build a table of converted values from the raw
 * reading and its unit, then pick one entry by WeightProperty. getConvertWeightUnit and
 * getConvertUnitPriceUnit return the matching label for the same choice. Callers should pass the
 * same property and autoConversion flag to a value method and to its label method so that the
 * number and the unit agree. A null property yields an empty string from all four methods.
 */
package com.evbelor.scales.utils

import com.evbelor.scales.model.bean.UnitPriceConversion
import com.evbelor.scales.model.bean.WeightUnitConversion

/**
 * Description: tg电子称 单位转换工具类
 **/
object UnitConvertHelper {

    // 最大自动转换重量 1Kg
    const val MAX_AUTO_CONVERSION_WEIGHT = 1f

    /**
     * 单位对应的枚举值
     */
    enum class WeightProperty(val id: Int) {
        /**
         * Ids run from 0 to 8 in declaration order, so each id equals its ordinal. AUTO leaves the
         * choice between kg and g to the autoConversion flag.
         */
        AUTO(0),
        KG(1),
        G(2),
        G50(3),
        G100(4),
        G500(5),
        G600(6),
        OZ(7),
        LB(8),
        ;
    }

    enum class LabelObjectType(val id: Int) {
        WEIGHT(3),
        UNIT_PRICE(4),
        ;
    }


    enum class LabelObjectId(val id: Int) {
        WEIGHT(11),
        ;


    }

    /**
     * 获取转换后的重量值
     * @param property 单位类型
     * @param autoConversion 是否自动转换
     * @param currentWeight 当前从C7电子称获取的重量
     * @param currentUnit 当前从C7电子称获取的单位
     */
    fun getConvertWeight(
        property: WeightProperty?,
        autoConversion: Boolean,
        currentWeight: String,
        currentUnit: String
    ): String? {

        // The table is built once per call from the raw reading, with 3 passed to
        // convertToAllUnits. Each branch then reads one entry by its unit key.
        val unitConversion = WeightUnitConversion(currentWeight, currentUnit).convertToAllUnits(3)

        when (property) {
            // With autoConversion the kg entry is returned as is. Without it, the g entry is
            // parsed and reprinted with no decimals, so a g entry of 12.6 becomes 13. The !!
            // throws if the table yields no g entry, and toFloat throws on a non-numeric entry.
            WeightProperty.AUTO -> {
                return if (autoConversion) {
                    unitConversion["kg"]
                } else {
                    String.format("%.0f", unitConversion["g"]!!.toFloat())
                }
            }

            WeightProperty.KG -> {
                return unitConversion["kg"]

            }

            // This uses the same whole-gram rounding as the non-auto AUTO branch. The g results
            // are the only ones reformatted; every other branch returns its table entry untouched.
            WeightProperty.G -> {
                return String.format("%.0f", unitConversion["g"]!!.toFloat())


            }

            // The 50g through 600g branches return the table entry for that portion size without
            // reformatting.
            WeightProperty.G50 -> {
                return unitConversion["50g"]


            }

            WeightProperty.G100 -> {
                return unitConversion["100g"]


            }

            WeightProperty.G500 -> {
                return unitConversion["500g"]
            }

            WeightProperty.G600 -> {
                return unitConversion["600g"]
            }

            WeightProperty.OZ -> {
                return unitConversion["oz"]
            }

            WeightProperty.LB -> {
                return unitConversion["lb"]
            }

            else -> {
            }
        }
        // Reached only for a null property, because every enum constant returns inside the when.
        return ""
    }

    /**
     * 获取转换后的单位名称
     * @param property 单位类型
     * @param autoConversion 是否自动转换
     */
    fun getConvertWeightUnit(property: WeightProperty?, autoConversion: Boolean): String {
        // The labels mirror getConvertWeight branch by branch. Unlike kg, g, oz and lb, the
        // portion units are wrapped in parentheses.
        when (property) {
            WeightProperty.AUTO -> {
                return if (autoConversion) {
                    "kg"
                } else {
                    "g"
                }
            }

            WeightProperty.KG -> {
                return "kg"
            }

            WeightProperty.G -> {
                return "g"
            }

            WeightProperty.G50 -> {
                return "(50g)"
            }

            WeightProperty.G100 -> {
                return "(100g)"
            }

            WeightProperty.G500 -> {
                return "(500g)"
            }

            WeightProperty.G600 -> {
                return "(600g)"
            }

            WeightProperty.OZ -> {
                return "oz"
            }

            WeightProperty.LB -> {
                return "lb"
            }

            else -> {}

        }

        return ""
    }

    /**
     * 获取转换后的单价
     */
    fun getConvertUnitPrice(
        property: WeightProperty?,
        autoConversion: Boolean,
        currentUnitPrice: String,
        currentUnit: String,
    ): String? {
        // This passes 2 instead of 3 to convertToAllUnits. Unlike getConvertWeight, no branch
        // reformats its entry, so the AUTO g case returns the table string directly.
        val unitPriceConversion =
            UnitPriceConversion(currentUnitPrice, currentUnit).convertToAllUnits(2)

        when (property) {
            WeightProperty.AUTO -> {
                return if (autoConversion) {
                    unitPriceConversion["kg"]

                } else {
                    unitPriceConversion["g"]
                }
            }

            WeightProperty.KG -> {
                return unitPriceConversion["kg"]
            }

            WeightProperty.G -> {
                return unitPriceConversion["g"]
            }

            WeightProperty.G50 -> {
                return unitPriceConversion["50g"]
            }

            WeightProperty.G100 -> {
                return unitPriceConversion["100g"]
            }

            WeightProperty.G500 -> {
                return unitPriceConversion["500g"]
            }

            WeightProperty.G600 -> {
                return unitPriceConversion["600g"]
            }

            WeightProperty.OZ -> {
                return unitPriceConversion["oz"]
            }

            WeightProperty.LB -> {
                return unitPriceConversion["lb"]
            }

            else -> {}
        }

        return ""
    }

    /**
     * 获取转换后的单位名称
     * @param property 单位类型
     * @param autoConversion 是否自动转换
     */
    fun getConvertUnitPriceUnit(property: WeightProperty?, autoConversion: Boolean): String {
        // Each label prefixes 元/ to the unit chosen by the same rules as getConvertUnitPrice.
        when (property) {
            WeightProperty.AUTO -> {
                return if (autoConversion) {
                    "元/kg"
                } else {
                    "元/g"
                }
            }

            WeightProperty.KG -> {
                return "元/kg"
            }

            WeightProperty.G -> {
                return "元/g"
            }

            WeightProperty.G50 -> {
                return "元/50g"
            }

            WeightProperty.G100 -> {
                return "元/100g"
            }

            WeightProperty.G500 -> {
                return "元/500g"
            }

            WeightProperty.G600 -> {
                return "元/600g"
            }

            WeightProperty.OZ -> {
                return "元/oz"
            }

            WeightProperty.LB -> {
                return "元/lb"
            }

            else -> {}
        }

        return ""
    }

}
