package com.evbelor.scales.controller

import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.model.entity.PersonnelData

/**
 * 加工人员管理: the list is the server's operators plus the manually added ones (AppConstant
 * manual_personnel); the checked ones are kept in AppConstant checked_personnel, each
 * "工号-姓名", comma-joined.
 */
class TaskPersonnelManager {
    var currentPersonnelList: List<PersonnelData> = emptyList()
        private set

    /**
     * Builds the list from the server's comma-joined [serverList] and the stored manual entries,
     * checking the stored checked ones.
     */
    fun initPersonnel(serverList: String) {
        // Checked entries are shared across tasks, not kept per task.
        val checked = split(AppConstant.getCheckedPersonnel())
        val server = split(serverList)
        // A manual entry that the server also lists is shown once, as a server row.
        val manual = split(AppConstant.getManualPersonnel()).filter { it !in server }
        // Manual rows come first, then the server's.
        currentPersonnelList = manual.map { PersonnelData(it in checked, it, true) } +
                server.map { PersonnelData(it in checked, it, false) }
    }

    /**
     * Takes the popup's confirmed list: stores its manual entries and its checked ones.
     */
    fun updateCheckedPersonnel(list: List<PersonnelData>) {
        currentPersonnelList = list
        AppConstant.setManualPersonnel(list.filter { it.isManual }.joinToString(",") { it.personnelInfo })
        // Stored in list order, so getCheckedPersonnel returns them in that order.
        AppConstant.setCheckedPersonnel(list.filter { it.check }.joinToString(",") { it.personnelInfo })
    }

    /** Checked personnel, comma-joined; "" if none. */
    fun getCheckedPersonnel(): String = AppConstant.getCheckedPersonnel()

    private fun split(text: String) = text.split(",").map { it.trim() }.filter { it.isNotEmpty() }
}
