package com.evbelor.scales.ui.setServerAddress

import com.alibaba.android.arouter.facade.annotation.Route
import com.evbelor.scales.router.RouterHolder
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Build
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.evbelor.lib.mvvm.base.BaseVBActivity
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.app.App
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.databinding.ActivitySetServerAddressBinding
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.model.bean.AddDevicePostInfo
import com.evbelor.scales.utils.DESCrypt
import com.evbelor.scales.utils.ToastHolder
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import java.text.SimpleDateFormat
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 设置服务器地址页面
 */
@Route(path = RouterHolder.SetServerAddress.PATH)
class SetServerAddressActivity :
    BaseVBActivity<ActivitySetServerAddressBinding>(R.layout.activity_set_server_address) {

    private val TAG: String = "SetServerAddressActivity"
    private val mSetServerVM: SetServerViewModel by viewModel()
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Card translationY captured at setup; both keyboard animations use it as their anchor.
     */
    private var cardFormOriginY: Float = 0f
    /**
     * Global layout fires many times, so this flag makes each keyboard open or close animate only
     * once.
     */
    private var isKeyboardShowing: Boolean = false

    override fun initData() {

    }

    override fun initView() {
        setupKeyboardListener()
        val mmkv = MMKV.defaultMMKV()
        val address = mmkv.decodeString(AppConstant.MMKV_CHANGE_BASE_URL, "")
        // A saved address takes priority; otherwise the App.CHANGE_BASEURL value is shown.
        if (address != "") {
            mBinding.etAccount.setText(address!!.replace("http://".toRegex(), "").replace("/".toRegex(), ""))
        } else {
            val serverUrl = App.CHANGE_BASEURL
            mBinding.etAccount.setText(serverUrl.replace("http://".toRegex(), "").replace("/".toRegex(), ""))
        }
        mBinding.tvConfirm.clickWithTrigger {
            if (mBinding.etAccount.text.isNotEmpty() && mBinding.etDeviceName.text.isNotEmpty()) {
                try {
                    val fullAddress = mBinding.etAccount.text.toString()
                    val portStr = fullAddress.substring(fullAddress.indexOf(":") + 1, fullAddress.length)
                    val ipStr = fullAddress.substring(0, fullAddress.indexOf(":"))
                    // A non-numeric port makes toInt throw, which also ends in the catch block.
                    if (isNetPort(portStr.toInt()) && isIpAddr(ipStr)) {
                        // Saved with scheme and trailing slash, the form initView strips again.
                        // putDomain then maps the AppConstant.BASEURL domain name to this URL, so
                        // later requests go to the new host.
                        MMKV.defaultMMKV().encode(AppConstant.MMKV_CHANGE_BASE_URL, "http://${mBinding.etAccount.text}/")
                        RetrofitUrlManager.getInstance()
                            .putDomain(
                                AppConstant.BASEURL,
                                MMKV.defaultMMKV().decodeString(AppConstant.MMKV_CHANGE_BASE_URL, AppConstant.BASEURL)
                            )
                        addDevice()

                    } else {
                        logToFile(TAG, "设置服务器地址失败：地址不合法!")
                        ToastHolder.WARN.show("设置服务器地址失败：地址不合法!")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastHolder.WARN.show("设置服务器地址失败：地址不合法!")
                    logToFile(TAG, "setUrlError -> ${e.message}")
                }
            } else {
                ToastHolder.WARN.show("输入内容不可为空")
            }
        }
        mBinding.llBack.clickWithTrigger {
            onBackPressed()
        }
    }

    private fun isIpAddr(ipString: String): Boolean {
        if (ipString.length < 7 || ipString.length > 15) {
            return false
        }
        val parts = ipString.split(".")
        if (parts.size != 4) {
            return false
        }
        // Each of the four parts must parse as an Int from 0 to 255; an empty part, as in
        // "1..2.3", fails toInt and returns false.
        return parts.all { part ->
            try {
                val num = part.toInt()
                num in 0..255
            } catch (e: Exception) {
                false
            }
        }
    }

    private fun setupKeyboardListener() {
        // 记录卡片初始位置
        cardFormOriginY = mBinding.cardForm.translationY

        // 创建键盘监听器
        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            mBinding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = mBinding.root.rootView.height
            // Height hidden below the visible frame: with a 2000 px root and r.bottom at 1200,
            // keypadHeight is 800, above the 300 px threshold, so the keyboard counts as open.
            val keypadHeight = screenHeight - r.bottom

            // 判断键盘状态
            if (keypadHeight > screenHeight * 0.15 && !isKeyboardShowing) {
                // 键盘展开
                isKeyboardShowing = true
                // Lifts the card by half the keyboard height: origin 0 and keypad 800 give -400.
                val targetY = cardFormOriginY - keypadHeight / 2
                ValueAnimator.ofFloat(cardFormOriginY, targetY).apply {
                    duration = 200L
                    addUpdateListener { mBinding.cardForm.translationY = it.animatedValue as Float }
                    start()
                }
            } else if (keypadHeight <= screenHeight * 0.15 && isKeyboardShowing) {
                // 键盘收起
                isKeyboardShowing = false
                // Starts from the current translationY, so an opening animation that is still
                // running hands over to the closing one without a jump.
                ValueAnimator.ofFloat(mBinding.cardForm.translationY, cardFormOriginY).apply {
                    duration = 200L
                    addUpdateListener { mBinding.cardForm.translationY = it.animatedValue as Float }
                    start()
                }
            }
        }

        // 添加监听器
        mBinding.root.viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener!!)
    }

    override fun onDestroy() {
        // 移除监听器
        keyboardLayoutListener?.let {
            // Removed here so the listener no longer runs against this activity's views once it is
            // destroyed.
            mBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        super.onDestroy()
    }

    private fun addDevice(){
        val deviceName = mBinding.etDeviceName.text.toString()
        val serialNumber = Build.SERIAL
        val ip = NetworkUtils.getIpAddressByWifi().toString()
        // The four time fields get the same current time format. The last field is
        // DESCrypt.md5crypt of the serial, the entered name and a fixed suffix.
        val addDevicePostInfo = AddDevicePostInfo(
            deviceName,
            serialNumber,
            1,
            ip,
            1,
            "123",
            TimeUtils.getNowString(SimpleDateFormat("yyyy/MM/dd HH:mm:ss")),
            TimeUtils.getNowString(SimpleDateFormat("yyyy/MM/dd HH:mm:ss")),
            TimeUtils.getNowString(SimpleDateFormat("yyyy/MM/dd HH:mm:ss")),
            TimeUtils.getNowString(SimpleDateFormat("yyyy/MM/dd HH:mm:ss")),
            "123",
            DESCrypt.md5crypt(Build.SERIAL + mBinding.etDeviceName.text + "YYDS")
        )
        logToFile(TAG, "addDevicePostInfo: $addDevicePostInfo")
        mSetServerVM.addDevice(addDevicePostInfo)
    }

    override fun startObserve() {
        // The three flags are checked separately, so one state can show more than one toast.
        mSetServerVM.uiState.observe(this){
            if (it.errorMsg != null) {
                with(ToastHolder) { WARN.showLong("部署失败:" + it.errorMsg) }
            }
            if (it.exists) {
                ToastHolder.WARN.show("1.服务器地址修改成功\n2.设备SN已存在")
            }
            if (it.success) {
                ToastHolder.SUCCESS.show("部署成功,返回登录界面")
                // Waits one second so the success toast can be seen. lifecycleScope cancels the
                // wait if the activity is destroyed first.
                lifecycleScope.launch {
                    delay(1000)
                    onBackPressed()
                }
            }
        }
    }

    private fun isNetPort(port: Int): Boolean {
        // Inclusive range, so both 0 and 65535 are accepted.
        return port in 0..65535
    }
}
