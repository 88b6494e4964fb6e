/*
 * Gson model of a device record returned by the server. Each SerializedName maps a PascalCase JSON
 * key to a camelCase property.
 */
package com.evbelor.scales.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Compared with AddDevicePostInfo, this adds the server-side Id, CreatedTime and CreatedUserId and
 * has no MD5Str. Gson fills fields reflectively, so a missing key can leave a non-null String
 * null.
 */
data class AddDeviceInfo(
    @SerializedName("Id") val id: String,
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
    @SerializedName("CreatedTime") val createdTime : String,
    @SerializedName("CreatedUserId") val createdUserId: Long,
    @SerializedName("Remark") val remark: String,
)
