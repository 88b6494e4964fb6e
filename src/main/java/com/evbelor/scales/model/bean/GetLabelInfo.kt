/*
 * Carries one label record, each field bound by @SerializedName to its capitalized JSON key.
 */
package com.evbelor.scales.model.bean

import com.google.gson.annotations.SerializedName

/**
 * The created time stays a plain String, with no date parsing here.
 */
data class GetLabelInfo(
    @SerializedName("Id") val id: Long,
    @SerializedName("LabelName") val labelName: String,
    @SerializedName("LabelNumber") val labelNumber: Long,
    @SerializedName("LabelType") val labelType: Int,
    @SerializedName("LabelFile") val labelFile: String,
    @SerializedName("SyncRecord") val syncRecord: String,
    @SerializedName("CreatedTime") val createdTime: String
)
