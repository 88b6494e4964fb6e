/*
 * Shows a screen whose confirm control routes to the login path and closes this screen.
 */
package com.evbelor.scales.ui.login.loginInvalid

import com.alibaba.android.arouter.facade.annotation.Route
import com.evbelor.scales.router.RouterHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ActivityLoginInvalidBinding

/**
 * Registers this activity under the path that ARouter navigation targets.
 */
@Route(path = RouterHolder.LoginInvalid.PATH)
class LoginInvalidActivity :BaseVBActivity<ActivityLoginInvalidBinding>(R.layout.activity_login_invalid) {
    override fun initView() {
        mBinding.tvConfirm.clickWithTrigger {
            ARouter.getInstance().build(RouterHolder.Login.PATH).navigation()
            // Finishing removes this screen from the back stack, so back won't return here.
            finish()
        }
    }

    override fun initData() {

    }

    override fun startObserve() {

    }

}
