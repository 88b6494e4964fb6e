/*
 * Fails a call with NoNetworkException before it reaches the network whenever NetworkUtils reports
 * no connection, so no request is sent.
 */
package com.evbelor.scales.model.remote.interceptor

import com.blankj.utilcode.util.NetworkUtils
import com.evbelor.lib.mvvm.exception.NoNetworkException

import okhttp3.Interceptor
import okhttp3.Response

class NetCheckInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!NetworkUtils.isConnected()) {
            throw NoNetworkException()
        }
        return chain.proceed(chain.request())
    }
}
