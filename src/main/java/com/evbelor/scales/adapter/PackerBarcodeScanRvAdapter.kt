/*
 * Shows each scanned packer barcode as a single line of text per row. The binding is attached when
 * the holder is created and fetched again in convert.
 */
package com.evbelor.scales.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemPackerBarcodeBinding
import com.evbelor.scales.model.entity.PackerBarcodeData

class PackerBarcodeScanRvAdapter(
    private val deleteCallBack: (PackerBarcodeData) -> Unit,

) : BaseQuickAdapter<PackerBarcodeData, BaseViewHolder>(R.layout.item_packer_barcode) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Without this bind, getBinding in convert returns null and the row stays blank.
        viewHolder.itemView.also { DataBindingUtil.bind<ViewDataBinding>(it) }
    }

    override fun convert(holder: BaseViewHolder, item: PackerBarcodeData) {
        val binding: ItemPackerBarcodeBinding? = DataBindingUtil.getBinding<ItemPackerBarcodeBinding?>(holder.itemView)
        binding?.apply {
            tvPackerBarcode.text = item.packerBarcode
        }
    }

}
