/*
 * Shows a non-cancellable progress dialog with an animation and a message. `progressMsg` only
 * stores the text, which is applied on the next `show`. `show` starts the animation if it is not
 * already running and `dismiss` pauses it, so repeated calls leave the animation in a consistent
 * state.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import com.evbelor.scales.R
import com.evbelor.scales.databinding.DialogBinding

class Dialog(context: Context) : android.app.Dialog(context, R.style.CommonDialogStyle) {
    private var mProgressMsg: String? = null
    /**
     * The binding is inflated at construction, so `show` and `dismiss` can reach its views before
     * `onCreate` sets the content view.
     */
    private var mBinding: DialogBinding? = DialogBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding!!.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        // 这里同步一下 show 和 dismiss 保证动画一直处于稳定状态，上游逻辑无需关注这里。
        mBinding?.let { binding ->
            binding.tvProgressMsg.text = mProgressMsg
            if (!binding.animationView.isAnimating) {
                binding.animationView.playAnimation()
            }
        }
        super.show()
    }

    override fun dismiss() {
        mBinding?.let {
            if (it.animationView.isAnimating) {
                it.animationView.pauseAnimation()
            }
        }
        super.dismiss()
    }

    fun progressMsg(@StringRes textId: Int): Dialog {
        return progressMsg(context.getString(textId))
    }

    fun progressMsg(text: String?): Dialog {
        mProgressMsg = text
        return this
    }
}
