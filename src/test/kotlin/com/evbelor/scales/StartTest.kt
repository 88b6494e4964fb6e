package com.evbelor.scales

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import com.evbelor.scales.model.local.GravityDao
import com.evbelor.scales.ui.login.LoginActivity
import com.evbelor.scales.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Runs the main looper, letting background work finish, until an activity is started. */
    private fun awaitStartedActivity(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun launcherSplashSeedsGravityAndOpensLoginWithStoredAccount() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        val next = awaitStartedActivity()
        assertNotNull("splash opened nothing", next)
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        val gravity = runBlocking { GlobalContext.get().get<GravityDao>().getGravityList() }
        assertTrue(gravity.any { it.city == "北京" && it.gravity in 9.80f..9.81f })

        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertEquals("operator", login.findViewById<EditText>(R.id.etAccount).text.toString())
    }
}
