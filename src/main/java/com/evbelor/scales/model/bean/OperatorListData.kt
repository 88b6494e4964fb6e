/*
 * Holds a Gson-mapped operator list: the count from "Total" and the entries from "Items".
 */
package com.evbelor.scales.model.bean

import com.google.gson.annotations.SerializedName

data class OperatorListData(
    @SerializedName("Total") val total: Int,
    @SerializedName("Items") val items: List<OperatorInfo>
)
