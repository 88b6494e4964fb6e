/*
 * Holds two centered toast setups with text size 30, plus extensions that pick short or long
 * duration before showing a string or resource message.
 */
package com.evbelor.scales.utils

import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils

object ToastHolder {

    val SUCCESS: ToastUtils = ToastUtils.make().setTextSize(30).setGravity(Gravity.CENTER, 0, 0)
    val WARN: ToastUtils = ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setTextSize(30)

    /**
     * Duration is set on the shared instance, so it carries over to later shows on it.
     */
    fun ToastUtils.showShort(resId: Int) {
        setDurationIsLong(false).show(resId)
    }

    fun ToastUtils.showShort(str: String) {
        setDurationIsLong(false).show(str)
    }

    fun ToastUtils.showLong(resId: Int) {
        setDurationIsLong(true).show(resId)
    }

    fun ToastUtils.showLong(str: String) {
        setDurationIsLong(true).show(str)
    }
}
