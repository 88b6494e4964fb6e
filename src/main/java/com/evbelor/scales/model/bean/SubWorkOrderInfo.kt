package com.evbelor.scales.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Quantities, weights, error limits and their units are all Strings, so callers must parse them
 * before comparing. Only the SerializedName values must match the server. Gson can leave non-null
 * fields null when keys are missing.
 */
data class SubWorkOrderInfo(
    @SerializedName("WorkOrderId") val workOrderId: Long,
    @SerializedName("GoodsId") val goodsId: Long,
    @SerializedName("GoodsName") val goodsName: String,
    @SerializedName("GoodsNumber") val goodsNumber: String,
    @SerializedName("Status") val status: String,
    @SerializedName("SortAmount") val sortAmount: String,
    @SerializedName("StandardWeight") val standardWeight: String,
    @SerializedName("StandardWeightUnit") val standardWeightUnit: String,
    @SerializedName("ForwardError") val forwardError: String,
    @SerializedName("ForwardErrorUnit") val forwardErrorUnit: String,
    @SerializedName("NegativeError") val negativeError: String,
    @SerializedName("NegativeErrorUnit") val negativeErrorUnit: String,
    @SerializedName("LabelId") val labelId: String,
    @SerializedName("BarCode") val barCode: String,
    @SerializedName("BoxGauge") val boxGauge: String,
    @SerializedName("BoxGaugeName") val boxGaugeName: String,
    @SerializedName("Remark") val remark: String,
)
