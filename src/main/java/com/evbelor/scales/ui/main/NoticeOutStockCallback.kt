/*
 * Callback that reports an out-of-stock item for the current task: it logs the task id and goods
 * number, then sends them to the view model with the fragment's out-of-stock count.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.ext.logToFileAndToast

internal class NoticeOutStockCallback(private val fragment: BaseTaskMainFragment) :
    (Boolean) -> Unit {
    /**
     * The isForced argument is not read, so the request is the same either way.
     */
    override fun invoke(isForced: Boolean) {
        fragment.mTaskData?.let {
            logToFile(
                fragment.TAG,
                "客户提交缺货商品，任务ID=${it.id},商品id=${it.goodsNumber}"
            )
            fragment.mTaskMainVM.noticeOutStock(it.id, it.goodsNumber, fragment.outStockCount)
        } ?: run {
            logToFileAndToast(fragment.TAG, "加工单数据为空，请重新获取加工单数据")
        }
    }
}
