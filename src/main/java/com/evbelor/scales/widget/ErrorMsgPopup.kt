/*
 * Shows a centred error popup that collects messages in one text view and hides the keyboard when
 * it opens. `setMessage` appends a line, while `setLatestMessage` replaces the text. Both return
 * the popup so a show call can be chained. Dismissing clears the text, so the next showing starts
 * empty. The cancel button closes the popup and then runs `callBack`.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.ErrorMsgPopUpBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class ErrorMsgPopup(context: Context, private val callBack:() -> Unit) : BasePopupWindow(context) {
    private var mBinding: ErrorMsgPopUpBinding? = null
    init {
        mBinding = ErrorMsgPopUpBinding.bind(createPopupById(R.layout.error_msg_pop_up))
        // The popup is dismissed before `callBack` runs, so the callback sees it already closing.
        mBinding!!.tvErrorMSgCancel.setOnClickListener {
            popupWindow.dismiss()
            callBack()
        }
        setContentView(mBinding!!.root)
        setFitSize(false)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        hideKeyboardOnShow(true)
    }

    fun setMessage(message: String): BasePopupWindow {
        val textViewText = mBinding?.tvErrorMsg?.text!!
        // The duplicate test is a case-insensitive substring check. If the text is "Timeout\n",
        // neither "timeout" nor "out" is appended.
        if (!textViewText.contains(message, ignoreCase = true)) {
            mBinding?.tvErrorMsg?.append(message + "\n")
        }
        return this
    }

    /**
     * 保留最新的消息（弹窗仅显示一条信息）
     */
    fun setLatestMessage(message: String): BasePopupWindow {
        val textViewText = mBinding?.tvErrorMsg?.text!!
        if (!textViewText.contains(message, ignoreCase = true)) {
            // The whole text is replaced unless the message already appears in it. With the text
            // "Network error" and the message "error", the text stays "Network error".
            mBinding?.tvErrorMsg?.text = message
        }
        return this
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clearing the text on dismiss keeps messages from one showing out of the next.
        mBinding?.tvErrorMsg?.setText("")
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
            .apply {
                duration = AppConstant.POPUP_ANIMATION_DURATION
            }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss().apply {
                duration = AppConstant.POPUP_ANIMATION_DURATION
            }
    }

    override fun onDestroy() {
        mBinding = null
        super.onDestroy()
    }
}
