/*
 * Runs the login screen, which first activates the device with the backend if needed, then logs
 * in, syncs the force-complete mode and device number, and opens the mode entry screen. A Confirm
 * tap checks the saved activation flag: unactivated devices send a registration request, and a
 * 200, 201 or 203 reply marks the device activated and continues into login. After a successful
 * login the saved credentials are updated and the config list is fetched; handling it requests the
 * device number, and storing that number navigates away. Each step is driven by a LiveData
 * observer on LoginViewModel, and all of them share one progress dialog that is shown on Loading
 * and hidden on any other state.
 */
package com.evbelor.scales.ui.login

import com.alibaba.android.arouter.facade.annotation.Route
import com.evbelor.scales.router.RouterHolder
import android.animation.ValueAnimator
import android.os.Build
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.ViewTreeObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.manage.store.model.remote.response.HPRTApiResponse
import com.evbelor.scales.R
import com.evbelor.scales.app.App
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.ActivityLoginBinding
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.ext.logToFileAndToast
import com.evbelor.scales.model.bean.EndOrderSetting
import com.evbelor.scales.model.bean.EndOrderWrapper
import com.evbelor.scales.model.bean.RegDeviceInfo
import com.evbelor.scales.model.enum_.ForceEndOrderType
import com.evbelor.scales.utils.Resource
import com.evbelor.scales.utils.ToastHolder
import com.evbelor.scales.widget.AdminLoginPopup
import com.evbelor.scales.widget.ProgressDialog
import com.tencent.mmkv.MMKV
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Opened through ARouter by the login route path; the binding generic ties this screen to the
 * activity_login layout.
 */
@Route(path = RouterHolder.Login.PATH)
class LoginActivity : BaseVBActivity<ActivityLoginBinding>(R.layout.activity_login) {

    private val TAG = "LoginActivity"

    private val mLoginVM: LoginViewModel by viewModel()

    /**
     * Built on first use; the lambda passed in opens the server-address screen, and when the popup
     * invokes it is decided inside AdminLoginPopup.
     */
    private val mAdminLogin by lazy {
        AdminLoginPopup(this) { ARouter.getInstance().build(RouterHolder.SetServerAddress.PATH).navigation() }
    }
    /**
     * Shared by every observer and by doLogin/doRegister, so a later request's loading text
     * replaces the earlier one in the same dialog.
     */
    private val mProgressDialog by lazy { ProgressDialog(this) }


    override fun initData() {

    }

    override fun initView() {
        setupKeyboardListener()
        // Prefills the last saved credentials, falling back to the account "operator" and an empty
        // password on first launch.
        mBinding.etAccount.setText(AppConstant.getLoginAccount("operator"))
        mBinding.etPassword.setText(AppConstant.getLoginPassword(""))
        setupClickListeners()
    }

    /**
     * The observers form a chain: login success triggers getConfigInfo, config success triggers
     * getDeviceNumber, and device number success leaves the screen, so a failure at any step stops
     * the chain there.
     */
    override fun startObserve() {
        observeLoginStatus()
        observeConfigItems()
        observeDeviceNumber()
        observeDeviceRegistration()
    }

    /**
     * 登录接口回调状态观察
     */
    private fun observeLoginStatus() {
        mLoginVM.uiStateLogin.observe(this) { response ->
            val isLoading = response is Resource.Loading
            // 如果不是加载态，则关闭加载框
            if (!isLoading) {
                mProgressDialog.hideLoading()
            }

            when (response) {
                is Resource.Loading -> {
                    mProgressDialog.showLoading("正在登录...")
                }

                is Resource.Success -> {
                    val apiResponse = response.data
                    // Each failure branch returns early, so App.userInfo and the saved credentials
                    // only change on a fully valid response.
                    if (apiResponse == null) {
                        val msg = "登录失败，后台响应为空：apiResponse=${apiResponse}"
                        logToFileAndToast(TAG, msg)
                        return@observe
                    }
                    val success = apiResponse.success
                    val userInfoData = apiResponse.data
                    val msg = apiResponse.message
                    if (!success) {
                        val msg = "登录失败,后台报错: $msg"
                        logToFileAndToast(TAG, msg)
                        return@observe
                    }
                    // Unlike the checks above, an empty user payload is only written to the log
                    // and shows no toast, so the dialog just closes.
                    if (userInfoData == null) {
                        val msg = "登录失败，后台返回用户数据为空=${userInfoData}"
                        logToFile(TAG, msg)
                        return@observe
                    }
                    App.userInfo = userInfoData
                    logToFile(TAG, "登录成功,用户信息=${App.userInfo}")
                    handleLoginSuccess()
                }

                is Resource.Error -> {
                    val msg = response.message
                    logToFileAndToast(TAG, "登录失败，系统异常: $msg")
                }

                null -> {
                }
            }
        }
    }

    /**
     * 系统设备参数数列表观察
     */
    private fun observeConfigItems() {
        // Stores the force-complete permission mode, then moves on to the device number request.
        mLoginVM.uiStateConfigItemList.observe(this) { response ->
            val isLoading = response is Resource.Loading
            // 如果不是加载态，则关闭加载框
            if (!isLoading) {
                mProgressDialog.hideLoading()
            }

            when (response) {
                is Resource.Loading -> mProgressDialog.showLoading("正在同步设备参数...")
                is Resource.Success -> {
                    val apiResponse = response.data
                    if (apiResponse == null) {
                        val msg = "后台参数获取失败：apiResponse=${apiResponse}"
                        logToFileAndToast(TAG, msg)
                        return@observe
                    }
                    val success = apiResponse.success
                    val msg = apiResponse.message
                    val itemList = apiResponse.data
                    if (!success) {
                        val msg = "获取参数列表失败，后台报错: $msg"
                        logToFileAndToast(TAG, msg)
                        return@observe
                    }
                    // A missing or empty list is not treated as an error; the SERVER_REVIEW mode
                    // is stored and the flow continues.
                    if (itemList.isNullOrEmpty()) {
                        val msg = "后台参数列表为空，使用默认值 3,由后台进行审核"
                        logToFile(TAG, msg)
                        AppConstant.setForceEndOrderMode(ForceEndOrderType.SERVER_REVIEW.value)
                    } else {
                        val msg = "后台参数列表获取成功: $itemList"
                        logToFile(TAG, msg)
                        val targetCode = 301 // 后台约定的参数id，用于判断强制完成权限类型
                        val configItem = itemList.find { it.configInfoType == targetCode }
                        // 解析配置JSON字符串
                        val currentLocalMode = kotlin.runCatching {
                            val json = configItem?.configJson
                            toEndOrderSetting(json)?.value?.toInt()
                        }.getOrNull()?.also {
                            logToFile(TAG, "参数代号${targetCode}，强制完成权限类型解析成功 -> $it")
                        } ?: run {
                            logToFile(TAG, "参数代号${targetCode}，强制完成权限类型解析失败，使用默认值 3,由后台进行审核")
                            ForceEndOrderType.SERVER_REVIEW.value
                        }
                        AppConstant.setForceEndOrderMode(currentLocalMode)
                    }
                    // Reached from both the empty-list and the parsed branches, so the device
                    // number is requested whenever the config call itself succeeded.
                    mLoginVM.getDeviceNumber()
                }

                is Resource.Error -> {
                    val msg = response.message
                    logToFileAndToast(TAG, "获取设备参数失败： $msg")
                }

                null -> {
                }
            }
        }
    }

    /**
     * 响应设备标识观察
     */
    private fun observeDeviceNumber() {
        mLoginVM.uiStateDeviceNumber.observe(this) { response ->
            val isLoading = response is Resource.Loading
            // 如果不是加载态，则关闭加载框
            if (!isLoading) {
                mProgressDialog.hideLoading()
            }

            when (response) {
                is Resource.Loading -> mProgressDialog.showLoading("正在同步设备标识...")
                is Resource.Success -> {
                    val apiResponse = response.data
                    if (apiResponse == null) {
                        val msg = "获取设备标识失败：后台响应为空apiResponse=${apiResponse}"
                        logToFileAndToast(TAG, msg)
                        return@observe
                    }
                    val success = apiResponse.success
                    val deviceNumber = apiResponse.data
                    val msg = apiResponse.message
                    if (!success) {
                        val msg = "获取设备标识失败，后台报错: $msg"
                        logToFileAndToast(TAG, msg)
                        return@observe
                    }
                    // A success with no device number tells the user to set it on the backend and
                    // stays on this screen.
                    if (deviceNumber == null) {
                        logToFileAndToast(TAG, "获取设备标识成功，但设备标识为空，请在后台设备设备标识： $deviceNumber")
                        return@observe
                    }
                    logToFile(TAG, "获取设备标识成功： $deviceNumber")
                    // The number is saved before navigating so the next screen can read it from
                    // AppConstant.
                    AppConstant.setDeviceNumber(deviceNumber)
                    turnToModeEntryActivity()
                }

                is Resource.Error -> {
                    val msg = response.message
                    logToFileAndToast(TAG, "获取设备标识失败： $msg")
                }

                null -> {
                }
            }
        }
    }

    /**
     * 设备响应激活观察
     */
    private fun observeDeviceRegistration() {
        mLoginVM.uiStateRegDevice.observe(this) { response ->
            val isLoading = response is Resource.Loading
            // 如果不是加载态，则关闭加载框
            if (!isLoading) {
                mProgressDialog.hideLoading()
            }

            when (response) { // 适配返回不同响应类型需要使用到when分支判断
                is Resource.Loading -> {
                    mProgressDialog.showLoading("正在验证激活状态...")
                }

                is Resource.Success -> {
                    // Activation codes are interpreted in handleRegBusinessLogic; this observer
                    // only handles the loading and transport states.
                    handleRegBusinessLogic(response.data)
                }

                is Resource.Error -> {
                    val msg = response.message
                    logToFileAndToast(TAG, "激活验证失败: $msg")
                }

                null -> {
                }
            }
        }
    }

    override fun onDestroy() {
        // Removes the layout listener before the view is torn down so it cannot fire on a
        // destroyed binding.
        keyboardLayoutListener?.let { mBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        super.onDestroy()
    }

    private fun setupClickListeners() {
        mBinding.tvConfirm.clickWithTrigger {
            attemptLoginOrReg()
        }

        mBinding.llSetting.clickWithTrigger {
            mAdminLogin.showPopupWindow()
        }

        mBinding.llRegDevice.clickWithTrigger {
            ARouter.getInstance().build(RouterHolder.RegDevice.PATH).navigation()
        }

        // The checkbox switches both its own icon and whether the password is shown as plain text
        // or masked.
        mBinding.cbPWState.setOnCheckedChangeListener { _, isChecked ->
            mBinding.cbPWState.setButtonDrawable(if (isChecked) R.mipmap.ic_show_pw else R.mipmap.ic_hide_pw)
            mBinding.etPassword.transformationMethod = if (isChecked) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
        }
    }

    private fun attemptLoginOrReg() {
        // Relies on the persisted activation flag, so once any successful activation reply has set
        // it, later taps skip registration entirely.
        if (AppConstant.getDevActStatus()){
            doLogin()
        }else{
            doRegister()
        }
    }


    /**
     * 进行注册流程
     */
    private fun doRegister() {
        // The registration code is read from the default MMKV store and becomes an empty string
        // when absent.
        val regCode = MMKV.defaultMMKV().decodeString("MMKV_REGCODE", "") ?: ""
        // The hardware serial is sent as the device identifier for both activation and login.
        val devNumber = Build.SERIAL
        val param = RegDeviceInfo(regCode, devNumber)
        val msg = "验证激活，验证信息：$param"
        logToFile(TAG, msg)
        mProgressDialog.showLoading("正在获取激活状态...")
        mLoginVM.regDevice(param)
    }

    /**
     * 进行登录流程
     */
    private fun doLogin() {
        val userAccount = mBinding.etAccount.text.toString().trim()
        val userPassword = mBinding.etPassword.text.toString().trim()
        val serialNumber = Build.SERIAL
        // Input is trimmed before this check, so whitespace-only fields count as empty.
        if (userAccount.isEmpty() || userPassword.isEmpty()) {
            ToastHolder.WARN.show("账号或密码不能为空")
            return
        }
        mProgressDialog.showLoading("正在登录...")
        mLoginVM.login(userAccount, userPassword, serialNumber)
        // The password is masked in the log line while the account and serial are written as
        // entered.
        val msg = "用户登录，账号=${userAccount}，密码=******，设备号=${serialNumber}"
        logToFile(TAG, msg)
    }

    /**
     * 处理登录成功，持久化账号密码
     */
    private fun handleLoginSuccess() {
        // Reads the fields again at success time and saves them untrimmed so initView can prefill
        // them next launch.
        val userAccount = mBinding.etAccount.text.toString()
        val userPassword = mBinding.etPassword.text.toString()
        AppConstant.setLoginAccount(userAccount)
        AppConstant.setLoginPassword(userPassword)
        mLoginVM.getConfigInfo()
    }

    /**
     * 将JSON字符串解析为强制完成设置
     */
    private fun toEndOrderSetting(json: String?): EndOrderSetting? {
        // Returns null for null or blank input without calling Gson.
        if (json.isNullOrBlank()) {
            return null
        }

        return try {
            // A TypeToken subclass keeps the List<EndOrderWrapper> generic type that plain class
            // literals would lose at runtime.
            val listType = object : TypeToken<List<EndOrderWrapper>>() {}.type
            val wrapperList: List<EndOrderWrapper> = Gson().fromJson(json, listType)
            // Only the first wrapper is used; an empty array yields null, which the caller turns
            // into the default mode.
            wrapperList.firstOrNull()?.endOrder
        } catch (e: Exception) {
            logToFile(TAG, "参数列表转换失败，错误信息：$e")
            null
        }
    }

    /**
     * 跳转到模式入口页
     */
    private fun turnToModeEntryActivity() {
        ARouter.getInstance().build(RouterHolder.ModeEntry.PATH).navigation()
        // Finishing removes the login screen from the back stack, so pressing back on the next
        // screen does not return here.
        finish()
    }

    /**
     * 处理注册业务逻辑
     */
    private fun handleRegBusinessLogic(
        response: HPRTApiResponse<String>?
    ) {
        // A null response leaves code null, which falls through to the else branch as an unknown
        // error.
        val code = response?.code
        val msg = response?.msg ?: "后台报错为空"
        val data = response?.data

        logToFile(TAG, "激活验证返回 code: $code, msg: $msg")

        // Codes 200, 201 and 203 all store the activated flag and go straight into doLogin; for
        // example a 203 reply shows the message plus the expiry carried in data, then logs in.
        when (code) {
            200 -> {
                AppConstant.setDevActStatus(true)
                doLogin()
            }

            201 -> {
                // 刚激活成功
                AppConstant.setDevActStatus(true)
                logToFileAndToast(TAG, "激活成功: $msg")
                doLogin()
            }

            203 -> {
                // 已激活，但即将到期也允许继续
                AppConstant.setDevActStatus(true)
                logToFileAndToast(TAG, "激活提示: $msg，到期时间 $data")
                doLogin()
            }

            // These codes leave the activation flag unset, so the next Confirm tap retries
            // registration; the message points the user to the activation entry.
            202,
            204,
            500 -> {
                logToFileAndToast(TAG, "激活失败，后台报错: $msg，请到“激活”中激活设备")
            }

            else -> {
                // 未知异常
                logToFileAndToast(TAG, "激活异常，后台报错: $msg")
            }
        }
    }

    /**
     * Kept so onDestroy can unregister the same listener instance that was added.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * The card's resting translation, the point it returns to when the keyboard closes.
     */
    private var cardFormOriginY = 0f
    /**
     * Makes each show/hide animation run once per transition even though global layout callbacks
     * fire repeatedly.
     */
    private var isKeyboardShowing = false
    private fun setupKeyboardListener() {
        // 记录原始位置
        cardFormOriginY = mBinding.cardForm.translationY
        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = android.graphics.Rect()
            mBinding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = mBinding.root.rootView.height
            // The part of the root view below the visible window frame is taken as the keyboard
            // height.
            val keypadHeight = screenHeight - r.bottom

            // With a 1920 px root and a visible bottom of 1100, keypadHeight is 820, above the 288
            // px threshold, so the keyboard counts as open.
            if (keypadHeight > screenHeight * 0.15) { // 键盘已弹出
                if (!isKeyboardShowing) {
                    isKeyboardShowing = true
                    // Integer division halves the keyboard height, so in the example above the
                    // card moves up 410 px from its resting position.
                    val targetY = cardFormOriginY - (keypadHeight / 2)
                    val animator = ValueAnimator.ofFloat(cardFormOriginY, targetY)
                    animator.duration = 200
                    animator.addUpdateListener {
                        mBinding.cardForm.translationY = it.animatedValue as Float
                    }
                    animator.start()
                }
            } else { // 键盘收起
                if (isKeyboardShowing) {
                    isKeyboardShowing = false
                    // Starting from the current translation rather than the target lets a close
                    // that interrupts the opening animation return smoothly.
                    val animator = ValueAnimator.ofFloat(mBinding.cardForm.translationY, cardFormOriginY)
                    animator.duration = 200
                    animator.addUpdateListener {
                        mBinding.cardForm.translationY = it.animatedValue as Float
                    }
                    animator.start()
                }
            }
        }
        // The non-null assertion holds because the listener was assigned just above.
        mBinding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener!!)
    }
}
