/*
 * Gives callers one entry point for local records, device authentication, work-order operations
 * and label templates by forwarding each call to one of four injected repositories. It keeps no
 * state of its own and adds no logic, so every result type, error wrapping and side effect comes
 * from the delegate. Most results are Flows of Resource. addDevice, getTaskList, prepareResource
 * and the local query flows return bare Flows, so they have no Resource wrapper.
 */
package com.evbelor.scales.model.repository

import com.evbelor.manage.store.model.remote.response.ApiResponse
import com.evbelor.manage.store.model.remote.response.HPRTApiResponse
import com.evbelor.scales.model.bean.AddDeviceInfo
import com.evbelor.scales.model.bean.AddDevicePostInfo
import com.evbelor.scales.model.bean.ConfigItem
import com.evbelor.scales.model.bean.GetLabelInfo
import com.evbelor.scales.model.bean.InsertFlowSheetInputs
import com.evbelor.scales.model.bean.LoginInfo
import com.evbelor.scales.model.bean.MaterialRequest
import com.evbelor.scales.model.bean.OperatorListData
import com.evbelor.scales.model.bean.RegDeviceInfo
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.bean.SubTaskListInfo
import com.evbelor.scales.model.bean.TaskRollbackData
import com.evbelor.scales.model.bean.TaskRollbackRequest
import com.evbelor.scales.model.bean.WorkOrderInfo
import com.evbelor.scales.model.entity.DetailsRecordEntity
import com.evbelor.scales.model.entity.GravityEntity
import com.evbelor.scales.model.entity.ProcessingRecordEntity
import com.evbelor.scales.model.entity.WodFlowBatchNumberEntity
import com.evbelor.scales.utils.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The constructor supplies all four delegates. Members are grouped by delegate: local data first,
 * then auth, then work orders, then labels.
 */
class ResourceRepository(
    private val dataRepository: DataRepository,
    private val authRepository: AuthRepository,
    private val workOrderRepository: WorkOrderRepository,
    private val labelRepository: LabelRepository
) {
    /**
     * The asset name list is forwarded unchanged, and the flow emits Any?, so callers cannot rely
     * on a typed result.
     */
    fun prepareResource(gravityAssetsNameList: List<String>): Flow<Any?> {
        return dataRepository.prepareResource(gravityAssetsNameList)
    }

    fun getGravity(): Flow<List<GravityEntity>> {
        return dataRepository.getGravity()
    }

    fun getDetailsRecord(): Flow<List<DetailsRecordEntity>> {
        return dataRepository.getDetailsRecord()
    }

    /**
     * The deleted entity comes back inside the Resource, so a caller can identify which row was
     * removed.
     */
    fun deleteDetailsRecord(item: DetailsRecordEntity): Flow<Resource<DetailsRecordEntity>> {
        return dataRepository.deleteDetailsRecord(item)
    }

    /**
     * Takes a list of record ids, so several records can be marked in one call.
     */
    fun setDetailsRecordUploaded(idList: List<Int>): Flow<Resource<Unit>> {
        return dataRepository.setDetailsRecordUploaded(idList)
    }

    /**
     * Emits null when the data layer has no processing record for the given task id.
     */
    fun getProcessingRecord(taskID: String): Flow<ProcessingRecordEntity?> {
        return dataRepository.getProcessingRecord(taskID)
    }

    /**
     * The return type is inferred from DataRepository, so changing that signature changes this one
     * too.
     */
    fun insertWodFlowBatchNumber(
        wodFlowBatchNumber: WodFlowBatchNumberEntity,
    ) = dataRepository.insertWodFlowBatchNumber(wodFlowBatchNumber)

    fun getWodFlowBatchNumberByTaskId(
        workOrderDetailId: String,
    ) = dataRepository.getWodFlowBatchNumberByTaskId(workOrderDetailId)

    fun insertDRInfo(entity: DetailsRecordEntity) =
        dataRepository.insertDRInfo(entity)

    /**
     * Delegates the update for the given task id; this class does no validation.
     */
    fun updateBoxLabelBarCodeByTaskId(taskId: Long, newBoxLabelBarCode: String) =
        dataRepository.updateBoxLabelBarCodeByTaskId(taskId, newBoxLabelBarCode)

    /**
     * This is the only suspend member here, so it must be called from a coroutine rather than
     * collected as a Flow.
     */
    suspend fun existPackerBarcode(taskId: Long, barcode: String?) =
        dataRepository.existPackerBarcode(taskId, barcode)

    /**
     * Overloads the single-entity insertDRInfo above; this one takes a list and returns
     * Flow<Unit>.
     */
    fun insertDRInfo(detailsRecordEntity: List<DetailsRecordEntity>): Flow<Unit> =
        dataRepository.insertDRInfo(detailsRecordEntity)

    /**
     * The number of recent records to return is passed through as num.
     */
    fun getLastDetailsRecord(num: Int) = dataRepository.getLastDetailsRecord(num)

    /**
     * Overloads the parameterless getDetailsRecord. This version filters by task id and wraps the
     * list in a Resource.
     */
    fun getDetailsRecord(taskID: Long): Flow<Resource<List<DetailsRecordEntity>>> =
        dataRepository.getDetailsRecord(taskID)

    fun getHistoryDetailsRecordData(taskID: Long): Flow<Resource<List<DetailsRecordEntity>>> =
        dataRepository.getHistoryDetailsRecordData(taskID)

    //设备登录
    fun login(
        account: String, password: String, deviceSN: String
    ): Flow<Resource<ApiResponse<LoginInfo>>> {
        // The device serial number is sent together with the account credentials.
        return authRepository.login(account, password, deviceSN)
    }

    fun getConfigInfo(): Flow<Resource<ApiResponse<List<ConfigItem>>>> {
        return authRepository.getConfigInfo()
    }

    //获取设备信息-根据SN，校验是否被注册
    fun getDeviceNumber(deviceSerialNumber: String): Flow<Resource<ApiResponse<String>>> {
        return authRepository.getDeviceNumber(deviceSerialNumber)
    }


    //注册设备
    fun regDevice(regDeviceInfo: RegDeviceInfo): Flow<Resource<HPRTApiResponse<String>>> {
        return authRepository.regDevice(regDeviceInfo)
    }


    //注册设备
    fun addDevice(addDevicePost: AddDevicePostInfo): Flow<ApiResponse<AddDeviceInfo>> {
        return authRepository.addDevice(addDevicePost)
    }

    //工单业务-获取待开始工单
    fun getWorkOrder(
        deviceSerialNumber: String,
        sortingType: Int,
        workOrderNumber: String = ""
    ): Flow<Resource<ApiResponse<List<WorkOrderInfo>>>> {
        return workOrderRepository.getWorkOrder(deviceSerialNumber, sortingType, workOrderNumber)
    }

    //工单业务-获取待领取工单
    fun getGrabOrder(
        deviceSerialNumber: String, sortingType: Int
    ): Flow<Resource<ApiResponse<List<WorkOrderInfo>>>> {
        return workOrderRepository.getGrabOrder(deviceSerialNumber, sortingType)
    }

    //获取任务列表
    fun getTaskList(pageIndex: Int): Flow<ApiResponse<List<SubTaskListInfo>>> {
        return workOrderRepository.getTaskList(pageIndex)
    }

    //领取工单
    fun robOrder(id: Long, deviceSerialNumber: String): Flow<Resource<ApiResponse<String>>> {
        return workOrderRepository.robOrder(id, deviceSerialNumber)
    }

    //开始任务
    fun startTask(id: Long): Flow<Resource<ApiResponse<SubTaskItemInfo>>> {
        return workOrderRepository.startTask(id)
    }

    //任务强制结束
    fun forceEndOrder(
        endOrderType: Int, workOrderDetailId: Long, account: String, pass: String
    ): Flow<Resource<ApiResponse<String>>> {
        return workOrderRepository.forceEndOrder(endOrderType, workOrderDetailId, account, pass)
    }

    //提交流转单
    fun addFlowOrder(
        taskID: Long, number: String, flowList: List<InsertFlowSheetInputs>
    ): Flow<Resource<ApiResponse<String>>> {
        return workOrderRepository.addFlowOrder(taskID, number, flowList)
    }

    /**
     * Passes the detail id, the goods number and the count through unchanged.
     */
    fun noticeOutStock(workOrderDetailId: Long, goodsNumber: String, count: Int): Flow<Resource<ApiResponse<String>>> {
        return workOrderRepository.noticeOutStock(workOrderDetailId, goodsNumber, count)
    }

    fun getPersonnel(): Flow<Resource<ApiResponse<OperatorListData>>> =
        workOrderRepository.getPersonnel()

    fun taskRollback(request: TaskRollbackRequest): Flow<Resource<ApiResponse<TaskRollbackData>>> = workOrderRepository.taskRollback(request)

    fun materialPicking(request: MaterialRequest): Flow<Resource<ApiResponse<Any>>> = workOrderRepository.materialPicking(request)

    fun materialReturn(request: MaterialRequest): Flow<Resource<ApiResponse<Any>>> = workOrderRepository.materialReturn(request)


    /**
     * The sort amount and weight are forwarded with the work-order detail id.
     */
    fun shuntOrder(
        workOrderDetailId: Long, sortAmount: Int, weight: Double
    ): Flow<Resource<ApiResponse<String>>> {
        return workOrderRepository.shuntOrder(workOrderDetailId, sortAmount, weight)
    }

    /** * 模板实例-获取模板信息 */
    fun getLabelName(labelNumber: Long): Flow<Resource<ApiResponse<GetLabelInfo>>> {
        return labelRepository.getLabelName(labelNumber)
    }

    /**
     * fileName names the file stored on the server, and saveFileName names the local file created
     * under the resource directory.
     */
    fun downLoadLabelModel(fileName: String, saveFileName: String): Flow<Resource<Boolean>> {
        return labelRepository.downLoadLabelModel(fileName, saveFileName)
    }
}
