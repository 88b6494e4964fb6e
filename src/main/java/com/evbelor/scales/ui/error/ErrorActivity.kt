/*
 * Shows the message from the intent extra KEY_ERROR_MSG and goes back when back is tapped. It
 * loads nothing and observes nothing, so initData and startObserve stay empty, and a missing extra
 * leaves the text empty.
 */
package com.evbelor.scales.ui.error

import com.alibaba.android.arouter.facade.annotation.Route
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.ActivityErrorBinding
import com.evbelor.scales.router.RouterHolder

/**
 * 错误页: shows the message passed under KEY_ERROR_MSG; back returns to the screen that opened it.
 */
@Route(path = RouterHolder.Error.PATH)
class ErrorActivity : BaseVBActivity<ActivityErrorBinding>(R.layout.activity_error) {

    override fun initView() {
        mBinding.tvErrorMsg.text = intent.getStringExtra(AppConstant.KEY_ERROR_MSG)
        mBinding.tvBack.clickWithTrigger { onBackPressed() }
    }

    override fun initData() {
    }

    override fun startObserve() {
    }
}
