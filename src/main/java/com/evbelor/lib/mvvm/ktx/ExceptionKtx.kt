/*
 * Maps a failure to a user-facing message: the first matching type wins, HTTP errors add their
 * status code such as 404, and any other throwable gives its own message or, if that is null, its
 * class's simple name.
 */
package com.evbelor.lib.mvvm.ktx

import android.content.Context
import com.evbelor.lib.mvvm.exception.NoNetworkException
import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

/**
 * A message for the user that names the kind of network failure [e] is.
 */
fun dispatchNetExceptionMsg(e: Throwable, context: Context): String = when (e) {
    is NoNetworkException -> "网络不可用, 请检查网络连接"
    is SocketTimeoutException -> "网络连接超时"
    is ConnectException -> "无法连接服务器"
    is UnknownHostException -> "找不到服务器地址"
    is HttpException -> "服务器错误(${e.code()})"
    is JsonParseException, is JSONException, is ParseException -> "数据解析错误"
    else -> e.message ?: e.javaClass.simpleName
}

/**
 * JvmName keeps this from clashing with the top-level function, since both compile to a static
 * method taking a Throwable and a Context.
 */
@JvmName("dispatchNetExceptionMsgOf")
fun Throwable.dispatchNetExceptionMsg(context: Context): String = dispatchNetExceptionMsg(this, context)
