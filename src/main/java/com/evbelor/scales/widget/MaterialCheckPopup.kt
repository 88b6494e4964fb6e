/*
 * Shows a centered multi-select list of materials that slides in from the bottom and stays open
 * when the user taps outside it. show() loads a new list and clears earlier selections. The
 * adapter's lambdas toggle items in the shared checkedMaterials set. Confirm hands a list copied
 * from that set to callBack and closes the popup, while cancel closes it without calling callBack.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import androidx.recyclerview.widget.LinearLayoutManager
import com.evbelor.scales.R
import com.evbelor.scales.adapter.MaterialRvAdapter
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.PopUpMaterialCheckBinding
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.model.entity.MaterialItem
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class MaterialCheckPopup(context: Context, private val callBack: (List<MaterialItem>) -> Unit) :
    BasePopupWindow(context) {

    private val TAG = "MaterialCheckPopup"

    private var mBinding: PopUpMaterialCheckBinding? = null
    private val materialList = ArrayList<MaterialItem>()
    /**
     * Selection state shared by the adapter lambdas and the confirm button. Being a set, it holds
     * each item at most once, judged by MaterialItem's equals and hashCode. It keeps insertion
     * order, so the callback list follows the order in which items were checked.
     */
    internal val checkedMaterials = mutableSetOf<MaterialItem>()
    /**
     * The first lambda toggles an item: an item already in the set is removed, any other item is
     * added. The second lambda reports whether an item is currently checked. The adapter is built
     * on first access, which happens in init.
     */
    private val mAdapter: MaterialRvAdapter by lazy {
        MaterialRvAdapter({ item ->
            if (checkedMaterials.contains(item)) checkedMaterials.remove(item)
            else checkedMaterials.add(item)
        }, { checkedMaterials.contains(it) })
    }

    init {
        mBinding = PopUpMaterialCheckBinding.bind(createPopupById(R.layout.pop_up_material_check))
        mBinding?.let { binding ->
            setContentView(binding.root)

            binding.rvMaterial.layoutManager = LinearLayoutManager(context)
            binding.rvMaterial.adapter = mAdapter

            binding.tvCancel.setOnClickListener { 
                logToFile(TAG, "用户取消材料选择")
                popupWindow.dismiss()
            }
            binding.tvConfirm.setOnClickListener {
                logToFile(TAG, "用户确认材料选择: 共${checkedMaterials.size}项, ${checkedMaterials.map { it.name }}")
                // toList copies the set in check order; for example, checking A, then B, then
                // unchecking and rechecking A gives [B, A].
                callBack(checkedMaterials.toList())
                dismiss()
            }
        }
        popupGravity = Gravity.CENTER
        setOutSideDismiss(false)
        setFitSize(false)
    }

    fun show(title: String, materials: List<MaterialItem>) {
        logToFile(TAG, "弹出材料选择弹窗: 标题=${title}, 材料数量=${materials.size}, 列表=${materials.map { it.name }}")
        // The previous list is replaced rather than appended to, and the selection is emptied, so
        // each showing starts with nothing checked.
        materialList.clear()
        materialList.addAll(materials)
        checkedMaterials.clear()
        mAdapter.setList(materialList)
        mBinding?.tvTitle?.setText(title)
        // Moves back to the top in case an earlier showing was left scrolled down.
        mBinding?.rvMaterial?.scrollToPosition(0)
        showPopupWindow()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow().apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss().apply { duration = AppConstant.POPUP_ANIMATION_DURATION }
    }

    override fun onDestroy() {
        // After this, the mBinding?. calls in show() do nothing.
        mBinding = null
        super.onDestroy()
    }
}
