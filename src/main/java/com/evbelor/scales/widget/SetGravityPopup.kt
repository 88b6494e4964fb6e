/*
 * Shows a centred popup where the user picks a reference gravity and a use gravity, either from a
 * province/city table or by typing, and returns both as integers scaled by one million. show()
 * takes the table, rebuilds the city lists from the province and city positions saved in MMKV, and
 * restores the saved selections and field text. A province change rebuilds its city list, fills
 * the field from the first city and saves the positions; a city change fills the field for that
 * city. callBackList holds the two scaled values, and confirm overwrites them from the text fields
 * once both pass the range check.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import com.blankj.utilcode.util.ToastUtils
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.SetGravityPopUpBinding
import com.evbelor.scales.model.entity.GravityEntity
import com.tencent.mmkv.MMKV
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * callBack gets a two-element list: index 0 is the reference gravity and index 1 the use gravity,
 * each multiplied by 1,000,000 and truncated to Int.
 */
class SetGravityPopup(context: Context, private val callBack: (List<Int>) -> Unit) : BasePopupWindow(context) {
    // 参考地重力列表
    private var referenceProvince = ""
    /**
     * This list is cleared and refilled in place, then attached to the city spinner again so the
     * spinner shows the new contents.
     */
    private var referenceCityList = mutableListOf<String>()

    // 使用地重力列表
    private var useProvince = ""
    private var useCityList = mutableListOf<String>()
    /**
     * The province positions saved in MMKV index into this list, so reordering it changes which
     * province a saved position restores.
     */
    var referenceProvinceList = listOf(
        "福建",
        "北京",
        "天津",
        "上海",
        "重庆",
        "黑龙江",
        "吉林",
        "辽宁",
        "河北",
        "山西",
        "内蒙",
        "陕西",
        "甘肃",
        "青海",
        "宁夏",
        "新疆",
        "西藏",
        "四川",
        "云南",
        "贵州",
        "广西",
        "河南",
        "湖北",
        "湖南",
        "广东",
        "海南",
        "江西",
        "浙江",
        "江苏",
        "安徽",
        "山东",
        "广西",
        "台湾"
    )
    var useProvinceList = listOf(
        "福建",
        "北京",
        "天津",
        "上海",
        "重庆",
        "黑龙江",
        "吉林",
        "辽宁",
        "河北",
        "山西",
        "内蒙",
        "陕西",
        "甘肃",
        "青海",
        "宁夏",
        "新疆",
        "西藏",
        "四川",
        "云南",
        "贵州",
        "广西",
        "河南",
        "湖北",
        "湖南",
        "广东",
        "海南",
        "江西",
        "浙江",
        "江苏",
        "安徽",
        "山东",
        "广西",
        "台湾"
    )

    /**
     * Stays null until show() sets it. Every listener and setter dereferences it with !!, so
     * show() must run before any selector fires.
     */
    private var gravityData: List<GravityEntity>? = null

    // 回调数组
    private var callBackList = mutableListOf(0, 0)

    /**
     * Set to null in onDestroy, after which the ?. calls in show() and the setters do nothing.
     */
    private var mBinding: SetGravityPopUpBinding? = null

    init {
        val binding = SetGravityPopUpBinding.bind(createPopupById(R.layout.set_gravity_pop_up))
        contentView = binding.root
        binding.nsReferenceProvinceSelector.attachDataSource(referenceProvinceList)
        binding.nsReferenceCitySelector.attachDataSource(referenceCityList)
        binding.nsUseProvinceSelector.attachDataSource(useProvinceList)
        binding.nsUseCitySelector.attachDataSource(useCityList)
        // On a province change the saved city position is reset to 0 because the city list is
        // rebuilt. For example, a province with three rows gives three cities, and the first one's
        // gravity goes into the field and into slot 0.
        binding.nsReferenceProvinceSelector.setOnSpinnerItemSelectedListener { _, _, position, _ ->
            MMKV.defaultMMKV().encode(AppConstant.SELECT_REFERENCE_PROVINCE_POSITION, position)
            referenceProvince = referenceProvinceList[position]
            referenceCityList.clear()
            gravityData!!.filter {
                it.province == referenceProvince
            }.forEach {
                referenceCityList.add(it.city)
            }
            // A province with no gravity rows sets nothing here and gets the toast below.
            referenceCityList.firstOrNull()?.let { setReferenceGravity(referenceProvince, it) }
            MMKV.defaultMMKV().encode(AppConstant.SELECT_REFERENCE_CITY_POSITION, 0)
            binding.nsReferenceCitySelector.attachDataSource(referenceCityList)
            if (referenceCityList.isNotEmpty()) {
                // The city listener is registered only when the rebuilt list has entries, so c
                // always indexes a non-empty list.
                binding.nsReferenceCitySelector.setOnSpinnerItemSelectedListener { _, _, c, _ ->
                    MMKV.defaultMMKV().encode(AppConstant.SELECT_REFERENCE_CITY_POSITION, c)
                    setReferenceGravity(
                        referenceProvince, referenceCityList[c]
                    )
                }
            } else {
                ToastUtils.showLong("请先选中城市")
            }
        }
        binding.nsUseProvinceSelector.setOnSpinnerItemSelectedListener { _, _, position, _ ->
            MMKV.defaultMMKV().encode(AppConstant.SELECT_USE_PROVINCE_POSITION, position)
            useProvince = useProvinceList[position]
            useCityList.clear()
            gravityData!!.filter {
                it.province == useProvince
            }.forEach {
                useCityList.add(it.city)
            }
            useCityList.firstOrNull()?.let { setUseGravity(useProvince, it) }
            MMKV.defaultMMKV().encode(AppConstant.SELECT_USE_CITY_POSITION, 0)
            binding.nsUseCitySelector.attachDataSource(useCityList)
            if (useCityList.isNotEmpty()) {
                binding.nsUseCitySelector.setOnSpinnerItemSelectedListener { _, _, c, _ ->
                    MMKV.defaultMMKV().encode(AppConstant.SELECT_USE_CITY_POSITION, c)
                    setUseGravity(
                        useProvince, useCityList[c]
                    )
                }
            } else {
                ToastUtils.showLong("请先选中城市")
            }
        }
        // Cancel closes the popup without calling callBack, so a caller sees no change.
        binding.tvClean.clickWithTrigger {
            popupWindow.dismiss()
        }

        // An empty or non-numeric field counts as 0, out of range, so it gets the range toast.
        binding.tvConfirm.clickWithTrigger {
            // 判断值是否合格
            if ((binding.etReferenceGravity.text.toString().toFloatOrNull() ?: 0f) >= 9.7 &&
                (binding.etReferenceGravity.text.toString().toFloatOrNull() ?: 0f) <= 9.9 &&
                (binding.etUseGravity.text.toString().toFloatOrNull() ?: 0f) >= 9.7 &&
                (binding.etUseGravity.text.toString().toFloatOrNull() ?: 0f) <= 9.9
            ) {
                // toFloat() only runs after toFloatOrNull() gave a number inside the range,
                // because a null counts as 0 and fails the check. For example, "9.8" becomes
                // 9800000. Typed text replaces any value a spinner set earlier.
                callBackList[0] = (binding.etReferenceGravity.text.toString().toFloat() * 1000000f).toInt()
                callBackList[1] = (binding.etUseGravity.text.toString().toFloat() * 1000000f).toInt()
                callBack(callBackList)
                popupWindow.dismiss()
            } else {
                ToastUtils.showLong("输入值需要在9.7~9.9之间")
            }
        }

        mBinding = binding
        // Taps outside do not close the popup; only cancel or a valid confirm do.
        setOutSideDismiss(false)
        setFitSize(false)
        popupGravity = Gravity.CENTER
        // Keyboard adaption flag of the popup library.
        setKeyboardAdaptionMode(contentView, FLAG_KEYBOARD_FORCE_ADJUST)
    }

    /**
     * Give the full gravity table here before the popup can be used, because the selector
     * listeners read it.
     */
    fun show(gravityList: List<GravityEntity>) {
        // 回调重置0
        callBackList[0] = 0
        callBackList[1] = 0
        this.gravityData = gravityList
        mBinding?.run {
            referenceCityList.clear()
            // A saved position of -1 skips the restore. The default of 0 means a first launch
            // restores the first province.
            if (MMKV.defaultMMKV().decodeInt(AppConstant.SELECT_REFERENCE_PROVINCE_POSITION, 0) != -1) {
                gravityList.filter {
                    it.province == referenceProvinceList[MMKV.defaultMMKV()
                        .decodeInt(AppConstant.SELECT_REFERENCE_PROVINCE_POSITION, 0)]
                }.forEach {
                    referenceCityList.add(it.city)
                }
                nsReferenceCitySelector.attachDataSource(referenceCityList)
                // The city lookup reuses the stored city position; beyond the size of the rebuilt
                // list (an empty one included) it matches no row.
                gravityData!!.filter {
                    it.city == referenceCityList.getOrNull(MMKV.defaultMMKV().decodeInt(AppConstant.SELECT_REFERENCE_CITY_POSITION, 0))
                }.forEach {
                    // The saved indices and field text are restored only when the saved city
                    // position matches a row. The block runs once for each matching row, so the
                    // last row's gravity ends up in the field.
                    nsReferenceProvinceSelector.selectedIndex =
                        MMKV.defaultMMKV().decodeInt(AppConstant.SELECT_REFERENCE_PROVINCE_POSITION, 0)
                    nsReferenceCitySelector.selectedIndex = MMKV.defaultMMKV().decodeInt(AppConstant.SELECT_REFERENCE_CITY_POSITION, 0)
                    etReferenceGravity.setText(it.gravity.toString())
                }
            }
            // The use side repeats the reference restore, with the USE_* keys and useCityList.
            useCityList.clear()

            if (MMKV.defaultMMKV().decodeInt(AppConstant.SELECT_USE_PROVINCE_POSITION) != -1) {
                gravityData!!.filter {
                    it.province == useProvinceList[MMKV.defaultMMKV().decodeInt(
                        AppConstant.SELECT_USE_PROVINCE_POSITION, 0
                    )]
                }.forEach {
                    useCityList.add(it.city)
                }
                nsUseCitySelector.attachDataSource(useCityList)
                gravityData!!.filter {
                    it.city == useCityList.getOrNull(MMKV.defaultMMKV().decodeInt(AppConstant.SELECT_USE_CITY_POSITION, 0))
                }.forEach {
                    nsUseProvinceSelector.selectedIndex = MMKV.defaultMMKV().decodeInt(AppConstant.SELECT_USE_PROVINCE_POSITION, 0)
                    nsUseCitySelector.selectedIndex = MMKV.defaultMMKV().decodeInt(AppConstant.SELECT_USE_CITY_POSITION, 0)
                    etUseGravity.setText(it.gravity.toString())
                }
            }
        }
        showPopupWindow()
    }

    /**
     * Writes each row that matches both province and city into the field and into slot 0, so with
     * duplicate rows the last one wins. For example, a gravity of 9.8 is stored as about 9800000.
     */
    private fun setReferenceGravity(province: String, city: String) {
        gravityData!!.filter {
            it.province == province && it.city == city
        }.forEach {
            mBinding?.etReferenceGravity?.setText(it.gravity.toString())
            callBackList[0] = (it.gravity * 1000000).toInt()
        }
    }

    /**
     * Same as setReferenceGravity, but it fills etUseGravity and slot 1.
     */
    private fun setUseGravity(province: String, city: String) {
        gravityData!!.filter {
            it.province == province && it.city == city
        }.forEach {
            mBinding?.etUseGravity?.setText(it.gravity.toString())
            callBackList[1] = (it.gravity * 1000000).toInt()
        }
    }

    /**
     * Slides in from the bottom, using the animation duration shared through AppConstant.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow().apply {
            duration = AppConstant.POPUP_ANIMATION_DURATION
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss().apply {
            duration = AppConstant.POPUP_ANIMATION_DURATION
        }
    }

    /**
     * Releases the binding before the library tears the popup down.
     */
    override fun onDestroy() {
        mBinding = null
        super.onDestroy()
    }
}
