/*
 * Lists files as rows showing the file name and highlighting those marked selected; the binding is
 * attached when each holder is created and fetched again in convert to write name and colours.
 */
package com.evbelor.scales.adapter

import android.graphics.Color

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemUsbFileBinding
import com.evbelor.scales.model.entity.SelectFileEntity

class USBFileRvAdapter : BaseQuickAdapter<SelectFileEntity, BaseViewHolder>(R.layout.item_usb_file, null) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: SelectFileEntity) {
        DataBindingUtil.getBinding<ItemUsbFileBinding>(holder.itemView)?.run {
            // Only the file's last path segment is shown, not its full path.
            tvFileName.text = item.file.name

            // Both branches set background and text colour, so a recycled view keeps neither from
            // a previous bind.
            if (item.select) {
                // A selected row gets a plain colour background in place of the drawable used for
                // unselected rows.
                layoutItem.setBackgroundColor(Color.parseColor("#737CE2"))
                tvFileName.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                layoutItem.setBackgroundResource(R.drawable.bg_item_tray_list)
                tvFileName.setTextColor(Color.parseColor("#333333"))
            }
        }
    }
}
