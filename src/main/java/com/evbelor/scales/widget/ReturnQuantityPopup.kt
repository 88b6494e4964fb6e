/*
 * Asks how much to return against a remaining sortable amount, either part of it or all of it.
 * setMaxAmount must run first. It stores the limit, unit and mode, shows the available amount, and
 * sets the input field up for whole counts or for weights. A partial return checks the entered
 * number against that limit and reports (true, value), a full return reports (false, null), and
 * cancel reports nothing. Both reporting paths hide the keyboard and then dismiss.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.text.InputType
import android.view.Gravity
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpReturnQuantityBinding
import com.evbelor.scales.utils.ToastHolder
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class ReturnQuantityPopup(
    context: Context,
    private val callback: (Boolean, Double?) -> Unit
) : BasePopupWindow(context) {
    private var mBinding: PopUpReturnQuantityBinding? = null
    /**
     * Upper bound for a partial return; it stays 0.0 until setMaxAmount runs, and in that case
     * every positive entry is rejected as too large.
     */
    private var maxAmount: Double = 0.0
    private var unit: String = ""
    /**
     * True for piece counts, false for weights with decimals.
     */
    private var countMode: Boolean = false

    init {
        val binding = PopUpReturnQuantityBinding.bind(createPopupById(R.layout.pop_up_return_quantity))
        contentView = binding.root
        binding.tvCancel.setOnClickListener { popupWindow.dismiss() }
        binding.tvRollbackPart.setOnClickListener { onRollbackPart() }
        binding.tvRollbackAll.setOnClickListener { onRollbackAll() }
        mBinding = binding
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setFitSize(false)
        setKeyboardAdaptionMode(contentView, FLAG_KEYBOARD_FORCE_ADJUST)
    }

    fun setMaxAmount(max: Double, unit: String, countMode: Boolean = false): ReturnQuantityPopup {
        this.maxAmount = max
        this.unit = unit
        this.countMode = countMode
        mBinding?.let { binding ->
            val amountText = if (countMode) max.toInt().toString() else max.toString()
            binding.tvAvailable.text = "剩余可分拣量：$amountText $unit"
            if (countMode) {
                binding.etReturnAmount.inputType = InputType.TYPE_CLASS_NUMBER
                // Clearing the filters removes the decimal-places filter that an earlier
                // weight-mode call may have installed.
                binding.etReturnAmount.filters = emptyArray()
            } else {
                // Weight mode takes decimals again after count mode, limited to three places.
                binding.etReturnAmount.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                binding.etReturnAmount.filters = arrayOf(DecimalDigitsInputFilter(3))
            }
        }
        return this
    }

    private fun onRollbackAll() {
        hideKeyboard()
        // A null amount means return everything; the caller tells the two cases apart by the
        // Boolean.
        callback.invoke(false, null)
        dismiss()
    }

    private fun onRollbackPart() {
        // Unparseable text, including empty input, yields null and falls into the warning below.
        val value = mBinding?.etReturnAmount?.text?.toString()?.toDoubleOrNull()
        if (value == null || value <= 0) {
            ToastHolder.WARN.show("请输入有效的退回数量")
            return
        }
        // The limit is inclusive: with maxAmount 5.0, an entry of 5 is accepted and 5.5 is
        // rejected with a warning, and the popup stays open.
        if (value > maxAmount) {
            ToastHolder.WARN.show("退回数量不可超过剩余可分拣量 $maxAmount $unit")
            return
        }
        hideKeyboard()
        callback.invoke(true, value)
        dismiss()
    }

    private fun hideKeyboard() {
        // There is nothing to hide once the binding is gone.
        val input = mBinding?.etReturnAmount ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The keyboard is hidden through the input field's window token.
        imm?.hideSoftInputFromWindow(input.windowToken, 0)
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
        // After this, setMaxAmount still stores the limit, unit and mode but changes no views.
        mBinding = null
        super.onDestroy()
    }
}
