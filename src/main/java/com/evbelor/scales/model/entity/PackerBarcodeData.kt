/*
 * Wraps a packer barcode string so it can be parcelled.
 */
package com.evbelor.scales.model.entity

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class PackerBarcodeData(val packerBarcode: String = ""): Parcelable
