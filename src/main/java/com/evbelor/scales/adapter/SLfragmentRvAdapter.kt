/*
 * Fills sort-list rows from SubTaskItemInfo: a data binding is attached to each row view when its
 * holder is created, and convert looks it up again to write the id, goods number and status label.
 */
package com.evbelor.scales.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemSortListBinding
import com.evbelor.scales.model.bean.SubTaskItemInfo

class SLfragmentRvAdapter(private val importCallBack: (taskTray: SLfragmentRvAdapter) -> Unit) :
    BaseQuickAdapter<SubTaskItemInfo, BaseViewHolder>(R.layout.item_sort_list, null) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: SubTaskItemInfo) {
        DataBindingUtil.getBinding<ItemSortListBinding>(holder.itemView)?.run {
            tvWorkOrderID.text = item.id.toString()
            tvGoodName.text = item.goodsNumber
            // Status 1, 2 and 3 each have their own label; any other value, such as 0 or 4, falls
            // to the else label.
            tvStatus.text = when(item.status){
                1->"待排产"
                2->"已排产"
                3->"加工中"
                else->"已完成"
            }

        }
    }






}
