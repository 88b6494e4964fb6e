/*
 * Shows a centered modal login form that passes an account and password to the callback. Confirm
 * requires both fields to be non-empty. If either is empty, it shows a warning toast and stays
 * open; otherwise it calls the callback and then dismisses. A checkbox switches the password
 * between masked and plain text and swaps its icon. show clears both fields before displaying, so
 * earlier input never carries over, and the keyboard adaption flag adjusts the popup when the soft
 * keyboard opens.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.animation.Animation
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpForceEndOrderLoginBinding
import com.evbelor.scales.utils.ToastHolder
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 强制结束订单登录弹框
 */
class ForceEndOrderLoginPopup(
    context: Context,
    private val callBack: (account: String, password: String) -> Unit
) : BasePopupWindow(context) {
    private var mBinding: PopUpForceEndOrderLoginBinding? = null

    init {
        val binding = PopUpForceEndOrderLoginBinding.bind(createPopupById(R.layout.pop_up_force_end_order_login))
        setContentView(binding.root)
        binding.tvConfirm.setOnClickListener {
            // Only an empty string blocks the callback; input made only of spaces counts as
            // filled.
            if (binding.etPassword.text.toString().isEmpty() || binding.etFeAccount.text.toString().isEmpty()) {
                ToastHolder.WARN.show("账号或密码不可为空")
                return@setOnClickListener
            } else {
                // The callback runs while the popup is still showing, since dismiss comes after
                // it.
                callBack(binding.etFeAccount.text.toString(), binding.etPassword.text.toString())
                dismiss()
            }
        }

        binding.tvCancel.clickWithTrigger {
            dismiss()
        }

        // The listener reads isChecked from the view, which here equals the lambda argument.
        // Checked shows plain text with the show icon; unchecked masks the text with the hide
        // icon.
        binding.cbPWState.setOnCheckedChangeListener { buttonView, isChecked ->
            if (binding.cbPWState.isChecked) {
                binding.cbPWState.setButtonDrawable(R.mipmap.ic_show_pw)
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.cbPWState.setButtonDrawable(R.mipmap.ic_hide_pw)
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        // Kept only for show(); the click listeners hold the local binding, so they do not depend
        // on this field after onDestroy nulls it.
        mBinding = binding

        setKeyboardAdaptionMode(contentView, FLAG_KEYBOARD_FORCE_ADJUST)

        popupGravity = Gravity.CENTER

        setOutSideDismiss(false)
        setFitSize(false)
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

    /**
     * Call this rather than showPopupWindow so both fields are reset; it does nothing once the
     * binding has been released.
     */
    fun show() {
        mBinding?.let {
            it.etFeAccount.setText("")
            it.etPassword.setText("")
            showPopupWindow()
        }
    }

}
