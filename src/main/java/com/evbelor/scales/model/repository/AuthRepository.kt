/*
 * Turns sign-in, device lookup, configuration and registration inputs into request bodies for
 * ApiService and exposes each call as a cold Flow. Every method except addDevice hands its suspend
 * call to flowResource and returns Resource-wrapped results. addDevice instead emits the raw
 * ApiResponse.
 */
package com.evbelor.scales.model.repository

import com.evbelor.manage.store.model.remote.response.ApiResponse
import com.evbelor.manage.store.model.remote.response.HPRTApiResponse
import com.evbelor.scales.model.bean.AddDeviceInfo
import com.evbelor.scales.model.bean.AddDevicePostInfo
import com.evbelor.scales.model.bean.ConfigItem
import com.evbelor.scales.model.bean.LoginInfo
import com.evbelor.scales.model.bean.RegDeviceInfo
import com.evbelor.scales.model.remote.service.ApiService
import com.evbelor.scales.utils.Resource
import com.evbelor.scales.utils.flowResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no state beyond the service. Each method builds a new flow, and the request is sent only
 * when that flow is collected, once per collection.
 */
class AuthRepository(
    private val apiService: ApiService
) {
    /**
    * 登录接口
    */
    fun login(
        account: String,
        password: String,
        deviceSN: String
    ): Flow<Resource<ApiResponse<LoginInfo>>> =
        flowResource {
            // The map keys are the server's JSON field names, so renaming one changes what the
            // server receives.
            apiService.login(
                mapOf(
                    "Account" to account,
                    "Password" to password,
                    "DeviceSerialNumber" to deviceSN
                )
            )
        }

    /**
    * 根据序列号获取服务器设备编号
    */
    fun getDeviceNumber(deviceSerialNumber: String): Flow<Resource<ApiResponse<String>>> =
        flowResource {
            apiService.getDeviceNumber(deviceSerialNumber)
        }

    /**
    * 获取配置信息
    */
    fun getConfigInfo(): Flow<Resource<ApiResponse<List<ConfigItem>>>> =
        flowResource {
            apiService.getConfigInfo()
        }

    /**
    * 校验设备注册码
    */
    fun regDevice(regDeviceInfo: RegDeviceInfo): Flow<Resource<HPRTApiResponse<String>>> = flowResource {
        // These keys are snake_case, unlike the PascalCase keys of the other bodies, and the
        // result comes back in HPRTApiResponse rather than ApiResponse.
        apiService.regDevice(mapOf(
                "reg_code" to regDeviceInfo.regCode,
                "mac_code" to regDeviceInfo.macCode
            )
        )
    }

    /**
     * 设备注册
     */
    fun addDevice(addDevicePost: AddDevicePostInfo): Flow<ApiResponse<AddDeviceInfo>> = flow {
        // The body is Map<String, Any?>, so any of these fields may be null. Whether a null field
        // appears in the JSON depends on the converter's settings.
        val res = apiService.addDevice(mapOf(
            "DeviceName" to addDevicePost.deviceName,
            "DeviceSerialNumber" to addDevicePost.deviceSerialNumber,
            "Status" to addDevicePost.status,
            "Ip" to addDevicePost.ip,
            "Type" to addDevicePost.type,
            "Parameter" to addDevicePost.parameter,
            "ActivationDateTime" to addDevicePost.activationDateTime,
            "IncrementalDownloadDateTime" to addDevicePost.incrementalDownloadDateTime,
            "FullDownloadDateTime" to addDevicePost.fullDownloadDateTime,
            "LastOnlineDateTime" to addDevicePost.lastOnlineDateTime,
            "Remark" to addDevicePost.remark,
            "MD5Str" to addDevicePost.md5Str
        ))
        // There is no Resource wrapping or catch here, so a failed request reaches the collector
        // as an exception. flowOn runs the request and this emit on Dispatchers.IO, while
        // collection stays on the caller's dispatcher.
        emit(res)
    }.flowOn(Dispatchers.IO)
}
