/*
 * A titled entry whose title is fixed; only check is mutable.
 */
package com.evbelor.scales.model.entity

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class MainEntity(
    val title: String,
    var check: Boolean = false, // 多选菜单时选中状态
) : Parcelable
