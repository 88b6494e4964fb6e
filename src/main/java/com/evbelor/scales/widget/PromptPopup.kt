/*
 * Displays a message in a centered popup whose single confirm button runs callBack and then
 * dismisses. Callers set the text through setMessage, which returns the popup so a show call can
 * be chained onto it. Outside taps do not close the popup, and it slides in from the bottom and
 * back out the same way.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import com.blankj.utilcode.util.KeyboardUtils
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpPromptBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PromptPopup(context: Context, private val callBack: () -> Unit) :
    BasePopupWindow(context) {

    private var mBinding: PopUpPromptBinding? = null

    init {
        val binding = PopUpPromptBinding.bind(createPopupById(R.layout.pop_up_prompt))
        contentView = binding.root
        binding.tvConfirm.setOnClickListener {
            // The callback runs before dismissal, so it fires while the popup is still on screen.
            callBack.invoke()
            dismiss()
        }
        mBinding = binding
        setKeyboardAdaptionMode(contentView, FLAG_KEYBOARD_FORCE_ADJUST)
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setFitSize(false)
    }

    /**
     * Returning this allows setMessage(...).showPopupWindow() in one expression; the method also
     * hides any open soft keyboard before the prompt appears.
     */
    fun setMessage(message: String): BasePopupWindow {
        mBinding?.tvMsg?.text = message
        KeyboardUtils.hideSoftInput(contentView)
        return this
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
            .apply { setDuration(AppConstant.POPUP_ANIMATION_DURATION) }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
            .apply { setDuration(AppConstant.POPUP_ANIMATION_DURATION) }
    }

    override fun onDestroy() {
        // Once the binding is cleared, setMessage no longer changes any text.
        mBinding = null
        super.onDestroy()
    }
}
