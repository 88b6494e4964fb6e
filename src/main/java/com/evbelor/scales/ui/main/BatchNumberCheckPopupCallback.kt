/*
 * Popup confirm callback: it stores the chosen batch numbers in the fragment's batch manager, then
 * refreshes the on-screen batch text.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.BatchNumberData

internal class BatchNumberCheckPopupCallback(private val fragment: BaseTaskMainFragment) :
    (List<BatchNumberData>) -> Unit {
    override fun invoke(batchs: List<BatchNumberData>) {
        fragment.taskBatchNumbersManager.updateCurtBatchNumbersList(batchs)
        // This runs after the update because the text is formatted from the manager's new list.
        fragment.mBinding.tvBatchNumbers.text = fragment.formatBatchNumbersDisplay()
    }
}
