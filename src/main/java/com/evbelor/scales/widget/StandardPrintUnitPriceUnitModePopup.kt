/*
 * Shows a centred popup with two radio choices: rbWeight maps to 0 and rbPcs maps to 1. show(type)
 * checks the button that matches the current mode, confirm sends the checked choice to callBack
 * and dismisses, and cancel just dismisses. The binding is created in init and kept in mBinding
 * until onDestroy clears it.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpStandardPrintUnitpriceUnitModeBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class StandardPrintUnitPriceUnitModePopup(context: Context, private val callBack: (Int) -> Unit) :
    BasePopupWindow(context) {
    private var mBinding: PopUpStandardPrintUnitpriceUnitModeBinding? = null
    /**
     * A type other than 0 or 1 leaves the previous check in place. Once mBinding is null the popup
     * is not shown, because showPopupWindow() sits inside run.
     */
    fun show(type: Int) {
        mBinding?.run {
            when (type) {
                0 -> {
                    rgSelect.check(R.id.rbWeight)
                }
                1 -> {
                    rgSelect.check(R.id.rbPcs)
                }
            }
            showPopupWindow()
        }
    }

    init {
        val binding =
            PopUpStandardPrintUnitpriceUnitModeBinding.bind(createPopupById(R.layout.pop_up_standard_print_unitprice_unit_mode))
        setContentView(binding.root)
        binding.btnConfirm.setOnClickListener {
            // Stays 0 when no button is checked, so confirming with nothing checked reports 0.
            var type = 0
            when (binding.rgSelect.checkedRadioButtonId) {
                R.id.rbWeight -> type = 0
                R.id.rbPcs -> type = 1
            }
            callBack.invoke(type)
            popupWindow.dismiss()
        }
        binding.btnCancel.setOnClickListener {
            popupWindow.dismiss()
        }
        mBinding = binding
        popupGravity = Gravity.CENTER
        // Taps outside do not dismiss; only confirm or cancel close the popup.
        setOutSideDismiss(false)
        setFitSize(false)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow().apply {
            duration = AppConstant.POPUP_ANIMATION_DURATION
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss().apply {
            duration = AppConstant.POPUP_ANIMATION_DURATION
        }
    }

    override fun onDestroy() {
        mBinding = null
        super.onDestroy()
    }
}
