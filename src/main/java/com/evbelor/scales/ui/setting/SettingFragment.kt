/*
 * Builds a settings screen with three four-column grids for scale, print and sort options. Each
 * entry is a label paired with the action its tap runs. Taps reach the pair's lambda through the
 * adapter click listener, and most of these open a lazily created popup loaded with the current
 * stored value, whose callback writes the choice back through AppConstant or MMKV. Scale hardware
 * actions call ScalesSDK on the IO dispatcher, then return to the lifecycle scope to report the
 * result in a shared popup. The gravity list comes from the view model: initData requests it and
 * startObserve keeps it for the gravity entry.
 */
package com.evbelor.scales.ui.setting

import NorneZo.ScalesOS.ScalesSDK
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.actionWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.adapter.SettingRvAdapter
import com.evbelor.scales.app.App
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.FragmentScaleSettingBinding
import com.evbelor.scales.model.entity.GravityEntity
import com.evbelor.scales.router.RouterHolder
import com.evbelor.scales.utils.BusUtils
import com.evbelor.scales.utils.MessageEvent
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.utils.toForceEndOrderModeText
import com.evbelor.scales.widget.AutoFlowUploadPopup
import com.evbelor.scales.widget.BarcodeCustomTextFieldPopup
import com.evbelor.scales.widget.ErrorMsgPopup
import com.evbelor.scales.widget.IsSuperSignalPopup
import com.evbelor.scales.widget.PromptPopup
import com.evbelor.scales.widget.SelectCheckPopup
import com.evbelor.scales.widget.SetGravityPopup
import com.evbelor.scales.widget.StandardPrintUnitPriceUnitModePopup
import com.evbelor.scales.widget.TotalPriceFormatePopup
import com.evbelor.scales.widget.WindLevelPopup
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SettingFragment : BaseVBFragment<FragmentScaleSettingBinding>(R.layout.fragment_scale_setting) {

    /**
     * Koin's sharedViewModel takes the instance from the host activity, so this uiState is the
     * same one other fragments of that activity see.
     */
    val mSettingVM: SettingViewModel by sharedViewModel()

    /**
     * Holds the last gravity list delivered by uiState; it starts empty and is only ever replaced
     * by startObserve, never cleared.
     */
    var gravityList: List<GravityEntity> = mutableListOf()

    /**
     * One error popup and one prompt popup serve every action here, and each caller sets its
     * message right before showing it, so the text shown is always the last one set.
     */
    private val mErrorPopup by lazy { ErrorMsgPopup(requireContext()) {} }

    private val mPromptPopup by lazy { PromptPopup(requireContext()) {} }



    /** 磅秤设置-重力加速度 */
    private val mSetGravityPopup by lazy {
        // The callback gets the chosen values and passes the first two elements to SetGravity away
        // from the main thread.
        SetGravityPopup(requireContext()) {
            lifecycleScope.launch(Dispatchers.IO) {
                val setResult = ScalesSDK.getInstance(App.CONTEXT)
                    .SetGravity(it[0], it[1])

                // lifecycleScope launches on the main dispatcher by default, so the popup is shown
                // on the UI thread, and the coroutine is cancelled if the fragment's lifecycle is
                // destroyed first.
                lifecycleScope.launch {
                    // Only a return of 1 counts as success; any other value, say 0 or -1, is put
                    // into the error text.
                    if (setResult != 1) {
                        mErrorPopup.setMessage("设置重力加速度失败，返回参数$setResult").showPopupWindow()
                    } else
                        mPromptPopup.setMessage("设置重力加速度成功").showPopupWindow()
                }
            }
        }
    }
    /** 磅秤设置-抗风等级 */
    private val mWindLevelPopup by lazy {
        WindLevelPopup(requireContext()) {
            // The level is saved to MMKV before the SDK call, so it stays stored even when
            // SetWindLevel fails, and the scale entry reopens the popup with it, or with 0 if
            // nothing was ever saved.
            MMKV.defaultMMKV().encode(AppConstant.SET_WIND_LEVEL, it)
            lifecycleScope.launch(Dispatchers.IO) {
                val setResult = ScalesSDK.getInstance(App.CONTEXT)
                    .SetWindLevel(it)

                lifecycleScope.launch {
                    if (setResult != 1) {
                        mErrorPopup.setMessage("设置抗风等级失败，返回参数$setResult").showPopupWindow()
                    } else
                        mPromptPopup.setMessage("设置抗风等级成功").showPopupWindow()
                }
            }
        }
    }

    /** 磅秤设置列表 */
    private val scaleSetting =
        mutableListOf<Pair<String, () -> Unit>>(
            "秤-抗风等级" to { mWindLevelPopup.show(MMKV.defaultMMKV().decodeInt(AppConstant.SET_WIND_LEVEL, 0)) },
            "秤-重力加速度" to {
                // gravityList stays empty until startObserve receives a gravity list from the view
                // model, so a tap before that only shows a warning toast.
                if (gravityList.isNotEmpty()) mSetGravityPopup.show(gravityList)
                else ToastHolder.WARN.show("重力加速度列表为空")
            },
            "秤-抗摔修复" to { fallRehab() },
            "固件更新" to { upgrade() },
        )


    /**
     * Each of the three adapters finds the tapped row's pair by position in its data and runs that
     * lambda inside actionWithTrigger.
     */
    private val mScaleSettingAdapter by lazy {
        SettingRvAdapter().apply {
            setOnItemClickListener { _, view, position ->
                view.actionWithTrigger {
                    data[position].second.invoke()
                }
            }
        }
    }
    private val mPrintSettingAdapter by lazy {
        SettingRvAdapter().apply {
            setOnItemClickListener { _, view, position ->
                view.actionWithTrigger {
                    data[position].second.invoke()
                }
            }
        }
    }
    private val mSortSettingAdapter by lazy {
        SettingRvAdapter().apply {
            setOnItemClickListener { _, view, position ->
                view.actionWithTrigger {
                    data[position].second.invoke()
                }
            }
        }
    }



    override fun initView() {
        // Four entries per row: the four scale entries fill one row, while the six sort entries
        // take two.
        mBinding.rvScaleSetting.layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.rvScaleSetting.adapter = mScaleSettingAdapter

        mBinding.rvPrintSetting.layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.rvPrintSetting.adapter = mPrintSettingAdapter

        mBinding.rvSortSetting.layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.rvSortSetting.adapter = mSortSettingAdapter

    }

    override fun initData() {

        // The setting lists are property initializers run at construction, so they already exist
        // here even though printSetting and sortSetting are declared further down the class.
        mScaleSettingAdapter.apply {
            setNewInstance(scaleSetting)
            notifyDataSetChanged()
        }

        mPrintSettingAdapter.apply {
            setNewInstance(printSetting)
            notifyDataSetChanged()
        }

        mSortSettingAdapter.apply {
            setNewInstance(sortSetting)
            notifyDataSetChanged()
        }

        // The result arrives later through uiState and is stored by startObserve; until then the
        // gravity entry only shows a warning toast.
        getGravityList()
    }

    override fun startObserve() {
        // The fragment itself is the lifecycle owner; an error and a gravity list in the same
        // state are handled independently, so one state can do both.
        mSettingVM.uiState.observe(this) {
            if (it.errorMsg != null) {
                mErrorPopup.setMessage(it.errorMsg).showPopupWindow()
            }

            // A null list keeps the previous one, so a state that only carries an error does not
            // wipe gravity data already received.
            if (it.gravityList != null) {
                gravityList = it.gravityList
            }
        }
    }


    private fun getGravityList() {
        mSettingVM.getGravityData()
    }


    private val mPaperDetectionPopup by lazy {
        // Each check popup stores its boolean straight into AppConstant; nothing else is notified
        // of the change.
        SelectCheckPopup(requireContext()) {
            AppConstant.setPaperDetectionEnabled(it)
        }
    }
    private val mFreshDateMinusOneDayPopup by lazy {
        SelectCheckPopup(requireContext()) {
            AppConstant.setFreshDateMinusOneDay(it)
        }
    }
    private val mValidDateMinusOneDayPopup by lazy {
        SelectCheckPopup(requireContext()) {
            AppConstant.setValidDateMinusOneDay(it)
        }
    }
    /** 设置列表 */
    private val printSetting =
        mutableListOf<Pair<String, () -> Unit>>(
            "取纸侦测" to { mPaperDetectionPopup.show("取纸侦测", AppConstant.getPaperDetectionEnabled(true)) },
            "保鲜日期减一天" to { mFreshDateMinusOneDayPopup.show("保鲜日期减一天", AppConstant.getFreshDateMinusOneDay()) },
            "保质日期减一天" to { mValidDateMinusOneDayPopup.show("保质日期减一天", AppConstant.getValidDateMinusOneDay()) },
        )


    private val mSortWithBatchNumberPopup by lazy {
        SelectCheckPopup(requireContext()) {
            AppConstant.setSortWithBatchNumber(it)
        }
    }

    private val mSortTaskLimitPopup by lazy {
        IsSuperSignalPopup(requireContext()) {
            AppConstant.setIsSuperSignal(it)
        }
    }

    /** 流水自动上传弹窗 */
    private val mAutoFlowUploadPopup by lazy {
        // Saves the flag and the threshold, then posts a MessageEvent keyed by
        // KEY_SETTING_AUTO_FLOW_UPLOAD_ENABLED carrying the flag, so BusUtils subscribers learn of
        // the new state.
        AutoFlowUploadPopup(requireContext()) { enabled, threshold ->
            AppConstant.setAutoFlowUploadEnabled(enabled)
            AppConstant.setAutoFlowUploadThreshold(threshold)
            BusUtils.post(MessageEvent(AppConstant.KEY_SETTING_AUTO_FLOW_UPLOAD_ENABLED).put(enabled))
        }
    }

    private val mTotalPriceFormatePopup by lazy {
        TotalPriceFormatePopup(requireContext()) { precision, mode ->
            AppConstant.setTotalPricePrecision(precision)
            AppConstant.setTotalPriceRoundingMode(mode)
        }
    }

    private val mStandardUnitPriceUnitModePopup by lazy {
        StandardPrintUnitPriceUnitModePopup(requireContext()) {
            AppConstant.setStandardPrintUnitPriceUnitMode(it)
        }
    }

    private val mBarcodeCustomContentPopup by lazy {
        // The four texts are stored in the order the popup reports them and read back in the same
        // order when the sort entry opens the popup.
        BarcodeCustomTextFieldPopup(requireContext()) { text1, text2, text3, text4 ->
            AppConstant.setBarcodeCustomText1(text1)
            AppConstant.setBarcodeCustomText2(text2)
            AppConstant.setBarcodeCustomText3(text3)
            AppConstant.setBarcodeCustomText4(text4)
        }
    }

    /** 分拣设置列表 */
    private val sortSetting =
        mutableListOf<Pair<String, () -> Unit>>(
            "流水自动上传" to {
                // Opens with the stored flag and threshold, passing false and 0 to the getters.
                mAutoFlowUploadPopup.show(
                    AppConstant.getAutoFlowUploadEnabled(false),
                    AppConstant.getAutoFlowUploadThreshold(0)
                )
            },
            "总价格式" to {
                // Reads the current precision and rounding mode from AppConstant and opens the
                // popup with them.
                mTotalPriceFormatePopup.show(
                    AppConstant.getTotalPricePrecision("Y.YY")!!,
                    AppConstant.getTotalPriceRoundingMode("四舍五入")!!
                )
            },
            "标品打印单价格式" to {
                mStandardUnitPriceUnitModePopup.show(AppConstant.getStandardPrintUnitPriceUnitMode(0))
            },
            "当前后台参数设置" to {
                // Shows the force end order mode, turned into text by toForceEndOrderModeText, in
                // the prompt popup; nothing is saved from here.
                mPromptPopup.setMessage("结单类型：${AppConstant.getForceEndOrderMode().toForceEndOrderModeText()}").showPopupWindow()
            },
            "有批次号才能分拣" to { mSortWithBatchNumberPopup.show("有批次号才能分拣", AppConstant.getSortWithBatchNumber(false)) },
            "条码自定义字段类型设置" to {
                mBarcodeCustomContentPopup.show(
                    AppConstant.getBarcodeCustomText1(),
                    AppConstant.getBarcodeCustomText2(),
                    AppConstant.getBarcodeCustomText3(),
                    AppConstant.getBarcodeCustomText4(),
                )
            },
        )


    private fun upgrade() {
        // Navigates with ARouter to the Upgrade route path; the call does not wait for any result.
        ARouter.getInstance().build(RouterHolder.Upgrade.PATH).navigation()
    }


    private fun fallRehab() {
        // Runs FallRehab away from the main thread, then reports on the main thread with the same
        // rule as the gravity and wind level callbacks, where 1 means success.
        lifecycleScope.launch(Dispatchers.IO) {
            val fallResult = ScalesSDK.getInstance(App.CONTEXT).FallRehab()
            lifecycleScope.launch {
                if (fallResult != 1) mErrorPopup.setMessage("抗摔修复失败，返回参数$fallResult").showPopupWindow()
                else mPromptPopup.setMessage("抗摔修复成功").showPopupWindow()
            }
        }
    }

}
