/*
 * Declares the printer side of a device on top of IScale's open/close pair. Every member except
 * doPrintData has a default that does nothing or returns false or 0, so implementations override
 * only what they support.
 */
package com.evbelor.scales.scale

import NorneZo.LabelMoudel.LabelElement
import android.graphics.Bitmap
import com.evbelor.scales.model.entity.CustomBarcodeData
import java.io.File

interface IBasePrint : IScale{

    fun doPrintBitmap(bitmap: Bitmap){}

    fun doPrintData(data: ByteArray)

    fun getPrinterStatus():Int{return 0}

    //检查标签元素能否生成打印数据
    fun setLabelElementIntoPrinter(labelElement: LabelElement): Boolean{return false}

    //测试
    fun doPrintTest(labelElement: LabelElement):Boolean{return false}

    //引用模版数据到打印标签元素
    fun loadLabelModel(previewModel:File,labelElement: LabelElement,previewPath:String){}

    fun setBarcode(id:Int,barcodeEntity: CustomBarcodeData):Boolean{return false}

}
