package com.evbelor.scales.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemMaterialBinding
import com.evbelor.scales.model.entity.MaterialItem

/**
 * Material list; every toggle reports the item, and the check state is not written back to it;
 * each row shows the tick that isChecked gives for its item.
 */
class MaterialRvAdapter(
    private val checkCallBack: (MaterialItem) -> Unit,
    private val isChecked: (MaterialItem) -> Boolean,

) : BaseQuickAdapter<MaterialItem, BaseViewHolder>(R.layout.item_material) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.itemView.also { DataBindingUtil.bind<ViewDataBinding>(it) }
    }

    override fun convert(holder: BaseViewHolder, item: MaterialItem) {
        val binding: ItemMaterialBinding? = DataBindingUtil.getBinding<ItemMaterialBinding>(holder.itemView)
        binding?.apply {
            // Cleared first so resetting isChecked on a recycled row does not call back for the
            // wrong item.
            checkBox.setOnCheckedChangeListener(null)
            material = item
            // Restores the caller's state, so a row scrolled back into view keeps its tick.
            checkBox.isChecked = isChecked(item)
            checkBox.text = item.name
            checkBox.setOnCheckedChangeListener { checkbox, checked ->
                checkCallBack.invoke(item)
            }
        }
    }

}
