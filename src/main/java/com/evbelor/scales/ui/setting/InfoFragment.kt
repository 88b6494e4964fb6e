/*
 * Shows software and hardware information from SettingViewModel. Setup fires both requests, and a
 * single observer of informationUiState fills the two text views. The same observer drives a
 * lazily created progress dialog, which opens whenever a state has loading set and closes only
 * once software text arrives.
 */
package com.evbelor.scales.ui.setting

import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.scales.R
import com.evbelor.scales.databinding.SettingInformationFragmentBinding
import com.evbelor.scales.widget.ProgressDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class InfoFragment : BaseVBFragment<SettingInformationFragmentBinding>(R.layout.setting_information_fragment) {

    private val mProgressDialog by lazy {
        ProgressDialog(requireActivity())
    }
    private val mSettingVM by viewModel<SettingViewModel>()
    override fun initView() {
        // Both requests go out together; their results arrive through informationUiState.
        mSettingVM.getSoftware()
        mSettingVM.getHardware()
    }

    override fun startObserve() {
        mSettingVM.informationUiState.observe(this,{
            if (it.loading) {
                mProgressDialog.showLoading()
            }
            if (it.softInfo != null) {
                // Only the software result closes the dialog, so a state carrying hardware text
                // alone leaves it open.
                mProgressDialog.hideLoading()
                mBinding.tvSoftInfo.text = it.softInfo
            }
            if(it.hardInfo!= null){
                mBinding.tvHardwareInfo.text = it.hardInfo
            }

          })
    }

    override fun initData() {

    }

}
