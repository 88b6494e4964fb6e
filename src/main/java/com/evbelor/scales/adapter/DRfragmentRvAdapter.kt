/*
 * Lists detail records, one row per record, showing its processing time and its actual weight with
 * the unit. Each row's delete button flags the record and passes it to the callback. No row is
 * removed here, so the list stays as it is until the caller updates it.
 */
package com.evbelor.scales.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemDetailsRecordBinding
import com.evbelor.scales.model.entity.DetailsRecordEntity

/**
 * Detail-record list; delete marks the entity deleted and hands it to deleteCallBack rather than
 * removing it here.
 */
class DRfragmentRvAdapter(
    val deleteCallBack: ((DetailsRecordEntity) -> Unit)
) : BaseQuickAdapter<DetailsRecordEntity, BaseViewHolder>(R.layout.item_details_record) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.itemView.also { DataBindingUtil.bind<ViewDataBinding>(it) }
    }

    override fun convert(holder: BaseViewHolder, item: DetailsRecordEntity) {
        val binding: ItemDetailsRecordBinding? = DataBindingUtil.getBinding<ItemDetailsRecordBinding?>(holder.itemView)
        binding?.apply {
            tvTime.text = item.processingTime
            // For example, an actualWeight of 12.5 with weightUnit "kg" shows as "12.5(kg)".
            tvWeight.text = "${item.flowData.actualWeight}(${item.flowData.weightUnit})"
            // Re-attached on every bind so the click acts on the record now in this row; deleted
            // is set to 1 before the callback runs, so the receiver already sees the flag.
            tvDelete.clickWithTrigger {
                item.deleted = 1
                deleteCallBack.invoke(item)
            }
        }
    }

}
