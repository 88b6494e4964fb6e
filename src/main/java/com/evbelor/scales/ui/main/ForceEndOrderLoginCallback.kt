/*
 * Login callback that asks the view model to force-end the current task, using the
 * client-with-password end type and the entered account and password.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.ext.logToFileAndToast
import com.evbelor.scales.model.enum_.ForceEndOrderType

internal class ForceEndOrderLoginCallback(private val fragment: BaseTaskMainFragment) :
    (String, String) -> Unit {
    override fun invoke(account: String, password: String) {
        // With no task data there is no id to send, so the request is skipped and the user is told
        // to reload.
        fragment.mTaskData?.let {
            fragment.mTaskMainVM.forceEndOrder(
                ForceEndOrderType.ALLOW_CLIENT_WITH_PASSWORD.value,
                it.id, account, password
            )
        } ?: run {
            logToFileAndToast(fragment.TAG, "加工单数据为空，请重新获取加工单数据")
        }
    }
}
