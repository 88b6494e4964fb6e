/*
 * Shows a centered dialog with a two-choice radio group and reports whether rbPcs is selected.
 * show(enabled) preselects rbPcs for true and rbWeight for false, then displays the popup. Confirm
 * maps the checked id to a Boolean, calls back and closes the underlying window. Cancel closes it
 * without calling back.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpSortIsSuperSignalBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 分拣编辑签框
 * @param context Context
 * @param callBack 确认后回调，传入所选项是否为 rbPcs
 */
class IsSuperSignalPopup(context: Context, private val callBack: (isSuper: Boolean) -> Unit) : BasePopupWindow(context) {
    private var mBinding: PopUpSortIsSuperSignalBinding? = null

    init {
        val binding = PopUpSortIsSuperSignalBinding.bind(createPopupById(R.layout.pop_up_sort_is_super_signal))
        setContentView(binding.root)
        binding.btnConfirm.setOnClickListener {
            // Only rbPcs yields true; rbWeight, no selection (id -1) or any other id yields false.
            callBack(when (binding.rgSelect.checkedRadioButtonId) {
                R.id.rbPcs -> true
                R.id.rbWeight -> false
                else -> false
            })
            // Closed after the callback, so the caller sees the choice before the window goes
            // away.
            popupWindow.dismiss()
        }
        binding.btnCancel.setOnClickListener { popupWindow.dismiss() }
        // Stored for show(); the click listeners use the local binding instead.
        mBinding = binding
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setFitSize(false)
    }

    fun show(enabled: Boolean) {
        mBinding?.let {
            // The two branches cover both values of enabled, so a button is always checked before
            // display; nothing is shown once the binding has been released.
            when {
                !enabled -> it.rgSelect.check(R.id.rbWeight)
                enabled -> it.rgSelect.check(R.id.rbPcs)
            }
            showPopupWindow()
        }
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
