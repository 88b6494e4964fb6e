/*
 * Holds one personnel entry with a selection flag, a manual-entry flag and a search-highlight
 * flag, and makes it Parcelable by hand.
 */
package com.evbelor.scales.model.entity

import android.os.Parcel
import android.os.Parcelable

data class PersonnelData(
    var check: Boolean = false,
    val personnelInfo: String,
    val isManual: Boolean = false,
    var isSearchHighlight: Boolean = false
) :Parcelable{
    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as 1 or 0, and createFromParcel must read the four values in exactly
        // this order.
        parcel.writeInt(if (check) 1 else 0)
        parcel.writeString(personnelInfo)
        parcel.writeInt(if (isManual) 1 else 0)
        parcel.writeInt(if (isSearchHighlight) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PersonnelData> {
        override fun createFromParcel(parcel: Parcel): PersonnelData {
            return PersonnelData(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PersonnelData?> {
            return arrayOfNulls(size)
        }
    }

}
