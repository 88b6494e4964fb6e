/*
 * Shows personnel as check-box rows with the display text built by formatPersonnelDisplay.
 * Manually added entries get a delete action. Rows flagged by isSearchHighlight get a highlight
 * colour. A toggle writes check into the item before checkCallBack sees it, and delete only hands
 * the item to deleteCallBack.
 */
package com.evbelor.scales.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemPersonnelBinding
import com.evbelor.scales.model.entity.PersonnelData

class PersonnelRvAdapter(
    private val checkCallBack: (PersonnelData) -> Unit,
    private val deleteCallBack: (PersonnelData) -> Unit
) : BaseQuickAdapter<PersonnelData, BaseViewHolder>(R.layout.item_personnel) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        viewHolder.itemView.also { DataBindingUtil.bind<ViewDataBinding>(it) }
    }

    override fun convert(holder: BaseViewHolder, item: PersonnelData) {
        val binding: ItemPersonnelBinding? = DataBindingUtil.getBinding<ItemPersonnelBinding?>(holder.itemView)
        binding?.apply {
            // Cleared before isChecked is set, so restoring a recycled row does not fire the
            // previous item's listener and change that item's check.
            checkBox.setOnCheckedChangeListener(null)
            checkBox.isChecked = item.check
            // 格式化显示：编号-名字
            checkBox.text = item.personnelInfo.formatPersonnelDisplay()
            if (item.isManual) {
                tvDelete.visibility = View.VISIBLE
                tvDelete.setOnClickListener {
                    deleteCallBack.invoke(item)
                }
            } else {
                tvDelete.visibility = View.GONE
                // Cleared so a recycled row cannot call delete for the earlier manual entry it
                // once showed.
                tvDelete.setOnClickListener(null)
            }
            // 背景高亮
            holder.itemView.setBackgroundColor(
                if (item.isSearchHighlight) ContextCompat.getColor(context, R.color.search_highlight)
                else ContextCompat.getColor(context, android.R.color.transparent)
            )
            // Set after all state is restored, so only user toggles update item.check and call
            // back.
            checkBox.setOnCheckedChangeListener { checkbox, checked ->
                item.check = checked
                checkCallBack.invoke(item)
            }
        }
    }

    /**
     * Null or empty gives "". Otherwise the text is split on "-" and, with two or more parts, the
     * first part is joined to the rest with "-". For example, "07-A-B" splits into ["07","A","B"]
     * and gives "07-" plus "A-B", which is "07-A-B". Text with no "-" comes back unchanged.
     */
    fun String?.formatPersonnelDisplay(): String {
        if (this.isNullOrEmpty()) return ""
        val parts = this.split("-")
        return if (parts.size >= 2) {
            "${parts[0]}-${parts.drop(1).joinToString("-")}"
        } else {
            this
        }
    }

}
