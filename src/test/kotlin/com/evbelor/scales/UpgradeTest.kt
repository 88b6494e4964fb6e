package com.evbelor.scales

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbelor.lib.mvvm.util.AppStatusManager
import com.evbelor.scales.app.App
import com.evbelor.scales.ui.error.ErrorActivity
import com.evbelor.scales.ui.upgrade.UpgradeActivity
import com.king.view.circleprogressview.CircleProgressView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The firmware upgrade screen: a file on the mounted USB stick is handed to the printer module. */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    @Before
    fun setUp() = AppStatusManager.setAppStatusNormal() // this process went through the splash

    @After
    fun tearDown() = endProcess()

    /** Mounts a stick holding wm/upgrade/[names] of [size] bytes (the system's broadcast), and opens the screen. */
    private fun mount(size: Int, vararg names: String): UpgradeActivity {
        // Each name becomes a file of size zero bytes under wm/upgrade on the stick, so the file
        // list shows exactly these names in the order given.
        val stick = File(App.CONTEXT.cacheDir, "usb0")
        names.forEach { File(stick, "wm/upgrade").apply { mkdirs() }.resolve(it).writeBytes(ByteArray(size)) }
        // Robolectric files manifest receivers by action only, so the broadcast names its receiver
        App.CONTEXT.sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(stick)).setClassName(App.CONTEXT, "com.evbelor.scales.app.MountReceiver"))
        // Gives the mount broadcast time to be handled before the screen opens and lists the
        // stick's files.
        runFor(100)
        return launch<UpgradeActivity>()
    }

    /** Mounts a stick holding wm/upgrade/[name] of [size] bytes, and upgrades with it. */
    private fun upgrade(name: String, size: Int): UpgradeActivity {
        val screen = mount(size, name)
        val files = screen.findViewById<RecyclerView>(R.id.rvFile)
        // The list fills asynchronously; row 0 must appear before it is read, or the test fails
        // here rather than with a null row.
        assertTrue(runUntil { files.findViewHolderForAdapterPosition(0) != null })
        assertEquals(name, files.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvFileName).text.toString())
        clickRow(files, 0)
        screen.tap(R.id.tvUpgrade)
        return screen
    }

    @Test
    fun upgradeShowsProgressAndTheResult() {
        upgrade("printer.bin", 5000)
        // Success is awaited before the dialog is read, so the progress circle should hold its
        // final value of 100.
        assertTrue(runUntil { latestToast().contains("升级成功") })
        val progress = ShadowDialog.getLatestDialog()
        assertEquals(100, progress.findViewById<CircleProgressView>(R.id.cpProgress).progress)
        assertEquals("固件升级中", progress.findViewById<TextView>(R.id.tvProgressMsg).text.toString())
    }

    @Test
    fun onlyTheChosenFileShowsChosen() {
        val files = mount(10, "a.bin", "b.bin").findViewById<RecyclerView>(R.id.rvFile)
        // Switching back and forth checks both directions: choosing one row must clear the
        // highlight on the other.
        for (chosen in listOf(0, 1, 0, 1)) {
            clickRow(files, chosen)
            // Lets the list rebind before the colours are read.
            runFor(100)
            val colours = (0..1).map { files.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvFileName).currentTextColor }
            assertEquals((0..1).map { if (it == chosen) Color.WHITE else Color.parseColor("#333333") }, colours)
        }
    }

    @Test
    fun failingUploadOpensTheErrorScreen() {
        // A zero-byte file makes the upload return -1, which the error screen quotes in its
        // message.
        upgrade("empty.bin", 0)
        // The failed upload must have started the error screen; if nothing started, the test fails
        // here.
        val next = awaitStartedActivity()!!
        val error = launch<ErrorActivity>(next)
        assertEquals("固件升级失败，返回参数-1", error.findViewById<TextView>(R.id.tvErrorMsg).text.toString())
        shadowOf(error).setIsTaskRoot(false) // it opens over the upgrade screen
        error.tap(R.id.tvBack)
        assertTrue(error.isFinishing)
    }
}
