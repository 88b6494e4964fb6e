/*
 * Popup for choosing one of four fixed level labels, which reports the chosen position index
 * rather than the label. selectID is the shared state: show() seeds it, the selector's item
 * listener overwrites it, and confirm passes its current value to callBack. Cancel closes the
 * popup without calling back.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import com.evbelor.lib.mvvm.ktx.actionWithTrigger
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.WindLevelPopUpBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class WindLevelPopup(
    context: Context,
    private val callBack: (Int)->Unit,
) : BasePopupWindow(context) {

    private var mBinding: WindLevelPopUpBinding? = null
    /**
     * Starts at -1 and stays there until show() or a selection assigns it. Its internal visibility
     * lets other code in the module read or change it.
     */
    internal var selectID = -1
    private val level =
        listOf("0级", "1级", "2级", "3级")

    init {
        createPopupById(R.layout.wind_level_pop_up).apply {
            val binding = WindLevelPopUpBinding.bind(this).also {
                contentView = it.root
            }
            binding.nsWindLevelSelector.attachDataSource(level)
            binding.nsWindLevelSelector.setOnSpinnerItemSelectedListener { parent, view, position, id ->
                view.actionWithTrigger {
                    // position indexes into level, so picking "2级" stores 2.
                    selectID = position
                }
            }
            binding.tvCancel.clickWithTrigger {
                popupWindow.dismiss()
            }
            binding.tvConfirm.clickWithTrigger {
                // The callback gets the index; with show(1) and no change, confirm passes 1.
                callBack(selectID)
                popupWindow.dismiss()
            }
            this@WindLevelPopup.mBinding = binding
        }
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setFitSize(false)
    }

    fun show(id:Int){
        // No range check is done on id. Setting both the selector and selectID means confirming
        // without touching the selector returns the same id.
        mBinding?.nsWindLevelSelector?.setSelectedIndex(id)
        selectID = id
        showPopupWindow()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow().apply {
                duration = AppConstant.POPUP_ANIMATION_DURATION
            }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper
            .asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
            .apply {
                duration = AppConstant.POPUP_ANIMATION_DURATION
            }
    }

    override fun onDestroy() {
        // After this, show() skips the selector through the safe call but still updates selectID
        // and calls showPopupWindow.
        mBinding = null
        super.onDestroy()
    }
}
