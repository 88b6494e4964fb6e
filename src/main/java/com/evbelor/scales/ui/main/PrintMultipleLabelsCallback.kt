/*
 * Callback that passes the chosen label count straight to the fragment's handler for printing
 * multiple labels.
 */
package com.evbelor.scales.ui.main

internal class PrintMultipleLabelsCallback(private val fragment: BaseTaskMainFragment) :
    (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.handlePrintMultipleLabels(count)
    }

}
