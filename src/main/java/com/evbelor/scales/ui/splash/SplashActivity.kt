/*
 * Splash screen that starts app-data preparation in the view model and, once the observed state
 * reports success, opens the login route and closes itself. The construction time is recorded so
 * the screen stays up at least MIN_WAIT_TIME milliseconds in total, however fast preparation
 * finishes. An error message in the state is only logged and does not block navigation when
 * success is also set.
 */
package com.evbelor.scales.ui.splash

import com.alibaba.android.arouter.facade.annotation.Route
import com.evbelor.scales.router.RouterHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.util.AppStatusManager
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ActivitySplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 启动页
 */
@Route(path = RouterHolder.Splash.PATH)
class SplashActivity :
    BaseVBActivity<ActivitySplashBinding>(R.layout.activity_splash) {

    companion object {
        /**
         * Minimum total splash time in milliseconds, counted from mStartTime.
         */
        private const val MIN_WAIT_TIME = 1250
        private const val TAG = "SplashActivity"
    }

    /**
     * Runs during construction, before any lifecycle callback.
     */
    init {
        // 设置为正常状态
        AppStatusManager.setAppStatusNormal()
    }

    /**
     * Captured when the activity object is created, so the wait covers preparation time too.
     */
    private val mStartTime = System.currentTimeMillis()

    private val mSplashVM by viewModel<SplashViewModel>()

    override fun initView() {
        // 如果 activity 栈未结束，则移除
        ActivityUtils.finishAllActivitiesExceptNewest()
    }

    override fun initData() {
        // 关键等待事件
        mSplashVM.prepareAppData()
    }

    override fun startObserve() {
        mSplashVM.uiState.observe(this) {
            if (it.errorMsg != null) {
                LogUtils.d("errorMsg -> ${it.errorMsg}")
            }

            if (it.prepareAppDataSuccess) {
                lifecycleScope.launch {
                    // If preparation succeeds 400 ms after construction, waitTime is 1250 - 400 =
                    // 850 and the coroutine delays 850 ms; after 1500 ms it is negative and
                    // navigation happens at once.
                    val waitTime = MIN_WAIT_TIME - (System.currentTimeMillis() - mStartTime)
                    if (waitTime > 0) {
                        delay(waitTime)
                    }

                    ARouter.getInstance().build(RouterHolder.Login.PATH).navigation()
                    // Closing the splash keeps it out of the back stack once login is shown.
                    finish()
                }
            }
        }
    }
}
