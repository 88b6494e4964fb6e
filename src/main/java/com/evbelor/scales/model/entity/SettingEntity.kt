/*
 * Stores a named setting with a mutable checked flag as a Parcelable. It writes id, name and flag,
 * and Creator reads them back in that same order.
 */
package com.evbelor.scales.model.entity

import android.os.Parcel
import android.os.Parcelable

data class SettingEntity(val id :Int,val name:String,var check:Boolean = false):Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(name)
        // Parcel is given no boolean here, so the flag is stored as an int, either 1 or 0.
        writeInt((if (check) 1 else 0))
    }

    class Creator : Parcelable.Creator<SettingEntity> {
        override fun createFromParcel(parcel: Parcel): SettingEntity = SettingEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<SettingEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingEntity> = Creator()
    }
}
