/*
 * Runs the activation and login screens under Robolectric against two server objects that record
 * every request. Each test taps confirm and then checks the toast, the stored registration code
 * and each server's request log. Together they check that an unactivated device reaches no
 * production endpoint.
 */
package com.evbelor.scales

import android.widget.EditText
import com.evbelor.lib.mvvm.util.AppStatusManager
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.host.ActivationServer
import com.evbelor.scales.host.ProductionServer
import com.evbelor.scales.host.ServerAddress
import com.evbelor.scales.ui.login.LoginActivity
import com.evbelor.scales.ui.regDevice.RegDeviceActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The activation service's stand-in refuses every code: nothing passes the gate. */
@RunWith(RobolectricTestRunner::class)
class LicenceGateTest {
    private lateinit var activation: ActivationServer
    private lateinit var production: ProductionServer

    @Before
    fun setUp() {
        activation = ActivationServer()
        production = ProductionServer()
        AppStatusManager.setAppStatusNormal() // this process went through the splash
        ServerAddress.set(production.url)
    }

    @After
    fun tearDown() {
        // The process ends before the servers close. The isInitialized checks cover a setUp that
        // failed before assigning them.
        endProcess()
        if (::activation.isInitialized) activation.close()
        if (::production.isInitialized) production.close()
    }

    @Test
    fun activationScreenStoresCodeAndShowsRefusal() {
        val screen = launch<RegDeviceActivity>()
        val code = screen.findViewById<EditText>(R.id.etRegCode)
        // An empty code is turned away on the device: the toast appears at once and the activation
        // server gets no request.
        code.setText("")
        screen.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        assertEquals("输入内容不可为空", latestToast())
        assertTrue(activation.requests.isEmpty())

        code.setText("REG-2026-0042")
        Thread.sleep(700) // the confirm button ignores repeats within 600 ms
        screen.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        // The refusal comes back after a request round trip, so the toast is polled through
        // runUntil.
        assertTrue(runUntil { latestToast().startsWith("激活失败") })
        assertTrue(latestToast().contains("REG-2026-0042"))
        // The code is kept under MMKV_REGCODE even though activation was refused, and the device
        // stays unactivated.
        assertEquals("REG-2026-0042", MMKV.defaultMMKV().decodeString("MMKV_REGCODE", ""))
        assertEquals(listOf("POST /api/code_ap/activationValidation"), activation.requests)
        assertFalse(AppConstant.getDevActStatus())
    }

    @Test
    fun loginWhileNotActivatedSendsNoLoginRequest() {
        val login = launch<LoginActivity>()
        login.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        assertTrue(runUntil { latestToast().startsWith("激活失败") })
        // Confirming login on an unactivated device sends one activation request instead of a
        // login. The production server receives nothing.
        assertEquals(1, activation.requests.size)
        assertTrue(production.requests.isEmpty())
        assertFalse(AppConstant.getDevActStatus())
    }
}
