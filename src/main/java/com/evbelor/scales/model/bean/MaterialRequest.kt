/*
 * Gson serializes the work order detail id and MaterialItem list under WorkOrderDetailId and
 * MaterialJson.
 */
package com.evbelor.scales.model.bean

import com.google.gson.annotations.SerializedName
import com.evbelor.scales.model.entity.MaterialItem

data class MaterialRequest(
    @SerializedName("WorkOrderDetailId") val workOrderDetailId: Long,
    @SerializedName("MaterialJson") val materialJson: List<MaterialItem>
)
