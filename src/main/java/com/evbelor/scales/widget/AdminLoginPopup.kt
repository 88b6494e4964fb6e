/*
 * Shows a centred, modal password prompt and runs callBack only after the admin password is
 * entered. Construction binds the layout, keeps the binding in mBinding and wires the confirm,
 * cancel and show/hide-password handlers; onDestroy releases the binding. Tapping outside does not
 * close it, so it ends only through confirm, cancel or a correct password.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.animation.Animation
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.app.App
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpAdminLoginBinding
import com.evbelor.scales.utils.ToastHolder
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class AdminLoginPopup(context: Context, private val callBack: () -> Unit) :
    BasePopupWindow(context) {

    private var mBinding: PopUpAdminLoginBinding? = null

    init {
        PopUpAdminLoginBinding.bind(createPopupById(R.layout.pop_up_admin_login)).run {
            mBinding = this
            etPassword.setText("")
            setContentView(root)
            tvConfirm.setOnClickListener {
                // The empty check comes first, so blank input gets its own warning instead of the
                // wrong-password one.
                if (etPassword.text.toString().isNotEmpty()) {
                    // The entered text must equal App.ADMINPASSWORD exactly; callBack runs before
                    // the popup is dismissed.
                    if (etPassword.text.toString() == App.ADMINPASSWORD) {
                        callBack()
                        dismiss()
                    } else ToastHolder.WARN.show("密码错误")
                } else ToastHolder.WARN.show("密码输入不可为空")
            }

            tvCancel.clickWithTrigger {
                dismiss()
            }

            // The handler reads isChecked itself: checked shows the password as plain text with
            // the show icon, and unchecked masks it again.
            cbPWState.setOnCheckedChangeListener { _, _ ->
                if (cbPWState.isChecked) {
                    cbPWState.setButtonDrawable(R.mipmap.ic_show_pw)
                    etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    cbPWState.setButtonDrawable(R.mipmap.ic_hide_pw)
                    etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
        }

        setKeyboardAdaptionMode(contentView, FLAG_KEYBOARD_FORCE_ADJUST)
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setFitSize(false)
    }

    /**
     * The popup slides up from the bottom when shown and back down when dismissed, and both use
     * the shared popup duration.
     */
    override fun onCreateShowAnimation(): Animation?  = AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM)
        .toShow().apply { duration = AppConstant.POPUP_ANIMATION_DURATION }

    override fun onCreateDismissAnimation(): Animation? = AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM)
        .toDismiss().apply { duration = AppConstant.POPUP_ANIMATION_DURATION }

    override fun onDestroy() {
        mBinding = null
        super.onDestroy()
    }
}
