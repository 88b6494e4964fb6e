/*
 * Adapts a label printer library to the IBasePrint contract. initScale opens the shared
 * LabelPrinter instance off the caller's thread and reports the outcome through
 * PrinterListener.connectResult; bitmap printing, status queries and label writes then go to that
 * same instance. Labels are handled in two stages through LabelCanvas: loadLabelModel applies a
 * template file and renders a preview, then setLabelElementIntoPrinter or doPrintTest build print
 * data from a LabelElement, and doPrintTest also writes it. Failures are logged and returned as
 * false rather than thrown.
 */
package com.evbelor.scales.printer

import NorneZo.LabelMoudel.LabelCanvas
import NorneZo.LabelMoudel.LabelElement
import NorneZo.Printer.LabelPrinter
import android.content.Context
import android.graphics.Bitmap
import com.blankj.utilcode.util.LogUtils
import com.evbelor.scales.app.App
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.ext.logToFileAndToast
import com.evbelor.scales.model.entity.CustomBarcodeData
import com.evbelor.scales.scale.IBasePrint
import com.evbelor.scales.scale.PrinterListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PrinterHPRT(val context: Context, val printerListener: PrinterListener) : IBasePrint {
    private val TAG = PrinterHPRT::class.java.simpleName

    /**
     * The scope is created on first use. The Default dispatcher keeps the blocking Open call off
     * the caller's thread, and SupervisorJob keeps one failed launch from cancelling the scope for
     * later ones.
     */
    private val printerScope by lazy { CoroutineScope(Dispatchers.Default + SupervisorJob()) }
    override fun initScale() {
        printerScope.launch {
            // connectResult is called on a background thread, so a listener that updates views
            // must switch threads itself.
            if (LabelPrinter.getInstance(context).Open()) {
                logToFile(TAG, "打印机开启成功")
                printerListener.connectResult(true)
            } else {
                logToFileAndToast(TAG, "打印机开启失败")
                printerListener.connectResult(false)
            }
        }
    }

    override fun closeScale() {
        LabelPrinter.getInstance(context).Close()
    }

    override fun doPrintBitmap(bitmap: Bitmap) {
        LabelPrinter.getInstance(context).PrintLabelBitmap(bitmap)
    }

    override fun doPrintData(data: ByteArray) {

    }

    override fun getPrinterStatus(): Int {
        // Returns the library's status code unchanged.
        return LabelPrinter.getInstance(context).GetStatus()
    }

    //检查标签元素能否生成打印数据
    override fun setLabelElementIntoPrinter(labelElement: LabelElement): Boolean {
        try {
            //根据标签元素生成标签数据
            val printdata = LabelCanvas.opoMoudelGetPrintData(labelElement)
            // This only checks that data can be built; nothing is sent to the printer, so true
            // says nothing about the device's state.
            if (printdata != null) {
                return true
            }
            logToFileAndToast(TAG, "标签打印数据生成失败，请检查打印数据：printdata = null")
        } catch (e: Exception) {
            logToFileAndToast(TAG, "标签打印数据生成过程出现异常，请检查 -> ${e.message}")
        }
        return false
    }

    override fun doPrintTest(labelElement: LabelElement): Boolean {
        // Stays false when data generation returns null or throws, so every failure path reports
        // false.
        var printResult = false
        try {
            //根据标签元素生成标签数据
            val printdata = LabelCanvas.opoMoudelGetPrintData(labelElement)
            //printdata 使用标签打印接口进行打印
            if (printdata != null) {
                printResult = LabelPrinter.getInstance(App.CONTEXT).WriteData(printdata)

                if (printResult) {
                    logToFile(TAG, "标签数据下发成功")
                } else {
                    logToFileAndToast(TAG, "标签数据下失败，请检查打印机，printResult=$printResult")
                }
            } else {
                logToFileAndToast(
                    TAG,
                    "打印数据生成异常，请重传标签模板或检查打印数据：printdata = null,labelElement=$labelElement"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logToFileAndToast(TAG, "标签打印过程中出现异常，请检查 -> ${e.message}")
        }
        return printResult
    }


    //引用模版数据到打印标签元素
    override fun loadLabelModel(
        previewModel: File,
        labelElement: LabelElement,
        previewPath: String
    ) {
        // The interface default is empty, so this call adds nothing.
        super.loadLabelModel(previewModel, labelElement, previewPath)
        LogUtils.d("previewModel ->${previewModel.absolutePath}")
        //应用标签模板
        if (LabelCanvas.opoMoudelLoadFromFile(previewModel.absolutePath)) {

            // The preview is rendered only after a successful load; a failed load writes nothing
            // to previewPath and does not tell the caller.
            LogUtils.d("loadModel Success")
            //预览标签模板
            LabelCanvas.opoMoudelPreviewToFile(labelElement, previewPath)
        }

    }

    override fun setBarcode(id: Int, barcodeEntity: CustomBarcodeData): Boolean {
        // The interface default only returns false, and that result is ignored here.
        super.setBarcode(id, barcodeEntity)
        try {
            // Passes the slot id and the eight value/key pairs in order, 0 through 7. The
            // library's result is returned directly, while an exception falls through to false.
            return LabelCanvas.opoMoudelSetBarcodeType(
                id,
                barcodeEntity.value0,
                barcodeEntity.keyValue0,
                barcodeEntity.value1, barcodeEntity.keyValue1,
                barcodeEntity.value2, barcodeEntity.keyValue2,
                barcodeEntity.value3, barcodeEntity.keyValue3,
                barcodeEntity.value4, barcodeEntity.keyValue4,
                barcodeEntity.value5, barcodeEntity.keyValue5,
                barcodeEntity.value6, barcodeEntity.keyValue6,
                barcodeEntity.value7, barcodeEntity.keyValue7
            )

        } catch (e: Exception) {
            LogUtils.d("设置自定义条码失败:${e.message}")
        }
        return false

    }

}
