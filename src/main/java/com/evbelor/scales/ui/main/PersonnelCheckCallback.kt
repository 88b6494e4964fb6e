/*
 * Personnel popup confirm callback: it passes the selections to the personnel manager, then
 * redraws the personnel text from the manager's updated state.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.PersonnelData

internal class PersonnelCheckCallback(private val fragment: BaseTaskMainFragment) :
    (List<PersonnelData>) -> Unit {
    override fun invoke(list: List<PersonnelData>) {
        fragment.taskPersonnelManager.onPopupConfirm(list)
        fragment.mBinding.tvPersonnel.text = fragment.formatPersonnelDisplay()
    }
}
