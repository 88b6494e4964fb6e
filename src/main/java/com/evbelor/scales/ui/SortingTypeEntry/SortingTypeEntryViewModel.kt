/*
 * View model for the sorting-mode screen; it takes a ResourceRepository and declares no members.
 */
package com.evbelor.scales.ui.SortingTypeEntry

import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.scales.model.repository.ResourceRepository

class SortingTypeEntryViewModel(private val resourceRepository: ResourceRepository): BaseViewModel() {


}
