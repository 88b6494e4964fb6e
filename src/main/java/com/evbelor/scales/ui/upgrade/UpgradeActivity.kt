/*
 * Lets the user pick one file from the list returned by UpgradeViewModel.getFileData and start an
 * upgrade with its absolute path, then renders upgradeUiState as a progress dialog, an error
 * screen or a success toast. The chosen entry is held in mSelectFileEntity, and its select flag
 * drives the list highlight.
 */
package com.evbelor.scales.ui.upgrade

import com.alibaba.android.arouter.facade.annotation.Route
import com.evbelor.scales.router.RouterHolder
import androidx.recyclerview.widget.DividerItemDecoration
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.adapter.USBFileRvAdapter
import com.evbelor.scales.databinding.ActivityUpgradeBinding
import com.evbelor.scales.model.entity.SelectFileEntity
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.widget.ZNumberProgressDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *@desc 电子秤固件升级
 */
@Route(path = RouterHolder.Upgrade.PATH)
class UpgradeActivity : BaseVBActivity<ActivityUpgradeBinding>(R.layout.activity_upgrade) {

    var mSelectFileEntity: SelectFileEntity? = null

    private val mUpgradeVM: UpgradeViewModel by viewModel()

    val mUSBFileRvAdapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { USBFileRvAdapter() }

    private val mProgressDialog: ZNumberProgressDialog by lazy { ZNumberProgressDialog(this) }

    override fun initView() {
        mBinding.layoutBack.clickWithTrigger {
            onBackPressed()
        }
        mBinding.rvFile.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        mBinding.rvFile.adapter = mUSBFileRvAdapter
        // Clears every entry's select flag before marking the tapped one, so at most one is
        // selected; notifyDataSetChanged then redraws the whole list.
        mUSBFileRvAdapter.setOnItemClickListener { _, _, position ->
            mUSBFileRvAdapter.data.forEach {
                it.select = false
            }
            mSelectFileEntity = mUSBFileRvAdapter.data[position]
            mSelectFileEntity?.apply { select = true }
            mUSBFileRvAdapter.notifyDataSetChanged()
        }
        mBinding.tvUpgrade.clickWithTrigger {
            // Does nothing until an entry is tapped, because mSelectFileEntity starts null.
            mSelectFileEntity?.run {
                mUpgradeVM.upgrade(file.absolutePath)
            }
        }
    }

    override fun initData() {
        mUSBFileRvAdapter.setList(mUpgradeVM.getFileData())
    }

    override fun startObserve() {
        mUpgradeVM.upgradeUiState.observe(this) {
            if (it.showLoading) mProgressDialog.show() else mProgressDialog.dismiss()
            // A non-null errorMsg opens the error route with the message under KEY_ERROR_MSG; the
            // state's other fields are still applied.
            it.errorMsg?.run { ARouter.getInstance().build(RouterHolder.Error.PATH).withString(AppConstant.KEY_ERROR_MSG, this).navigation() }
            // Runs after the showLoading check and calls show() on progressInfo's result, whatever
            // showLoading was.
            it.zProgressInfo?.run { mProgressDialog.progressInfo(this).show() }
            if (it.success) ToastHolder.SUCCESS.show("升级成功")
        }
    }

}
