/*
 * Hosts a settings screen where a menu list switches between three fragments kept in a fixed list.
 * initData fills the menu from the view model. A menu click marks that entry checked and shows the
 * fragment at the same index while hiding the others. A posted runnable rebuilds the frame with
 * all three fragments, and activity results are passed on to each of them.
 */
package com.evbelor.scales.ui.setting

import com.alibaba.android.arouter.facade.annotation.Route
import com.evbelor.scales.router.RouterHolder
import android.content.Intent
import androidx.databinding.ViewDataBinding
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.adapter.MenuRvAdapter
import com.evbelor.scales.databinding.ActivitySettingsBinding
import com.evbelor.scales.widget.ProgressDialog
import com.evbelor.scales.widget.PromptPopup
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = RouterHolder.Setting.PATH)
class SettingActivity : BaseVBActivity<ActivitySettingsBinding>(R.layout.activity_settings) {

    private val mSettingVm by viewModel<SettingViewModel>()
    private val mProgressDialog by lazy() {
        ProgressDialog(this)
    }

    private val mFragmentHolder by lazy() {
       // Order must match the menu: clicking item i shows the fragment at index i, so the menu
       // must not have more than three entries.
       listOf<BaseVBFragment<out ViewDataBinding>>(InfoFragment(), SettingFragment(),SysFragment())
    }
    private val mPromptPopup by lazy() {
        PromptPopup(this, callBack = {})
    }
    private val mMenuRvAdapter by lazy {
        MenuRvAdapter()
    }
    override fun initView() {

        mBinding.layoutTitle.clickWithTrigger {
          onBackPressed()
        }
        mBinding.rvMenu.adapter = mMenuRvAdapter
        mMenuRvAdapter.setOnItemClickListener { _, _, i ->
            for (data in mMenuRvAdapter.data) {
                data.check = false
            }
            mMenuRvAdapter.data[i].check = true
            mMenuRvAdapter.notifyDataSetChanged()
            supportFragmentManager.beginTransaction().run {
                for (fragment in mFragmentHolder) {
                    hide(fragment)
                }
                show(mFragmentHolder[i])
                commit()
            }
        }

        // Runs after initView returns, so the hide/show transaction below is committed before
        // these fragments are added.
        mBinding.frameLayout.post {
           supportFragmentManager.beginTransaction().run {
                // Inside one transaction, removes every fragment the manager already holds before
                // the three are added, so that earlier ones do not stack up in frameLayout.
                supportFragmentManager.run {
                    for(fragment in fragments) {
                        remove(fragment)
                    }
                }
               for(fragment in mFragmentHolder) {
                   add(R.id.frameLayout,fragment)
               }
               commit()
           }
       }

        supportFragmentManager.beginTransaction().run {
            for(fragment in mFragmentHolder){
                hide(fragment)
            }
            show(mFragmentHolder[0])
            commit()
        }
    }

    override fun initData() {
        mMenuRvAdapter.setList(mSettingVm.getSettingsData())
    }

    override fun startObserve() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every fragment receives each result whatever its request code, so each one has to filter
        // by code itself.
        mFragmentHolder.forEach {
            it.onActivityResult(requestCode,resultCode,data)
        }
    }


}
