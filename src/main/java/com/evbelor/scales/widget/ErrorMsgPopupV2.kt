/*
 * Shows a centered modal popup that collects error text in one text view and reports when the user
 * closes it with the cancel button. setMessage appends a line unless that text is already present,
 * and setLatestMessage replaces everything. dismiss clears the text, so each showing starts empty
 * and the duplicate check only sees current messages. Showing hides the soft keyboard first, and
 * the popup slides in from the bottom and back out using the shared animation duration.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.animation.Animation
import com.blankj.utilcode.util.KeyboardUtils
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.ErrorMsgPopUpBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 提示弹框
 * @param context Context
 * @param callBack 点击取消关闭弹框后回调
 */
class ErrorMsgPopupV2(context: Context, private val callBack: () -> Unit) : BasePopupWindow(context) {
    private var mBinding: ErrorMsgPopUpBinding? = null

    init {
        mBinding = ErrorMsgPopUpBinding.bind(createPopupById(R.layout.error_msg_pop_up))
        setContentView(mBinding!!.root)
        // Dismiss runs before the callback, so the accumulated text is already cleared when the
        // caller is notified.
        mBinding!!.tvErrorMSgCancel.setOnClickListener {
            dismiss()
            callBack()
        }

        popupGravity = Gravity.CENTER

        setFitSize(false)
        // Outside touches never close it, so the cancel button is the way out.
        setOutSideDismiss(false)
    }

    fun setMessage(message: String): BasePopupWindow {
        // The check ignores case and matches substrings: with text "Timeout\n",
        // setMessage("timeout") appends nothing, and neither does "out".
        if (!mBinding?.tvErrorMsg?.text!!.contains(message, true)) {
            mBinding?.tvErrorMsg?.append(message + "\n")
        }
        return this
    }

    fun setLatestMessage(message: String): BasePopupWindow {
        // Overwrites all accumulated lines and adds no trailing newline, unlike setMessage.
        mBinding?.tvErrorMsg?.text = message
        return this
    }

    override fun showPopupWindow() {
        KeyboardUtils.hideSoftInput(contentView)
        // Reapplied on every show so outside touches still cannot dismiss it.
        setOutSideDismiss(false)
        super.showPopupWindow()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
            .apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
            .apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    override fun onDestroy() {
        mBinding = null
        super.onDestroy()
    }

    override fun dismiss() {
        // Clearing here keeps old messages out of the next showing and out of setMessage's
        // duplicate check.
        mBinding?.tvErrorMsg?.text = ""
        super.dismiss()
    }

    override fun onOutSideTouch(event: MotionEvent, touchInBackground: Boolean, isPressed: Boolean): Boolean {
        // The keyboard is hidden only for touches on the background; the base class still decides
        // what the touch does.
        if (touchInBackground) {
            KeyboardUtils.hideSoftInput(contentView)
        }
        return super.onOutSideTouch(event, touchInBackground, isPressed)
    }
}
