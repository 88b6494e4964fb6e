/*
 * Sets up the application at process start: it stores the application context in a static field,
 * starts Koin with the app module, applies the saved night mode, configures logging, registers
 * base-URL domains for Retrofit URL switching, then initialises ARouter, AutoSize screen
 * adaptation and Bugly crash reporting.
 */
package com.evbelor.scales.app

import android.app.Activity
import android.content.Context
import android.webkit.WebView

import androidx.appcompat.app.AppCompatDelegate

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.evbelor.lib.mvvm.app.BaseApplication
import com.evbelor.lib.mvvm.util.AppStatusManager
import com.evbelor.lib.mvvm.util.NightModeConfig
import com.evbelor.scales.di.appModule
import com.evbelor.scales.model.bean.LoginInfo
import com.evbelor.scales.router.RouterHolder
import com.evbelor.scales.ui.splash.SplashActivity
import com.tencent.bugly.Bugly
import com.tencent.mmkv.MMKV

import kotlin.properties.Delegates

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App  : BaseApplication(){
    companion object{
        /**
         * Backed by Delegates.notNull, so reading it before onCreate assigns it throws
         * IllegalStateException.
         */
        var CONTEXT: Context by Delegates.notNull()
        /**
         * Starts null, so every reader must handle the absent case.
         */
        var userInfo:LoginInfo?=null

        val ADMINPASSWORD: String = "<admin-password>"
        var CHANGE_BASEURL: String=AppConstant.BASEURL
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so anything later in startup, DirHolder's getters included, can reach the
        // context.
        CONTEXT=applicationContext
        AppStatusManager.setSplashPath(RouterHolder.Splash.PATH)

        // 提前创建并销毁一次WebView
        try {
            WebView(this).destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }



        startKoin {
            androidContext(this@App)
            modules(appModule)
        }

        AppCompatDelegate.setDefaultNightMode(NightModeConfig.INSTANCE.getNightMode());
        LogUtils.getConfig()
            .setGlobalTag(AppConstant.GLOBAL_TAG)
            .setConsoleSwitch(false)
        // Registers the default base URL as a domain whose target is the URL saved in MMKV,
        // falling back to the default itself when nothing is stored.
        RetrofitUrlManager.getInstance().putDomain(AppConstant.BASEURL,MMKV.defaultMMKV().decodeString(AppConstant.MMKV_CHANGE_BASE_URL,AppConstant.BASEURL))
        RetrofitUrlManager.getInstance().putDomain("http://registerkey.example/","http://registerkey.example/")
        ARouter.init(this)
        initAutoSize()
        // Bugly用于app crash捕获
        Bugly.init(applicationContext, "<bugly-app-id>", false)


    }

    private fun initAutoSize(){
        AutoSize.initCompatMultiProcess(this)
        AutoSizeConfig.getInstance().apply {
            isLog = false
            // The splash screen is left out of AutoSize adaptation.
            externalAdaptManager.addCancelAdaptOfActivity(SplashActivity::class.java)
            onAdaptListener = object : onAdaptListener {
                override fun onAdaptBefore(target: Any?, activity: Activity?) {
                    AutoSizeConfig.getInstance().apply{
                        // Screen size is read again before every adaptation so a changed size or
                        // orientation is used instead of the one seen at startup.
                        setScreenWidth(ScreenUtils.getScreenWidth())
                        setScreenHeight(ScreenUtils.getScreenHeight())
                    }
                }

                override fun onAdaptAfter(target: Any?, activity: Activity?) {
                }
            }
        }



    }
}
