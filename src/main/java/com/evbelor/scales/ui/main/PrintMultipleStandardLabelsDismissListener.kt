/*
 * Dismiss listener that hides the navigation bar through ImmersionBar whenever the popup closes;
 * it accepts only a BaseTaskMainFragment, not any Fragment.
 */
package com.evbelor.scales.ui.main


import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

import razerdp.basepopup.BasePopupWindow

class PrintMultipleStandardLabelsDismissListener(
    private val fragment: BaseTaskMainFragment,
) : BasePopupWindow.OnDismissListener() {

    override fun onDismiss() {
        ImmersionBar.with(fragment)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
    }

}
