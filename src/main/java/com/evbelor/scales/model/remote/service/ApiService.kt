/*
 * Declares the Retrofit endpoints the app calls for sign-in, device lookup and registration,
 * configuration, work orders and their sub-tasks, operators, label download and material requests.
 * Each method is a suspend call. Most send a JSON body built from a plain map of field names to
 * values and get their reply wrapped in ApiResponse. The registration-code check and the raw label
 * download are the two that do not use that wrapper.
 */
package com.evbelor.scales.model.remote.service

import com.evbelor.manage.store.model.remote.response.ApiResponse
import com.evbelor.manage.store.model.remote.response.HPRTApiResponse
import com.evbelor.scales.model.bean.AddDeviceInfo
import com.evbelor.scales.model.bean.ConfigItem
import com.evbelor.scales.model.bean.GetLabelInfo
import com.evbelor.scales.model.bean.LoginInfo
import com.evbelor.scales.model.bean.MaterialRequest
import com.evbelor.scales.model.bean.OperatorListData
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.bean.SubTaskListInfo
import com.evbelor.scales.model.bean.TaskRollbackData
import com.evbelor.scales.model.bean.TaskRollbackRequest
import com.evbelor.scales.model.bean.WorkOrderInfo
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

// Retrofit rejects the wildcards Kotlin would put in Map<String, Any?> parameters.
@JvmSuppressWildcards
interface ApiService {
    /**
     * Every endpoint carries a Domain-Name header, and all but the registration-code check give
     * the same value, so this header is the only per-method sign of which host a call is meant
     * for.
     */
    @POST("/api/authorize/login")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun login(@Body data: Map<String, String>): ApiResponse<LoginInfo>

    @POST("/api/device/insert")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun addDevice(@Body data: Map<String, Any?>): ApiResponse<AddDeviceInfo>

    /**
     * Retrofit substitutes sn into the {sn} segment and URL-encodes it, so the serial number needs
     * no escaping by the caller.
     */
    @GET("/api/device/getdevicenumber/{sn}")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun getDeviceNumber(@Path("sn") sn:String):ApiResponse<String>

    /**
     * Unlike the other endpoints, this path has no leading slash, so Retrofit resolves it against
     * the base URL's path rather than from the host root. The two give the same URL only when the
     * base URL has no path.
     */
    @GET("api/configinfo/all-list")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun getConfigInfo(): ApiResponse<List<ConfigItem>>

    @POST("/api/workorder/worderdetaillist")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun getWorkOrder(@Body data: Map<String, Any?>): ApiResponse<List<WorkOrderInfo>>

    @POST("/api/workorder/getgraborders")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun getGrabOrder(@Body data: Map<String, Any?>): ApiResponse<List<WorkOrderInfo>>

    /**
     * The body map is typed to Long values, so it cannot carry nulls or mixed types the way the
     * Map<String, Any?> bodies can.
     */
    @POST("/api/workorder/change-status")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun startTask(@Body data: Map<String, Long>): ApiResponse<SubTaskItemInfo>

    @POST("/api/workorder/roborder")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun robOrder(@Body data: Map<String, Any?>): ApiResponse<String>

    @POST("/api/workorder/shunt")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun shuntOrder(@Body data: Map<String, Any?>): ApiResponse<String>

    /**
     * Values here are Int rather than Long, so an ID above Int.MAX_VALUE cannot be passed through
     * this call.
     */
    @POST("/api/workorder/worderdetails")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun getSubTaskList(@Body data: Map<String, Int>): ApiResponse<List<SubTaskListInfo>>

    @POST("/api/workorder/noticeoutstock")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun noticeOutStock(@Body data: Map<String, Any?>): ApiResponse<String>

    @POST("/api/workorder/addflowsheet")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun addFlowOrder(@Body data: Map<String, Any?>): ApiResponse<String>

    @POST("/api/operator/getall")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun getPersonnel(@Body data: Map<String, Any?>): ApiResponse<OperatorListData>


    /**
     * This is the one call with a different Domain-Name value and the HPRTApiResponse envelope, so
     * callers must read its result differently from the ApiResponse calls.
     */
    @POST("/api/code_ap/activationValidation")
    @Headers("Domain-Name: http://registerkey.example/")
    suspend fun regDevice(@Body data: Map<String, String>): HPRTApiResponse<String>

    @POST("/api/label/filedownload")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    @Streaming
    suspend fun downloadLabel(@Body data: Map<String, String>): ResponseBody

    @POST("/api/label/single")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun getLabelName(@Body data: Map<String, Long>): ApiResponse<GetLabelInfo>

    /**
     * A typed request object is serialized here instead of a map, so field names come from
     * TaskRollbackRequest rather than string keys.
     */
    @POST("/api/workorder/taskrollback")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun taskRollback(@Body data: TaskRollbackRequest): ApiResponse<TaskRollbackData>

    @POST("/api/workorder/mandatory-finish-worderdetail")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun forceEndOrder(@Body data: Map<String, Any?>):ApiResponse<String>

    /**
     * The response data is star-projected, so callers get it only as an untyped value and must
     * cast to use it.
     */
    @POST("/api/WorkOrder/picking-requisition")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun materialPicking(@Body data: MaterialRequest):ApiResponse<*>

    @POST("/api/WorkOrder/material-return")
    @Headers("Domain-Name: http://10.10.45.2:7971/")
    suspend fun materialReturn(@Body data: MaterialRequest):ApiResponse<*>

}
