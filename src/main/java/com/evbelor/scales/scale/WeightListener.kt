/*
 * Callbacks through which a weighing device pushes readings, stability and the connection outcome.
 */
package com.evbelor.scales.scale

interface WeightListener {
    fun changeGoods(weight: Float)

    fun checkWeight(weight: Float, stable: Boolean)

    fun connectResult(result: Boolean)

}
