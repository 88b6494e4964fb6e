/*
 * Checks each response for a Code field of 401 in its JSON body and, when found, opens the
 * login-invalid screen in a fresh, cleared task unless that screen is already in the activity
 * stack; the response itself is returned unchanged.
 */
package com.evbelor.scales.model.remote.interceptor

import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.evbelor.scales.router.RouterHolder
import com.evbelor.scales.ui.login.loginInvalid.LoginInvalidActivity

import okhttp3.Interceptor
import okhttp3.Response

import org.json.JSONObject

class TokenCheckInterceptor : Interceptor {
    companion object {
        private const val CODE_INVALID_TOKEN_LOGIN = 401
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // peekBody copies the body, leaving the original readable by the caller.
        val body = response.peekBody(Long.MAX_VALUE).string()

        // A non-JSON body or a missing Code field yields 200, which never triggers navigation.
        val code = try {
            JSONObject(body).getInt("Code")
        } catch (e: Exception) {
            LogUtils.e("TokenCheckInterceptor JSON解析失败: ${e.message}")
            200 // 返回非CODE_INVALID_TOKEN_LOGIN的值，避免影响正常流程
        }

        if (CODE_INVALID_TOKEN_LOGIN == code && !ActivityUtils.isActivityExistsInStack(
                LoginInvalidActivity::class.java
            )
        ) {
            ARouter.getInstance()
                .build(RouterHolder.LoginInvalid.PATH)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) //新任务栈并清空原任务栈
                .navigation()
        }

        return response
    }
}
