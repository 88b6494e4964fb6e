/*
 * Lets the user pick four barcode custom text fields, each chosen from the same label list taken
 * from BarcodeCustomTextFieldType. Construction inflates the layout, fills four spinners with that
 * list and wires confirm to return the four selected labels in spinner order before dismissing.
 * show preselects each spinner from a current label and then opens the popup. Because the callback
 * hands back the label strings themselves, those same strings are what a later show call needs in
 * order to restore the selections.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpCustomBarcodeFieldBinding
import com.evbelor.scales.model.enum_.BarcodeCustomTextFieldType
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class BarcodeCustomTextFieldPopup(
    context: Context,
    private val callBack: (String, String, String, String) -> Unit
) : BasePopupWindow(context) {

    private var mBinding: PopUpCustomBarcodeFieldBinding? = null

    // BarcodeCustomTextFieldType中的全部标签
    private val customOptions = BarcodeCustomTextFieldType.getAllLabels()

    init {
        val popupView = createPopupById(R.layout.pop_up_custom_barcode_field)
        mBinding = PopUpCustomBarcodeFieldBinding.bind(popupView)

        // All four spinners share one options list, so a label's index means the same thing in
        // each of them.
        mBinding?.let { binding ->
            setupSpinner(binding.spCustom1, customOptions)
            setupSpinner(binding.spCustom2, customOptions)
            setupSpinner(binding.spCustom3, customOptions)
            setupSpinner(binding.spCustom4, customOptions)

            binding.btnConfirm.setOnClickListener {
                // The values passed back are the displayed label texts, not indexes, in the order
                // spinner 1 to 4.
                val selected1 = binding.spCustom1.selectedItem.toString()
                val selected2 = binding.spCustom2.selectedItem.toString()
                val selected3 = binding.spCustom3.selectedItem.toString()
                val selected4 = binding.spCustom4.selectedItem.toString()
                callBack(selected1, selected2, selected3, selected4)
                dismiss()
            }

            binding.btnCancel.setOnClickListener {
                dismiss()
            }
        }

        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setFitSize(false)
        // The content view is set only after the binding and listeners are in place on the same
        // inflated view.
        contentView = popupView
    }

    fun show(currentValue1: String, currentValue2: String, currentValue3: String, currentValue4: String) {
        mBinding?.run {
            // indexOf returns -1 for a label not in the list, and coerceAtLeast(0) turns that into
            // the first option. For example, "unknown" becomes -1 and then 0.
            spCustom1.setSelection(customOptions.indexOf(currentValue1).coerceAtLeast(0))
            spCustom2.setSelection(customOptions.indexOf(currentValue2).coerceAtLeast(0))
            spCustom3.setSelection(customOptions.indexOf(currentValue3).coerceAtLeast(0))
            spCustom4.setSelection(customOptions.indexOf(currentValue4).coerceAtLeast(0))
            showPopupWindow()
        }
    }

    /**
     * The collapsed spinner and its open dropdown use separate item layouts.
     */
    private fun setupSpinner(spinner: Spinner, options: List<String>) {
        // 使用自定义布局
        val adapter = ArrayAdapter(context, R.layout.spinner_item, options)
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item)
        spinner.adapter = adapter
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow().apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss().apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    /**
     * After this the binding is null, so show becomes a no-op.
     */
    override fun onDestroy() {
        mBinding = null
        super.onDestroy()
    }
}
