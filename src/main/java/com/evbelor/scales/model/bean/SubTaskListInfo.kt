/*
 * Gson maps one page of a paged reply: its index, size, totals and previous/next flags.
 */
package com.evbelor.scales.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Items is kept as a single String rather than a list, so callers must parse it themselves.
 */
data class SubTaskListInfo(
    @SerializedName("PageIndex") val pageIndex: Int,
    @SerializedName("PageSize") val pageSize: Int,
    @SerializedName("TotalCount") val totalCount: Int,
    @SerializedName("TotalPages") val totalPages: Int,
    @SerializedName("Items") val items: String,
    @SerializedName("HasPrevPages") val hasPrevPages: Boolean,
    @SerializedName("HasNextPages") val hasNextPages: Boolean
)
