/*
 * Carries one sub-task as Gson parses it from the server's JSON, using the keys in each
 * @SerializedName, and moves it between Android components through Parcel. writeToParcel lays the
 * fields out as a flat sequence of typed values, and Creator.createFromParcel consumes the same
 * sequence to rebuild the object, so the two must stay in lockstep. Android finds the companion's
 * CREATOR when it unparcels the type, including inside arrays, where newArray sizes the result.
 * Only isSuperSingle and materialJson come back null; other null strings return as "".
 */
package com.evbelor.scales.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One sub-task (work-order detail) of a [WorkOrderInfo], also returned by startTask. Weights and
 * errors are numbers in their own unit fields; every parameter has a default so Gson and partial
 * instances fill missing keys with 0, 0.0, "" or null.
 *
 * Parcelable by hand: writeToParcel and Creator must keep the same field order, the declaration
 * order below, because WorkOrderInfo reads each item in place from its own parcel.
 */
data class SubTaskItemInfo(
    // 子任务id (WorkOrderDetailId)
    @SerializedName("Id") val id: Long = 0,
    @SerializedName("WorkOrderDetailNumber") val workOrderDetailNumber: String = "",
    // 1 待排产, 2 待加工, 3 加工中, 4 已完成, 5 缺货 (TaskStatus)
    @SerializedName("Status") val status: Int = 0,
    // 1 不可超单, 2 可超单; null when the server omits it
    @SerializedName("IsSuperSingle") val isSuperSingle: Int? = null,

    // 商品
    @SerializedName("GoodsId") val goodsId: Long = 0,
    @SerializedName("GoodsName") val goodsName: String = "",
    @SerializedName("GoodsNameTwo") val goodsNameTwo: String = "",
    @SerializedName("GoodsNameThree") val goodsNameThree: String = "",
    @SerializedName("GoodsNumber") val goodsNumber: String = "",
    @SerializedName("Remark") val remark: String = "",
    @SerializedName("Remark1") val remark1: String = "",
    @SerializedName("Remark2") val remark2: String = "",
    @SerializedName("Remark3") val remark3: String = "",
    @SerializedName("Remark4") val remark4: String = "",
    @SerializedName("Consumables") val consumables: String = "",

    // 计数模式：任务数量、箱规（份/箱）、已完成数量
    @SerializedName("SortAmount") val sortAmount: Int = 0,
    @SerializedName("SortUnit") val sortUnit: String = "",
    @SerializedName("BoxGauge") val boxGauge: Int = 0,
    @SerializedName("FinishedAmount") val finishedAmount: Int = 0,

    // 计重模式：目标重量、箱规（kg/箱）、已完成重量
    @SerializedName("TargetWeight") val targetWeight: Double = 0.0,
    @SerializedName("TargetWeightUnit") val targetWeightUnit: String = "",
    @SerializedName("WeightBoxGauge") val weightBoxGauge: Double = 0.0,
    @SerializedName("FinishedWeight") val finishedWeight: Double = 0.0,

    // 标重与正负误差，三者均为0时为PCS商品
    @SerializedName("StandardWeight") val standardWeight: Double = 0.0,
    @SerializedName("StandardWeightUnit") val standardWeightUnit: String = "",
    @SerializedName("ForwardError") val forwardError: Double = 0.0,
    @SerializedName("ForwardErrorUnit") val forwardErrorUnit: String = "",
    @SerializedName("NegativeError") val negativeError: Double = 0.0,
    @SerializedName("NegativeErrorUnit") val negativeErrorUnit: String = "",
    @SerializedName("Tare") val tare: Double = 0.0,
    @SerializedName("TareUnit") val tareUnit: String = "",
    @SerializedName("PackUnitPrice") val packUnitPrice: Double = 0.0,

    // 条码：数字字符串，调用方用 toLongOrNull / toIntOrNull 解析
    @SerializedName("LfCode") val lfCode: String = "",
    @SerializedName("BarCodeNumber") val barCodeNumber: String = "",
    @SerializedName("BarCodeNumberOne") val barCodeNumberOne: String = "",

    // 标签日期：生产 / 包装 / 保质 / 保鲜，时间格式 yyyy/MM/dd HH:mm:ss
    @SerializedName("ProductionDateType") val productionDateType: Int = 0,
    @SerializedName("ProductionDateTime") val productionDateTime: String = "",
    @SerializedName("PackagDateType") val packageDateType: Int = 0,
    @SerializedName("PackagDays") val packageDays: Int = 0,
    @SerializedName("PackagHours") val packageHours: Int = 0,
    @SerializedName("QualityDateCount") val qualityDateCount: Int = 0,
    @SerializedName("QualityDateType") val qualityDateType: Int = 0,
    @SerializedName("QualityDays") val qualityDays: Int = 0,
    @SerializedName("QualityHours") val qualityHours: Int = 0,
    @SerializedName("FreshDateType") val freshDateType: Int = 0,
    @SerializedName("FreshDays") val freshDays: Int = 0,

    // 客户与门店
    @SerializedName("CustomerName") val customerName: String = "",
    @SerializedName("CustomerNumber") val customerNumber: String = "",
    @SerializedName("ShopName") val shopName: String = "",
    @SerializedName("ShopNumber") val shopNumber: String = "",

    // 领料/退料明细：MaterialItem 的 JSON 数组字符串，无领料时为 null 或空
    @SerializedName("MaterialJson") val materialJson: String? = null,

    // 商品批次号，格式 "20251211180230123-批次名"
    @SerializedName("BatchNumbers") val batchNumbers: List<String> = emptyList(),
) : Parcelable {

    // Returns 0 because none of the fields is a file descriptor, the only content this flag
    // reports.
    override fun describeContents() = 0

    /**
     * Each field is read back in exactly this order; adding, removing or reordering a write
     * without the matching read shifts every later field, and every later item of a WorkOrderInfo.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Each write has a read of the same type at the same position in createFromParcel. A
        // skipped write or a Long read as Int leaves every following read offset. For example,
        // dropping writeInt(status) would make the reader take the type tag that writeValue writes
        // for isSuperSingle as the status.
        writeLong(id)
        // writeString tolerates null, writing a marker that readString returns as null.
        writeString(workOrderDetailNumber)
        writeInt(status)
        // writeValue puts a type tag before the value, so a null Int? is written as the null tag
        // alone and readValue returns null; writeInt could not carry the missing case. The class
        // loader given to readValue matters only for custom types, and a boxed Integer needs none.
        writeValue(isSuperSingle)

        writeLong(goodsId)
        writeString(goodsName)
        writeString(goodsNameTwo)
        writeString(goodsNameThree)
        writeString(goodsNumber)
        writeString(remark)
        writeString(remark1)
        writeString(remark2)
        writeString(remark3)
        writeString(remark4)
        writeString(consumables)

        // These count-mode ints are written with writeInt and read with readInt, so changing any
        // of them to Long or Double needs both sides changed together.
        writeInt(sortAmount)
        writeString(sortUnit)
        writeInt(boxGauge)
        writeInt(finishedAmount)

        // Each double takes eight bytes in the parcel against four for an int, so a type mismatch
        // here misaligns the following reads by a different width than a mismatch among the int
        // fields.
        writeDouble(targetWeight)
        writeString(targetWeightUnit)
        writeDouble(weightBoxGauge)
        writeDouble(finishedWeight)

        writeDouble(standardWeight)
        writeString(standardWeightUnit)
        writeDouble(forwardError)
        writeString(forwardErrorUnit)
        writeDouble(negativeError)
        writeString(negativeErrorUnit)
        writeDouble(tare)
        writeString(tareUnit)
        writeDouble(packUnitPrice)

        // Barcodes travel as strings, so leading zeros survive the round trip unchanged; parsing
        // happens only in callers.
        writeString(lfCode)
        writeString(barCodeNumber)
        writeString(barCodeNumberOne)

        writeInt(productionDateType)
        writeString(productionDateTime)
        writeInt(packageDateType)
        writeInt(packageDays)
        writeInt(packageHours)
        writeInt(qualityDateCount)
        writeInt(qualityDateType)
        writeInt(qualityDays)
        writeInt(qualityHours)
        writeInt(freshDateType)
        writeInt(freshDays)

        writeString(customerName)
        writeString(customerNumber)
        writeString(shopName)
        writeString(shopNumber)

        // materialJson is the one String read back without a fallback, so null stays null and an
        // empty string stays empty.
        writeString(materialJson)

        // writeStringList writes the element count and then each string. createStringArrayList
        // reads the same layout and returns null only when null was written, which the reader maps
        // to emptyList.
        writeStringList(batchNumbers)
    }

    // A named nested class rather than an object; CREATOR below holds its single shared instance.
    class Creator : Parcelable.Creator<SubTaskItemInfo> {
        /**
         * Gson can leave a non-null String field null when the server sends an explicit null, so
         * a null string read back becomes "" instead of throwing.
         */
        override fun createFromParcel(parcel: Parcel): SubTaskItemInfo = with(parcel) {
            // The arguments are named, but Kotlin evaluates them in the order written here, not in
            // the constructor's order. This block's line order is therefore the read order and
            // must match writeToParcel line for line.
            SubTaskItemInfo(
                id = readLong(),
                workOrderDetailNumber = readString() ?: "",
                status = readInt(),
                isSuperSingle = readValue(Int::class.java.classLoader) as Int?,

                goodsId = readLong(),
                goodsName = readString() ?: "",
                goodsNameTwo = readString() ?: "",
                goodsNameThree = readString() ?: "",
                goodsNumber = readString() ?: "",
                remark = readString() ?: "",
                remark1 = readString() ?: "",
                remark2 = readString() ?: "",
                remark3 = readString() ?: "",
                remark4 = readString() ?: "",
                consumables = readString() ?: "",

                sortAmount = readInt(),
                sortUnit = readString() ?: "",
                boxGauge = readInt(),
                finishedAmount = readInt(),

                targetWeight = readDouble(),
                targetWeightUnit = readString() ?: "",
                weightBoxGauge = readDouble(),
                finishedWeight = readDouble(),

                standardWeight = readDouble(),
                standardWeightUnit = readString() ?: "",
                forwardError = readDouble(),
                forwardErrorUnit = readString() ?: "",
                negativeError = readDouble(),
                negativeErrorUnit = readString() ?: "",
                tare = readDouble(),
                tareUnit = readString() ?: "",
                packUnitPrice = readDouble(),

                lfCode = readString() ?: "",
                barCodeNumber = readString() ?: "",
                barCodeNumberOne = readString() ?: "",

                productionDateType = readInt(),
                productionDateTime = readString() ?: "",
                packageDateType = readInt(),
                packageDays = readInt(),
                packageHours = readInt(),
                qualityDateCount = readInt(),
                qualityDateType = readInt(),
                qualityDays = readInt(),
                qualityHours = readInt(),
                freshDateType = readInt(),
                freshDays = readInt(),

                customerName = readString() ?: "",
                customerNumber = readString() ?: "",
                shopName = readString() ?: "",
                shopNumber = readString() ?: "",

                materialJson = readString(),

                batchNumbers = createStringArrayList() ?: emptyList(),
            )
        }

        /**
         * Parcel calls this when it rebuilds a typed array of this class; it returns all-null
         * slots that the caller then fills.
         */
        override fun newArray(size: Int): Array<SubTaskItemInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubTaskItemInfo> = Creator()
    }
}
