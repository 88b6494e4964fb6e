/*
 * Initializes MMKV storage in an mmkv folder under the app's files directory when the process
 * starts.
 */
package com.evbelor.lib.mvvm.app

import android.content.Context

import androidx.multidex.MultiDexApplication

import com.tencent.mmkv.MMKV

open class BaseApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this, this.filesDir.absolutePath + "/mmkv")

    }

}
