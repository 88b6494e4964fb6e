/*
 * Maps a server reply with capitalized JSON keys through Gson, and lets callers chain doSuccess
 * and doError on it: each runs its block only for its side of the success flag and returns the
 * same response.
 */
package com.evbelor.manage.store.model.remote.response

import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Base response.
 *
 * @param success  是否成功
 * @param data 数据
 * @param code 状态码
 * @param message 返回的信息
 * @param extras 附加信息
 * @param timestamp 时间戳
 */
data class ApiResponse<T>(
    @SerializedName("Success")
    val success: Boolean,

    @SerializedName("Data")
    val data: T,

    @SerializedName("Code")
    val code: Int,

    @SerializedName("Message")
    val message: String,

    @SerializedName("Extras")
    val extras: String?,

    @SerializedName("Timestamp")
    val timestamp: Long?
)


/**
 * 请求成功回调
 */
suspend inline fun <T> ApiResponse<out T>.doSuccess(noinline successBlock: (suspend CoroutineScope.(T) -> Unit)? = null): ApiResponse<out T> =
    coroutineScope {
        if (success) {
            // With no block given, the call just passes the response through unchanged.
            successBlock?.invoke(this, data)
        }
        this@doSuccess
    }

/**
 * 请求失败回调
 */
suspend inline fun <T> ApiResponse<out T>.doError(noinline errorBlock: (suspend CoroutineScope.(String) -> Unit)? = null): ApiResponse<out T> =
    coroutineScope {
        if (!success) {
            // Only the message reaches the block; the code and extras are not passed.
            errorBlock?.invoke(this, message)
        }
        this@doError
    }
