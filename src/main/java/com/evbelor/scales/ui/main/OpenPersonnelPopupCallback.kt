/*
 * Callback for when the server's personnel list arrives: it hides the loading dialog, loads the
 * server and locally configured manual names into the personnel manager, then opens the selection
 * popup.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.app.AppConstant

internal class OpenPersonnelPopupCallback(
    private val fragment: BaseTaskMainFragment
) : (String) -> Unit {
    override fun invoke(serverList: String) {
        fragment.mProgressDialog.hideLoading()
        serverList.let { personnelListStr ->
            val personnelList =
                personnelListStr.split(",").map { it.trim() }.filter { it.isNotEmpty() }.toList()
            AppConstant.getManualPersonnel().split(",").map { it.trim() }.filter { it.isNotEmpty() }
                .toList().let { manualList ->
                    fragment.taskPersonnelManager.initPersonnel(personnelList, manualList)
                }
        }
        // The popup shows the manager's current list, which is read only after initPersonnel has
        // run.
        fragment.mPersonnelCheckPopup.show(fragment.taskPersonnelManager.currentPersonnelList)
    }
}
