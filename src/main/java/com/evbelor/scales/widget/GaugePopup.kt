/*
 * Shows a centered modal message popup whose confirm button runs the callback and then dismisses.
 * setMessage replaces the shown text, hides the soft keyboard and returns the popup so
 * showPopupWindow can be chained. Outside touches do not close it, the keyboard adaption flag
 * adjusts it for the soft keyboard, and it slides in from the bottom and back out.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import com.blankj.utilcode.util.KeyboardUtils
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpGaugeBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 皮重设置弹框
 */
class GaugePopup(context: Context, private val callBack: () -> Unit) : BasePopupWindow(context) {
    private var mBinding: PopUpGaugeBinding? = null
    init {
        mBinding = PopUpGaugeBinding.bind(createPopupById(R.layout.pop_up_gauge))
        setContentView(mBinding!!.root)
        // The callback fires before dismiss, so the caller acts while the popup is still on
        // screen.
        mBinding!!.tvConfirm.setOnClickListener {
            callBack()
            dismiss()
        }
        setKeyboardAdaptionMode(contentView, FLAG_KEYBOARD_FORCE_ADJUST)
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setFitSize(false)
    }

    fun setMessage(message: String): BasePopupWindow {
        mBinding?.tvMsg?.text = message
        // Hiding the keyboard here, before the popup shows, keeps it from covering the message.
        KeyboardUtils.hideSoftInput(contentView)
        return this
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
}
