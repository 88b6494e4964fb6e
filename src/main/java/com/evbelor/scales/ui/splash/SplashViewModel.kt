/*
 * Prepares app resources for the splash screen and reports the result through uiState: a failed
 * prepareResource flow posts its exception message, and each emitted value posts a success state.
 */
package com.evbelor.scales.ui.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.scales.model.repository.ResourceRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class SplashViewModel(private val resourceRepository: ResourceRepository) : BaseViewModel() {

    companion object {
        private val SQL_GRAVITY = listOf("city.sql")
    }

    private val _uiState = MutableLiveData<SplashUiState>()
    val uiState: LiveData<SplashUiState> get() = _uiState

    fun prepareAppData() {
        launchOnUI {
            resourceRepository.prepareResource(SQL_GRAVITY)
                .catch {
                    it.printStackTrace()
                    _uiState.postValue(SplashUiState(errorMsg = it.message))
                }
                .collectLatest {
                    // Only upstream errors reach the catch above; an exception thrown here would
                    // not become an error state.
                    _uiState.postValue(SplashUiState(prepareAppDataSuccess = true))
                }
        }
    }

}
