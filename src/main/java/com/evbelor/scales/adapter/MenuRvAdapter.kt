/*
 * Draws menu rows with an icon, a name and a selection marker, all styled by item.check. The
 * item's id serves directly as the icon's drawable resource. No click handling lives here, so the
 * selected entry is set on the data by other code and then rebound.
 */
package com.evbelor.scales.adapter

import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemMenuBinding
import com.evbelor.scales.model.entity.SettingEntity

class MenuRvAdapter : BaseQuickAdapter<SettingEntity, BaseViewHolder>(R.layout.item_menu) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.itemView.also { DataBindingUtil.bind<ViewDataBinding>(it) }
    }

    override fun convert(holder: BaseViewHolder, item: SettingEntity) {
        val binding: ItemMenuBinding? = DataBindingUtil.getBinding<ItemMenuBinding?>(holder.itemView)
        binding?.apply {

            tvItem.text = item.name

            // id is passed as a resource id, so it must name a drawable; it is not a row or
            // database key here.
            ivImg.setBackgroundResource(item.id)
            if (item.check) {
                // Eight-digit colour strings carry the alpha byte first. INVISIBLE rather than
                // GONE keeps the marker's space, so checked and unchecked rows keep the same
                // layout.
                layoutItem.setBackgroundColor(Color.parseColor("#1F5361FF"))
                viewSelect.visibility = View.VISIBLE
                tvItem.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                layoutItem.setBackgroundColor(Color.parseColor("#3F4161"))
                viewSelect.visibility = View.INVISIBLE
                tvItem.setTextColor(Color.parseColor("#B0FFFFFF"))
            }
        }
    }

}
