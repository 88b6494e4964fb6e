/*
 * Fills a LabelElement with everything a printed label needs and keeps it current between prints.
 * initLabelInfo copies one task's names, notes, codes, customer and shop fields, sets weights and
 * prices to zero, and then works out four dates in a fixed order: production, package, quality,
 * then fresh. Later dates can be offset from the strings computed for earlier ones. Before each
 * print, prepareForPrint reloads the minus-one-day flags and the barcode custom texts from
 * AppConstant. incLabelIndex advances a daily counter kept in AppConstant, and the two price
 * setters fill in totals after weighing or counting. Each step is logged through logToFile under
 * the tag given at construction.
 */
package com.evbelor.scales.service

import NorneZo.LabelMoudel.LabelElement
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.enum_.BarcodeCustomTextFieldType
import com.evbelor.scales.model.enum_.SortingType
import com.evbelor.scales.utils.WeightCtrlUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/**
 * labelElement is mutated in place by every method. processMode is compared with
 * SortingType.COUNT_MODE.value only to choose the box gauge text.
 */
class LabelDataBuilder(
    val labelElement: LabelElement,
    private val processMode: Int,
    private val tag: String
) {
    /**
     * nullDateText is used only in log lines, to show that a date is left off the label.
     */
    fun initLabelInfo(taskInfo: SubTaskItemInfo) {
        val nullDateText = "不打印"

        labelElement.apply {
            this.deviceSN = Build.SERIAL
            this.weightUnitFlag = "kg"
            setPCSUnitFlag("pcs")

            // 标准重量与正负误差均为0时按分拣单位计价，否则按kg计价
            unitPriceUnitFlag = if (taskInfo.standardWeight == 0.0 && taskInfo.forwardError == 0.0 && taskInfo.negativeError == 0.0) {
                "元/${taskInfo.sortUnit}"
            } else {
                "元/kg"
            }

            totalPriceUnitFlag = "元"
            setPCSWeight("0")
            netWeight = "0"
            tareWeight = taskInfo.tare.toString()
            grossWeight = "0.001"

            unitPrice = "0"
            totalPrice = "0"
            discountUnitPrice = "0"
            discountTotalPrice = "0"

            name1 = taskInfo.goodsName
            name2 = taskInfo.goodsNameTwo
            name3 = taskInfo.goodsNameThree
            note1 = taskInfo.remark1
            note2 = taskInfo.remark2
            note3 = taskInfo.remark3
            note4 = taskInfo.remark4
            logToFile(tag, "备注信息---remark1=${taskInfo.remark1} remark2=${taskInfo.remark2} remark3=${taskInfo.remark3} remark4=${taskInfo.remark4}")

            // A non-numeric lfCode such as "A12" falls back to 0 and logs a debug line instead of
            // throwing.
            setLFCode(taskInfo.lfCode.toLongOrNull() ?: run {
                LogUtils.d("LabelDataBuilder", "initLabelInfo: lfCode 非数字: '${taskInfo.lfCode}'，使用默认值 0")
                0L
            })

            itemCode = "0"
            // toIntOrNull also returns null for digits beyond Int range, such as "3000000000", so
            // such barcodes become 0 as well.
            barCode1 = taskInfo.barCodeNumber.toIntOrNull() ?: run {
                LogUtils.d("LabelDataBuilder", "initLabelInfo: barCodeNumber 非数字: '${taskInfo.barCodeNumber}'，使用默认值 0")
                0
            }
            barCode2 = taskInfo.barCodeNumberOne.toIntOrNull() ?: run {
                LogUtils.d("LabelDataBuilder", "initLabelInfo: barCodeNumberOne 非数字: '${taskInfo.barCodeNumberOne}'，使用默认值 0")
                0
            }
            departMent = 0

            // One sdf pattern is used both to format and to parse all four dates, so any base
            // string handed to WeightCtrlUtils must be in yyyy/MM/dd HH:mm:ss form. Each string
            // starts as the current time.
            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            var producedDateTimeStr = TimeUtils.getNowString(sdf)
            var packageDateTimeStr = TimeUtils.getNowString(sdf)
            var validDateTimeStr = TimeUtils.getNowString(sdf)
            var freshDateTimeStr = TimeUtils.getNowString(sdf)

            // 生产日期
            try {
                // Type 0 uses the current time, type 1 uses the cloud time string, and any other
                // value prints no date. A cloud string not in yyyy/MM/dd HH:mm:ss throws
                // ParseException, and then no production date is printed, nor any date based on it.
                producedDateTimeStr = when (taskInfo.productionDateType) {
                    0 -> TimeUtils.getNowString(sdf)
                    1 -> taskInfo.productionDateTime
                    else -> ""
                }
                // An empty string is the "do not print" signal and is passed on as a null date.
                if (producedDateTimeStr.isNotEmpty()) {
                    setProducedDateTime(sdf.parse(producedDateTimeStr))
                } else {
                    setProducedDateTime(null)
                    logToFile(tag, "生产日期---不打印，传入null")
                }
                logToFile(tag, "生产日期---基准标志=${taskInfo.productionDateType} 云端设置时间=${taskInfo.productionDateTime} 实际设置时间=${producedDateTimeStr.ifEmpty { nullDateText }}")
            } catch (e: ParseException) {
                e.printStackTrace()
                producedDateTimeStr = ""
                setProducedDateTime(null)
                logToFile(tag, "生产日期错误---基准标志=${taskInfo.productionDateType} 云端设置时间=${taskInfo.productionDateTime} 实际设置时间=$producedDateTimeStr \n${e.message}")
            }

            // 包装日期
            try {
                // Type 0 offsets the current time by packageDays and packageHours, and type 1
                // offsets the production string. If parsing fails, setPackageDateTime is not
                // called, and the unparsed string stays in packageDateTimeStr, where quality and
                // fresh type 2 still read it.
                packageDateTimeStr = when (taskInfo.packageDateType) {
                    0 -> WeightCtrlUtils.plusDayAndHour(taskInfo.packageDays, taskInfo.packageHours, TimeUtils.getNowString(sdf))
                    1 -> WeightCtrlUtils.plusDayAndHour(taskInfo.packageDays, taskInfo.packageHours, producedDateTimeStr)
                    else -> ""
                }
                if (packageDateTimeStr.isNotEmpty()) {
                    setPackageDateTime(sdf.parse(packageDateTimeStr))
                } else {
                    setPackageDateTime(null)
                    logToFile(tag, "包装日期---不打印，传入null")
                }
                logToFile(tag, "包装日期---基准标志=${taskInfo.packageDateType} 间隔时间类型=${taskInfo.packageDays} 间隔天=${taskInfo.packageHours} 实际设置时间=${packageDateTimeStr.ifEmpty { nullDateText }}")
            } catch (e: ParseException) {
                e.printStackTrace()
                logToFile(tag, "包装日期错误---基准标志=${taskInfo.packageDateType} 间隔时间类型=${taskInfo.packageDays} 间隔天=${taskInfo.packageHours} 实际设置时间=$packageDateTimeStr \n${e.message}")
            }

            // 保质日期
            try {
                // qualityDateCount picks the unit (0 means days, 1 means hours), and
                // qualityDateType picks the base (0 is now, 1 is production, 2 is package). If
                // qualityDateCount is neither 0 nor 1, validDateTimeStr keeps its initial
                // current-time value, so the valid date is set to now.
                if (taskInfo.qualityDateCount == 0) {
                    // 保质间隔天
                    validDateTimeStr = when (taskInfo.qualityDateType) {
                        // For example, with qualityDateCount 0, type 1 and qualityDays 3, the
                        // valid date is the production string plus three days.
                        0 -> WeightCtrlUtils.plusDay(taskInfo.qualityDays, TimeUtils.getNowString(sdf))
                        1 -> WeightCtrlUtils.plusDay(taskInfo.qualityDays, producedDateTimeStr)
                        2 -> WeightCtrlUtils.plusDay(taskInfo.qualityDays, packageDateTimeStr)
                        else -> ""
                    }
                } else if (taskInfo.qualityDateCount == 1) {
                    // 保质间隔时
                    validDateTimeStr = when (taskInfo.qualityDateType) {
                        0 -> WeightCtrlUtils.plusHour(taskInfo.qualityHours, TimeUtils.getNowString(sdf))
                        1 -> WeightCtrlUtils.plusHour(taskInfo.qualityHours, producedDateTimeStr)
                        2 -> WeightCtrlUtils.plusHour(taskInfo.qualityHours, packageDateTimeStr)
                        else -> ""
                    }
                }
                if (validDateTimeStr.isNotEmpty()) {
                    setValidDateTime(sdf.parse(validDateTimeStr))
                } else {
                    setValidDateTime(null)
                    logToFile(tag, "保质日期---不打印，传入null")
                }
                logToFile(tag, "保质日期---基准标志=${taskInfo.qualityDateType} 间隔时间类型=${taskInfo.qualityDateCount} 间隔天=${taskInfo.qualityDays} 间隔时=${taskInfo.qualityHours} 实际设置时间=${validDateTimeStr.ifEmpty { nullDateText }}")
            } catch (e: ParseException) {
                e.printStackTrace()
                logToFile(tag, "保质日期错误---基准标志=${taskInfo.qualityDateType} 间隔时间类型=${taskInfo.qualityDateCount} 间隔天=${taskInfo.qualityDays} 间隔时=${taskInfo.qualityHours} 实际设置时间=$validDateTimeStr \n${e.message}")
            }

            // 保鲜日期
            try {
                // The fresh date is offset only in whole days, from the same three bases as the
                // quality date.
                freshDateTimeStr = when (taskInfo.freshDateType) {
                    0 -> WeightCtrlUtils.plusDay(taskInfo.freshDays, TimeUtils.getNowString(sdf))
                    1 -> WeightCtrlUtils.plusDay(taskInfo.freshDays, producedDateTimeStr)
                    2 -> WeightCtrlUtils.plusDay(taskInfo.freshDays, packageDateTimeStr)
                    else -> ""
                }
                if (freshDateTimeStr.isNotEmpty()) {
                    setFreshDateTime(sdf.parse(freshDateTimeStr))
                } else {
                    setFreshDateTime(null)
                    logToFile(tag, "保鲜日期---不打印，传入null")
                }
                logToFile(tag, "保鲜日期---基准标志=${taskInfo.freshDateType} " +
                        " 间隔天=${taskInfo.freshDays} " +
                        " 实际设置时间=${freshDateTimeStr.ifEmpty { nullDateText }}")
            } catch (e: ParseException) {
                e.printStackTrace()
                logToFile(tag, "保鲜日期错误---基准标志=${taskInfo.freshDateType} 间隔天=${taskInfo.freshDays}  实际设置时间=$freshDateTimeStr \n${e.message}")
            }

            // shelfDays and validDays receive the raw day counts whatever base or unit was chosen
            // above; qualityHours is not copied anywhere.
            shelfDays = taskInfo.freshDays
            validDays = taskInfo.qualityDays
            // Starts from the stored counter, and incLabelIndex advances it later.
            labelIndex = AppConstant.getLabelElementLabelIndex()
            localHostIP = taskInfo.remark
            staffCode = ""

            // These are placeholders. setBarcodeCustomType, called from prepareForPrint,
            // overwrites every slot whose configured type it recognises.
            customText1 = "1"
            customText2 = "2"
            customText3 = "3"
            customText4 = "4"

            // In count mode, boxGauge 12, standardWeight 0.5 and unit "kg" give "12(0.5kg)".
            // Otherwise, weightBoxGauge 10 gives "10kg/箱".
            boxGauge = if (processMode == SortingType.COUNT_MODE.value) {
                "${taskInfo.boxGauge}(" + taskInfo.standardWeight + taskInfo.standardWeightUnit + ")"
            } else {
                "${taskInfo.weightBoxGauge}kg/箱"
            }
            customName = taskInfo.customerName
            customNumber = taskInfo.customerNumber
            workOrderNumber = taskInfo.workOrderDetailNumber

            shopName = taskInfo.shopName
            shopNumber = taskInfo.shopNumber
            logToFile(tag, "门店信息---ShopName=${taskInfo.shopName} ShopNumber=${taskInfo.shopNumber}")
        }
    }

    /**
     * The flags are read again on every call, so a setting changed after initLabelInfo still
     * reaches the next label.
     */
    fun refreshDateMinusOneFlags() {
        val freshMinus = AppConstant.getFreshDateMinusOneDay()
        val validMinus = AppConstant.getValidDateMinusOneDay()
        labelElement.freshDateMinusOneDay = freshMinus
        labelElement.validDateMinusOneDay = validMinus
        logToFile(tag, "日期减一天标志---保鲜减一天=$freshMinus 保质减一天=$validMinus")
    }

    /**
     * This should be called before each print, so the label carries the latest date flags and
     * custom texts.
     */
    fun prepareForPrint() {
        logToFile(tag, "打印前准备---开始")
        refreshDateMinusOneFlags()
        setBarcodeCustomType()
    }

    /**
     * Synchronized on this builder, because the counter is read, incremented and written back to
     * AppConstant as separate steps. This only serialises callers that share the same instance.
     * For example, a stored value of 99999 becomes 100000, which is over the limit and resets to
     * 0. On the first call of a new day, the counter resets to 0 whatever its value.
     */
    @Synchronized
    fun incLabelIndex() {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        var labelIndex = AppConstant.getLabelElementLabelIndex()
        val labelIndexLastDateStr = AppConstant.getLabelIndexLastUpdatedDate()
        labelIndex++

        // 超过最大值或已跨天则重置
        if (isLabelIndexOverMaxOrOverdue(labelIndex, labelIndexLastDateStr!!)) {
            labelIndex = 0
        }

        val nowDate = LocalDate.now()
        // The date is written on every call, so the day-change reset happens once, on the first
        // label of each day.
        AppConstant.setLabelIndexLastUpdatedDate(nowDate.format(formatter))
        AppConstant.setLabelElementLabelIndex(labelIndex)
        labelElement.labelIndex = labelIndex
        logToFile(tag, "当前标签序号=$labelIndex")
    }

    /**
     * Sets both the net weight and the unit price, then formats the total computed by
     * WeightCtrlUtils. "Y.YY" and "四舍五入" are used both as the getter arguments and as fallbacks
     * when the getters return null.
     */
    fun setWeightTotalPriceAndWeight(stableWeight: String, unitPrice: String) {
        labelElement.netWeight = stableWeight
        labelElement.unitPrice = unitPrice
        val totalPrice = WeightCtrlUtils.CalculateTotalPrice(stableWeight, unitPrice)
        val precision = AppConstant.getTotalPricePrecision("Y.YY") ?: "Y.YY"
        val roundingMode = AppConstant.getTotalPriceRoundingMode("四舍五入") ?: "四舍五入"
        labelElement.totalPrice = PriceFormatter.format(totalPrice.toString(), precision, roundingMode)
    }

    /**
     * Leaves netWeight and unitPrice untouched and multiplies in Float. For example, 3 pieces at
     * 2.5f give "7.5", which is then formatted with the stored precision and rounding mode.
     */
    fun setPcsTotalPrice(quantity: Int, unitPrice: Float) {
        val totalPrice = quantity * unitPrice
        val precision = AppConstant.getTotalPricePrecision("Y.YY") ?: "Y.YY"
        val roundingMode = AppConstant.getTotalPriceRoundingMode("四舍五入") ?: "四舍五入"
        labelElement.totalPrice = PriceFormatter.format(totalPrice.toString(), precision, roundingMode)
    }

    /**
     * Replaces the unit flag that initLabelInfo chose from the task's standard weight and errors.
     */
    fun setUnitPriceUnitFlag(unitPriceUnit: String) {
        labelElement.unitPriceUnitFlag = "元/$unitPriceUnit"
    }

    fun setBarcodeCustomType() {
        // Slot i in types matches slot i in setters, so customTextN is driven by the Nth
        // configured setting.
        val types = listOf(
            BarcodeCustomTextFieldType.fromLabel(AppConstant.getBarcodeCustomText1()),
            BarcodeCustomTextFieldType.fromLabel(AppConstant.getBarcodeCustomText2()),
            BarcodeCustomTextFieldType.fromLabel(AppConstant.getBarcodeCustomText3()),
            BarcodeCustomTextFieldType.fromLabel(AppConstant.getBarcodeCustomText4())
        )

        val setters = listOf<(String) -> Unit>(
            { labelElement.customText1 = it },
            { labelElement.customText2 = it },
            { labelElement.customText3 = it },
            { labelElement.customText4 = it }
        )

        val deviceNumber = AppConstant.getDeviceNumber()

        types.forEachIndexed { index, type ->
            val customTextNum = index + 1
            // Any type other than these three leaves the field as it was, for example the "1" to
            // "4" placeholder set by initLabelInfo.
            when (type) {
                BarcodeCustomTextFieldType.DEVICE_ID -> {
                    setters[index](deviceNumber)
                    logToFile(tag, "条码自定义字段 CustomText$customTextNum: 类型=设备标识, 值=$deviceNumber")
                }
                BarcodeCustomTextFieldType.COUNT_FLAG -> {
                    setters[index]("1")
                    logToFile(tag, "条码自定义字段 CustomText$customTextNum: 类型=计数标志, 值=1")
                }
                BarcodeCustomTextFieldType.NONE -> {
                    setters[index]("0")
                    logToFile(tag, "条码自定义字段 CustomText$customTextNum: 类型=无, 值=0")
                }
                else -> {}
            }
        }
    }

    /**
     * Returns true when the stored date is strictly before today, or when the index has passed
     * 99999.
     */
    private fun isLabelIndexOverMaxOrOverdue(labelIndex: Int, labelIndexLastDateStr: String): Boolean {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val labelIndexLastDate = LocalDate.parse(labelIndexLastDateStr, formatter)
        val nowDate = LocalDate.now()

        // A stored date later than today gives a negative count, so only the upper limit can
        // trigger a reset.
        if (ChronoUnit.DAYS.between(labelIndexLastDate, nowDate) > 0) {
            return true
        }

        return labelIndex > 99999
    }
}
