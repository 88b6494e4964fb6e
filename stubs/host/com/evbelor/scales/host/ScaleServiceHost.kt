// Part of the stand-ins' wiring: Robolectric has no service manager to start a bound service, so the
// app's scale service is created here and handed to whoever binds it, as Android would.
package com.evbelor.scales.host

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import com.evbelor.scales.service.HPRTScaleService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

object ScaleServiceHost {
    fun register(app: Application) {
        val intent = Intent(app, HPRTScaleService::class.java)
        val service = Robolectric.setupService(HPRTScaleService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName(app, HPRTScaleService::class.java), service.onBind(intent)
        )
    }
}
