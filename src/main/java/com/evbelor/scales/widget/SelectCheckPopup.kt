/*
 * Lets the user choose between piece counting and weighing with a radio group. show preselects an
 * option from the enabled flag, sets the title and opens the popup. Confirm reports true when the
 * pieces option is checked and false otherwise, then dismisses, while cancel only closes. The
 * popup is centered, ignores outside taps, and slides in from the bottom.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpSelectCheckBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class SelectCheckPopup(
    context: Context,
    private val callBack: (Boolean) -> Unit
) : BasePopupWindow(context) {

    private var mBinding: PopUpSelectCheckBinding? = null

    init {
        val binding = PopUpSelectCheckBinding.bind(createPopupById(R.layout.pop_up_select_check))
        contentView = binding.root
        binding.btnConfirm.setOnClickListener {
            // Any checked button other than rbPcs, or no checked button, counts as false.
            val isPcs = binding.rgSelect.checkedRadioButtonId == R.id.rbPcs
            callBack.invoke(isPcs)
            popupWindow.dismiss()
        }
        binding.btnCancel.setOnClickListener {
            popupWindow.dismiss()
        }
        mBinding = binding
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setFitSize(false)
    }

    fun show(title: String, enabled: Boolean) {
        // After destroy the binding is null, and show returns without opening anything.
        val binding = mBinding ?: return
        // Preselection: enabled true checks rbPcs and false checks rbWeight, so confirming without
        // a change echoes the flag back.
        if (!enabled) {
            binding.rgSelect.check(R.id.rbWeight)
        } else if (enabled) {
            binding.rgSelect.check(R.id.rbPcs)
        }
        binding.tvTitle.text = title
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
        // Clearing the binding makes later show calls return early.
        mBinding = null
        super.onDestroy()
    }
}
