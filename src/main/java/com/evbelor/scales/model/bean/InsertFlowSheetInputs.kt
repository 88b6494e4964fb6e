/*
 * Holds one weighing record: goods, standard and actual weight with their units, error, device,
 * operator, time, batch and barcodes. Gson maps each field to the capitalized JSON key in its
 * @SerializedName, and Parcelable lets the record pass between Android components. writeToParcel
 * writes all fifteen fields in constructor order, and CREATOR.createFromParcel reads them back in
 * that same order, so the two must always change together.
 */
package com.evbelor.scales.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 *
 * @Description:  序列化
 */
data class InsertFlowSheetInputs(
    @SerializedName("GoodsId")
    var goodsId: Long,
    @SerializedName("GoodsName")

    var goodsName: String,
    @SerializedName("GoodsNumber")

    var goodsNumber: String,
    @SerializedName("StandardWeight")

    var standardWeight: Double,
    @SerializedName("ActualWeight")

    var actualWeight: Double,
    @SerializedName("WeightUnit")

    var weightUnit: String,
    @SerializedName("WeightError")

    var weightError: Double,
    @SerializedName("WeightErrorUnit")

    var weightErrorUnit: String,
    @SerializedName("DeviceSerialNumber")

    var deviceSerialNumber: String,
    @SerializedName("OperatorId")

    var operatorId: Long,
    @SerializedName("OperatorName")

    var operatorName: String,
    @SerializedName("CreatedTimeStr")

    var createdTimeStr: String = "",
    @SerializedName("BatchNumber")
    var batchNumber: String = "",
    @SerializedName("BoxLabelBarCode")
    var boxLabelBarCode: String = "",
    @SerializedName("GoodsLabelBarCode")
    var goodsLabelBarCode: String = ""
) : Parcelable {
    /**
     * Returns 0 because none of the fields is a file descriptor, so no special content flags
     * apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel format. Moving a line or adding a field without the matching
     * read in createFromParcel shifts every later value into the wrong parameter. The flags
     * argument is ignored.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(goodsId)
        out.writeString(goodsName)
        out.writeString(goodsNumber)
        out.writeDouble(standardWeight)
        out.writeDouble(actualWeight)
        out.writeString(weightUnit)
        out.writeDouble(weightError)
        out.writeString(weightErrorUnit)
        out.writeString(deviceSerialNumber)
        out.writeLong(operatorId)
        out.writeString(operatorName)
        out.writeString(createdTimeStr)
        out.writeString(batchNumber)
        out.writeString(boxLabelBarCode)
        out.writeString(goodsLabelBarCode)
    }

    companion object CREATOR : Parcelable.Creator<InsertFlowSheetInputs> {
        /**
         * Reads values positionally straight into the primary constructor. Each readString is
         * forced non-null with !!, so a parcel holding a null string throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): InsertFlowSheetInputs {
            return InsertFlowSheetInputs(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Gives Parcelable.Creator an empty array of the requested size, with every slot null
         * until filled.
         */
        override fun newArray(size: Int): Array<InsertFlowSheetInputs?> {
            return arrayOfNulls(size)
        }

    }
}
