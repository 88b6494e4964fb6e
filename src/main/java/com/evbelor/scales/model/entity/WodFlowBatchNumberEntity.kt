/*
 * Pairs a work-order detail id string with a Long batch number and makes the pair Parcelable.
 * writeToParcel writes the string first and then the long, and Creator reads them in that order.
 */
package com.evbelor.scales.model.entity

import android.os.Parcel
import android.os.Parcelable

data class WodFlowBatchNumberEntity(val workOrderDetailId :String,val wodFlowBatchNumber :Long):Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(workOrderDetailId)
        writeLong(wodFlowBatchNumber)
    }

    class Creator : Parcelable.Creator<WodFlowBatchNumberEntity> {
        /**
         * Reading the long before the string would misread the parcel, so this order must match
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): WodFlowBatchNumberEntity = WodFlowBatchNumberEntity(
                parcel.readString()!!,
                parcel.readLong()
        )
        override fun newArray(size: Int): Array<WodFlowBatchNumberEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WodFlowBatchNumberEntity> = Creator()
    }
}
