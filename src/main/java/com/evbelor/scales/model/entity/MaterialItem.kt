package com.evbelor.scales.model.entity

import com.google.gson.annotations.SerializedName

/**
 * 物料数据模型
 */
data class MaterialItem(
    @SerializedName("Id") val id: String = "", // 物料ID
    @SerializedName("name") val name: String = "", // 物料名称
    @SerializedName("code") val code: String = "" // 物料编码
)
