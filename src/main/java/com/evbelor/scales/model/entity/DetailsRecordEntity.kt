package com.evbelor.scales.model.entity

import android.os.Parcelable
import com.evbelor.scales.model.bean.InsertFlowSheetInputs

/**
 * 称重详情记录数据
 */
@kotlinx.parcelize.Parcelize
data class DetailsRecordEntity(
    val id: Int = 0,
    // 任务ID
    val taskId: Long,
    // 处理时间
    val processingTime: String,
    // 库存流水的输入输出数据
    val flowData: InsertFlowSheetInputs,
    // 删除状态
    var deleted: Int = 0,
    // 上传状态
    var upload: Int = 0,
) : Parcelable
