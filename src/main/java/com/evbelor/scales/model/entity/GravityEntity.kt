/*
 * Pairs a province and city with a gravitational acceleration value.
 */
package com.evbelor.scales.model.entity

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class GravityEntity(
    val id: Int = 0,
    val province: String, //省
    val city: String, //市
    val gravity: Float //重力加速度
) : Parcelable
