/*
 * Wraps the work-order endpoints of ApiService as cold flows. Most methods put their arguments
 * into a map keyed by the server's field names and call the service inside flowResource, which
 * yields Resource-wrapped responses. getTaskList instead emits the raw ApiResponse once, built
 * with flow and moved to Dispatchers.IO. Nothing is requested until a flow is collected, and each
 * collection sends a new request.
 */
package com.evbelor.scales.model.repository

import com.evbelor.manage.store.model.remote.response.ApiResponse
import com.evbelor.scales.model.bean.InsertFlowSheetInputs
import com.evbelor.scales.model.bean.MaterialRequest
import com.evbelor.scales.model.bean.OperatorListData
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.bean.SubTaskListInfo
import com.evbelor.scales.model.bean.TaskRollbackData
import com.evbelor.scales.model.bean.TaskRollbackRequest
import com.evbelor.scales.model.bean.WorkOrderInfo
import com.evbelor.scales.model.remote.service.ApiService
import com.evbelor.scales.utils.Resource
import com.evbelor.scales.utils.flowResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 工单业务接口; request bodies use the API's PascalCase keys.
 */
class WorkOrderRepository(
    private val apiService: ApiService
) {
    /**
     * 获取本设备、本分拣模式的工单, 工单号为空时不过滤
     */
    fun getWorkOrder(
        deviceSerialNumber: String,
        sortingType: Int,
        workOrderNumber: String
    ): Flow<Resource<ApiResponse<List<WorkOrderInfo>>>> = flowResource {
        // All three keys are always sent; an empty work order number still goes into the map as an
        // empty string.
        apiService.getWorkOrder(
            mapOf(
                "DeviceSerialNumber" to deviceSerialNumber,
                "SortingType" to sortingType,
                "WorkOrderNumber" to workOrderNumber
            )
        )
    }

    /**
     * 获取待领取工单
     */
    fun getGrabOrder(
        deviceSerialNumber: String,
        sortingType: Int
    ): Flow<Resource<ApiResponse<List<WorkOrderInfo>>>> = flowResource {
        apiService.getGrabOrder(
            mapOf("DeviceSerialNumber" to deviceSerialNumber, "SortingType" to sortingType)
        )
    }

    /**
     * 分页获取任务列表
     */
    fun getTaskList(pageIndex: Int): Flow<ApiResponse<List<SubTaskListInfo>>> =
        flow { emit(apiService.getSubTaskList(mapOf("PageIndex" to pageIndex))) }.flowOn(Dispatchers.IO)

    /**
     * The id is sent under "Id" together with this device's serial number.
     */
    fun robOrder(id: Long, deviceSerialNumber: String): Flow<Resource<ApiResponse<String>>> =
        flowResource {
            apiService.robOrder(mapOf("Id" to id, "DeviceSerialNumber" to deviceSerialNumber))
        }

    fun startTask(id: Long): Flow<Resource<ApiResponse<SubTaskItemInfo>>> = flowResource {
        apiService.startTask(mapOf("Id" to id))
    }

    fun forceEndOrder(
        endOrderType: Int,
        workOrderDetailId: Long,
        account: String,
        pass: String
    ): Flow<Resource<ApiResponse<String>>> = flowResource {
        // The account and password go in the same request body as the end type and detail id;
        // nothing here checks them before the call.
        apiService.forceEndOrder(
            mapOf(
                "EndOrderType" to endOrderType,
                "WorkOrderDetailId" to workOrderDetailId,
                "Account" to account,
                "Password" to pass
            )
        )
    }

    fun addFlowOrder(
        taskID: Long,
        number: String,
        flowList: List<InsertFlowSheetInputs>
    ): Flow<Resource<ApiResponse<String>>> = flowResource {
        // The taskID parameter is sent under the WorkOrderDetailId key, and the whole flow list is
        // one value under InsertFlowSheetInputs.
        apiService.addFlowOrder(
            mapOf(
                "WorkOrderDetailId" to taskID,
                "Number" to number,
                "InsertFlowSheetInputs" to flowList
            )
        )
    }

    fun noticeOutStock(
        workOrderDetailId: Long,
        goodsNumber: String,
        count: Int
    ): Flow<Resource<ApiResponse<String>>> = flowResource {
        apiService.noticeOutStock(
            mapOf(
                "WorkOrderDetailId" to workOrderDetailId,
                "GoodsNumber" to goodsNumber,
                "Count" to count
            )
        )
    }

    /**
     * An empty map is sent, so this request carries no fields.
     */
    fun getPersonnel(): Flow<Resource<ApiResponse<OperatorListData>>> = flowResource {
        apiService.getPersonnel(emptyMap())
    }

    /**
     * This call and the two material calls pass typed request objects to the service instead of
     * maps.
     */
    fun taskRollback(request: TaskRollbackRequest): Flow<Resource<ApiResponse<TaskRollbackData>>> =
        flowResource { apiService.taskRollback(request) }

    /**
     * Generics are erased at runtime, so this cast changes only the compile-time type argument,
     * and the suppression silences just that warning. The same holds for materialReturn.
     */
    @Suppress("UNCHECKED_CAST")
    fun materialPicking(request: MaterialRequest): Flow<Resource<ApiResponse<Any>>> =
        flowResource { apiService.materialPicking(request) as ApiResponse<Any> }

    @Suppress("UNCHECKED_CAST")
    fun materialReturn(request: MaterialRequest): Flow<Resource<ApiResponse<Any>>> =
        flowResource { apiService.materialReturn(request) as ApiResponse<Any> }

    fun shuntOrder(
        workOrderDetailId: Long,
        sortAmount: Int,
        weight: Double
    ): Flow<Resource<ApiResponse<String>>> = flowResource {
        // The weight goes in as a Double next to the integer sort amount for the same work-order
        // detail.
        apiService.shuntOrder(
            mapOf(
                "WorkOrderDetailId" to workOrderDetailId,
                "SortAmount" to sortAmount,
                "Weight" to weight
            )
        )
    }
}
