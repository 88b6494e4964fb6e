/*
 * Centered popup with two radio options. show preselects an option from a flag. Confirm passes the
 * callback whether rbPcs is checked and then dismisses, while Cancel dismisses without calling it.
 * The binding is made once in init and cleared in onDestroy, so show does nothing after the popup
 * is destroyed. The popup slides in from the bottom and slides out the same way, both taking the
 * same duration.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation

import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpPrintPaperDetectionBinding

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PrintPaperDetectionPopup(context: Context, private val callBack: (pcs:Boolean)->Unit): BasePopupWindow(context){
    private var mBinding: PopUpPrintPaperDetectionBinding?

    init {
        val binding = PopUpPrintPaperDetectionBinding.bind(createPopupById(R.layout.pop_up_print_paper_detection))
        setContentView(binding.root)
        binding.btnConfirm.setOnClickListener {
            callBack(
                when(binding.rgSelect.checkedRadioButtonId) {
                    R.id.rbPcs -> true
                    else -> false
                }
            )
            popupWindow.dismiss()
        }

        binding.btnCancel.setOnClickListener {
            popupWindow.dismiss()
        }

        mBinding = binding

        popupGravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // Touching outside the popup does not dismiss it, but the buttons do.
        setOutSideDismiss(false)
        setFitSize(false)
    }

    fun show(enabled: Boolean) {
        if (mBinding != null) {
            when(enabled) {
                // Matches the callback: true preselects rbPcs and false preselects rbWeight.
                false -> mBinding!!.rgSelect.check(R.id.rbWeight)
                true -> mBinding!!.rgSelect.check(R.id.rbPcs)
            }
            showPopupWindow()
        }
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
            .apply {
                setDuration(AppConstant.POPUP_ANIMATION_DURATION)
            }
    }

    override fun onDestroy() {
        mBinding = null
        super.onDestroy()
    }
}
