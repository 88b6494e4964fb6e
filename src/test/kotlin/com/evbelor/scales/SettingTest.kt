package com.evbelor.scales

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.lib.mvvm.util.AppStatusManager
import com.evbelor.scales.adapter.MenuRvAdapter
import com.evbelor.scales.app.App
import com.evbelor.scales.host.DeviceWifi
import com.evbelor.scales.ui.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings screen: its menu, and a scale command run on the (simulated) weighing module. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @Before
    fun setUp() {
        AppStatusManager.setAppStatusNormal() // this process went through the splash
        DeviceWifi.connect(App.CONTEXT) // the info page reads the Wi-Fi address
    }

    @After
    fun tearDown() = endProcess()

    @Test
    fun scaleSettingsRunFallRepairOnTheScale() {
        val screen = launch<SettingActivity>()
        val menu = screen.findViewById<RecyclerView>(R.id.rvMenu)
        assertEquals(listOf("信息", "秤设置", "系统设置"), (menu.adapter as MenuRvAdapter).data.map { it.name })
        clickRow(menu, 1)
        runUntil { screen.findViewById<RecyclerView>(R.id.rvScaleSetting)?.isShown == true }
        clickRow(screen.findViewById(R.id.rvScaleSetting), 2)
        assertTrue(runUntil { runCatching { topWindow().find<TextView>(R.id.tvMsg).text == "抗摔修复成功" }.getOrDefault(false) })
    }
}
