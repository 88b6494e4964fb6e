/*
 * Holds one work order, read from JSON through the Gson serialized names, and lets it travel
 * between Android components as a Parcel. The write method and the Creator must keep the same
 * field order: number, sorting type, item count, each item, created time, created user name. Each
 * item is written and read by SubTaskItemInfo's own parcel code.
 */
package com.evbelor.scales.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class WorkOrderInfo(
    @SerializedName("WorkOrderNumber")
    val workOrderNumber: String,
    @SerializedName("SortingType")
    val sortingType: Int,
    @SerializedName("Items")
    val items: List<SubTaskItemInfo>,
    // 创建时间 / 创建人 (加工记录页签)
    @SerializedName("CreatedTime")
    val createdTime: String? = null,
    @SerializedName("CreatedUserName")
    val createdUserName: String? = null
) : Parcelable {

    class Creator : Parcelable.Creator<WorkOrderInfo> {
        override fun createFromParcel(parcel: Parcel): WorkOrderInfo {
            val workNumber = parcel.readString()
            val sortType = parcel.readInt()
            // The count written before the items tells the loop how many item records follow; with
            // 0 the list stays empty and the two strings come next.
            val size = parcel.readInt()
            val items = ArrayList<SubTaskItemInfo>(size)
            for (i in 0 until size) {
                items.add(SubTaskItemInfo.CREATOR.createFromParcel(parcel))
            }
            // The `!!` throws if the number was stored as null. The two trailing reads must come
            // after all the items to line up with writeToParcel.
            return WorkOrderInfo(workNumber!!, sortType, items, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<WorkOrderInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WorkOrderInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.workOrderNumber)
        dest.writeInt(this.sortingType)
        // Writing the count first lets the reader size its loop: 3 items writes 3, then three item
        // records.
        dest.writeInt(this.items.size)
        this.items.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(this.createdTime)
        dest.writeString(this.createdUserName)
    }
}
