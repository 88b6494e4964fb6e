/*
 * Wraps one-shot suspend calls as flows of Resource states: Loading first, then Success with the
 * result, or Error when the call throws. observeStatus passes a received state to the matching
 * callback. flowResource turns failures into a network-error message, while flowLocalResource runs
 * on the IO dispatcher and reports a database error. Both write each failure's cause chain to the
 * log file, skipping a chain identical to the one they logged last.
 */
package com.evbelor.scales.utils

import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.evbelor.scales.app.App
import com.evbelor.scales.ext.writeToLogFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val message: String, val throwable: Throwable? = null) : Resource<Nothing>()
}

/**
 * 当遇到相同异常堆栈时,不再反复记录日志
 */
private var lastErrorLogHash = 0

inline fun <T> Resource<out T>.observeStatus(
    onLoading: () -> Unit = {},
    onError: (String) -> Unit = {},
    onSuccess: T.() -> Unit = {}
) {
    when (this) {
        is Resource.Loading -> {
            onLoading()
        }

        is Resource.Error -> {
            onError(this.message)
        }

        is Resource.Success<*> -> {
            // The Success<*> pattern loses the type argument, so data is cast back to T without a
            // check.
            onSuccess(data as T)
        }
    }
}

/**
 * 封裝一個請求流
 * @param action 請求方法
 * @return Flow<Resource<T>> 監測源
 */
fun <T> flowResource(action: suspend () -> T): Flow<Resource<T>> = flow {
    // Collectors always see Loading before the result. If action throws, catch emits one Error
    // instead of the Success, and because no flowOn is applied, everything runs in the collector's
    // context.
    emit(Resource.Loading)
    emit(Resource.Success(action.invoke()))
}.catch { e ->
    e.printStackTrace()
    // 将网络异常转换为提示信息
    val netMsg = dispatchNetExceptionMsg(e, App.CONTEXT)
    // 构建异常堆栈链（从当前异常到最底层原因）
    val exceptionChain = buildList {
        // Walks from the thrown exception down through each cause; for example, a RuntimeException
        // caused by an IOException yields "RuntimeException: msg ← IOException: msg".
        var error: Throwable? = e
        while (error != null) {
            add("${error::class.java.simpleName}: ${error.message}")
            error = error.cause
        }
    }.joinToString(" ← ")

    // 记录日志（避免重复日志）
    if (lastErrorLogHash != exceptionChain.hashCode()) {
        lastErrorLogHash = exceptionChain.hashCode()
        writeToLogFile("flowResource网络通信异常链: $exceptionChain") // 使用异常堆栈链记录日志
    }
    emit(Resource.Error("网络错误：$netMsg", e))
}

/**
 * Kept separate from lastErrorLogHash, so network and database failures are deduplicated
 * independently.
 */
private var lastLocalErrorLogHash = 0

/**
 * 封裝一個數據庫訪問流
 * @param action 數據庫操作方法
 * @return Flow<Resource<T>> 監測源
 */
fun <T> flowLocalResource(action: suspend () -> T): Flow<Resource<T>> = flow {
    // The trailing flowOn(Dispatchers.IO) moves the action and this catch block onto IO, while
    // values are still delivered in the collector's context.
    emit(Resource.Loading)
    emit(Resource.Success(action.invoke()))
}.catch { e ->
    e.printStackTrace()
    // 构建异常堆栈链（从当前异常到最底层原因）
    val exceptionChain = buildList {
        var error: Throwable? = e
        while (error != null) {
            add("${error::class.java.simpleName}: ${error.message}")
            error = error.cause
        }
    }.joinToString(" ← ")

    if (lastLocalErrorLogHash != exceptionChain.hashCode()) {
        lastLocalErrorLogHash = exceptionChain.hashCode()
        writeToLogFile("flowLocalResource数据库访问异常链: $exceptionChain") // 使用异常堆栈链记录日志
    }
    // Falls back to 操作失败 when the exception carries no message.
    emit(Resource.Error("数据库异常：${e.message ?: "操作失败"}", e))
}.flowOn(Dispatchers.IO)
