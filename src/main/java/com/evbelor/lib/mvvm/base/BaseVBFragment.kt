/*
 * Fragment counterpart of the activity base. It inflates the layout through data binding in
 * onCreateView, then in onViewCreated sets up bars, views, data, observers and keyboard-hiding
 * listeners before calling super. Unlike the activity, observers start after views and data. The
 * binding is released in onDestroyView, so mBinding is only valid between those two callbacks.
 */
package com.evbelor.lib.mvvm.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

abstract class BaseVBFragment<VB : ViewDataBinding>(@LayoutRes private val layoutId: Int) :
    Fragment() {

    private var _binding: VB? = null


    val mBinding: VB get() = _binding!!

    private fun <T : ViewDataBinding> binding(
        inflater: LayoutInflater,
        layoutId: Int,
        container: ViewGroup?
    ): T {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding: T = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The lifecycle owner is the fragment's view, so LiveData bindings stop with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = binding(inflater, layoutId, container)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initImmersionBar()
        initView()
        initData()
        startObserve()
        setHintKeyboardView(view)
        super.onViewCreated(view, savedInstanceState)
    }

    abstract fun initView()
    abstract fun initData()
    abstract fun startObserve()

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()

    }

    protected open fun initImmersionBar() {
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .fullScreen(true)
            .init()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Bar settings are re-applied only when the fragment becomes visible again after being
        // hidden.
        if (!hidden) {
            initImmersionBar()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setHintKeyboardView(view: View) {
        // Same tree walk as the activity version: every non-EditText view hides the keyboard on
        // touch without consuming the event.
        if (view !is EditText) {
            view.setOnTouchListener { v, event ->
                KeyboardUtils.hideSoftInput(view)
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setHintKeyboardView(view.getChildAt(i))
            }
        }
    }
}
