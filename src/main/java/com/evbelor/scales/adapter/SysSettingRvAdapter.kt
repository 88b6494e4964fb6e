/*
 * Lists SettingEntity entries with a name and an image, binding each row view once when its holder
 * is created and filling it from the entity in convert.
 */
package com.evbelor.scales.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemSysBinding
import com.evbelor.scales.model.entity.SettingEntity

class SysSettingRvAdapter :
    BaseQuickAdapter<SettingEntity, BaseViewHolder>(R.layout.item_sys, null) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: SettingEntity) {
        DataBindingUtil.getBinding<ItemSysBinding>(holder.itemView)?.run {
            tvName.text = item.name
            // The entity's id is passed as a drawable resource id for the background, so it must
            // name a drawable; 0 removes the background.
            ivImg.setBackgroundResource(item.id)
        }
    }
}
