package com.evbelor.scales.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 任务回退响应数据
 */
data class TaskRollbackData(
    @SerializedName("rollbackType")
    val rollbackType: Int,  // 回退类型

    @SerializedName("rollbackTypeName")
    val rollbackTypeName: String,  // 回退类型名称

    @SerializedName("rollbackAmount")
    val rollbackAmount: Int?,  // 回退数量

    @SerializedName("rollbackWeight")
    val rollbackWeight: Double?,  // 回退重量

    @SerializedName("originalAllocatedAmount")
    val originalAllocatedAmount: Int?,  // 原分配数量

    @SerializedName("originalAllocatedWeight")
    val originalAllocatedWeight: Double?,  // 原分配重量

    @SerializedName("restoredUnFinishedAmount")
    val restoredUnFinishedAmount: Int,  // 回退后待包装剩余数量

    @SerializedName("restoredUnFinishedWeight")
    val restoredUnFinishedWeight: Double,  // 回退后待包装剩余重量

    @SerializedName("currentFinishedAmount")
    val currentFinishedAmount: Int,  // 当前已包装数量

    @SerializedName("currentFinishedWeight")
    val currentFinishedWeight: Double,  // 当前已包装重量

    val message: String  // 回退消息
)
