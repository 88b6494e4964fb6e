/*
 * Runs device registration through the repository and republishes each emitted Resource state on
 * LiveData that the activity observes. Each regDevice call starts its own collection in
 * viewModelScope, which is cancelled when the ViewModel is cleared.
 */
package com.evbelor.scales.ui.regDevice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.manage.store.model.remote.response.HPRTApiResponse
import com.evbelor.scales.model.bean.RegDeviceInfo
import com.evbelor.scales.model.repository.ResourceRepository
import com.evbelor.scales.utils.Resource
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class regDeviceViewModel (
    private val resourceRepository: ResourceRepository
): BaseViewModel() {

    private val _uiStateAddDevice =
        MutableLiveData<Resource<HPRTApiResponse<String>>>()
    val uiStateAddDevice: LiveData<Resource<HPRTApiResponse<String>>> = _uiStateAddDevice


    fun regDevice(regDeviceInfo: RegDeviceInfo) {
        viewModelScope.launch {
            // Each emitted state replaces the previous value. Setting value needs the main thread,
            // which viewModelScope's default dispatcher provides. Repeated calls run parallel
            // collections that write to the same LiveData.
            resourceRepository.regDevice(regDeviceInfo).collect { state ->
                _uiStateAddDevice.value = state
            }
        }
    }
}
