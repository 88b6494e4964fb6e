/*
 * Holds a login result that Gson fills from the JSON keys Id, Account, AdminType, AccessToken,
 * Nickname and SigninedTime.
 */
package com.evbelor.scales.model.bean

import com.google.gson.annotations.SerializedName

data class LoginInfo(
    @SerializedName("Id") val id: Long,
    @SerializedName("Account") val account: String,
    @SerializedName("AdminType") val adminType: Int,
    @SerializedName("AccessToken") val accessToken: String,
    @SerializedName("Nickname") val nickname: String,
    @SerializedName("SigninedTime") val signinedTime: String,
)
