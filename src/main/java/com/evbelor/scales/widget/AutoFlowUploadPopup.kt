/*
 * Lets the user edit the auto-upload switch and its threshold. show fills the checkbox and field
 * with the current values and opens the popup, and confirm returns the edited pair through
 * callBack before dismissing. The popup is centred, and tapping outside does not close it.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpAutoFlowUploadBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class AutoFlowUploadPopup(context: Context, private val callBack: (Boolean, Int) -> Unit) :
    BasePopupWindow(context) {

    private var mBinding: PopUpAutoFlowUploadBinding? = null

    init {
        PopUpAutoFlowUploadBinding.bind(createPopupById(R.layout.pop_up_auto_flow_upload)).run {
            mBinding = this
            setContentView(root)

            btnConfirm.setOnClickListener {
                val isAutoUpload = chbAutoUpload.isChecked
                val threshold =
                    edtAutoFlowUploadThreshold.text.toString().toIntOrNull() ?: 0
                callBack(isAutoUpload, threshold)
                popupWindow.dismiss()
            }
            btnCancel.setOnClickListener { popupWindow.dismiss() }
        }

        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setFitSize(false)
    }

    /**
     * If onDestroy has already cleared the binding, this does nothing and the popup is not shown.
     */
    fun show(enabled: Boolean, threshold: Int) {
        mBinding?.run {
            chbAutoUpload.isChecked = enabled
            edtAutoFlowUploadThreshold.setText(threshold.toString())
            showPopupWindow()
        }
    }

    override fun onCreateShowAnimation(): Animation? = AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow().apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    override fun onCreateDismissAnimation(): Animation? = AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss().apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    /**
     * Dropping the binding here means any later show call is skipped.
     */
    override fun onDestroy() {
        mBinding = null
        super.onDestroy()
    }
}
