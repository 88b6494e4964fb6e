/*
 * Lets the user enter a registration code and activates the device by sending that code with the
 * hardware serial number through the view model. The entered code is saved in MMKV and filled in
 * again on the next visit. initView wires the two buttons, and startObserve subscribes to the view
 * model's Resource LiveData. Each emission then shows or hides the loading dialog, shows an error
 * toast, or passes the server response to handleRegistrationLogic. That method maps the server
 * code to the activation flag and closes the screen when activation succeeds.
 */
package com.evbelor.scales.ui.regDevice

import com.alibaba.android.arouter.facade.annotation.Route
import com.evbelor.scales.router.RouterHolder
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.manage.store.model.remote.response.HPRTApiResponse
import com.evbelor.scales.R
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.ActivityRegDeviceBinding
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.ext.logToFileAndToast
import com.evbelor.scales.model.bean.RegDeviceInfo
import com.evbelor.scales.utils.Resource
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.widget.ProgressDialog
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = RouterHolder.RegDevice.PATH)
class RegDeviceActivity :
    BaseVBActivity<ActivityRegDeviceBinding>(R.layout.activity_reg_device) {
    private val TAG = "RegDeviceActivity"

    private val mLoginSettingVM by viewModel<regDeviceViewModel>()

    private val mProgressDialog by lazy { ProgressDialog(this) }

    override fun initView() {
        // The empty default leaves the field blank until a non-empty code has been confirmed once.
        val saveCode = MMKV.defaultMMKV().decodeString("MMKV_REGCODE","")
        mBinding.etRegCode.setText(saveCode)
        mBinding.tvConfirm.clickWithTrigger {

            // 1. 获取用户输入的注册码
            val regCode = mBinding.etRegCode.text.toString()
            // 2. 获取设备序列号 (Serial Number)
            val deviceSerialNumber = Build.SERIAL

            // Only emptiness is checked, so a code made only of spaces is still saved and sent.
            if (regCode.isNotEmpty()) {
                // 保存注册码
                MMKV.defaultMMKV().encode("MMKV_REGCODE", regCode)
                val regDeviceInfo = RegDeviceInfo(regCode,deviceSerialNumber)
                // The outcome arrives later through uiStateAddDevice, not from this call.
                mLoginSettingVM.regDevice(regDeviceInfo)
                logToFile(TAG, "验证激活，验证信息：$regDeviceInfo")

            } else {
                ToastHolder.WARN.show("输入内容不可为空")
            }
        }


        //返回登录页面
        mBinding.llBackToLogin.clickWithTrigger() {
            onBackPressed()
        }

    }

    override fun initData() {
    }

    override fun startObserve() {
        observeAddDeviceStatus()
    }

    private fun observeAddDeviceStatus() {
        mLoginSettingVM.uiStateAddDevice.observe(this) { resource ->
            // 1. 统一管理加载弹窗显示逻辑
            val isLoading = resource is Resource.Loading
            // Every state except Loading, including null, hides the dialog before it is handled,
            // so the dialog closes on both success and error.
            if (!isLoading) {
                mProgressDialog.hideLoading()
            }

            resource?.let {
                when (it) {
                    is Resource.Loading -> {
                        mProgressDialog.showLoading("正在验证激活状态...")
                    }
                    is Resource.Error -> {
                        val errorMsg = it.message
                        logToFileAndToast(TAG, "激活验证失败: $errorMsg")
                    }
                    is Resource.Success -> {
                        val response = it.data
                        // 调用提取出来的逻辑
                        handleRegistrationLogic(response)
                    }
                }
            }
        }
    }

    /**
     * 提取出来的具体业务逻辑处理
     */
    private fun handleRegistrationLogic(response: HPRTApiResponse<String>?) {
        val code = response?.code
        // A null response gives a null code, which falls to the else branch and shows this
        // fallback text.
        val backMsg = response?.msg ?: "后台报错为空"
        val backData = response?.data

        logToFile(TAG, "激活验证返回 code: $code, msg: $backMsg")

        // Codes 200, 201 and 203 set the activation flag and leave the screen. Codes 202, 204 and
        // 500 only report failure, and any other code, including null, reports an anomaly. For
        // example, 203 also shows backData as the expiry time in the toast.
        when (code) {
            200 -> {
                // 场景：设备已激活
                AppConstant.setDevActStatus(true)
                logToFileAndToast(TAG, "设备已激活")
                // The 800 ms pause keeps the toast visible before returning. Because it runs in
                // lifecycleScope, the return is cancelled if the activity is destroyed first.
                lifecycleScope.launch {
                    delay(800)
                    onBackPressed()
                }
            }
            201 -> {
                // 场景：激活成功
                AppConstant.setDevActStatus(true)
                logToFileAndToast(TAG, "激活成功: $backMsg")
                lifecycleScope.launch {
                    delay(800)
                    onBackPressed()
                }
            }
            203 -> {
                // 场景：激活提示，附带到期时间
                AppConstant.setDevActStatus(true)
                logToFileAndToast(TAG, "激活提示: $backMsg，到期时间 $backData")
                lifecycleScope.launch {
                    delay(800)
                    onBackPressed()
                }
            }
            // On failure the activation flag is left unchanged and the screen stays open for
            // another attempt.
            202, 204, 500 -> {
                // 场景：激活失败
                logToFileAndToast(TAG, "激活失败，后台报错: $backMsg")
            }
            else -> {
                // 场景：未覆盖的错误码或业务异常，走这里
                logToFileAndToast(TAG, "激活异常，后台报错: $backMsg")
            }
        }
    }
}
