/*
 * Shows history detail records as display-only rows with time, weight with unit, and an
 * upload-state label. The constructor takes no callbacks, so no row reacts to taps.
 */
package com.evbelor.scales.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemHistoryDetailsRecordBinding
import com.evbelor.scales.model.entity.DetailsRecordEntity

class HsyDRfragmentRvAdapter(

) : BaseQuickAdapter<DetailsRecordEntity, BaseViewHolder>(R.layout.item_history_details_record) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // The binding attached here is the one that getBinding returns in convert.
        viewHolder.itemView.also { DataBindingUtil.bind<ViewDataBinding>(it) }
    }

    override fun convert(holder: BaseViewHolder, item: DetailsRecordEntity) {
        val binding: ItemHistoryDetailsRecordBinding? = DataBindingUtil.getBinding<ItemHistoryDetailsRecordBinding>(holder.itemView)
        binding?.apply {
            tvTime.text = item.processingTime
            tvWeight.text = "${item.flowData.actualWeight}(${item.flowData.weightUnit})"
            // Only an upload value of exactly 1 gets the first label; 0 and any other value get
            // the second.
            tvFlowState.text = if(item.upload==1) "已上传" else "未上传"
        }
    }

}
