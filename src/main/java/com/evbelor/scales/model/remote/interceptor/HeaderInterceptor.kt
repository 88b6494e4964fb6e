/*
 * Adds language, app version, Android SDK version, platform and, when a user is logged in, a
 * Bearer token header to each outgoing request before passing it on.
 */
package com.evbelor.scales.model.remote.interceptor

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LanguageUtils
import com.evbelor.scales.app.App

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    companion object {
        private const val HEADER_TOKEN = "Authorization"
        private const val HEADER_LANGUAGE = "Language"
        private const val HEADER_VERSION = "Version"
        private const val HEADER_SDK_VERSION = "System-Version"
        private const val HEADER_PLATFORM = "Platform"

        private const val HEADER_PLATFORM_DATA = "Android"
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val language = LanguageUtils.getAppliedLanguage()
        // Falls back to the system language when the app has not applied one.
        val languageTag =
            language?.toLanguageTag() ?: LanguageUtils.getSystemLanguage().toLanguageTag()

        val header = chain.request().newBuilder()
        // addHeader appends, so a header of the same name already on the request is kept and both
        // are sent.
        header.addHeader(HEADER_LANGUAGE, languageTag)

        header.addHeader(HEADER_VERSION, AppUtils.getAppVersionName())
        header.addHeader(HEADER_SDK_VERSION, DeviceUtils.getSDKVersionName())
        header.addHeader(HEADER_PLATFORM, HEADER_PLATFORM_DATA)
        // No Authorization header is sent while App.userInfo is null.
        App.userInfo?.let { userInfo ->
            header.addHeader(HEADER_TOKEN, "Bearer ${userInfo.accessToken}")
        }
        return chain.proceed(header.build())
    }
}
