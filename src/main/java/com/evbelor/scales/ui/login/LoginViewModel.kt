/*
 * Connects the login screen to the repository: each public method launches a coroutine in
 * viewModelScope, collects one repository flow and writes every emitted Resource into its private
 * MutableLiveData, which the screen observes through the matching read-only LiveData. The four
 * requests are independent, so they may be called in any order, and sequencing is left to whoever
 * observes the results. Assigning value directly works because viewModelScope runs on the main
 * thread, and collection stops when the view model is cleared.
 */
package com.evbelor.scales.ui.login

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.manage.store.model.remote.response.ApiResponse
import com.evbelor.manage.store.model.remote.response.HPRTApiResponse
import com.evbelor.scales.model.bean.ConfigItem
import com.evbelor.scales.model.bean.LoginInfo
import com.evbelor.scales.model.bean.RegDeviceInfo
import com.evbelor.scales.model.repository.ResourceRepository
import com.evbelor.scales.utils.Resource
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class LoginViewModel(private val resourceRepository: ResourceRepository): BaseViewModel(){


    private val _uiStateLogin = MutableLiveData<Resource<ApiResponse<LoginInfo>>>()
    val uiStateLogin: LiveData<Resource<ApiResponse<LoginInfo>>> = _uiStateLogin

    private val _uiStateConfigItemList = MutableLiveData<Resource<ApiResponse<List<ConfigItem>>>>()
    val uiStateConfigItemList: LiveData<Resource<ApiResponse<List<ConfigItem>>>> = _uiStateConfigItemList

    private val _uiStateRegDevice = MutableLiveData<Resource<HPRTApiResponse<String>>>()
    val uiStateRegDevice: LiveData<Resource<HPRTApiResponse<String>>> = _uiStateRegDevice

    private val _uiStateDeviceNumber = MutableLiveData<Resource<ApiResponse<String>>>()
    /**
     * Exposes the device-number result read-only to the screen.
     */
    val uiStateDeviceNumber: LiveData<Resource<ApiResponse<String>>> = _uiStateDeviceNumber



    fun login(account:String,passWord:String,deviceSN:String){
        viewModelScope.launch {
            // Each emission, such as a loading state followed by a result, replaces the previous
            // value; repeated calls start parallel collectors, so whichever emits last wins.
            resourceRepository.login(account,passWord,deviceSN).collect{
                _uiStateLogin.value = it
            }
        }
    }


    fun getDeviceNumber(){
        viewModelScope.launch {
            // The device is identified to the repository by the platform serial number from Build.
            resourceRepository.getDeviceNumber(Build.SERIAL).collect{
                _uiStateDeviceNumber.value = it
            }
        }
    }

    fun getConfigInfo() {
        viewModelScope.launch {
            resourceRepository.getConfigInfo().collect{
                _uiStateConfigItemList.value = it
            }
        }
    }


    fun regDevice(regDeviceInfo: RegDeviceInfo){
        viewModelScope.launch {
            resourceRepository.regDevice(regDeviceInfo).collect{
                _uiStateRegDevice.value = it
            }
        }
    }
}
