/*
 * Splits a fixed 38-character packer barcode into its fields by position. Parsing rejects only a
 * wrong length, a first pair other than "63" or a non-integer weight field, and throws
 * IllegalArgumentException for each. Typed values such as weight, dates and sequence number are
 * derived lazily on first access and become null when their text does not parse.
 */
package com.evbelor.scales.model.entity

import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class PackerBarcodeEntity(
    val barcode: String,            // 完整条码
    val constants: String,          // 长度2：常数
    val lfCodeValue: String,        // 长度13：LF代码
    val weightValue: String,        // 长度5：重量原始值
    val packDateStr: String,        // 长度4：包装日期 MMDD
    val prodDateStr: String,        // 长度6：生产日期 yyMMdd
    val customText1: String,        // 长度2：自定义文本1
    val labelSequence: String,      // 长度5：标签序列号
    val checkDigit: Char            // 长度1：校验位
) {
    companion object {
        private const val TOTAL_LENGTH = 38

        /**
         * 解析条码
         */
        fun parse(code: String): PackerBarcodeEntity {
            require(code.length == TOTAL_LENGTH) { "条码长度不正确，应为${TOTAL_LENGTH}位，当前${code.length}位" }

            val constants = code.substring(0, 2)
            require(constants == "63") { "条码格式错误：首两位常数值不为63，实际为${constants}" }

            // Characters 15 to 19 hold the weight in thousandths, so "01250" later gives weight
            // 1.25.
            val weightValue = code.substring(15, 20)
            require(weightValue.toIntOrNull() != null) { "条码格式错误：重量值无法解析 \"${weightValue}\"" }

            return PackerBarcodeEntity(
                barcode = code,
                constants = constants,
                lfCodeValue = code.substring(2, 15),
                weightValue = weightValue,
                packDateStr = code.substring(20, 24),
                prodDateStr = code.substring(24, 30),
                customText1 = code.substring(30, 32),
                labelSequence = code.substring(32, 37),
                checkDigit = code[37]
            )
        }
    }

    // 延迟解析字段
    val weight: Double? by lazy { weightValue.toDoubleOrNull()?.div(1000) }
    /**
     * Going through Long drops leading zeros, so "0000000012345" becomes "12345"; any non-digit
     * gives null.
     */
    val lfCode: String? by lazy { lfCodeValue.toLongOrNull()?.toString() }
    val packDate: LocalDate? by lazy {
        try {
            // The MMDD field carries no year, so the current year is assumed; an invalid day such
            // as "0230" is caught and gives null.
            LocalDate.parse("${LocalDate.now().year}-${packDateStr.substring(0, 2)}-${packDateStr.substring(2, 4)}")
        } catch (e: Throwable) {
            null
        }
    }
    val prodDate: LocalDate? by lazy {
        try {
            // The two-digit year pattern resolves into 2000 to 2099, so "250314" gives 2025-03-14.
            LocalDate.parse(prodDateStr, DateTimeFormatter.ofPattern("yyMMdd"))
        } catch (e: Throwable) {
            null
        }
    }
    val sequenceNumber: Long? by lazy { labelSequence.toLongOrNull() }
}
