/*
 * Declares weighing operations on top of IScale; commands return Int codes, which getErrorInfo
 * turns into text.
 */
package com.evbelor.scales.scale

/**
 * 设定称重接口
 */
interface IBaseWeight : IScale {

    /**
     * 归零
     */
    fun doZero(): Int

    /**
     * 去皮
     */
    fun doTare(): Int

    /**
     * 取消去皮
     */
    fun closeTare(): Int

    /**
     * 实时改变去皮
     */
    fun preTare(weight: Int): Int

    /**
     * 检查稳定
     */
    fun checkStable():Boolean

    fun getErrorInfo(error:Int):String


}
