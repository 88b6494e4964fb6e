/*
 * Gives the main screen one LiveData stream per operation. Each stream is fed by a coroutine in
 * viewModelScope that collects a ResourceRepository flow and posts each emitted Resource. Some
 * operations keep their Job and cancel the previous one before relaunching, so only the latest
 * request keeps posting. The others launch fresh coroutines that may overlap and post to the same
 * stream in whatever order they finish. The class also builds the tab entries, pushes the chosen
 * work order and sub-task to observers, finds the next unfinished sub-task in circular order, and
 * copies a sub-task's status into global AppConstant flags. Because postValue is used, values
 * reach observers on the main thread, and posts made close together may coalesce so that only the
 * last one is delivered.
 */
package com.evbelor.scales.ui.main

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.manage.store.model.remote.response.ApiResponse
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.model.bean.GetLabelInfo
import com.evbelor.scales.model.bean.InsertFlowSheetInputs
import com.evbelor.scales.model.bean.MaterialRequest
import com.evbelor.scales.model.bean.SubTaskItemInfo
import com.evbelor.scales.model.bean.TaskRollbackData
import com.evbelor.scales.model.bean.TaskRollbackRequest
import com.evbelor.scales.model.bean.WorkOrderInfo
import com.evbelor.scales.model.entity.DetailsRecordEntity
import com.evbelor.scales.model.entity.ItemEntity
import com.evbelor.scales.model.entity.MainEntity
import com.evbelor.scales.model.entity.WodFlowBatchNumberEntity
import com.evbelor.scales.model.enum_.TaskStatus
import com.evbelor.scales.model.repository.ResourceRepository
import com.evbelor.scales.utils.Resource

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MainViewModel(private val resourceRepository: ResourceRepository) : BaseViewModel() {
    private val TAG = "MainViewModel"

    /**
     * Each nullable Job field holds the coroutine from the last call of its operation, so the next
     * call can cancel it before launching a new one; null only means that operation has not run
     * yet.
     */
    private var gainWoInfoJob : Job? = null

    private var autoGainWoInfoJob : Job? = null

    private var flowOrderJob : Job? = null

    private var getDRListJob : Job? = null
    /**
     * Holds the processing records for one task ID, posted by getGetDRList; a newer request
     * cancels the older collection so results from a stale task ID stop arriving.
     */
    private val _uiStateGetDRList = MutableLiveData<Resource<List<DetailsRecordEntity>>>()
    val uiStateGetDRList: LiveData<Resource<List<DetailsRecordEntity>>> = _uiStateGetDRList

    private val _uiStateInsertWodFlowBatchNumber = MutableLiveData<Resource<Unit>>()
    val uiStateInsertWodFlowBatchNumber: LiveData<Resource<Unit>> = _uiStateInsertWodFlowBatchNumber

    private val _uiStateGetWodFlowBatchNumber = MutableLiveData<Resource<Long>>()
    val uiStateGetWodFlowBatchNumber: LiveData<Resource<Long>> = _uiStateGetWodFlowBatchNumber

    /**
     * History records come from a separate repository query, and no Job is kept for them, so
     * repeated calls may post more than once.
     */
    private val _uiStateGetHsyDR = MutableLiveData<Resource<List<DetailsRecordEntity>>>()
    val uiStateGetHsyDR: LiveData<Resource<List<DetailsRecordEntity>>> = _uiStateGetHsyDR

    private var deleteDRJob : Job? = null
    private val _uiStateDeleteDR = MutableLiveData<Resource<DetailsRecordEntity>>()
    val uiStateDeleteDR: LiveData<Resource<DetailsRecordEntity>> = _uiStateDeleteDR

    private var setDRUploadedJob : Job? = null
    private val _uiStateSetDRUploaded = MutableLiveData<Resource<Unit>>()
    val uiStateSetDRUploaded: LiveData<Resource<Unit>> = _uiStateSetDRUploaded

    private var insertDRJob : Job? = null
    private val _uiStateInsertDR = MutableLiveData<Resource<Unit>>()
    val uiStateInsertDR: LiveData<Resource<Unit>> = _uiStateInsertDR

    private val _uiStateUpdateDRBoxLabelBarCode = MutableLiveData<Resource<Unit>>()
    val uiStateUpdateDRBoxLabelBarCode: LiveData<Resource<Unit>> = _uiStateUpdateDRBoxLabelBarCode

    private var getLastDRJob : Job? = null
    private val _uiStateGetLastDR = MutableLiveData<Resource<List<DetailsRecordEntity>>>()
    val uiStateGetLastDR: LiveData<Resource<List<DetailsRecordEntity>>> = _uiStateGetLastDR

    private val _uiStateFlowOrder = MutableLiveData<Resource<ApiResponse<String>>>()
    val uiStateFlowOrder: LiveData<Resource<ApiResponse<String>>> = _uiStateFlowOrder

    private val _uiStateForceEndOrder = MutableLiveData<Resource<ApiResponse<String>>>()
    val uiStateForceEndOrder: LiveData<Resource<ApiResponse<String>>> = _uiStateForceEndOrder

    private val _uiStateNoticeOutStock = MutableLiveData<Resource<ApiResponse<String>>>()
    val uiStateNoticeOutStock: LiveData<Resource<ApiResponse<String>>> = _uiStateNoticeOutStock

    private val _uiStateMaterialPicking = MutableLiveData<Resource<ApiResponse<Any>>>()
    val uiStateMaterialPicking: LiveData<Resource<ApiResponse<Any>>> = _uiStateMaterialPicking

    private val _uiStateMaterialReturn = MutableLiveData<Resource<ApiResponse<Any>>>()
    val uiStateMaterialReturn: LiveData<Resource<ApiResponse<Any>>> = _uiStateMaterialReturn

    /**
     * These two streams are typed nullable and are filled by the send methods below, not by the
     * repository, so observers see whatever the caller pushed last.
     */
    private val _uiStateSelectTask = MutableLiveData<UiStateSelectTask?>()
    val uiStateSelectTask: LiveData<UiStateSelectTask?> get() = _uiStateSelectTask

    private val _uiStateWoInfoFromMain = MutableLiveData<UiStateWoInfoFromMain?>()
    val uiStateWoInfoFromMain: LiveData<UiStateWoInfoFromMain?> get() = _uiStateWoInfoFromMain

    /**
     * This stream, uiStateMainActivityGetWoList and uiStateGainLastWoInfo are all fed by the same
     * getWorkOrder call; keeping three streams lets different callers observe their own results
     * without reacting to each other's requests.
     */
    private val _uiStateAutoGainLastWoInfo = MutableLiveData<Resource<ApiResponse<List<WorkOrderInfo>>>>()
    val uiStateAutoGainLastWoInfo: LiveData<Resource<ApiResponse<List<WorkOrderInfo>>>> = _uiStateAutoGainLastWoInfo

    // MainActivity 获取最新工单信息
    private val _uiStateMainActivityGetWoList = MutableLiveData<Resource<ApiResponse<List<WorkOrderInfo>>>>()
    val uiStateMainActivityGetWoList: LiveData<Resource<ApiResponse<List<WorkOrderInfo>>>> = _uiStateMainActivityGetWoList

    private val _uiStateGainLastWoInfo = MutableLiveData<Resource<ApiResponse<List<WorkOrderInfo>>>>()
    val uiStateGainLastWoInfo: LiveData<Resource<ApiResponse<List<WorkOrderInfo>>>> = _uiStateGainLastWoInfo

    private val _uiStateStartTask = MutableLiveData<Resource<ApiResponse<SubTaskItemInfo>>>()
    val uiStateStartTask: LiveData<Resource<ApiResponse<SubTaskItemInfo>>> = _uiStateStartTask

    /**
     * 拉取 PLU 标签名称
     */
    private val _uiStatePluLabelName = MutableLiveData<Resource<ApiResponse<GetLabelInfo>>>()
    val uiStatePluLabelName: LiveData<Resource<ApiResponse<GetLabelInfo>>> = _uiStatePluLabelName

    /**
     * 下载 PLU 标签文件
     */
    private val _uiStatePluLabelDownLoad = MutableLiveData<Resource<Boolean>>()
    val uiStatePluLabelDownLoad: LiveData<Resource<Boolean>> = _uiStatePluLabelDownLoad

    /**
     * 拉取 Box 标签名称
     */
    private val _uiStateBoxLabelName = MutableLiveData<Resource<ApiResponse<GetLabelInfo>>>()
    val uiStateBoxLabelName: LiveData<Resource<ApiResponse<GetLabelInfo>>> = _uiStateBoxLabelName

    /**
     * 下载 Box 标签文件
     */
    private val _uiStateBoxLabelDownLoad = MutableLiveData<Resource<Boolean>>()
    val uiStateBoxLabelDownLoad: LiveData<Resource<Boolean>> = _uiStateBoxLabelDownLoad

    // 子任务回退状态流
    private var rollbackJob : Job? = null
    private val _uiStateTaskRollback = MutableLiveData<Resource<ApiResponse<TaskRollbackData>>>()
    val uiStateTaskRollback: LiveData<Resource<ApiResponse<TaskRollbackData>>> = _uiStateTaskRollback

    /** 3 个页签入口 */
    val dataList = ArrayList<MainEntity>()
    /**
     * The shared dataList is cleared before it is refilled, so repeated calls never duplicate
     * tabs. The same instance is returned each time, with only the first of the three entries
     * checked.
     */
    fun getData(): ArrayList<MainEntity> {
        dataList.clear()
        val dataSource = listOf(
            MainEntity(title = "加工记录", check = true),
            MainEntity(title = "加工流水", check = false),
            MainEntity(title = "历史流水", check = false)
        )
        dataList.addAll(dataSource)
        return dataList
    }

    fun deleteDetailsRecord(item: DetailsRecordEntity) {
        // If a second delete starts before the first one's flow finishes, the first collection is
        // cancelled and its remaining Resource values are never posted.
        deleteDRJob?.cancel()
        deleteDRJob = viewModelScope.launch {
            resourceRepository.deleteDetailsRecord(item).collect { _uiStateDeleteDR.postValue(it) }
        }
    }

    /**
     * The given IDs go to the repository in a single call, so one batch yields one result stream
     * instead of one per record.
     */
    fun setDetailsRecordUploaded(idList: List<Int>) {
        setDRUploadedJob?.cancel()
        setDRUploadedJob = viewModelScope.launch {
            resourceRepository.setDetailsRecordUploaded(idList).collect { _uiStateSetDRUploaded.postValue(it) }
        }
    }

    fun addFlowOrder(taskID: Long, number: String, flowList: List<InsertFlowSheetInputs>) {
        // Starting a new flow-order submission cancels collection of the previous one, so
        // uiStateFlowOrder only reflects the latest submission.
        flowOrderJob?.cancel()
        flowOrderJob = viewModelScope.launch {
            resourceRepository.addFlowOrder(taskID, number, flowList).collect { _uiStateFlowOrder.postValue(it) }
        }
    }

    /**
     * No Job is kept here, so repeated calls run side by side and each posts its outcome to
     * uiStateForceEndOrder as it completes.
     */
    fun forceEndOrder(endOrderType: Int, workOrderDetailId: Long, account: String = "", pass: String = "") {
        viewModelScope.launch {
            resourceRepository.forceEndOrder(endOrderType, workOrderDetailId, account, pass).collect { _uiStateForceEndOrder.postValue(it) }
        }
    }

    /**
     * The work order detail ID, goods number and count are passed through unchanged, and every
     * call gets its own coroutine.
     */
    fun noticeOutStock(workOrderDetailId: Long, goodsNumber: String, count: Int) {
        viewModelScope.launch {
            resourceRepository.noticeOutStock(workOrderDetailId, goodsNumber, count).collect { _uiStateNoticeOutStock.postValue(it) }
        }
    }

    /** 拣货接口 */
    fun materialPicking(request: MaterialRequest) {
        // Picking and returning use separate streams, so an observer of one never sees the other's
        // response.
        viewModelScope.launch {
            resourceRepository.materialPicking(request).collect { _uiStateMaterialPicking.postValue(it) }
        }
    }

    /** 拣货退回接口 */
    fun materialReturn(request: MaterialRequest) {
        viewModelScope.launch {
            resourceRepository.materialReturn(request).collect { _uiStateMaterialReturn.postValue(it) }
        }
    }

    /**
     * The device's Build.SERIAL is sent with the sorting type and optional work order number; a
     * newer call cancels the one still in flight.
     */
    fun autoGainLastWoInfo(sortingType:Int, workOrderNumber: String = "") {
        autoGainWoInfoJob?.cancel()
        autoGainWoInfoJob = viewModelScope.launch {
            resourceRepository.getWorkOrder(Build.SERIAL, sortingType, workOrderNumber).collect { _uiStateAutoGainLastWoInfo.postValue(it) }
        }
    }

    /**
     * num defaults to 1, so a plain call asks the repository for only the most recent record.
     */
    fun getLastDetailsRecord(num: Int = 1) {
        getLastDRJob?.cancel()
        getLastDRJob = viewModelScope.launch {
            resourceRepository.getLastDetailsRecord(num).collect { _uiStateGetLastDR.postValue(it) }
        }
    }

    fun insertDRInfo(entity: DetailsRecordEntity) {
        // Every record is stored: records inserted in quick succession (several labels) each run.
        insertDRJob = viewModelScope.launch {
            resourceRepository.insertDRInfo(entity).collect { _uiStateInsertDR.postValue(it) }
        }
    }

    // === 判断流转单条码是否已绑定包装记录 ===
    suspend fun existPackerBarcode(taskId: Long, barcode: String?): Boolean {
        // This one returns the answer directly instead of through LiveData, so it must be called
        // from a coroutine and suspends until the repository replies.
        return resourceRepository.existPackerBarcode(taskId, barcode)
    }

    // === 按任务 id 覆写流转单条码 ===
    fun updateBoxLabelBarCodeByTaskId(taskId: Long, newBoxLabelBarCode: String) {
        // The new barcode is written for every record matched by taskId, and the outcome is posted
        // to uiStateUpdateDRBoxLabelBarCode.
        viewModelScope.launch {
            resourceRepository.updateBoxLabelBarCodeByTaskId(taskId, newBoxLabelBarCode).collect { _uiStateUpdateDRBoxLabelBarCode.postValue(it) }
        }
    }

    fun insertWodFlowBatchNumber(wodFlowBatchNumber: WodFlowBatchNumberEntity) {
        viewModelScope.launch {
            resourceRepository.insertWodFlowBatchNumber(wodFlowBatchNumber).collect { _uiStateInsertWodFlowBatchNumber.postValue(it) }
        }
    }

    /**
     * The task ID arrives as a String here, while the emitted value is the Long batch number
     * posted to uiStateGetWodFlowBatchNumber.
     */
    fun getWodFlowBatchNumberByTaskId(workOrderDetailId: String) {
        viewModelScope.launch {
            resourceRepository.getWodFlowBatchNumberByTaskId(workOrderDetailId).collect { _uiStateGetWodFlowBatchNumber.postValue(it) }
        }
    }

    fun getGetDRList(taskID: Long) {
        getDRListJob?.cancel()
        getDRListJob = viewModelScope.launch {
            resourceRepository.getDetailsRecord(taskID).collect { _uiStateGetDRList.postValue(it) }
        }
    }

    fun getHsyDR(taskID: Long) {
        viewModelScope.launch {
            resourceRepository.getHistoryDetailsRecordData(taskID).collect { _uiStateGetHsyDR.postValue(it) }
        }
    }

    fun startTask(id: Long) {
        viewModelScope.launch {
            resourceRepository.startTask(id).collect { _uiStateStartTask.postValue(it) }
        }
    }

    fun getPluLabelName(labelNumber: Long) {
        // PLU and Box label lookups call the same repository methods and differ only in which
        // stream receives the result, so both kinds can be fetched at once without their results
        // mixing.
        viewModelScope.launch {
            resourceRepository.getLabelName(labelNumber).collect { _uiStatePluLabelName.postValue(it) }
        }
    }

    /**
     * The Boolean posted on success reports whether the download of fileName to saveFileName
     * succeeded, as the repository decides.
     */
    fun downLoadPluLabelModel(fileName: String, saveFileName: String) {
        viewModelScope.launch {
            resourceRepository.downLoadLabelModel(fileName, saveFileName).collect { _uiStatePluLabelDownLoad.postValue(it) }
        }
    }

    fun getBoxLabelName(labelNumber: Long) {
        viewModelScope.launch {
            resourceRepository.getLabelName(labelNumber).collect { _uiStateBoxLabelName.postValue(it) }
        }
    }

    fun downLoadBoxLabelModel(fileName: String, saveFileName: String) {
        viewModelScope.launch {
            resourceRepository.downLoadLabelModel(fileName, saveFileName).collect { _uiStateBoxLabelDownLoad.postValue(it) }
        }
    }

    /**
    * 向外部暴露的主动推送方法：推送当前工单信息。
    */
   fun sendWorkOrderInfo(data: WorkOrderInfo) {
       // The work order number and sub-task count are logged before posting, so the log file shows
       // what was pushed even if no observer is active.
       logToFile(TAG, "推送工单信息: ${data.workOrderNumber}, 子任务数=${data.items.size}")
       launchOnUI {
           // A new UiStateWoInfoFromMain wraps the data on each call; this method only ever posts
           // non-null values, even though the stream's type allows null.
           _uiStateWoInfoFromMain.postValue(UiStateWoInfoFromMain(workOrderInfo = data))
       }
   }

   /**
    * 向外部暴露的主动推送方法：推送当前选中的子任务。
    */
   fun sendSelectTaskItemInfo(data: SubTaskItemInfo) {
       // The sub-task's id, name and status are logged so that later selection changes can be
       // traced in the log file.
       logToFile(TAG, "推送子任务: id=${data.id}, 名称=${data.goodsName}, 状态=${data.status}")
       launchOnUI {
           _uiStateSelectTask.postValue(UiStateSelectTask(taskInfo = data))
       }
   }

   /**
    * 获取当前最新的工单列表，结果经独立的状态流返回。
    */
   fun mainActivityGetWoList(sortingType: Int, workOrderNumber: String = "") {
       // No Job is kept, so overlapping calls each post to uiStateMainActivityGetWoList in
       // whatever order their responses come back.
       viewModelScope.launch {
           resourceRepository.getWorkOrder(Build.SERIAL, sortingType, workOrderNumber).collect { _uiStateMainActivityGetWoList.postValue(it) }
       }
   }

   fun gainLastWoInfo(sortingType: Int, workOrderNumber: String = "") {
        // Like autoGainLastWoInfo, but it posts to uiStateGainLastWoInfo, so a refresh started
        // here does not cancel or overwrite the automatic one.
        gainWoInfoJob?.cancel()
        gainWoInfoJob = viewModelScope.launch {
            resourceRepository.getWorkOrder(Build.SERIAL, sortingType, workOrderNumber).collect { _uiStateGainLastWoInfo.postValue(it) }
        }
   }

   /**
    * 寻找下一个未完成任务:
    * @param fromIndex 从哪里开始找
    * @return 下一个待完成任务的下标；找不到返回 -1
    */
    fun getNextUnfinishedTaskIndex(itemList: List<ItemEntity>, fromIndex: Int): Int {
        if (itemList.isEmpty()) return -1
        val size = itemList.size
        // 遍历所有可能的下标
        for (i in 0 until size) {
            // 用模取模，循环到列表的开头
            val index = (fromIndex + i) % size
            val item = itemList[index]
            // status 为 4 或 5 均视为终态
            if (item.status != TaskStatus.FINISH.value && item.status != TaskStatus.OUT_STOCK.value) {
                return index
            }
        }
        return -1 // 全部任务都完成了，或者没有可用任务！
    }

   /**
    * 同步子任务中带入的 status, isSuperSingle 到全局 AppConstant 状态并打印
    */
   fun syncTaskGlobalStatus(item: ItemEntity) {
       // Status decides two global flags: pending production or pending process means not started
       // and not completed, IN_PROCESS means started, FINISH means started and server-completed,
       // and OUT_STOCK means started but not server-completed; any other value clears both flags.
       when (item.status) {
           TaskStatus.PENDING_PRODUCTION.value -> {
               AppConstant.setStatusTaskStart(false)
               AppConstant.setStatusServerMissionCompleted(false)
           }
           TaskStatus.PENDING_PROCESS.value -> {
               AppConstant.setStatusTaskStart(false)
               AppConstant.setStatusServerMissionCompleted(false)
           }
           TaskStatus.IN_PROCESS.value -> {
               AppConstant.setStatusTaskStart(true)
               AppConstant.setStatusServerMissionCompleted(false)
           }
           TaskStatus.FINISH.value -> {
               AppConstant.setStatusTaskStart(true)
               AppConstant.setStatusServerMissionCompleted(true)
           }
           TaskStatus.OUT_STOCK.value -> {
               AppConstant.setStatusTaskStart(true)
               AppConstant.setStatusServerMissionCompleted(false)
           }
           else -> {
               AppConstant.setStatusTaskStart(false)
               AppConstant.setStatusServerMissionCompleted(false)
           }
       }
       // Only isSuperSingle equal to 2 sets the global super flag; 1 and every other value clear
       // it, so a missing or unexpected value is treated as not super.
       when (item.isSuperSingle) {
           1 -> { AppConstant.setIsSuperSignal(false) }
           2 -> { AppConstant.setIsSuperSignal(true) }
           else -> { AppConstant.setIsSuperSignal(false) }
       }
       // The flags are read back from AppConstant after being set, so the log shows the stored
       // values rather than the intended ones.
       logToFile(TAG, "同步任务全局状态: status=${item.status}, " +
               "taskStart=${AppConstant.getStatusTaskStart(false)}, " +
               "serverCompleted=${AppConstant.getStatusServerMissionCompleted(false)}, " +
               "isSuperSignal=${AppConstant.getIsSuperSignal(false)}")
   }

    /**
     * 拉取加工人员列表，通过回调返回拼接好的字符串
     *
     * @param onResult 结果回调，异常时传空字符串
     */
    fun fetchPersonnelFromApi(onResult: (String) -> Unit) {
        // onResult runs inside viewModelScope's coroutine, on its main dispatcher. It can fire
        // once for every Success or Error the flow emits, while other Resource states are ignored.
        viewModelScope.launch {
            try {
                resourceRepository.getPersonnel().collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            // A null response body or a null list gives "". Each operator is
                            // joined as "number-name" (the popup's 工号-姓名), e.g. "7-Li,8-Wang".
                            val names = resource.data.data?.items?.joinToString(",") { "${it.operatorNumber}-${it.operatorName}" }.orEmpty()
                            onResult(names)
                        }
                        is Resource.Error -> onResult("")
                        else -> Unit
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while collecting is logged and reported as an empty string,
                // so callers see the same result as for a Resource.Error.
                logToFile(TAG, "获取加工人员列表异常: ${e.message}")
                onResult("")
            }
        }
    }

    fun taskRollback(request: TaskRollbackRequest) {
        // A new rollback request cancels collection of the previous one, so uiStateTaskRollback
        // only carries results for the latest request.
        rollbackJob?.cancel()
        rollbackJob = viewModelScope.launch {
            resourceRepository.taskRollback(request).collect { _uiStateTaskRollback.postValue(it) }
        }
    }

}
