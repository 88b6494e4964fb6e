/*
 * Backs a task-list screen by turning repository flows into LiveData. Every list or order request
 * is keyed by the device's Build.SERIAL, and each Resource the flow emits is written to one
 * MutableLiveData, exposed read-only. Each request kind except shuntOrder has its own Job, and
 * calling it again cancels the earlier collection, so only the latest call's emissions reach its
 * LiveData. getData separately builds the fixed tab entries.
 */
package com.evbelor.scales.ui.taskList

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.manage.store.model.remote.response.ApiResponse
import com.evbelor.scales.model.bean.WorkOrderInfo
import com.evbelor.scales.model.entity.MainEntity
import com.evbelor.scales.model.enum_.SortingType
import com.evbelor.scales.model.enum_.WorkOrderStatus
import com.evbelor.scales.model.repository.ResourceRepository
import com.evbelor.scales.utils.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TaskListViewModel(private val resourceRepository: ResourceRepository) : BaseViewModel() {

    /**
     * One Job per request kind: the launch function cancels it before starting a new collection.
     */
    private var workOrderJob: Job? = null

    private var grabOrderJob: Job? = null

    private var workOrderStateJob: Job? = null

    private var grabOrderStateJob: Job? = null

    private var robOrderJob: Job? = null

    private val _uiStateWorkOrderList: MutableLiveData<Resource<ApiResponse<List<WorkOrderInfo>>>> = MutableLiveData()


    val uiStateWorkOrderList: LiveData<Resource<ApiResponse<List<WorkOrderInfo>>>>
        get() = _uiStateWorkOrderList

    private val _uiStateGrabOrderList: MutableLiveData<Resource<ApiResponse<List<WorkOrderInfo>>>> = MutableLiveData()


    val uiStateGrabOrderList: LiveData<Resource<ApiResponse<List<WorkOrderInfo>>>>
        get() = _uiStateGrabOrderList

    /**
     * Receives the same work-order request as _uiStateWorkOrderList, kept separate so observers of
     * one stream never get results requested for the other.
     */
    private val _uiStateWorkOrderListState: MutableLiveData<Resource<ApiResponse<List<WorkOrderInfo>>>> = MutableLiveData()


    val uiStateWorkOrderListState: LiveData<Resource<ApiResponse<List<WorkOrderInfo>>>>
        get() = _uiStateWorkOrderListState

    private val _uiStateGrabOrderListState: MutableLiveData<Resource<ApiResponse<List<WorkOrderInfo>>>> = MutableLiveData()


    val uiStateGrabOrderListState: LiveData<Resource<ApiResponse<List<WorkOrderInfo>>>>
        get() = _uiStateGrabOrderListState

    private val _uiStateRobOrder: MutableLiveData<Resource<ApiResponse<String>>> = MutableLiveData()


    val uiStateRobOrder: LiveData<Resource<ApiResponse<String>>>
        get() = _uiStateRobOrder

    /**
     * Shared list that getData clears and refills in place, so callers holding this reference see
     * each refill.
     */
    val dataList = arrayListOf<MainEntity>()

    /**
     * Rebuilds the tabs in a fixed order (pending, out of stock, finished, grab), with only the
     * first marked true; calling it again resets any other true flag back to the first tab.
     */
    fun getData(): ArrayList<MainEntity> {
        dataList.clear()
        dataList.add(MainEntity(WorkOrderStatus.PENDING_PROCESS.des, true))
        dataList.add(MainEntity(WorkOrderStatus.OUT_STOCK.des, false))
        dataList.add(MainEntity(WorkOrderStatus.FINISH.des, false))
        dataList.add(MainEntity(WorkOrderStatus.GRAB.des, false))
        return dataList
    }

    fun getWorkOrderList(sortingType: Int) {
        // Without this cancel, a slower earlier request with another sortingType could overwrite
        // the newer result.
        workOrderJob?.cancel()
        workOrderJob = viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed
            // here.
            resourceRepository.getWorkOrder(Build.SERIAL, sortingType).collect {
                _uiStateWorkOrderList.value = it
            }
        }
    }

    fun getGrabOrderList(sortingType: Int) {
        grabOrderJob?.cancel()
        grabOrderJob = viewModelScope.launch {
            resourceRepository.getGrabOrder(Build.SERIAL, sortingType).collect {
                _uiStateGrabOrderList.value = it
            }
        }
    }

    /**
     * Same request as getWorkOrderList, published to the state LiveData instead.
     */
    fun getWorkOrderListState(sortingType: Int) {
        workOrderStateJob?.cancel()
        workOrderStateJob = viewModelScope.launch {
            resourceRepository.getWorkOrder(Build.SERIAL, sortingType).collect {
                _uiStateWorkOrderListState.value = it
            }
        }
    }

    /**
     * Same request as getGrabOrderList, published to _uiStateGrabOrderListState so it does not reach observers of
     * uiStateGrabOrderList.
     */
    fun getGrabOrderListState(sortingType: Int) {
        grabOrderStateJob?.cancel()
        grabOrderStateJob = viewModelScope.launch {
            resourceRepository.getGrabOrder(Build.SERIAL, sortingType).collect {
                _uiStateGrabOrderListState.value = it
            }
        }
    }

    /**
     * Cancels a pending grab, so only the last id's result is posted to _uiStateRobOrder.
     */
    fun robOrder(id: Long) {
        robOrderJob?.cancel()
        robOrderJob = viewModelScope.launch {
            resourceRepository.robOrder(id, Build.SERIAL).collect {
                _uiStateRobOrder.value = it
            }
        }
    }

    fun shuntOrder(workOrderDetailId: Long, amount: Double, processMode: Int) {
        // Reports through _uiStateRobOrder like robOrder, but cancels no earlier request: a grab of
        // several sub-tasks sends one request each.
        viewModelScope.launch {
            // Count mode sends the amount as a quantity, other modes as a weight.
            val (qty, weightNet) = when (processMode) {
                SortingType.COUNT_MODE.value -> {
                    // toInt truncates toward zero, so an amount of 3.7 sends qty 3 and weight 0.0;
                    // in other modes it sends qty 0 and weight 3.7.
                    amount.toInt() to 0.0
                }
                else -> {
                    0 to amount
                }
            }
            resourceRepository.shuntOrder(workOrderDetailId, qty, weightNet).collect {
                _uiStateRobOrder.value = it
            }
        }
    }
}
