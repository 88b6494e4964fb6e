/*
 * Popup that lets the user pick a total-price precision format and a rounding mode from two
 * spinners and hands back the chosen labels. The init block inflates and binds the layout, fills
 * both spinners and wires the buttons. Confirm passes the two label strings to callBack and then
 * dismisses. Cancel dismisses without calling back. show() preselects the entries matching the
 * caller's current values before displaying. The binding is kept until onDestroy, after which
 * show() does nothing.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpTotalPriceFormateBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class TotalPriceFormatePopup(
    context: Context,
    private val callBack: (String,String)->Unit,
) : BasePopupWindow(context) {

    private var mBinding: PopUpTotalPriceFormateBinding? = null

    /**
     * These exact strings are what callBack receives and what show() matches against, so renaming
     * an entry changes the values callers see and compare.
     */
    private val precisionLabels = listOf("Y.00","Y.Y0","Y.YY","Y.Y","Y")
    private val roundingLabels = listOf("四舍五入","抹去","全进")

    init {
        createPopupById(R.layout.pop_up_total_price_formate).apply {
            val binding = PopUpTotalPriceFormateBinding.bind(this).also {
                contentView = it.root
            }
            binding.spPrecision.setupSpinner(precisionLabels)
            binding.spRoundingMode.setupSpinner(roundingLabels)
            binding.btnConfirm.setOnClickListener {
                // The cast holds because both adapters are built from List<String>. callBack runs
                // before dismiss, so the caller sees the choice while the popup is still open.
                val precision = binding.spPrecision.selectedItem as String
                val roundingMode = binding.spRoundingMode.selectedItem as String
                callBack(precision, roundingMode)
                popupWindow.dismiss()
            }
            binding.btnCancel.setOnClickListener {
                popupWindow.dismiss()
            }
            // Kept so show() can preselect entries later, and nulled in onDestroy.
            this@TotalPriceFormatePopup.mBinding = binding
        }
        setPopupGravity(Gravity.CENTER)
        // With outside taps ignored, only the confirm and cancel buttons close the popup.
        setOutSideDismiss(false)
        setFitSize(false)
    }

    fun show(precisionFormat:String,roundingMode:String){
        mBinding?.let { binding->
            val index = precisionLabels.indexOf(precisionFormat).coerceAtLeast(0)
            binding.spPrecision.setSelection(index)
            val roundingModeIndex = roundingLabels.indexOf(roundingMode).coerceAtLeast(0)
            binding.spRoundingMode.setSelection(roundingModeIndex)
            showPopupWindow()
        }
    }

    private fun Spinner.setupSpinner(options: List<String>) {
        // The outer popup's context is named explicitly because the receiver here is the Spinner.
        // The closed item and the dropdown rows use separate layouts.
        val adapter = ArrayAdapter(this@TotalPriceFormatePopup.context, R.layout.spinner_item, options)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        this.adapter = adapter
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow().apply {
                // Both animations share this duration, so the popup enters and leaves at the same
                // speed.
                duration = AppConstant.POPUP_ANIMATION_DURATION
            }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper
            .asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
            .apply {
                duration = AppConstant.POPUP_ANIMATION_DURATION
            }
    }

    override fun onDestroy() {
        // Nulled before super.onDestroy so that a later show() call skips everything, including
        // showPopupWindow.
        mBinding = null
        super.onDestroy()
    }
}
