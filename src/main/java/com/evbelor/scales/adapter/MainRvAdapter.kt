/*
 * Shows one title per row and gives selected rows, those with check true, a white text on a
 * different background. No listener is set here, so selection is changed elsewhere and then shown
 * by rebinding the list.
 */
package com.evbelor.scales.adapter

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemMainBinding
import com.evbelor.scales.model.entity.MainEntity

class MainRvAdapter : BaseQuickAdapter<MainEntity, BaseViewHolder>(R.layout.item_main) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaching the binding here lets convert fetch it with getBinding; otherwise convert does
        // nothing.
        viewHolder.itemView.also { DataBindingUtil.bind<ViewDataBinding>(it) }
    }

    override fun convert(holder: BaseViewHolder, item: MainEntity) {
        val binding: ItemMainBinding? = DataBindingUtil.getBinding<ItemMainBinding?>(holder.itemView)
        binding?.apply {
            tvRecipeList.text = item.title
            // Each branch sets both the text colour and the background, so a recycled row is fully
            // reset whatever it showed before.
            if (item.check) {
                tvRecipeList.setTextColor(Color.parseColor("#ffffff"))
                tvRecipeList.setBackgroundResource(R.drawable.main_fm_title_btn_check_bg)
            } else {
                tvRecipeList.setTextColor(Color.parseColor("#5D68AE"))
                tvRecipeList.setBackgroundResource(R.drawable.main_fm_title_btn_bg)
            }

        }
    }

}
