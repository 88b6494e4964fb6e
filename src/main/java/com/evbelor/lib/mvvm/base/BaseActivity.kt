/*
 * Base activity that runs a process-state check before any subclass setup. Only when the check
 * passes does it run ARouter injection and then hand off to processAfterCheckAppStatus. Every
 * resource lookup applies global density adaptation. Language wrapping and the night mode are set
 * while the base context is attached.
 */
package com.evbelor.lib.mvvm.base

import android.content.Context
import android.content.res.Resources
import android.os.Bundle

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatDelegate

import cat.ereza.customactivityoncrash.CustomActivityOnCrash

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LanguageUtils
import com.evbelor.lib.mvvm.util.AppStatusManager
import com.evbelor.lib.mvvm.util.NightModeConfig

import me.jessyan.autosize.AutoSizeCompat

abstract class BaseActivity : KeyboardActivity() {

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After the process was killed, restart from the splash screen unless this is the crash screen
        if (AppStatusManager.appStatusIsKilled() && CustomActivityOnCrash.getConfigFromIntent(
                intent
            ) == null
        ) {
            ARouter.getInstance().build(AppStatusManager.splashPath).navigation()
            finish()
            return
        }
        // Injection runs before the subclass hook, so routed fields are filled when subclass setup
        // begins.
        ARouter.getInstance().inject(this)
        processAfterCheckAppStatus()
    }

    abstract fun processAfterCheckAppStatus()

    override fun getResources(): Resources {
        val resources = super.getResources()
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        return resources
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase))
        // attachBaseContext runs before onCreate, so the chosen night mode is in place before any
        // layout is inflated.
        AppCompatDelegate.setDefaultNightMode(NightModeConfig.INSTANCE.nightMode)
    }

}
