/*
 * Callback for the material picking selection; it forwards the chosen items to the fragment for
 * submission.
 */
package com.evbelor.scales.ui.main

import com.evbelor.scales.model.entity.MaterialItem
import com.evbelor.scales.utils.ToastHolder

internal class MaterialPickingCallback(private val fragment: BaseTaskMainFragment) :
    (List<MaterialItem>) -> Unit {
    override fun invoke(selectedMaterials: List<MaterialItem>) {
        // An empty selection only shows a warning and returns, so submission never receives an
        // empty list.
        if (selectedMaterials.isEmpty()) {
            ToastHolder.WARN.show("请至少选择一项材料")
            return
        }
        fragment.submitMaterialPicking(selectedMaterials)
    }
}
