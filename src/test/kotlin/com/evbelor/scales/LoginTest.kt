/*
 * Covers logging in, an expired session and the server-address setup. Each test drives a screen
 * with tap, type and toast helpers, then checks the next started activity and the exact requests
 * the server object recorded. The server is a field, so every test gets a new one, and setUp marks
 * the device activated.
 */
package com.evbelor.scales

import android.view.View
import android.widget.EditText
import com.evbelor.scales.app.App
import com.evbelor.lib.mvvm.util.AppStatusManager
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.host.DeviceWifi
import com.evbelor.scales.host.ProductionServer
import com.evbelor.scales.host.ServerAddress
import com.evbelor.scales.ui.SortingTypeEntry.SortingTypeEntryActivity
import com.evbelor.scales.ui.login.LoginActivity
import com.evbelor.scales.ui.login.loginInvalid.LoginInvalidActivity
import com.evbelor.scales.ui.setServerAddress.SetServerAddressActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Behind the licence gate (this setup marks the device activated), against the production stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val server = ProductionServer()

    @Before
    fun setUp() {
        AppStatusManager.setAppStatusNormal() // this process went through the splash
        AppConstant.setDevActStatus(true)
        ServerAddress.set(server.url)
    }

    @After
    fun tearDown() {
        server.close()
        endProcess()
    }

    @Test
    fun operatorLogsInAndReachesModeChoice() {
        login("operator", "prt123456")
        assertEquals(SortingTypeEntryActivity::class.java.name, awaitStartedActivity()?.component?.className)
        assertEquals("01", AppConstant.getDeviceNumber())
        assertEquals(1, AppConstant.getForceEndOrderMode())
        assertNull(MMKV.defaultMMKV().decodeString(AppConstant.MMKV_LOGIN_PASSWORD, null)) // not on storage
        // These three requests, in this order, are everything the screen sends before the mode
        // choice opens.
        assertEquals(
            listOf("POST /api/authorize/login", "GET /api/configinfo/all-list", "GET /api/device/getdevicenumber/unknown"),
            server.requests
        )
    }

    @Test
    fun wrongPasswordAndEmptyFieldsStayOnLogin() {
        val screen = login("operator", "wrong")
        assertTrue(runUntil { latestToast() == "登录失败,后台报错: 账号或密码错误" })
        screen.type(R.id.etPassword, "")
        screen.tap(R.id.tvConfirm)
        assertEquals("账号或密码不能为空", latestToast())
        // A wrong password costs one request. The empty password is refused on the device, so no
        // second request is made and no activity starts.
        assertEquals(listOf("POST /api/authorize/login"), server.requests)
        assertNull(awaitStartedActivity())
    }

    @Test
    fun expiredSessionOpensLoginInvalidWhoseConfirmReturnsToLogin() {
        // A lifetime of 0 makes the issued token expired at once. The app then opens
        // LoginInvalidActivity instead of the mode choice.
        server.tokenLifetimeMillis = 0
        login("operator", "prt123456")
        val next = awaitStartedActivity()
        assertEquals(LoginInvalidActivity::class.java.name, next?.component?.className)
        // The intent found by awaitStartedActivity is launched so that its confirm can be tapped.
        // That confirm must start LoginActivity.
        launch<LoginInvalidActivity>(next).tap(R.id.tvConfirm)
        assertEquals(LoginActivity::class.java.name, awaitStartedActivity()?.component?.className)
    }

    @Test
    fun adminPasswordOpensServerAddressScreen() {
        val screen = launch<LoginActivity>()
        screen.tap(R.id.llSetting)
        // The settings tap opens a popup asking for the admin password, read from the top window.
        val popup = topWindow()
        popup.find<EditText>(R.id.etPassword).setText(App.ADMINPASSWORD)
        popup.find<View>(R.id.tvConfirm).performClick()
        assertEquals(SetServerAddressActivity::class.java.name, awaitStartedActivity()?.component?.className)
    }

    @Test
    fun serverAddressScreenRegistersDeviceOnceAndRefusesMalformedAddress() {
        server.devices.remove("unknown") // this device (Robolectric's serial) is not registered yet
        DeviceWifi.connect(App.CONTEXT)
        val screen = launch<SetServerAddressActivity>()
        screen.type(R.id.etAccount, "not-an-address")
        screen.type(R.id.etDeviceName, "分拣秤-09")
        screen.tap(R.id.tvConfirm)
        // A value that is not an address is refused with a toast.
        assertEquals("设置服务器地址失败：地址不合法!", latestToast())

        // The address is typed as host and port only, without the scheme and the trailing slash.
        screen.type(R.id.etAccount, server.url.removePrefix("http://").removeSuffix("/"))
        screen.tap(R.id.tvConfirm)
        assertTrue(runUntil { latestToast() == "部署成功,返回登录界面" })
        // The first valid confirm registers this device under its serial with the typed name.
        assertEquals("分拣秤-09", server.devices["unknown"]?.get("DeviceName")?.asString)

        screen.tap(R.id.tvConfirm)
        assertTrue(runUntil { latestToast() == "1.服务器地址修改成功\n2.设备SN已存在" })
        // A second confirm reports the address as changed and the serial as already present. The
        // map ends with two devices.
        assertEquals(2, server.devices.size)
    }
}
