/*
 * Gathers helpers for a weighing terminal: scale commands, price and date formatting, and
 * conversions between weight units. zero, tare, PreTare and ExitTare each fetch the SDK instance
 * through App.CONTEXT, send one command, route the result code through dispatcherWeightError and
 * return it. The conversions fall into two families. setNetWeight and getCoefficientByUnit scale a
 * kilogram value by fixed per-unit multipliers. transWeightFromUnitToUnit and
 * transPriceFromUnitToUnit use getConversionFactor's gram-based table, multiplying weights and
 * dividing prices by the same factor. The object holds no fields, so calls need no particular
 * order.
 */
package com.evbelor.scales.utils

import NorneZo.ScalesOS.ScalesSDK
import com.blankj.utilcode.util.LogUtils
import com.evbelor.scales.app.App
import com.evbelor.scales.app.AppConstant
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object WeightCtrlUtils {

        // 归零
        fun zero(): Int {
                // The SDK code is returned to the caller unchanged, so any reaction to a failing
                // code is left to the caller.
                val result = ScalesSDK.getInstance(App.CONTEXT).Zero()
                dispatcherWeightError(result, "归零")
                return result
        }

        // 去皮
        fun tare(): Int {
                // Same pattern as zero: one SDK command, then the code is returned as is.
                val result = ScalesSDK.getInstance(App.CONTEXT).Tare()
                dispatcherWeightError(result, "去皮")
                return result
        }

        // 设置精度的公共方法
        fun priceFormat(src: String): String {
                return try {
                        // A new DecimalFormat is made on each call, using the default locale's
                        // symbols. #0.00 forces at least one integer digit and exactly two
                        // decimals, so "5" gives 5.00 and ".5" gives 0.50. Any failure, such as an
                        // empty or non-numeric string, is caught and the input is returned
                        // unformatted.
                        val df = DecimalFormat("#0.00")
                        df.format(src.toDouble())
                } catch (e: Exception) {
                        e.printStackTrace()
                        LogUtils.d("WeightCtrlUtils.priceFormat 失败, src=" + src + ": " + e.message)
                        src
                }
        }

        // 增加时间  num正加天数 负减天数， date是要加的时间
        fun plusDay(num: Int, date: String): String {
                // The same pattern both parses and formats, so the result keeps the input's
                // layout. Adding to DAY_OF_YEAR carries into month and year, so one day past a
                // month's end lands on the next month's first day, and a negative num goes back.
                // Only ParseException is caught; in that case the input string is returned
                // unchanged.
                var sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA)
                return try {
                        val parse = sdf.parse(date)
                        val calendar: Calendar = Calendar.getInstance()
                        calendar.setTime(parse)
                        calendar.add(Calendar.DAY_OF_YEAR, num)
                        sdf.format(calendar.time)
                } catch (e: ParseException) {
                        e.printStackTrace()
                        LogUtils.d("WeightCtrlUtils.plusDay 失败, num=" + num + ", date=" + date + ": " + e.message)
                        date
                }
        }

        // 增加时间
        fun plusHour(num: Int, date: String): String {
                var sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA)
                return try {
                        val parse = sdf.parse(date)
                        val calendar: Calendar = Calendar.getInstance()
                        calendar.setTime(parse)

                        // Hours carry over midnight into the date. For example, 23:00 plus 2 hours
                        // gives 01:00 on the following day.
                        calendar.add(Calendar.HOUR_OF_DAY, num)
                        sdf.format(calendar.time)
                } catch (e: ParseException) {
                        e.printStackTrace()
                        LogUtils.d("WeightCtrlUtils.plusHour 失败, num=" + num + ", date=" + date + ": " + e.message)
                        date
                }
        }

        // 增加时间
        fun plusDayAndHour(day: Int, hour: Int, date: String): String {
                var sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA)
                return try {
                        val parse = sdf.parse(date)
                        val calendar: Calendar = Calendar.getInstance()
                        calendar.setTime(parse)
                        // Days are added before hours, and the hour step may carry across a day
                        // boundary. For example, day=1 and hour=-2 from 01:00 ends at 23:00 on the
                        // same calendar day as the input.
                        calendar.add(Calendar.DAY_OF_YEAR, day)
                        calendar.add(Calendar.HOUR_OF_DAY, hour)
                        sdf.format(calendar.time)
                } catch (e: ParseException) {
                        e.printStackTrace()
                        LogUtils.d("WeightCtrlUtils.plusDayAndHour 失败, day=" + day + ", hour=" + hour + ", date=" + date + ": " + e.message)
                        date
                }
        }

    // 按单位换算净重
    fun setNetWeight(netWeight:  String, weightUnit: String):Float {
        // Treats netWeight as kilograms and multiplies it by the number of target units per
        // kilogram. For example, "1.5" gives 30 with "50g" and 1.5*10/6 = 2.5 with "600g". The
        // match is case-sensitive: pcs passes through unchanged and any other unit yields 0. A
        // non-numeric netWeight makes toFloat throw, and nothing here catches it.
        return when (weightUnit) {
            "g" -> netWeight.toFloat() * 1000f
            "kg" -> netWeight.toFloat() * 1f
            "lb" -> netWeight.toFloat() * 2.2046f
            "oz" ->  netWeight.toFloat() * 35.274f
            "50g" -> netWeight.toFloat() * 20f
            "pcs" ->  netWeight.toFloat()
            "100g" -> netWeight.toFloat() * 10f
            "500g" -> netWeight.toFloat() * 2f
            "600g" -> netWeight.toFloat() * 10 / 6
            else -> 0.0f
        }
    }

        /**
         * This is the multiplier from fromUnit to toUnit, rounded to 10 decimals. For example, kg
         * to lb is 1000/453.59237 = 2.20462..., which becomes 2.2046226218. If either unit is
         * unknown, the multiplier is 1, so the value passes through unconverted.
         */
        fun getConversionFactor(fromUnit: String, toUnit: String): BigDecimal {
                // 转换关系映射表（以克为基准）
                val conversionMap = mapOf(
                    "kg" to 1000.0,
                    "g" to 1.0,
                    "50g" to 50.0,
                    "100g" to 100.0,
                    "500g" to 500.0,
                    "600g" to 600.0,
                    "oz" to 28.3495, // 1盎司 = 28.3495克
                    "lb" to 453.59237 // 1磅 = 453.59237克
                )
                // 获取转换关系的比例，默认是1.0（如果找不到对应的转换规则）
                val fromLower = fromUnit.lowercase()
                val toLower = toUnit.lowercase()
                // Lookups use the lowercased units, so KG and kg match. An unknown fromUnit
                // returns at once, before toUnit is checked.
                val fromFactor = conversionMap[fromLower]
                        ?: return BigDecimal.ONE.also {
                                LogUtils.d(AppConstant.GLOBAL_TAG,
                                        "WeightCtrlUtils.getConversionFactor: Unknown fromUnit='" + fromUnit + "', using factor 1.0")
                        }
                // Reached only with a known fromUnit. For g to kg the factor is 1/1000, stored as
                // 0.0010000000, and for any unit converted to itself it is exactly 1.
                val toFactor = conversionMap[toLower]
                        ?: return BigDecimal.ONE.also {
                                LogUtils.d(AppConstant.GLOBAL_TAG,
                                        "WeightCtrlUtils.getConversionFactor: Unknown toUnit='" + toUnit + "', using factor 1.0")
                        }

                // 计算转换因子，保留10位小数并四舍五入
                return BigDecimal.valueOf(fromFactor / toFactor).setScale(10, RoundingMode.HALF_UP)

        }

        /**
         * Gives the same per-kilogram multipliers as setNetWeight, but as BigDecimal, with 600g as
         * the double nearest 10/6. Unlike setNetWeight, an unknown unit maps to 1.0 rather than 0.
         * The lb and oz values are shorter than the ratios getConversionFactor derives.
         */
        fun getCoefficientByUnit(unit: String): BigDecimal {
                return when (unit) {
                        "g" -> BigDecimal.valueOf(1000.0)
                        "50g" -> BigDecimal.valueOf(20.0)
                        "100g" -> BigDecimal.valueOf(10.0)
                        "500g" -> BigDecimal.valueOf(2.0)
                        "600g" -> BigDecimal.valueOf(1.6666666666666667)

                        "lb" -> BigDecimal.valueOf(2.2046)
                        "oz" -> BigDecimal.valueOf(35.274)
                        "kg" -> BigDecimal.valueOf(1.0)
                        "pcs" -> BigDecimal.valueOf(1.0)
                        else -> BigDecimal.valueOf(1.0)
                }
        }

        /**
         * Both strings are parsed exactly as decimals, so an empty or non-numeric value throws
         * NumberFormatException. The product is rounded half-up to 3 places before the Float
         * conversion: "0.3333" times "3" is 0.9999, which becomes 1.000.
         */
        fun CalculateTotalPrice(weight: String, unitPrice: String): Float {
                val weight = BigDecimal(weight)
                val unitPrice = BigDecimal(unitPrice)
                return weight
                    .multiply(unitPrice)
                    .setScale(3, RoundingMode.HALF_UP)
                    .toFloat()
        }

        // 根据单位，将相应的数字转换成BigDecimal类型
        fun transWeightFromUnitToUnit(
                weight: String,
                unitFrom: String,
                unitTo: String,
        ): BigDecimal {
                // 检查输入是否为空
                if (weight.isEmpty() || unitFrom.isEmpty() || unitTo.isEmpty()) {
                        // Only empty strings short-circuit to zero. A blank or non-numeric weight
                        // still reaches the BigDecimal constructor and throws there.
                        LogUtils.d(AppConstant.GLOBAL_TAG,
                                "WeightCtrlUtils.transWeightFromUnitToUnit: empty param, weight='" + weight + "', from='" + unitFrom + "', to='" + unitTo + "', returning ZERO")
                        return BigDecimal.ZERO
                }
                // The factor carries 10 decimals, so even a large weight keeps its 3 places, e.g.
                // 1000 kg gives 2204.623 lb.
                val factor = getConversionFactor(unitFrom, unitTo)
                // For 500 g to kg the factor is 0.0010000000, so the product 0.5000000000 is
                // rounded half-up to 0.500.
                return BigDecimal(weight)
                    .multiply(factor)
                    .setScale(3, RoundingMode.HALF_UP)
        }

        /**
         * Converts a price per unitFrom into a price per unitTo by dividing by the weight factor.
         * For example, 20 per kg to per 500g uses the factor 1000/500 = 2 and gives 10.00.
         */
        fun transPriceFromUnitToUnit(
                unitPrice: String,
                unitFrom: String,
                unitTo: String,
        ): BigDecimal {
                // 检查输入是否为空
                if (unitPrice.isEmpty() || unitFrom.isEmpty() || unitTo.isEmpty()) {
                        LogUtils.d(AppConstant.GLOBAL_TAG,
                                "WeightCtrlUtils.transPriceFromUnitToUnit: empty param, price='" + unitPrice + "', from='" + unitFrom + "', to='" + unitTo + "', returning ZERO")
                        return BigDecimal.ZERO
                }
                val factor = getConversionFactor(unitFrom, unitTo)
                // The divisor is never zero, because every table value is positive and unknown
                // units yield 1. The quotient is rounded half-up to 2 decimals, so an unknown unit
                // only rounds the price.
                return BigDecimal(unitPrice)
                    .divide(factor, 2, RoundingMode.HALF_UP)

        }

        // 预设皮重
        fun PreTare(weight:Int):Int{
                // The weight goes to the SDK as given, with no unit conversion. The result code
                // follows the same path as in zero and tare.
                val result = ScalesSDK.getInstance(App.CONTEXT).PreTare(weight)
                dispatcherWeightError(result, "预设去皮")
                return result
        }

        // 退出去皮
        fun ExitTare(): Int {
                // Same return-code handling as tare.
                val result = ScalesSDK.getInstance(App.CONTEXT).ExitTare()
                dispatcherWeightError(result, "退出去皮")
                return result
        }


        // 目前不对返回码做处理
        fun dispatcherWeightError(result: Int, cmd: String = "") {
        }
}
