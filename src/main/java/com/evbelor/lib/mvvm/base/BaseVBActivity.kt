/*
 * Activity base that inflates a data-binding layout once the process-state check passes. It then
 * drives subclass setup in a fixed order: bars, observers, views, data, and finally
 * keyboard-hiding touch listeners across the whole view tree. The binding lives from
 * processAfterCheckAppStatus until onDestroy. Regaining window focus hides the navigation bar
 * again.
 */
package com.evbelor.lib.mvvm.base

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.evbelor.lib.mvvm.R

abstract class BaseVBActivity<VB : ViewDataBinding>(
    private val layoutId: Int
) : BaseActivity() {

    private var _binding: VB? = null

    /**
     * Non-null accessor: it throws NullPointerException if read before processAfterCheckAppStatus
     * sets the binding or after onDestroy clears it.
     */
    val mBinding: VB get() = _binding!!

    private var pressedTime: Long = 0

    private fun <VB : ViewDataBinding> binding(resId: Int): VB {
        val binding: VB = DataBindingUtil.setContentView(this, resId)
        binding.lifecycleOwner = this
        return binding
    }

    /**
     * startObserve runs before initView and initData, so subclass observers are registered before
     * either of those runs.
     */
    override fun processAfterCheckAppStatus() {
        _binding = binding(layoutId)
        initImmersionBar()
        startObserve()
        initView()
        initData()
        setHintKeyboardView(mBinding.root)
    }

    abstract fun startObserve()

    abstract fun initData()
    abstract fun initView()

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    protected open fun initImmersionBar() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .fullScreen(true)
            .transparentNavigationBar()
            .keyboardEnable(true)
            .init()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        }
    }

    override fun onBackPressed() {
        // On the root activity, a second back press within two seconds exits the app
        if (isTaskRoot) {
            val newPressedTime = System.currentTimeMillis()
            // pressedTime starts at 0, so the first press always shows the toast. Presses at 1000
            // ms and 2500 ms are 1500 apart, so the second exits. Presses at 1000 and 3500 are
            // 2500 apart, so the second only shows the toast again and restarts the window.
            if (newPressedTime - pressedTime > 2000) {
                ToastUtils.showShort(getString(R.string.press_again_to_exit))
                pressedTime = newPressedTime
            } else {
                finish()
                System.exit(0)
            }
            return
        }
        super.onBackPressed()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setHintKeyboardView(view: View) {
        // Non-EditText views, containers included, get a listener that hides the keyboard and
        // returns false, so the touch is not consumed and the view still handles it; EditText is
        // skipped so tapping a field keeps the keyboard.
        if (view !is EditText) {
            view.setOnTouchListener { v, event ->
                KeyboardUtils.hideSoftInput(view)
                false
            }
        }
        // Recursing into children covers every view below the given root.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setHintKeyboardView(view.getChildAt(i))
            }
        }
    }
}
