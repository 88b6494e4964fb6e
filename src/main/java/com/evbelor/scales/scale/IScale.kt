/*
 * The lifecycle shared by printer and weighing devices: open, then close.
 */
package com.evbelor.scales.scale

interface IScale {

    fun initScale()

    fun closeScale()


}
