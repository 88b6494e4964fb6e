package com.evbelor.scales.model.bean

/**
 * Property names match the JSON keys exactly, and the audit fields are nullable because they may
 * be absent.
 */
data class ConfigItem(
    val ConfigInfoType: Int,
    val ConfigJson: String,
    val Id: Long,
    val CreatedTime: String?,
    val UpdatedTime: String?,
    val CreatedUserId: Long?,
    val CreatedUserName: String?,
    val UpdatedUserId: Long?,
    val UpdatedUserName: String?,
    val IsDeleted: Boolean
)
