/*
 * Lets the user choose count or weight sorting. Each choice stores the mode's value through
 * AppConstant, logs the choice, opens the task-list route and finishes this screen. The back link
 * opens the login route instead. Only initView does any work, by wiring the three click listeners.
 */
package com.evbelor.scales.ui.SortingTypeEntry

import com.alibaba.android.arouter.facade.annotation.Route
import com.evbelor.scales.router.RouterHolder
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.ActivitySortingTypeEntryBinding
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.model.enum_.SortingType
import com.evbelor.scales.widget.ProgressDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = RouterHolder.ModeEntry.PATH)
class SortingTypeEntryActivity : BaseVBActivity<ActivitySortingTypeEntryBinding>(R.layout
    .activity_sorting_type_entry) {

    private val TAG ="SortingTypeEntryActivity"
    private val mSortingTypeEntryVM: SortingTypeEntryViewModel by viewModel()

    private val mProgressDialog: ProgressDialog by lazy { ProgressDialog(this) }

    override fun initView() {
        setupClickListener()
    }

    override fun initData() {

    }

    override fun startObserve() {

    }

    private fun setupClickListener(){
        // 计数分选点击
        mBinding.ctlCountSort.clickWithTrigger {
            navigate(SortingType.COUNT_MODE)
        }

        // 重量分选点击
        mBinding.ctlWeightSort.clickWithTrigger {
            navigate(SortingType.WEIGHT_MODE)
        }

        // 返回上一页
        mBinding.llBackToPrevious.clickWithTrigger {
            backToPrevious()
        }
    }

    /**
     * 跳转页面
     */
    private fun navigate(mode: SortingType) {
        AppConstant.setSortingType(mode.value)
        logToFile(TAG,"用户选择${mode.des}模式")
        ARouter.getInstance().build(RouterHolder.TaskList.PATH).navigation()
        finish()
    }

    /**
     * Back navigates to the login route and finishes, rather than relying on the back stack.
     */
    private fun backToPrevious() {
        ARouter.getInstance().build(RouterHolder.Login.PATH).navigation()
        finish()
    }

}
