/*
 * Drives the settings activity under Robolectric. settings() opens it on a menu page, and open()
 * taps a grid row and waits for the popup window that carries a known view. pick, tapIn and prompt
 * act inside those popups. Each test then checks what AppConstant stored, what the ScalesSDK
 * instance reports, or what the screen shows when reopened. Popups are reached through topWindow()
 * because they live in separate windows, and taps are spaced more than 600 ms apart.
 */
package com.evbelor.scales

import NorneZo.ScalesOS.ScalesSDK
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.lib.mvvm.util.AppStatusManager
import com.evbelor.scales.adapter.MenuRvAdapter
import com.evbelor.scales.app.App
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.host.DeviceWifi
import com.evbelor.scales.host.ShadowLabelPrinter
import com.evbelor.scales.ui.setting.SettingActivity
import com.evbelor.scales.ui.splash.SplashActivity
import com.evbelor.scales.utils.toForceEndOrderModeText
import org.angmarch.views.NiceSpinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings screen: each page's items through their popups, the scale's on the (simulated) weighing module. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @Before
    fun setUp() {
        AppStatusManager.setAppStatusNormal() // this process went through the splash
        DeviceWifi.connect(App.CONTEXT) // the info page reads the Wi-Fi address
    }

    @After
    fun tearDown() = endProcess()

    /** The settings screen on the menu page [page] (0 信息, 1 秤设置, 2 系统设置). */
    private fun settings(page: Int): SettingActivity = launch<SettingActivity>().also { screen ->
        val menu = screen.findViewById<RecyclerView>(R.id.rvMenu)
        // Checking the menu order first makes sure the page index passed to settings() lands on
        // the intended page; a reordered menu fails here rather than in a later step on the wrong
        // page.
        assertEquals(listOf("信息", "秤设置", "系统设置"), (menu.adapter as MenuRvAdapter).data.map { it.name })
        clickRow(menu, page)
    }

    /** Taps row [row] of the grid [grid] and returns the popup it opens, known by its view [id]. */
    private fun SettingActivity.open(grid: Int, row: Int, id: Int): View {
        // runFor(300) loops 300 / 60 = 5 times, each idling the looper 50 ms and sleeping 10 ms.
        runFor(300) // the previous popup closes
        Thread.sleep(650) // a row drops a repeat tap within 600 ms
        clickRow(findViewById(grid), row)
        var popup: View? = null
        // find throws until the top window holds the view id, and runCatching turns that into
        // null, so a previous popup still on top is never returned as the new one.
        assertTrue(runUntil { runCatching { topWindow().also { it.find<View>(id) } }.getOrNull().also { popup = it } != null })
        return popup!!
    }

    /** Picks item [i] of a NiceSpinner through its drop-down. */
    private fun NiceSpinner.pick(i: Int) {
        performClick()
        // Searches depth first for the first ListView under the top window, which is taken to be
        // the spinner's drop-down.
        fun list(v: View): ListView? = v as? ListView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        var drop: ListView? = null
        assertTrue(runUntil { list(topWindow()).also { drop = it } != null })
        // getChildAt(i) only has rows that are already laid out; otherwise adapter.getView builds
        // the row so performItemClick still gets a view, with both position and id set to i.
        drop!!.run { performItemClick(getChildAt(i) ?: adapter.getView(i, null, this), i, i.toLong()) }
    }

    /**
     * Unlike Activity.tap, this waits with a plain sleep, so the main looper does not run during
     * the wait.
     */
    private fun View.tapIn(id: Int) {
        Thread.sleep(650) // clickWithTrigger drops a repeat within 600 ms
        find<View>(id).performClick()
    }

    /** The message of the prompt on top, which is then closed. */
    private fun prompt(): String {
        assertTrue(runUntil { runCatching { topWindow().find<TextView>(R.id.tvMsg).isShown }.getOrDefault(false) })
        // also reads the message before tvConfirm closes the prompt, so the text is returned even
        // though the window goes away.
        return topWindow().find<TextView>(R.id.tvMsg).text.toString().also { topWindow().find<View>(R.id.tvConfirm).performClick() }
    }

    @Test
    fun infoShowsTheVersionsTheModulesReport() {
        val screen = settings(0)
        val soft = screen.findViewById<TextView>(R.id.tvSoftInfo)
        // The version text fills in asynchronously, so the test waits for the weighing-module line
        // before checking the exact values.
        assertTrue(runUntil { soft.text.contains("称重模块韧件版本") })
        assertTrue(soft.text.toString(), soft.text.contains("打印模块韧件版本    ${ShadowLabelPrinter.VERSION}"))
        // Compared against the SDK instance's own version, so no fixed value is assumed.
        assertTrue(soft.text.contains("称重模块韧件版本    " + ScalesSDK.getInstance(App.CONTEXT).version))
        assertTrue(runUntil { screen.findViewById<TextView>(R.id.tvHardwareInfo).text.contains("总内存") })
    }

    @Test
    fun scaleSettingsReachTheScale() {
        launch<SplashActivity>() // seeds the gravity table
        // Waiting for the splash to start its next activity means its startup work has run before
        // the settings are opened.
        awaitStartedActivity()
        val scale = ScalesSDK.getInstance(App.CONTEXT)
        val screen = settings(1)

        screen.open(R.id.rvScaleSetting, 0, R.id.nsWindLevelSelector).run {
            find<NiceSpinner>(R.id.nsWindLevelSelector).pick(2)
            tapIn(R.id.tvConfirm)
        }
        assertEquals("设置抗风等级成功", prompt())
        assertEquals(2, scale.windLevel)
        // Reopening the popup shows the stored level read back, "2级" for item 2.
        assertEquals("2级", screen.open(R.id.rvScaleSetting, 0, R.id.nsWindLevelSelector).find<NiceSpinner>(R.id.nsWindLevelSelector).text.toString())
        // Cancel closes the popup so the next open() does not find it on top.
        topWindow().tapIn(R.id.tvCancel)

        screen.open(R.id.rvScaleSetting, 1, R.id.nsUseProvinceSelector).run {
            // An empty value is refused with the range toast and the popup stays open, so the
            // province can be picked next.
            find<EditText>(R.id.etUseGravity).setText("")
            tapIn(R.id.tvConfirm)
            assertTrue(runUntil { latestToast().contains("输入值需要在9.7~9.9之间") })
            find<NiceSpinner>(R.id.nsUseProvinceSelector).pick(1)
            // Picking province 1 fills the field with 9.8015, and the reopened popup later shows
            // 北京.
            assertEquals("9.8015", find<EditText>(R.id.etUseGravity).text.toString())
            tapIn(R.id.tvConfirm)
        }
        assertEquals("设置重力加速度成功", prompt())
        // The entered 9.8015 is expected in the scale as 9.8015 × 1,000,000 = 9,801,500, within 10
        // to allow for float rounding.
        assertEquals(9801500f, scale.gravity[1].toFloat(), 10f)
        assertEquals(9790300f, scale.gravity[0].toFloat(), 10f) // 福州, the first of the first province
        val gravity = screen.open(R.id.rvScaleSetting, 1, R.id.nsUseProvinceSelector)
        assertEquals("北京", gravity.find<NiceSpinner>(R.id.nsUseProvinceSelector).text.toString())
        gravity.tapIn(R.id.tvClean)

        // This row shows a prompt directly, so it is recognised by tvMsg.
        screen.open(R.id.rvScaleSetting, 2, R.id.tvMsg)
        assertEquals("抗摔修复成功", prompt())
    }

    @Test
    fun printSettingsAreStoredAndShownAgain() {
        val screen = settings(1)
        for (row in 0..2) { // 取纸侦测 (on by default), 保鲜日期减一天, 保质日期减一天 (off): each turned over
            val popup = screen.open(R.id.rvPrintSetting, row, R.id.rgSelect)
            // Chooses whichever button is not checked, so each row is turned over from whatever
            // state it starts in.
            val turned = if (popup.find<RadioButton>(R.id.rbPcs).isChecked) R.id.rbWeight else R.id.rbPcs
            popup.find<RadioButton>(turned).performClick()
            popup.find<View>(R.id.btnConfirm).performClick()
            // The popup is reopened to check that the choice is shown again, then cancelled so it
            // does not stay on top for the next open().
            assertTrue(screen.open(R.id.rvPrintSetting, row, R.id.rgSelect).find<RadioButton>(turned).isChecked)
            topWindow().find<View>(R.id.btnCancel).performClick()
        }
        // what the print path and the label's dates read
        assertEquals(listOf(false, true, true), listOf(AppConstant.getPaperDetectionEnabled(true),
            AppConstant.getFreshDateMinusOneDay(), AppConstant.getValidDateMinusOneDay()))
    }

    @Test
    fun sortSettingsAreStoredAndShownAgain() {
        val screen = settings(1)
        val grid = R.id.rvSortSetting
        screen.open(grid, 0, R.id.chbAutoUpload).run {
            find<CheckBox>(R.id.chbAutoUpload).isChecked = true
            find<EditText>(R.id.edtAutoFlowUploadThreshold).setText("5")
            find<View>(R.id.btnConfirm).performClick()
        }
        screen.open(grid, 0, R.id.chbAutoUpload).run {
            assertTrue(find<CheckBox>(R.id.chbAutoUpload).isChecked)
            assertEquals("5", find<EditText>(R.id.edtAutoFlowUploadThreshold).text.toString())
            find<View>(R.id.btnCancel).performClick()
        }
        // The default 0 differs from 5, so a value that was never stored fails the check.
        assertEquals(5, AppConstant.getAutoFlowUploadThreshold(0))

        screen.open(grid, 1, R.id.spPrecision).run {
            // Positions 3 and 1 are expected to be stored as their item texts, "Y.Y" and "抹去".
            find<Spinner>(R.id.spPrecision).setSelection(3)
            find<Spinner>(R.id.spRoundingMode).setSelection(1)
            find<View>(R.id.btnConfirm).performClick()
        }
        assertEquals(listOf("Y.Y", "抹去"), listOf(AppConstant.getTotalPricePrecision(""), AppConstant.getTotalPriceRoundingMode("")))

        screen.open(grid, 2, R.id.rgSelect).run {
            find<RadioButton>(R.id.rbPcs).performClick()
            find<View>(R.id.btnConfirm).performClick()
        }
        assertTrue(screen.open(grid, 2, R.id.rgSelect).find<RadioButton>(R.id.rbPcs).isChecked)
        topWindow().find<View>(R.id.btnCancel).performClick()

        // This row opens only a prompt, whose text is built from the stored force-end-order mode.
        screen.open(grid, 3, R.id.tvMsg)
        assertEquals("结单类型：" + AppConstant.getForceEndOrderMode().toForceEndOrderModeText(), prompt())

        screen.open(grid, 4, R.id.rgSelect).run {
            find<RadioButton>(R.id.rbPcs).performClick()
            find<View>(R.id.btnConfirm).performClick()
        }
        assertTrue(screen.open(grid, 4, R.id.rgSelect).find<RadioButton>(R.id.rbPcs).isChecked)
        topWindow().find<View>(R.id.btnCancel).performClick()

        val label = screen.open(grid, 5, R.id.spCustom2).run {
            find<Spinner>(R.id.spCustom2).setSelection(1)
            find<View>(R.id.btnConfirm).performClick()
            // The selected text is read from the same popup after confirming and then used as the
            // expected value, so the label text is not hardcoded.
            find<Spinner>(R.id.spCustom2).selectedItem.toString()
        }
        assertEquals(label, AppConstant.getBarcodeCustomText2())
        assertEquals(label, screen.open(grid, 5, R.id.spCustom2).find<Spinner>(R.id.spCustom2).selectedItem.toString())
        // These are the stored results of the rbPcs choices in rows 2 and 4; the defaults false
        // and 0 make a value that was never stored fail.
        assertEquals(listOf(true, 1), listOf(AppConstant.getSortWithBatchNumber(false), AppConstant.getStandardPrintUnitPriceUnitMode(0)))
    }

    @Test
    fun systemSettingsAskForTheSystemScreens() {
        val screen = settings(2)
        // The result is not checked here; clickRow waits again for the row to be laid out.
        runUntil { screen.findViewById<RecyclerView>(R.id.rvSys)?.isShown == true }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        clickRow(screen.findViewById(R.id.rvSys), 0)
        // nextStartedActivity is read without waiting, so the row must start the settings intent
        // during the click itself.
        assertEquals(Settings.ACTION_DATE_SETTINGS, app.nextStartedActivity.action)
        clickRow(screen.findViewById(R.id.rvSys), 1)
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, app.nextStartedActivity.action)
    }
}
