/*
 * Checkbox listener that saves the auto weight-check option to the default MMKV store whenever it
 * fires.
 */
package com.evbelor.scales.ui.main

import android.widget.CheckBox

import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.FragmentTaskMainBinding
import com.tencent.mmkv.MMKV

internal class SetupAutoCheckWeightListener(private val binding: FragmentTaskMainBinding) :
    (CheckBox) -> Unit {
    override fun invoke(checkBox: CheckBox) {
        // The value comes from binding.cbAuto, not from the checkBox argument, so it always stores
        // that particular box's state.
        MMKV.defaultMMKV()
            .encode(AppConstant.MMKV_MAIN_AUTO_CHECK_WEIGHT, binding.cbAuto.isChecked)
    }

}
