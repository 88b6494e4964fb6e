/*
 * Shows a loading overlay with a Lottie animation and an optional message line. showLoading fills
 * in or hides the message, shows the dialog once, and starts the animation only if it is idle, so
 * repeated calls just update the text. hideLoading dismisses the dialog and pauses the animation.
 */
package com.evbelor.scales.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.scales.R
import com.evbelor.scales.databinding.DialogProgressLoadingBinding
import java.util.Objects

class ProgressDialog(context: Context) : Dialog(context, R.style.ProgressDialogStyle) {

    private var mBinding: DialogProgressLoadingBinding? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DialogProgressLoadingBinding.inflate(layoutInflater)
        setContentView(mBinding!!.root)
        // The back key may cancel the dialog, but touches outside it do not.
        this.setCancelable(true)
        this.setCanceledOnTouchOutside(false)
        val dialogWindow = Objects.requireNonNull(
            window,
            "dialog.getWindow() is null"
        )!!
        val lp = dialogWindow.attributes
        lp.gravity = Gravity.CENTER
        // Applies a light 0.2 dim behind the centered dialog.
        lp.dimAmount = 0.2f
        dialogWindow.attributes = lp
        // The dialog window is not focusable, so the window underneath keeps input focus.
        dialogWindow.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        mBinding?.animationView?.setAnimation("dlf10_cvppqwry.lottie")
    }

    fun showLoading(msg: String? = null) {
        // A null or empty message hides the text view instead of leaving a blank line.
        if (msg.isNullOrEmpty()){
            mBinding?.tvProgressMsg?.visibility = View.GONE
        }else{
            mBinding?.tvProgressMsg?.visibility = View.VISIBLE
            mBinding?.tvProgressMsg?.text = msg
        }
        // Showing and the immersive bar setup run only when the dialog is hidden; the bar setup
        // also needs an Activity context and is skipped otherwise.
        if (!super.isShowing()) {
            super.show()
            val activity = this.context as? Activity
            if (activity != null) ImmersionBar.with(activity, this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).fullScreen(true).init()
        }
        mBinding!!.animationView.apply {
            // Playing only when idle avoids restarting the animation on repeated showLoading
            // calls.
            if (!isAnimating) {
                playAnimation()
            }
        }
    }

    fun showLoading(strId: Int) {
        showLoading(context.getString(strId))
    }

    fun hideLoading() {
        super.dismiss()
        mBinding?.animationView?.pauseAnimation()
    }
}
