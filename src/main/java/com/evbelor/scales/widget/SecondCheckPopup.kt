/*
 * Asks for a second confirmation of an action identified by an Int code. show stores the message
 * and code and opens the popup. Confirm passes that code back through callBack and dismisses,
 * while cancel closes without calling back. The popup is centered, ignores outside taps, and
 * slides in and out from the bottom.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpNormalBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class SecondCheckPopup(context: Context, private val callBack: (Int) -> Unit) :
    BasePopupWindow(context) {

    /**
     * Holds the action code set by the latest show call; it stays -1 if the popup is opened some
     * other way.
     */
    private var popAction: Int = -1

    private var mBinding: PopUpNormalBinding? = null

    init {
        val binding = PopUpNormalBinding.bind(createPopupById(R.layout.pop_up_normal))
        contentView = binding.root
        binding.tvCancel.setOnClickListener {
            popupWindow.dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            callBack.invoke(popAction)
            dismiss()
        }
        mBinding = binding
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setFitSize(false)
    }

    fun show(message: String, action: Int) {
        mBinding?.tvMsg?.text = message
        // The code is stored before showing so that confirm reports the action that matches this
        // message.
        popAction = action
        showPopupWindow()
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
        mBinding = null
        super.onDestroy()
    }
}
