/*
 * Holds an operator number and name, mapped by Gson to OperatorNumber and OperatorName.
 */
package com.evbelor.scales.model.bean

import com.google.gson.annotations.SerializedName

data class OperatorInfo(
    @SerializedName("OperatorNumber") val operatorNumber: String,
    @SerializedName("OperatorName") val operatorName: String,
)
