package com.evbelor.scales.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Property names match the JSON keys exactly (the two read by the app are mapped by name), and the audit fields are nullable because they may
 * be absent.
 */
data class ConfigItem(
    @SerializedName("ConfigInfoType")
    val configInfoType: Int,
    @SerializedName("ConfigJson")
    val configJson: String,
    val Id: Long,
    val CreatedTime: String?,
    val UpdatedTime: String?,
    val CreatedUserId: Long?,
    val CreatedUserName: String?,
    val UpdatedUserId: Long?,
    val UpdatedUserName: String?,
    val IsDeleted: Boolean
)
