/*
 * Collects a label print count in a centered popup and hands it to the caller as an Int. Confirm
 * reads the number field, reports it through callBack and dismisses, while cancel closes without
 * calling back. Taps outside never close the popup but do drop the soft keyboard. The popup slides
 * up from the bottom and back down over the shared popup animation duration.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.animation.Animation
import com.blankj.utilcode.util.KeyboardUtils
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpPrintMultipleLabelsBinding
import com.evbelor.scales.utils.ToastHolder
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PrintMultipleLabelsPopup(context: Context, private val callBack: (Int) -> Unit) :
    BasePopupWindow(context) {

    private var popAction: Int = -1

    private var mBinding: PopUpPrintMultipleLabelsBinding? = null

    init {
        // The binding is built from the inflated popup view so the click handlers below can reach
        // the cancel, confirm and number views.
        val binding = PopUpPrintMultipleLabelsBinding.bind(createPopupById(R.layout.pop_up_print_multiple_labels))
        contentView = binding.root
        binding.tvCancel.setOnClickListener {
            KeyboardUtils.hideSoftInput(contentView)
            // Cancel closes the window without invoking callBack, so the caller only hears about a
            // confirmed count.
            popupWindow.dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // An empty field keeps the popup open with a warning; only non-empty text is parsed
            // and passed on, so "3" reaches callBack as 3.
            if (binding.etNum.text.isNotEmpty()){
                KeyboardUtils.hideSoftInput(contentView)
                callBack.invoke(binding.etNum.text.toString().toInt())
                dismiss()
            }else{
                ToastHolder.WARN.show("打印数量不可为空")
            }
        }
        mBinding = binding
        // Force-adjust keeps the number field above the soft keyboard while the user types.
        setKeyboardAdaptionMode(contentView, FLAG_KEYBOARD_FORCE_ADJUST)
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setFitSize(false)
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
        // Clearing the binding on destroy lets the view tree be released together with the popup.
        mBinding = null
        super.onDestroy()
    }

    override fun onOutSideTouch(event: MotionEvent?, touchInBackground: Boolean, isPressed: Boolean): Boolean {
        // Background taps leave the popup open because outside dismissal is off, so only the
        // keyboard is hidden here.
        if (touchInBackground){
            KeyboardUtils.hideSoftInput(contentView)
        }
        return super.onOutSideTouch(event, touchInBackground, isPressed)
    }
}
