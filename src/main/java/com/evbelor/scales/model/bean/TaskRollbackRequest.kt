package com.evbelor.scales.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 任务回退请求数据类
 */
data class TaskRollbackRequest(
    @SerializedName("workOrderDetailId")
    val workOrderDetailId: Long,
    
    @SerializedName("rollbackAmount")
    val rollbackAmount: Int? = null,  // 回退数量
    
    @SerializedName("rollbackWeight")
    val rollbackWeight: Double? = null  // 回退重量
)
