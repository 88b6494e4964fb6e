/*
 * Starts the app from its launcher intent under Robolectric and follows one start-up path. The
 * splash must be the launcher activity, must start the login screen, and must leave a Beijing
 * gravity value in the local gravity table. The login screen then opens from the intent the splash
 * produced, with the account prefilled. `endProcess` runs after each test.
 */
package com.evbelor.scales

import android.widget.EditText
import com.evbelor.scales.app.AppConstant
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun tearDown() {
        endProcess()
    }

    @Test
    fun launcherSplashSeedsGravityAndOpensLoginWithStoredAccount() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest's launcher entry; `!!` fails the test if there
        // is none.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)

        launch<SplashActivity>(launcher)
        val next = awaitStartedActivity()
        assertNotNull("splash opened nothing", next)
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        val gravity = runBlocking { GlobalContext.get().get<GravityDao>().getGravityList() }
        // The range is inclusive at both ends, so a stored float anywhere from 9.80 to 9.81
        // passes.
        assertTrue(gravity.any { it.city == "北京" && it.gravity in 9.80f..9.81f })

        val login = launch<LoginActivity>(next)
        assertEquals("operator", login.findViewById<EditText>(R.id.etAccount).text.toString())
        // no built-in password: only one typed in this process is filled in again
        assertEquals(AppConstant.getLoginPassword(""), login.findViewById<EditText>(R.id.etPassword).text.toString())
    }
}
