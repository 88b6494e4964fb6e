/*
 * View model holding the injected repository, adding no state or actions.
 */
package com.evbelor.scales.ui.error

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.scales.model.repository.ResourceRepository

class ErrorViewModel (private val resourceRepository: ResourceRepository): BaseViewModel(){

}
