/*
 * Holds a reply whose lowercase keys code, status, msg and data are mapped by Gson into typed
 * fields.
 */
package com.evbelor.manage.store.model.remote.response

import com.google.gson.annotations.SerializedName

data class HPRTApiResponse<T>(
    @SerializedName("code")
    val code: Int,

    @SerializedName("status")
    val status: Boolean,

    @SerializedName("msg")
    val msg: String,

    @SerializedName("data")
    val data: T
)
