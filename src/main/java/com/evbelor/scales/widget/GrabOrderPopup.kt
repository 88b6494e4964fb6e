/*
 * Shows a centered confirm/cancel dialog for grabbing a work order. setGrabOrder must be called
 * before the user can press confirm, because confirm reads the lateinit order and passes it to the
 * callback with true. The setters return the popup for chaining. Cancel closes the window without
 * invoking the callback, so the callback only ever receives true.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpNormalBinding
import com.evbelor.scales.model.bean.WorkOrderInfo
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * 抢单弹框
 * @param context Context
 * @param callBack 确认抢单后回调，传入 true 与所抢的加工单
 */
class GrabOrderPopup(context: Context, private val callBack: (isConfirm: Boolean, order: WorkOrderInfo) -> Unit) :
    BasePopupWindow(context) {
    /**
     * Reading this before setGrabOrder throws UninitializedPropertyAccessException when confirm is
     * pressed.
     */
    private lateinit var mGrabOrder: WorkOrderInfo
    private var popAction = -1

    private var mBinding: PopUpNormalBinding? = null

    init {
        mBinding = PopUpNormalBinding.bind(createPopupById(R.layout.pop_up_normal))
        setContentView(mBinding!!.root)
        // Closes the underlying window directly and skips the callback, so declining is silent to
        // the caller.
        mBinding!!.tvCancel.setOnClickListener { popupWindow.dismiss() }
        mBinding!!.tvConfirm.setOnClickListener {
            callBack(true, mGrabOrder)
            dismiss()
        }
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setFitSize(false)
    }

    fun setMessage(message: String): GrabOrderPopup {
        // Throws if called after onDestroy has nulled the binding.
        mBinding!!.tvMsg.text = message
        return this
    }

    fun setGrabOrder(grabOrder: WorkOrderInfo): GrabOrderPopup {
        // Each call replaces the previous order, so confirm reports the last one set.
        mGrabOrder = grabOrder
        return this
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
