/*
 * Sends an add-device request through the repository and turns its outcome into one
 * UiStateAddDevice published on uiState. A thrown exception, a success result, an error with code
 * 1006 and any other error result each map to their own state. Only _uiState is written, always
 * through postValue.
 */
package com.evbelor.scales.ui.setServerAddress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.lib.mvvm.ktx.dispatchNetExceptionMsg
import com.evbelor.manage.store.model.remote.response.doError
import com.evbelor.manage.store.model.remote.response.doSuccess
import com.evbelor.scales.app.App
import com.evbelor.scales.model.bean.AddDevicePostInfo
import com.evbelor.scales.model.repository.ResourceRepository

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class SetServerViewModel(private val resourceRepository: ResourceRepository) : BaseViewModel() {
    /**
     * Only this class writes states; the screen reads them through the read-only uiState below.
     */
    private val _uiState = MutableLiveData<UiStateAddDevice>()
    val uiState: LiveData<UiStateAddDevice> = _uiState

    fun addDevice(addDevicePostInfo: AddDevicePostInfo) {
        launchOnUI {
            resourceRepository.addDevice(addDevicePostInfo)
                .catch {
                    it.printStackTrace()
                    // Here the message comes from the thrown exception, not from a result, using
                    // the context held by App.
                    val message = it.dispatchNetExceptionMsg(App.CONTEXT)
                    // catch only sees exceptions from upstream of it, so a failure thrown inside
                    // the collectLatest block below would not reach this state.
                    _uiState.postValue(
                        UiStateAddDevice(
                            errorMsg = message,
                            success = false,
                            exists = false
                        )
                    )
                }.collectLatest { result ->
                    result.doSuccess {
                        // exists keeps its default false here.
                        _uiState.postValue(
                            UiStateAddDevice(
                                errorMsg = null,
                                success = true
                            )

                        )
                    }.doError {
                        // code 1006: the device already exists
                        if (result.code == 1006) {
                            // An existing device is reported through exists with no errorMsg,
                            // letting the screen treat it apart from other failures.
                            _uiState.postValue(
                                UiStateAddDevice(
                                    errorMsg = null, success = false, exists = true
                                )
                            )
                        } else {
                            // Any code other than 1006, for example 1005, lands here and passes on
                            // the result's own message.
                            _uiState.postValue(
                                UiStateAddDevice(
                                    errorMsg = result.message, success = false, exists = false
                                )
                            )
                        }


                    }
                }
        }
    }
}
