/*
 * Callback through which a printer reports whether opening it succeeded.
 */
package com.evbelor.scales.scale

interface PrinterListener  {
    fun connectResult(result: Boolean)

}
