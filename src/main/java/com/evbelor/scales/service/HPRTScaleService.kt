/*
 * Runs a bound Android service whose binder connects a weighing scale and a label printer, passes
 * their callbacks on as bus events, and drives label templates, label data and printing. The UI
 * calls the binder to set the stable weight and unit price. These values are stored for the
 * LabelCanvas change listener and also forwarded to LabelDataBuilder, which fills the shared
 * labelElement. Each print loads a template file, lets the builder prepare, checks the printer
 * status, and then sends labelElement to the printer. initScale must run first, because mScale and
 * mPrinter start null and several calls use `!!` on them. Batch printing runs on a coroutine scope
 * that onDestroy cancels.
 */
package com.evbelor.scales.service

import NorneZo.LabelMoudel.LabelCanvas
import NorneZo.LabelMoudel.LabelElement

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.evbelor.scales.R
import com.evbelor.scales.app.App
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.ext.logToFileAndToast
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.entity.CustomBarcodeData
import com.evbelor.scales.printer.PrinterHPRT
import com.evbelor.scales.scale.IBasePrint
import com.evbelor.scales.scale.IBaseWeight
import com.evbelor.scales.scale.PrinterListener
import com.evbelor.scales.scale.WeightListener
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.utils.UnitConvertHelper
import com.evbelor.scales.weight.WeightOnePlusOne

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

/**
 * 核心模块
 * 1、连接秤，获取稳定重量与不稳定重量，处理更换商品
 * 2、连接打印机，打印标签，获取打印机状态
 */
class HPRTScaleService : Service() {
    /**
     * Used as the log tag for every logToFile call here, and passed to LabelDataBuilder as well.
     */
    val TAG = "HPRTScaleService"

    /**
     * Built once per service instance, so every onBind returns the same binder and shares its
     * scale, printer and label state.
     */
    private val binder by lazy {
        HPRTScaleBinder()
    }

    inner class HPRTScaleBinder : Binder() {
        /**
         * SupervisorJob keeps one failed launch from cancelling the others. cancelScope ends the
         * scope for good, and later launches on it start already cancelled.
         */
        private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

        //秤对象
        var mScale: IBaseWeight? = null

        //秤类型，默认置为1
        var mScaleType: Int = 1

        //打印机对象
        var mPrinter: IBasePrint? = null

        //当前稳定重量
        private var msCurNetWeight = "0.0"
        //当前稳定单价
        private var msCurUnitPrice = "0.0"
        //当前稳定单位
        private var msCurUnit = "kg"

        /**
         * Volatile so the IO thread in printMultipleLabels sees the latest reference. labelBuilder
         * receives whatever instance this holds when the builder is first used.
         */
        @Volatile
        var labelElement = LabelElement()

        /**
         * Lazy, so the builder is made on the first label call. By then the outer processMode and
         * TAG are already set.
         */
        private val labelBuilder by lazy {
            LabelDataBuilder(labelElement, processMode, TAG)
        }


        /**
         * Called only from onDestroy. It stops any printMultipleLabels loop at its next isActive
         * check or delay.
         */
        fun cancelScope() {
            scope.cancel()
        }

        //秤监听函数
        var mWeightListener = object : WeightListener {

            // Both cases send the weight as Float.toString text. For example, 1.25f becomes
            // "1.25".
            override fun checkWeight(weight: Float, stable: Boolean) {
                if (stable) {
                    BusUtils.post(MessageEvent("KEY_MAIN_WEIGHT_STABLE").put(weight.toString()))
                } else {
                    BusUtils.post(
                        MessageEvent("KEY_MAIN_WEIGHT_INSTANTANEOUS").put(weight.toString())
                    )
                }
            }

            // Logs the scale's connection result to the file and posts it unchanged as a Boolean
            // for the UI.
            override fun connectResult(result: Boolean) {
                logToFile(TAG, "秤连接状态: $result")
                BusUtils.post(MessageEvent("KEY_MAIN_WEIGHT_CONNECT_STATUS").put(result))
            }

            // Posts the weight at the moment the scale reports a goods change, using the same
            // string form as checkWeight.
            override fun changeGoods(weight: Float) {
                logToFile(TAG, "更换商品: weight=$weight")
                BusUtils.post(MessageEvent("KEY_MAIN_WEIGHT_CHANGE_GOODS").put(weight.toString()))
            }
        }

        //打印机-监听函数
        var mPrinterListener = object : PrinterListener {
            // Printer connection results are only posted, not logged, unlike the scale's.
            override fun connectResult(result: Boolean) {
                BusUtils.post(MessageEvent("KEY_MAIN_PRINTER_CONNECT_STATUS").put(result))
            }
        }

        //秤初始化方法
        fun initScale() {
            //PS:默认使用1代秤通信方式
            mScale = WeightOnePlusOne(App.CONTEXT, mWeightListener)
            // Scale and printer are both created again on each call. The objects they replace are
            // not closed here.
            mScale?.initScale()

            //打印机初始化方法
            mPrinter = PrinterHPRT(App.CONTEXT, mPrinterListener)
            mPrinter?.initScale()

            // LabelCanvas calls this for each label object. Only weight objects and unit-price
            // objects get text, and every other object gets "". The values come from the fields
            // last set by setLabelTotalPriceAndUnitPriceAndWeight.
            LabelCanvas.setLabelChangedListener { objectType, objectID, position, dataSource, countryID ->
                if (objectType == UnitConvertHelper.LabelObjectType.WEIGHT.id && objectID == UnitConvertHelper.LabelObjectId.WEIGHT.id) {
                    var data = ""
                    var type: UnitConvertHelper.WeightProperty? = null
                    // msCurNetWeight must be numeric text, because toFloat throws otherwise. The
                    // default "0.0" parses as 0.
                    val isOverOne = msCurNetWeight.toFloat() >= UnitConvertHelper.MAX_AUTO_CONVERSION_WEIGHT
                    // Finds the WeightProperty whose id equals dataSource. If none matches, type
                    // stays null and is passed to the helper as null.
                    for (mWeightProperty in UnitConvertHelper.WeightProperty.values()) {
                        if (mWeightProperty.id == dataSource) {
                            type = mWeightProperty
                            break
                        }
                    }

                    // The unit suffix is added only at position 1. Any other position gives the
                    // bare number, for example "1.25" instead of "1.25" plus a unit.
                    val unit = (if (position == 1) UnitConvertHelper.getConvertWeightUnit(
                        type,
                        isOverOne
                    ) else "")
                    val convertedWeight =
                        UnitConvertHelper.getConvertWeight(type, isOverOne, msCurNetWeight, msCurUnit)
                    // An empty conversion leaves data as "", so that label object prints blank.
                    if (convertedWeight != "") {
                        data = convertedWeight + unit
                    }
                    return@setLabelChangedListener data
                } else if (objectType == UnitConvertHelper.LabelObjectType.UNIT_PRICE.id && objectID == UnitConvertHelper.LabelObjectId.WEIGHT.id) {
                    var data = ""
                    var type: UnitConvertHelper.WeightProperty? = null

                    val isOverOne = msCurNetWeight.toFloat() >= UnitConvertHelper.MAX_AUTO_CONVERSION_WEIGHT

                    for (mWeightProperty in UnitConvertHelper.WeightProperty.values()) {
                        if (mWeightProperty.id == dataSource) {
                            type = mWeightProperty
                            break
                        }
                    }

                    val unit =
                        (if (position == 1) UnitConvertHelper.getConvertUnitPriceUnit(
                            type,
                            isOverOne
                        ) else "")
                    // msCurUnit is never reassigned inside this binder, so the conversion always
                    // receives "kg".
                    val price =
                        UnitConvertHelper.getConvertUnitPrice(
                            type,
                            isOverOne,
                            msCurUnitPrice,
                            msCurUnit
                        )
                    if (price != "") {
                        data = price + unit
                    }
                    return@setLabelChangedListener data
                }
                return@setLabelChangedListener ""
            }
        }

        /**
         * Returns null when initScale has not run yet.
         */
        fun closeTare(): Int? {
            return mScale?.closeTare()
        }

        /**
         * Clears any existing tare first, so the preset value replaces it rather than adding to
         * it.
         */
        fun preTare(weight: Int): Int? {
            closeTare()
            val result = mScale?.preTare(weight)
            logToFile(TAG, "预置皮重: weight=$weight, result=$result")
            return result
        }

        /**
         * Same order as preTare: the old tare is cleared before tare is taken from the scale.
         */
        fun doTare(): Int? {
            closeTare()
            val result = mScale?.doTare()
            logToFile(TAG, "手动去皮: result=$result")
            return result
        }

        fun getErrorInfo(errorCode: Int): String? {
            return mScale?.getErrorInfo(errorCode)
        }

        /*=================================== 打印相关操作  ===============================================  */

        //用于打印和即将打印的标签时，加载相应的标签
        fun incLabelIndex() {
            // Moves the builder on to the next label. It is used both for printing and for the
            // label about to be printed.
            labelBuilder.incLabelIndex() //标签更新
        }

        /**
         * Both strings must be unit-less numbers. The canvas listener reads the stored copies, so
         * this must run before printing for weight and price text to be current.
         */
        fun setLabelTotalPriceAndUnitPriceAndWeight(stableWeight: String, unitPrice: String) {
            msCurNetWeight = stableWeight  //这里的格式为无单位格式
            msCurUnitPrice = unitPrice //这里的格式为无单位单价格式
            labelBuilder.setWeightTotalPriceAndWeight(stableWeight, unitPrice)
        }

        fun setBarcodeCustomType() {
            labelBuilder.setBarcodeCustomType()
        }

        /**
         * Delegates formatting entirely to PriceFormatter.
         */
        fun formatTotalPrice(rawPrice: String, precisionFormat: String, roundingMode: String): String = PriceFormatter.format(rawPrice, precisionFormat, roundingMode)

        //计件设置总价
        fun setPcsGoodsTotalPrice(num: Int, unitPrice: Float) {
            labelBuilder.setPcsTotalPrice(num, unitPrice)
        }

        fun setLabelUnitPriceUnitFlag(unitPriceUnit: String) {
            labelBuilder.setUnitPriceUnitFlag(unitPriceUnit)
        }

        fun initLabelInfo(data: SubTaskItemInfo) {
            labelBuilder.initLabelInfo(data)
        }

        /**
         * Loads the box template and pushes labelElement to the printer before reading the
         * barcode. A failed template load is only logged, so the read still goes ahead.
         */
        fun getBoxLabelBarcode(index: Int): String {
            loadBoxLabelModel()
            mPrinter?.setLabelElementIntoPrinter(labelElement)
            return LabelCanvas.opoMoudelGetBarcode(index)
        }

        fun getPluLabelBarcode(index: Int): String {
            loadPluLabelModel()
            mPrinter?.setLabelElementIntoPrinter(labelElement)
            return LabelCanvas.opoMoudelGetBarcode(index)
        }

        //设置条码内容 false为设置条码内容错误
        fun setBarcode(id: Int, barcodeEntity: CustomBarcodeData) {
            // Requires initScale first, because `!!` throws while mPrinter is null. A rejected
            // barcode is only logged, and the caller is not told.
            val barcodeSet = mPrinter!!.setBarcode(id, barcodeEntity)
            if (!barcodeSet) {
                logToFile(TAG, "设置自定义条码失败:id=$id,barcodeEntity=$barcodeEntity")
            }
        }

        /**
         * Loads the box template, then prints it through the shared printLabel path.
         */
        fun printBoxLabel(): Boolean {
            loadBoxLabelModel()

            return printLabel()
        }

        /**
         * Same as printBoxLabel, but loads the goods (PLU) template instead.
         */
        fun printPluLabel(): Boolean {
            loadPluLabelModel()

            return printLabel()
        }

        //打印机打印标签
        private fun printLabel(): Boolean {
            // Data is prepared before the status check. A refused print therefore still leaves
            // labelElement prepared.
            labelBuilder.prepareForPrint()

            // The status is null if no printer exists. Null takes the else branch, where apply
            // skips, so the method quietly returns false.
            val statusCode = mPrinter?.getPrinterStatus()
            logToFile(TAG, "当前打印机状态=$statusCode")
            //0:就绪；关闭纸张检测时，2(标签未取走)也可打印
            if (statusCode == 0 ||
                (!AppConstant.getPaperDetectionEnabled(true) && statusCode == 2)
            ) {
                logToFile(TAG, "当前打印数据=$labelElement")
                // Only reached with a status of 0 or 2, which only an existing printer reports, so
                // `!!` has a value here.
                val result = mPrinter?.doPrintTest(labelElement)!!
                logToFile(TAG, "打印结果: $result")
                if (result) {
                    return true
                }
            } else {
                // Sends the refusal code to the UI as an error event.
                statusCode?.apply {
                    dispatcherPrinterError(this)
                }
            }

            return false
        }

        //批量打印
        fun printMultipleLabels(taskData: SubTaskItemInfo, number: Int) {
            // The first label is the confirmed item's own and posts no record; each of the other
            // number - 1 labels posts one, so a successful run prints number labels. A label whose
            // print fails is retried on the next pass, without posting its record again.
            var number = number
            // Both flags are read and written only inside the single coroutine below.
            var isFirstPrint = false
            var isRetry = false
            // Returns at once, so the caller gets no result. Progress is visible only through the
            // bus events and toasts.
            scope.launch(Dispatchers.IO) {
                // For number=3 with every print succeeding: pass 1 prints the first label (2
                // left), and passes 2 and 3 each post a record and print, ending at 0. If a print
                // fails on pass 2, number stays at 2 and pass 3 prints without posting again.
                while (isActive && number != 0) {
                    val statusCode = mPrinter?.getPrinterStatus()
                    if (statusCode == 0 ||
                        (!AppConstant.getPaperDetectionEnabled(true) && statusCode == 2)
                    ) {
                        if (!isFirstPrint) {
                            if (printPluLabel()) {
                                isFirstPrint = true
                                number--
                            }
                        } else {
                            //标签打印流水
                            if (!isRetry) BusUtils.post(MessageEvent("KEY_MAIN_PRINT_MULTIPLE_LABELS_FLOW_RECORD").put(1))
                            isRetry = !printPluLabel()
                            if (!isRetry) number--
                        }
                    } else if (statusCode == 2) {
                        ToastHolder.WARN.show("请取走标签")
                    } else {
                        // Any other status, including printer errors, ends the batch. `!!` needs a
                        // printer, because a null status throws here.
                        dispatcherPrinterError(statusCode!!)
                        logToFile(TAG, "print result -> $statusCode")
                        break
                    }
                    // Waits one second between passes, whatever the outcome. It is also a
                    // cancellation point.
                    delay(1000)
                }

            }
        }

        private fun loadPluLabelModel() {
            // A failed load is logged and toasted, but the caller carries on reading or printing
            // the canvas anyway.
            if (!LabelCanvas.opoMoudelLoadFromFile(pluLabelPath)) {
                logToFileAndToast(TAG, "商品标签模板加载失败，文件名=${pluLabelPath}")
            }
        }

        /**
         * Same handling as loadPluLabelModel, for the box template path.
         */
        private fun loadBoxLabelModel() {
            if (!LabelCanvas.opoMoudelLoadFromFile(boxLabelPath)) {
                logToFileAndToast(TAG, "箱签标签模板加载失败,文件名=${boxLabelPath}")
            }
        }


        //根据错误码返回错误信息
        fun dispatcherPrinterError(errorCode: Int) {
            // Codes 1 to 7, -1 and -2 each post their own message under the screen's
            // KEY_PRINTER_PRINT_STATUS_ERROR; 0 posts PRINTER_READY. Codes -1 and any unlisted
            // value append the raw code to the message so it can still be identified.
            when (errorCode) {
                // Codes 1 to 7 and -2 post fixed text. For example, 1 posts the paper-run-out
                // string.
                1 -> {
                    //标签纸缺纸
                    EventBus.getDefault()
                        .post(
                            MessageEvent(AppConstant.KEY_PRINTER_PRINT_STATUS_ERROR).put(
                                getString(R.string.service_printer_paper_run_out)
                            )
                        )
                }

                2 -> {
                    //标签纸未取走
                    EventBus.getDefault()
                        .post(
                            MessageEvent(AppConstant.KEY_PRINTER_PRINT_STATUS_ERROR).put(
                                getString(R.string.service_printer_paper_not_pick)
                            )
                        )
                }

                3 -> {
                    //打印机盖子未合上
                    EventBus.getDefault().post(
                        MessageEvent(AppConstant.KEY_PRINTER_PRINT_STATUS_ERROR).put(
                            getString(
                                R.string.service_printer_cover_open
                            )
                        )
                    )
                }

                -2 -> {
                    //打印机无响应
                    EventBus.getDefault()
                        .post(
                            MessageEvent(AppConstant.KEY_PRINTER_PRINT_STATUS_ERROR).put(
                                getString(R.string.service_printer_no_response)
                            )
                        )
                }

                -1 -> {
                    // Builds the message as the tip, then "=", then the code. For example, -1
                    // gives the tip text followed by "=-1".
                    EventBus.getDefault().post(
                        MessageEvent(AppConstant.KEY_PRINTER_PRINT_STATUS_ERROR).put(
                            getString(R.string.service_printer_send_fail_tips) + "=" + errorCode
                        )
                    )
                }

                4 -> {
                    //打印机高温
                    EventBus.getDefault()
                        .post(
                            MessageEvent(AppConstant.KEY_PRINTER_PRINT_STATUS_ERROR).put(
                                getString(R.string.service_printer_high_tmp)
                            )
                        )
                }

                5 -> {
                    //标签定位失败
                    EventBus.getDefault()
                        .post(
                            MessageEvent(AppConstant.KEY_PRINTER_PRINT_STATUS_ERROR).put(
                                getString(R.string.service_printer_positioning_exception)
                            )
                        )
                }

                6 -> {
                    //打印机繁忙
                    EventBus.getDefault()
                        .post(
                            MessageEvent(AppConstant.KEY_PRINTER_PRINT_STATUS_ERROR).put(
                                getString(R.string.service_printer_busy)
                            )
                        )
                }

                7 -> {
                    //其他错误
                    EventBus.getDefault()
                        .post(
                            MessageEvent(AppConstant.KEY_PRINTER_PRINT_STATUS_ERROR).put(
                                getString(R.string.service_printer_unknown_error)
                            )
                        )
                }

                // Posts under the plain key "PRINTER_READY" instead of the error key, so listeners
                // of the error key are not triggered.
                0 -> {
                    // Only called with 0 from outside this loop, because printLabel and
                    // printMultipleLabels pass only codes they treat as refusals.
                    EventBus.getDefault()
                        .post(
                            MessageEvent("PRINTER_READY").put(
                                getString(R.string.service_printer_ready)
                            )
                        )
                }

                else -> {
                    //未知错误
                    EventBus.getDefault()
                        .post(
                            MessageEvent(AppConstant.KEY_PRINTER_PRINT_STATUS_ERROR).put(
                                getString(R.string.service_printer_unknown_error) + errorCode
                            )
                        )
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        logToFile(TAG, "Service onCreate")
    }

    /**
     * Returns the single lazy binder, with no per-client state.
     */
    override fun onBind(intent: Intent): IBinder {
        logToFile(TAG, "Service onBind")
        return binder
    }

    /**
     * Adds logging only. The return value is left to the base class.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        logToFile(TAG, "Service onUnbind")
        return super.onUnbind(intent)
    }

    /**
     * Cancelling the scope stops batch printing. Touching binder here creates it if the service
     * was never bound.
     */
    override fun onDestroy() {
        logToFile(TAG, "Service onDestroy")
        binder.cancelScope()
        super.onDestroy()
    }

    /*=================================== 加载模板相关操作  ===============================================  */
    companion object {
        //商品标签与箱签标签模板路径
        var pluLabelPath =
            File(DirHolder.resourceDir, "PluLabel.lbl").absolutePath
        /**
         * Both paths are built from DirHolder.resourceDir when the companion is first used. The
         * loaders read the current value on every call, so reassigning either path redirects later
         * loads.
         */
        var boxLabelPath =
            File(DirHolder.resourceDir, "BoxLabel.lbl").absolutePath
    }

    //业务运行模式
    val processMode: Int = AppConstant.getSortingType()


}
