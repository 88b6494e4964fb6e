/*
 * Holds eight numbered groups of three ints (value, index, keyValue, groups 0 to 7) and moves them
 * through a Parcel as 24 flat ints. Nothing in the parcel marks where a group starts. Reading
 * depends only on position, so the constructor order, the reads and the writes must all list the
 * fields in the same sequence.
 */
package com.evbelor.scales.model.entity

import android.os.Parcel
import android.os.Parcelable

data class CustomBarcodeData(
    val value0: Int, val index0: Int, val keyValue0: Int,
    val value1: Int, val index1: Int, val keyValue1: Int,
    val value2: Int, val index2: Int, val keyValue2: Int,
    val value3: Int, val index3: Int, val keyValue3: Int,
    val value4: Int, val index4: Int, val keyValue4: Int,
    val value5: Int, val index5: Int, val keyValue5: Int,
    val value6: Int, val index6: Int, val keyValue6: Int,
    val value7: Int, val index7: Int, val keyValue7: Int
) : Parcelable {
    class Creator : Parcelable.Creator<CustomBarcodeData> {
        override fun createFromParcel(source: Parcel): CustomBarcodeData {
            // Kotlin evaluates these 24 reads left to right and fills the constructor parameters
            // in declaration order. Each row of three is one group, read in the order value,
            // index, keyValue, from group 0 to group 7.
            return CustomBarcodeData(
                source.readInt(), source.readInt(), source.readInt(),
                source.readInt(), source.readInt(), source.readInt(),
                source.readInt(), source.readInt(), source.readInt(),
                source.readInt(), source.readInt(), source.readInt(),
                source.readInt(), source.readInt(), source.readInt(),
                source.readInt(), source.readInt(), source.readInt(),
                source.readInt(), source.readInt(), source.readInt(),
                source.readInt(), source.readInt(), source.readInt()
            )
        }

        override fun newArray(size: Int): Array<CustomBarcodeData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomBarcodeData> = Creator()
    }

    /**
     * Returns 0 because every field is a plain int.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field that is added, removed or moved must change here, in the reads and in the
     * declaration together. Otherwise every later int shifts. For example, dropping index3 would
     * make keyValue3 read back as index3, and the last field would then read past the written
     * data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value0)
        dest.writeInt(index0)
        dest.writeInt(keyValue0)
        dest.writeInt(value1)
        dest.writeInt(index1)
        dest.writeInt(keyValue1)
        dest.writeInt(value2)
        dest.writeInt(index2)
        dest.writeInt(keyValue2)
        dest.writeInt(value3)
        dest.writeInt(index3)
        dest.writeInt(keyValue3)
        dest.writeInt(value4)
        dest.writeInt(index4)
        dest.writeInt(keyValue4)
        dest.writeInt(value5)
        dest.writeInt(index5)
        dest.writeInt(keyValue5)
        dest.writeInt(value6)
        dest.writeInt(index6)
        dest.writeInt(keyValue6)
        dest.writeInt(value7)
        dest.writeInt(index7)
        dest.writeInt(keyValue7)
    }
}
