/*
 * Scan callback that returns whether the packer barcode was handled: with task data it delegates
 * to the fragment; otherwise it logs, shows a toast, and returns false.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.ext.logToFileAndToast

/**
 * 处理包装商条码扫描逻辑
 */
internal class PackerBarcodeScanCallback(
    private val fragment: BaseTaskMainFragment
) : (String) -> Boolean {

    override fun invoke(barcode: String): Boolean {
        fragment.mTaskData?.let {
            return fragment.handlePackerBarcode(it, barcode) // 处理包装商条码扫描参数
        } ?: run {
            logToFileAndToast(fragment.TAG, "加工单数据为空，请重新获取加工单数据")
            return false
        }
    }

}
