/*
 * Draws title tabs from MainEntity items, where each entity's check flag picks a selected or
 * unselected look; the row view is bound once per holder and restyled in convert.
 */
package com.evbelor.scales.adapter

import android.graphics.Color

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemTaskListTitleBinding
import com.evbelor.scales.model.entity.MainEntity

class TaskListTitleRvAdapter(

) : BaseQuickAdapter<MainEntity, BaseViewHolder>(R.layout.item_task_list_title, null) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: MainEntity) {
        DataBindingUtil.getBinding<ItemTaskListTitleBinding>(holder.itemView)?.run {
            tvRecipeList.text = item.title
            // Checked titles get white text on the checked background, others tinted text on the
            // plain background; each branch sets both, so a reused view never shows a stale state.
            if (item.check) {
                tvRecipeList.setTextColor(Color.parseColor("#ffffff"))

                tvRecipeList.setBackgroundResource(R.drawable.task_list_fm_title_btn_check_bg)
            } else {
                tvRecipeList.setTextColor(Color.parseColor("#5D68AE"))
                tvRecipeList.setBackgroundResource(R.drawable.task_list_fm_title_btn_bg)
            }
        }
    }
}
