/*
 * Popup for checking barcodes read by a scanner that ends each read with Enter in the input field.
 * Each non-empty scan that differs from the last accepted one goes to callBack. Only when callBack
 * returns true does the scan become the accepted barcode shown in tvPrimPackerBarcode. A scan
 * equal to that barcode triggers a warning toast instead. Neither button calls callBack; both only
 * close the popup, which stays centered, slides from the bottom and ignores outside taps.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.animation.Animation
import com.blankj.utilcode.util.LogUtils
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpPackerBarcodeScanBinding
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.utils.ToastHolder
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PackerBarcodeScanCheckPopup(context: Context, private val callBack: (String) -> Boolean) :
    BasePopupWindow(context) {

    private val TAG = "PackerBarcodeScanCheckPopup"

    private var mBinding: PopUpPackerBarcodeScanBinding? = null

    init {
        mBinding = PopUpPackerBarcodeScanBinding.bind(createPopupById(R.layout.pop_up_packer_barcode_scan))
        LogUtils.d(TAG, "初始化 PackerBarcodeScanCheckPopup")
        mBinding?.let { binding ->
            setContentView(binding.root)
            
            // 设置点击监听
            setupClickListeners()
            
            // 设置回车监听
            setupEnterKeyListener()
        }
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setFitSize(false)
    }

    /**
     * Clearing the accepted barcode on every showing resets duplicate detection, so the first scan
     * after opening is never reported as repeated.
     */
    fun show() {
        // 每次显示弹窗时初始化数据
        mBinding?.let { binding ->
            binding.tvPrimPackerBarcode.setText("")
            binding.edtNewLocalBatchNumber.setText("")
        }
        showPopupWindow()
    }

    private fun setupClickListeners() {
        mBinding?.let { binding ->
            binding.tvCancel.setOnClickListener { 
                LogUtils.d(TAG, "用户点击取消，关闭弹窗")
                popupWindow.dismiss()
            }
            binding.tvConfirm.setOnClickListener { 
                dismiss()
            }
        }
    }

    private fun setupEnterKeyListener() {
        mBinding?.let { binding ->
            binding.edtNewLocalBatchNumber.setOnEditorActionListener { _, actionId, event ->
                if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                    val scannedText = binding.edtNewLocalBatchNumber.text.toString()
                    // Empty input is consumed silently, without calling callBack or showing a
                    // toast.
                    if(scannedText == "") {
                        return@setOnEditorActionListener true
                    }
                    logToFile(TAG, "扫描枪输入 $scannedText")
                    // Only the most recently accepted value is compared. A barcode accepted before
                    // that one is passed to callBack again rather than flagged.
                    if (binding.tvPrimPackerBarcode.text == scannedText) {
                        ToastHolder.WARN.show("重复扫描")
                        binding.edtNewLocalBatchNumber.setText("")
                        return@setOnEditorActionListener true
                    }else{
                        // If callBack returns false, the previous accepted barcode stays and is
                        // still used for the duplicate check. The input field is cleared in either
                        // case, ready for the next scan.
                        if (callBack.invoke(scannedText)){
                            binding.tvPrimPackerBarcode.setText(scannedText)
                        }
                        binding.edtNewLocalBatchNumber.setText("")
                    }
                    // Returning true marks the Enter as consumed, so the field does no further
                    // processing of it.
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow().apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss().apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    override fun onDestroy() {
        LogUtils.d(TAG, "Popup 销毁")
        // Dropping the binding makes the safe calls in show() and the listener setup do nothing
        // afterward.
        mBinding = null
        super.onDestroy()
    }
}
