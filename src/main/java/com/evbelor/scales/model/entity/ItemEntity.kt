/*
 * Describes an item by name and PLU; status defaults to 4, and the finish and over-issue flags
 * default to null.
 */
package com.evbelor.scales.model.entity

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class ItemEntity(
    val name: String?,// 品名
    val plu: String?,  // PLU编号
    val status: Int? = 4,  // 状态
    val finishStatus: Int? = null,  // 完成状态
    val isSuperSingle: Int? = null,  // 超发
    var check: Boolean = false, // 多选菜单时选中状态
) : Parcelable
