/*
 * Dismiss listener that re-applies ImmersionBar to the given fragment, hiding the navigation bar
 * each time the popup closes.
 */
package com.evbelor.scales.ui.main

import androidx.fragment.app.Fragment

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

import razerdp.basepopup.BasePopupWindow

class PrintMultipleLabelsDismissListener(
    private val fragment: Fragment,
) : BasePopupWindow.OnDismissListener() {

    override fun onDismiss() {
        ImmersionBar.with(fragment)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
    }
}
