/*
 * Drives a serial-port scale through ScalesSDK and passes its readings to a WeightListener.
 * initScale opens dev/ttyS0 on a background coroutine and reports the result through
 * connectResult. Only when the open succeeds does it register the weight-change callback in
 * doWeightChange. That callback stores the last stable net weight in stableWeight and compares
 * later unstable readings against it to decide when to call changeGoods. Zero, tare, preset tare
 * and exit tare go straight to the SDK and return its status code, which getErrorInfo maps to a
 * message.
 */
package com.evbelor.scales.weight

import NorneZo.ScalesOS.ScalesSDK
import android.content.Context
import com.evbelor.scales.scale.IBaseWeight
import com.evbelor.scales.scale.WeightListener
import com.evbelor.scales.utils.ToastHolder
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class WeightOnePlusOne(val context: Context, val weightListener: WeightListener) :
    IBaseWeight {
    /**
     * SupervisorJob keeps a failure in one launched child from cancelling the scope, so the
     * listener registration and later launches are unaffected.
     */
    private val weightScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    var scaleOpen = false

    var stableWeight = 0f
    var stableWeight1 = 0f
    var stableWeight2 = 0f
    var stableWeight3 = 0f
    var weightFlag = 0

    override fun initScale() {
        weightScope.launch {
            // While scaleOpen is true a repeated initScale does nothing, not even a connectResult
            // call; closeScale resets the flag so the port can be opened again.
            if (!scaleOpen) {
                scaleOpen = ScalesSDK.getInstance(context).Open(File("dev/ttyS0"))

                if (scaleOpen) {
                    weightListener.connectResult(true)
                    weightScope.launch {
                        doWeightChange()
                    }
                } else {
                    weightListener.connectResult(false)
                }
            }
        }
    }

    override fun checkStable(): Boolean {
        ScalesSDK.getInstance(context).GetResult()
        return false
    }


    override fun doZero(): Int {
        return ScalesSDK.getInstance(context).Zero()
    }

    override fun doTare(): Int {
        return ScalesSDK.getInstance(context).Tare()
    }

    override fun preTare(weight: Int): Int {
        return ScalesSDK.getInstance(context).PreTare(weight)
    }

    override fun closeTare(): Int {
        return ScalesSDK.getInstance(context).ExitTare()
    }

    override fun closeScale() {
        ScalesSDK.getInstance(context).Close()
        // Clearing the flag after Close lets the next initScale reopen the port.
        scaleOpen = false
    }

    fun doWeightChange() {
        ScalesSDK.getInstance(context).setWeightChangedListener {
            val nowWeight = it.netWeight.toFloat()
            if (it.status.equals("Stable", true)) {
                stableWeight = nowWeight
                weightListener.checkWeight(nowWeight, true)
            }else if (it.status.equals("Flow", true)){
                ToastHolder.WARN.show("超出量程：${it.status}")

                // A stableWeight of 0f is treated as no reference, so nothing is compared. For
                // example, with stable 1.20 and now 1.10 the difference 0.10 exceeds 0.05, so
                // changeGoods receives 1.20, the old stable weight.
                if (stableWeight != 0f) {
                    if (abs(stableWeight - nowWeight) > 0.05f) {
                        weightListener.changeGoods(stableWeight)
                    }
                }

                weightListener.checkWeight(nowWeight,false)
            } else {
                // This is the same change check as the over-range branch, applied to every other
                // non-stable status.
                if (stableWeight != 0f) {
                    if (abs(stableWeight - nowWeight) > 0.05f) {
                        weightListener.changeGoods(stableWeight)
                    }
                }
                weightListener.checkWeight(nowWeight, false)
            }
        }
    }

    /**
     * Codes not listed below return an empty string.
     */
    override fun getErrorInfo(errorType: Int): String {
        var error = ""
        when (errorType) {
            0x8000 -> error = "命令数据不在合法范围内"
            0x8100 -> error = "重量不稳定"
            0x8200 -> error = "AD值溢出"
            0x8300 -> error = "当前在去皮模式"
            0x8400 -> error = "没有开机归零"
            0x8500 -> error = "当前在预置去皮模式"
            0x8600 -> error = "防作弊没有打开，不能设置"
            0xFE00 -> error = "错误的命令"
        }
        return error
    }

}
