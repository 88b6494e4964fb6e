/*
 * Gson request body for adding a device. Its keys match AddDeviceInfo minus Id, CreatedTime and
 * CreatedUserId, plus MD5Str.
 */
package com.evbelor.scales.model.bean

import com.google.gson.annotations.SerializedName

/**
 * All date-time fields are plain strings, so their format is set entirely by whoever builds this
 * object.
 */
data class AddDevicePostInfo(
    @SerializedName("DeviceName") val deviceName: String,
    @SerializedName("DeviceSerialNumber") val deviceSerialNumber: String,
    @SerializedName("Status") val status: Int,
    @SerializedName("Ip") val ip: String,
    @SerializedName("Type") val type: Int,
    @SerializedName("Parameter") val parameter: String,
    @SerializedName("ActivationDateTime") val activationDateTime: String,
    @SerializedName("IncrementalDownloadDateTime") val incrementalDownloadDateTime: String,
    @SerializedName("FullDownloadDateTime") val fullDownloadDateTime: String,
    @SerializedName("LastOnlineDateTime") val lastOnlineDateTime: String,
    @SerializedName("Remark") val remark: String,
    @SerializedName("MD5Str") val md5Str: String
)
