/*
 * Shows system settings as a six-column grid and opens the Android date or display settings page
 * when the matching entry is tapped. initView attaches the lazily built adapter, then initData
 * fills it from the shared SettingViewModel. A lazily built confirmation popup sends a shutdown
 * broadcast to the system UI when it reports result 1.
 */
package com.evbelor.scales.ui.setting

import android.content.ComponentName
import android.content.Intent
import android.provider.Settings
import androidx.recyclerview.widget.GridLayoutManager
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.scales.R
import com.evbelor.scales.adapter.SysSettingRvAdapter
import com.evbelor.scales.databinding.FragmentSysBinding
import com.evbelor.scales.widget.SecondCheckPopup
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SysFragment :
    BaseVBFragment<FragmentSysBinding>(R.layout.fragment_sys) {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so fragments in that activity get
     * the same instance.
     */
    val mSettingVM by sharedViewModel<SettingViewModel>()

    private val mShutDownSecondCheckPopup by lazy {
        SecondCheckPopup(requireContext()) {
            // Only result 1 sends the broadcast; any other result does nothing.
            if (it == 1) {
                val intent = Intent()
                intent.action = "com.prt.system.shutdown"
                intent.component = ComponentName("com.android.systemui","com.android.systemui.ShutdownReootReceiver")
                // Lets the broadcast reach the receiver even if its package is in the stopped
                // state.
                intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
                requireContext().sendBroadcast(intent)
            }
        }
    }

    private val mSysSettingRvAdapter by lazy {
        SysSettingRvAdapter().apply {
            setOnItemClickListener { _, _, position ->
                when(data[position].name){
                    "时间调整" -> {
                        val intent = Intent(Settings.ACTION_DATE_SETTINGS)
                        intent.putExtra(":settings:show_fragment_as_subsetting" , true)
                        startActivity(intent)
                    }
                    "亮度调整" -> {
                        val intent = Intent(Settings.ACTION_DISPLAY_SETTINGS)
                        intent.putExtra(":settings:show_fragment_as_subsetting" , true)
                        startActivity(intent)
                    }
                }
            }
        }
    }


    override fun initView() {
        mBinding.rvSys.layoutManager = GridLayoutManager(requireContext() , 6)
        mBinding.rvSys.adapter = mSysSettingRvAdapter
    }

    override fun initData() {
        // Replaces the adapter's list with the view model's data each time initData runs.
        mSysSettingRvAdapter.setNewInstance(mSettingVM.getSysSetData())
        mSysSettingRvAdapter.notifyDataSetChanged()
    }

    override fun startObserve() {
    }
}
