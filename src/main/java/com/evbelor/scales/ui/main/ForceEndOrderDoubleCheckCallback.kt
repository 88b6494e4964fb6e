/*
 * Confirmation callback that always runs the fragment's force-end handling, whatever Boolean the
 * caller passes.
 */
package com.evbelor.scales.ui.main

internal class ForceEndOrderDoubleCheckCallback(private val fragment: BaseTaskMainFragment) :
    (Boolean) -> Unit {
    override fun invoke(ifNeedAccountAndPsd: Boolean) {
        fragment.handleForceEndOrder()
    }
}
