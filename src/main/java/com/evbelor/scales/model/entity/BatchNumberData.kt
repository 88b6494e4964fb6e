/*
 * Holds one batch number with a checked flag and a manual flag, and writes all three fields to a
 * Parcel for passing between Android components.
 */
package com.evbelor.scales.model.entity

import android.os.Parcel
import android.os.Parcelable

data class BatchNumberData(var check: Boolean = false, val batchNumber: String, val isManual: Boolean = false) : Parcelable {
    class Creator : Parcelable.Creator<BatchNumberData> {
        override fun createFromParcel(source: Parcel): BatchNumberData {
            // Arguments are evaluated left to right, so the reads follow the write order. Any
            // nonzero int reads back as true.
            return BatchNumberData(source.readInt() != 0, source.readString()!!, source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<BatchNumberData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BatchNumberData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans go in as 1 or 0. Writing true then reading back gives true again.
        dest.writeInt(if (check) 1 else 0)
        dest.writeString(batchNumber)
        dest.writeInt(if (isManual) 1 else 0)
    }
}
