/*
 * Builds a four-column grid of scale debug actions and runs an item's lambda when its cell is
 * tapped. Wind level, gravity and fall repair each call the scale SDK on the IO dispatcher. Each
 * then relaunches on the lifecycle scope's main dispatcher to show an error popup for any result
 * code other than 1, or a prompt popup otherwise. Gravity choices come from the shared settings
 * view model: initData requests them and startObserve stores each reported list in gravityList.
 * The firmware item only navigates to the upgrade route.
 */
package com.evbelor.scales.ui.setting

import NorneZo.ScalesOS.ScalesSDK
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.evbelor.lib.mvvm.base.BaseVBFragment
import com.evbelor.lib.mvvm.ktx.actionWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.adapter.SettingRvAdapter
import com.evbelor.scales.app.App
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.FragmentDebugBinding
import com.evbelor.scales.router.RouterHolder
import com.evbelor.scales.model.entity.GravityEntity
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.widget.ErrorMsgPopup
import com.evbelor.scales.widget.PromptPopup
import com.evbelor.scales.widget.SetGravityPopup
import com.evbelor.scales.widget.WindLevelPopup
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DebugFragment : BaseVBFragment<FragmentDebugBinding>(R.layout.fragment_debug) {
    /**
     * Scoped to the host activity through Koin's sharedViewModel rather than to this fragment.
     */
    val mSettingVM by sharedViewModel<SettingViewModel>()

    var gravityList: List<GravityEntity> = arrayListOf()

    /**
     * Shared by every action's failure path and by uiState errors; lazy so requireContext is only
     * called after the fragment is attached.
     */
    internal val mErrorPopup by lazy {
        ErrorMsgPopup(requireContext()) {

        }
    }
    internal val mPromptPopup by lazy {
        PromptPopup(requireContext()) {

        }
    }
    /**
     * The popup returns a list whose first two entries become SetGravity's two arguments, so it
     * must hold at least two items.
     */
    private val mSetGravityPopup by lazy {
        SetGravityPopup(requireContext()) { list ->
            lifecycleScope.launch(Dispatchers.IO) {
                LogUtils.d(
                    "mGravity -> ${list[0]}"
                            + " + "
                            + "${list[1]}"
                )

                val setResult = ScalesSDK.getInstance(App.CONTEXT)
                    .SetGravity(list[0], list[1])

                LogUtils.d("SetGravity -> ${list} ")

                // A launch without a dispatcher runs on the lifecycle scope's main dispatcher, so
                // the popups are shown from the UI thread.
                lifecycleScope.launch {
                    if (setResult != 1) {
                        mErrorPopup
                            .setMessage("设置重力加速度失败，返回参数$setResult")
                            .showPopupWindow()
                    } else {
                        mPromptPopup
                            .setMessage("设置重力加速度成功")
                            .showPopupWindow()
                    }
                }
            }
        }
    }
    /**
     * The chosen level is saved to MMKV before the SDK call, so the next menu open preselects it
     * even when SetWindLevel fails.
     */
    private val mWindLevelPopup by lazy {
        WindLevelPopup(requireContext()) { value ->
            MMKV.defaultMMKV().encode(AppConstant.SET_WIND_LEVEL, value)

            lifecycleScope.launch(Dispatchers.IO) {
                val setResult = ScalesSDK.getInstance(App.CONTEXT).SetWindLevel(value)

                lifecycleScope.launch {
                    if (setResult != 1) {
                        mErrorPopup
                            .setMessage("设置抗风等级失败，返回参数$setResult")
                            .showPopupWindow()
                    } else {
                        mPromptPopup
                            .setMessage("设置抗风等级成功")
                            .showPopupWindow()
                    }
                }
            }
        }
    }

    /**
     * Each tap is wrapped in actionWithTrigger and runs the lambda stored as the second half of
     * the tapped item's Pair.
     */
    private val mDebugSettingAdapter by lazy {
        val adapter = SettingRvAdapter()
        adapter.setOnItemClickListener { _, view, position ->
            view.actionWithTrigger {
                // position indexes adapter.data, which initData fills from debugSetting, so a
                // cell's action is the entry at the same index there.
                adapter.data[position].second()
            }
        }
        adapter
    }

    /**
     * Each entry pairs a label with its action; list order is grid order, so with four columns
     * these four entries fill one row.
     */
    private val debugSetting: MutableList<Pair<String, (() -> Unit)>> =
        mutableListOf(
            "秤-抗风等级" to {
                // Preselects the last saved level, or 0 when nothing has been stored.
                mWindLevelPopup.show(MMKV.defaultMMKV().decodeInt(AppConstant.SET_WIND_LEVEL, 0))
            },
            "秤-重力加速度" to {
                // gravityList stays empty until the view model reports a gravity list, so an early tap
                // only shows a warning.
                if (gravityList.isNotEmpty()) mSetGravityPopup.show(gravityList)
                else ToastHolder.WARN.show("重力加速度列表为空")
            },
            "秤-抗摔修复" to {
                fallRehab()
            },
            "固件更新" to {
                upgrade()
            }
        )

    private fun getGravityList() {
        mSettingVM.getGravityData()
    }

    fun upgrade() {
        ARouter.getInstance().build(RouterHolder.Upgrade.PATH).navigation()
    }

    // The SDK call runs on IO; its result code (1 = success) is shown on the main thread.
    private fun fallRehab() {
        lifecycleScope.launch(Dispatchers.IO) {
            val fallResult = ScalesSDK.getInstance(App.CONTEXT).FallRehab()
            lifecycleScope.launch {
                if (fallResult != 1) {
                    mErrorPopup
                        .setMessage("抗摔修复失败，返回参数$fallResult")
                        .showPopupWindow()
                } else {
                    mPromptPopup
                        .setMessage("抗摔修复成功")
                        .showPopupWindow()
                }
            }
        }
    }

    override fun initView() {
        mBinding.rvSetting.layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.rvSetting.adapter = mDebugSettingAdapter
    }

    override fun initData() {
        // Loads the action list, then forces a full redraw of the grid.
        mDebugSettingAdapter.setNewInstance(debugSetting)
        mDebugSettingAdapter.notifyDataSetChanged()
        // Starts loading gravity choices; the result arrives later through uiState in
        // startObserve.
        getGravityList()
    }

    override fun startObserve() {
        mSettingVM.uiState.observe(this) {
            // View model errors share the popup used for SDK failures, so whichever message is set
            // last is the one shown.
            it.errorMsg?.let { msg ->
                mErrorPopup
                    .setMessage(msg)
                    .showPopupWindow()
            }

            it.gravityList?.let {
                // Only a non-null list replaces gravityList; a null list keeps the previous one.
                gravityList = it
            }
        }
    }
}
