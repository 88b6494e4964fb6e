package com.evbelor.scales.ui.main

/**
 * Passes the entered standard-label count straight through, with no range check here.
 */
internal class PrintMultipleStandardLabelsCallback(private val fragment: BaseTaskMainFragment) :
    (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.handlePrintMultipleStandardLabels(count)
    }

}
