/*
 * Renders work orders as rows with the order number, a goods summary, the first item's customer
 * and a sorting-type label, through a binding attached when each holder is created.
 */
package com.evbelor.scales.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemTaskListBinding
import com.evbelor.scales.model.bean.WorkOrderInfo
import com.evbelor.scales.model.enum_.SortingType

class TaskListRvAdapter :
    BaseQuickAdapter<WorkOrderInfo, BaseViewHolder>(R.layout.item_task_list, null) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, workOrder: WorkOrderInfo) {
        DataBindingUtil.getBinding<ItemTaskListBinding>(holder.itemView)?.run {
            tvID.text = workOrder.workOrderNumber
            // Joins at most the first five goods names, each followed by ", ", and always adds
            // "..." afterwards; items A and B give "A, B, ...".
            var s = ""
            for (item in workOrder.items.take(5)){
                s+=item.goodsName+", "
            }
            tvGoodsNameList.text = "$s..."
            // Reads the first item, so a work order with an empty items list throws here.
            tvCustomID.text=workOrder.items[0].customerNumber
            tvCustomName.text=workOrder.items[0].customerName
            tvSortingType.text= SortingType.getObjectFromValue(workOrder.sortingType).des
        }
    }
}
