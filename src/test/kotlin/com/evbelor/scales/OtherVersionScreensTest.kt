/*
 * Opens screens that the app never navigates to, each in its own plain FragmentActivity under
 * Robolectric, and checks that their key views are shown. setUp marks the app status as normal and
 * registers the scale service host before each test. host() builds and resumes the activity, then
 * attaches the fragment. The paper popup is checked through the top window, because it lives in a
 * window of its own. endProcess then resets the static state that Robolectric keeps between tests.
 */
package com.evbelor.scales

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evbelor.lib.mvvm.util.AppStatusManager
import com.evbelor.scales.host.ScaleServiceHost
import com.evbelor.scales.ui.main.TaskMainFragment
import com.evbelor.scales.ui.setting.DebugFragment
import com.evbelor.scales.widget.PrintPaperDetectionPopup
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Screens of other versions that nothing reaches still open: the older main screen, the debug panel
 * and the paper-detection popup, each in a plain activity. */
@RunWith(RobolectricTestRunner::class)
class OtherVersionScreensTest {
    @Before
    fun setUp() {
        AppStatusManager.setAppStatusNormal() // this process went through the splash
        // Registered in setUp so that it is in place before host() creates any fragment in the
        // test.
        ScaleServiceHost.register(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = endProcess()

    /**
     * setup() takes the activity through create, start and resume, so the fragment added next is
     * attached to a live activity.
     */
    private fun host(fragment: Fragment): FragmentActivity =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply {
            // commitNow runs the transaction at once; a plain commit would be queued on the
            // looper, and the findViewById calls right after host() could return null.
            supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        }

    @Test
    fun olderMainScreenDebugPanelAndPaperPopupOpen() {
        val main = host(TaskMainFragment())
        assertTrue(main.findViewById<View>(R.id.tvWeight).isShown && main.findViewById<View>(R.id.tvConfirm).isShown)
        // The popup opens its own window, so findViewById on the activity cannot reach it.
        PrintPaperDetectionPopup(main) {}.show(true)
        // runCatching turns the AssertionError from find into false, so runUntil keeps polling
        // until the popup's window is on top.
        assertTrue(runUntil { runCatching { topWindow().find<View>(R.id.btnConfirm).isShown }.getOrDefault(false) })
        // The debug panel gets a second activity of its own, separate from the main screen.
        assertTrue(host(DebugFragment()).findViewById<View>(R.id.rvSetting).isShown)
    }
}
