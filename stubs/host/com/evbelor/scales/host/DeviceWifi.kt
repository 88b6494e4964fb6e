// Part of the stand-ins' wiring: the scale is on Wi-Fi (device registration reports its Wi-Fi
// address); Robolectric's WifiManager has no DHCP lease until one is set.
package com.evbelor.scales.host

import android.content.Context
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import org.robolectric.Shadows.shadowOf

object DeviceWifi {
    /** Gives the device the loopback address as its Wi-Fi lease. */
    fun connect(context: Context) {
        val wifi = context.getSystemService(WifiManager::class.java)
        shadowOf(wifi).setDhcpInfo(DhcpInfo().apply { ipAddress = 0x0100007f })
    }
}
