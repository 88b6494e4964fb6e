// Part of the stand-ins' wiring: points the app's own server-address setting at a stand-in server.
package com.evbelor.scales.host

import com.evbelor.scales.app.App
import com.tencent.mmkv.MMKV
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

object ServerAddress {
    /** What the server-address screen does on save: store MMKV_CHANGE_BASE_URL and apply it at once. */
    fun set(url: String) {
        MMKV.defaultMMKV().encode("MMKV_CHANGE_BASE_URL", url)
        RetrofitUrlManager.getInstance().putDomain(App.CHANGE_BASEURL, url)
    }
}
