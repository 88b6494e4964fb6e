/*
 * Shows label/action pairs as buttons: each holder's view gets a data binding on creation, and
 * convert writes the pair's first element onto the button text.
 */
package com.evbelor.scales.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemDebugSettingBinding

class SettingRvAdapter :
    BaseQuickAdapter<Pair<String, () -> Unit>, BaseViewHolder>(R.layout.item_debug_setting, null) {
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: Pair<String, () -> Unit>) {
        DataBindingUtil.getBinding<ItemDebugSettingBinding>(holder.itemView)
            ?.run {
                // If no binding was attached, getBinding yields null and the row is left unfilled
                // instead of failing.
                btnFunTask.text = item.first
            }
    }



}
