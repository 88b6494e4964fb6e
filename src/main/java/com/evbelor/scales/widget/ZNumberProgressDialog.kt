/*
 * Non-cancelable dialog showing a message and a numeric progress value. progressInfo stores both
 * and returns the dialog for chaining. show() copies the stored values into the views each time it
 * runs.
 */
package com.evbelor.scales.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ZNumberProgressDialogBinding

class ZNumberProgressDialog(context: Context): Dialog(context, R.style.CommonDialogStyle) {
    private var mBinding: ZNumberProgressDialogBinding? = ZNumberProgressDialogBinding.inflate(layoutInflater)
    private var mProgressMsg: String? = null
    private var mProgress: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mBinding is assigned only at construction and is never set to null in this class.
        setContentView(mBinding!!.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun show() {
        mBinding?.let { binding->
            binding.tvProgressMsg.text = mProgressMsg
            binding.cpProgress.progress = mProgress
        }
        super.show()
    }

    /**
     * The new values reach the views only on the next show(), so calling this while the dialog is
     * visible leaves the display unchanged.
     */
    fun progressInfo(progressInfo: ZProgressInfo): ZNumberProgressDialog {
        this.mProgressMsg = progressInfo.text
        this.mProgress = progressInfo.progress
        return this
    }

    data class ZProgressInfo(
        val text: String,
        val progress: Int
    )

}
