/*
 * Formats an operator as its number and name joined by a hyphen, so number 7 and name Op give
 * "7-Op".
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.bean.OperatorInfo

internal object MainViewModelPersonnelStr : (OperatorInfo) -> CharSequence {
    override fun invoke(operator: OperatorInfo): CharSequence {
        return "${operator.operatorNumber}-${operator.operatorName}"
    }
}
