/*
 * Holds one processing record (an int id plus eight strings) and makes it Parcelable so it can
 * travel through an Android Parcel. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in exactly that order. Adding, removing or reordering a
 * field means changing both lists together.
 */
package com.evbelor.scales.model.entity

import android.os.Parcel
import android.os.Parcelable

data class ProcessingRecordEntity(val id :Int = 0,
                                  val TaskID :String,
                                  val startTime :String,
                                  val endTime :String,
                                  val finishNumber :String,
                                  val goodProductInStock :String,
                                  val groupLeader :String,
                                  val workerNum :String,
                                  val workerList :String) : Parcelable{

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out){
        writeInt(id)
        writeString(TaskID)
        writeString(startTime)
        writeString(endTime)
        writeString(finishNumber)
        writeString(goodProductInStock)
        writeString(groupLeader)
        writeString(workerNum)
        writeString(workerList)
    }

    class Creator : Parcelable.Creator<ProcessingRecordEntity> {
        /**
         * Each !! throws if a null string sits at that position, so the parcel must have been
         * produced by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ProcessingRecordEntity = ProcessingRecordEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )
        override fun newArray(size: Int): Array<ProcessingRecordEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProcessingRecordEntity> = Creator()
    }
}
