/*
 * Shows a centred confirmation popup with a title and a message; the one-argument `show` supplies
 * a default title. Confirm invokes `callBack(true)` and then dismisses. Cancel only closes the
 * popup, so this class never calls `callBack(false)`. The popup ignores taps outside it, and the
 * binding is kept until `onDestroy` clears it.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpNormalBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class DoubleCheckPopup(context: Context, private val callBack: (Boolean) -> Unit) :
    BasePopupWindow(context) {

    /**
     * 标记当前悬浮窗是执行什么操作时候弹出的
     */
    private var popAction = -1
    private var mBinding: PopUpNormalBinding? = null

    init {
        mBinding = PopUpNormalBinding.bind(createPopupById(R.layout.pop_up_normal))
        val binding = mBinding!!
        setContentView(binding.root)
        binding.tvCancel.setOnClickListener {
            // Cancel closes the underlying `popupWindow` directly and gives the caller no
            // callback.
            popupWindow.dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            callBack(true)
            dismiss()
        }
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setFitSize(false)
    }

    fun show(title: String, message: String) {
        // `show` requires the binding, so it must not be called after `onDestroy`, where `!!`
        // would throw.
        mBinding!!.apply {
            tvTitle.text = title
            tvMsg.text = message
        }
        showPopupWindow()
    }

    fun show(message: String) {
        show("提示", message)
    }

    /**
     * The popup slides in from the bottom, using the same duration as the other popups.
     */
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
