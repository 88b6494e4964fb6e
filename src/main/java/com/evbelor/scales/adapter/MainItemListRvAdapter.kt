/*
 * Lists items as text rows that show the plu, the name and a status label, styled as selected or
 * not according to item.check. The adapter only draws the rows. Changing check and refreshing the
 * list are left to the code that owns the data.
 */
package com.evbelor.scales.adapter

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemMainItemBinding
import com.evbelor.scales.model.entity.ItemEntity
import com.evbelor.scales.utils.toFinishStatusText

class MainItemListRvAdapter : BaseQuickAdapter<ItemEntity, BaseViewHolder>(R.layout.item_main_item) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.itemView.also { DataBindingUtil.bind<ViewDataBinding>(it) }
    }

    override fun convert(holder: BaseViewHolder, item: ItemEntity) {
        val binding: ItemMainItemBinding? = DataBindingUtil.getBinding<ItemMainItemBinding?>(holder.itemView)
        binding?.apply {
            // The label comes from status: 2, 3 and 5 map to fixed texts, 4 defers to
            // finishStatus.toFinishStatusText(), and anything else falls to the last text. For
            // example, plu "1001", name "A" and status 4 give "1001-A" followed by a line break
            // and the finish-status text.
            tvItemName.text = "${item.plu}-${item.name}\n${
                when (item.status) {
                    2 ->
                        "待加工"

                    3 ->
                        "加工中"

                    4 ->
                        item.finishStatus.toFinishStatusText()

                    5 -> "缺货"
                    else -> "未知"
                }
            }"
            // Both branches set the colour and the background, so a recycled row never keeps the
            // selected look of the item it held before.
            if (item.check) {
                tvItemName.setTextColor(Color.parseColor("#ffffff"))
                tvItemName.setBackgroundResource(R.drawable.pop_up_title_bg)
            } else {
                tvItemName.setTextColor(Color.parseColor("#5D68AE"))
                tvItemName.setBackgroundResource(R.drawable.bg_item_tray_list)
            }
        }
    }

}
