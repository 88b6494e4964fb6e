/*
 * Shows batch numbers as check-box rows and offers a delete action only on manually added ones. A
 * binding is attached to each row view when its holder is created and fetched again in convert. A
 * toggle writes the new state into the item and then reports it through checkCallBack. Delete only
 * hands the item to deleteCallBack, so any change to the list is left to the caller.
 */
package com.evbelor.scales.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemBatchNumberBinding
import com.evbelor.scales.model.entity.BatchNumberData

class BatchNumberRvAdapter(
    private val checkCallBack: (BatchNumberData) -> Unit,
    private val deleteCallBack: (BatchNumberData) -> Unit
) : BaseQuickAdapter<BatchNumberData, BaseViewHolder>(R.layout.item_batch_number) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaching the binding here is what lets getBinding in convert find it; without it
        // convert gets null and leaves the row unfilled.
        viewHolder.itemView.also { DataBindingUtil.bind<ViewDataBinding>(it) }
    }

    override fun convert(holder: BaseViewHolder, item: BatchNumberData) {
        val binding: ItemBatchNumberBinding? = DataBindingUtil.getBinding<ItemBatchNumberBinding?>(holder.itemView)
        binding?.apply {
            // Cleared before isChecked is set, so restoring a recycled row's state does not fire
            // the listener left over from the item it showed before.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.check
            checkBox.text = item.batchNumber
            if (item.isManual) {
                tvDelete.visibility = View.VISIBLE
                tvDelete.setOnClickListener {
                    deleteCallBack.invoke(item)
                }
            } else {
                tvDelete.visibility = View.GONE
                // Cleared so a recycled row that once held a manual batch cannot delete that
                // earlier item.
                tvDelete.setOnClickListener(null)
            }
            // Attached last, so only the user's toggles reach the callbacks, never the state
            // restored above.
            checkBox.setOnCheckedChangeListener { checkbox, checked ->
                item.check = checked
                checkCallBack.invoke(item)
            }
        }
    }

}
