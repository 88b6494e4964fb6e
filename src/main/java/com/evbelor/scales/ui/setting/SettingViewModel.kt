/*
 * Backs a settings screen. getGravityData collects the repository's gravity flow on the IO
 * dispatcher and posts an error or the list to uiState. getSoftware and getHardware build numbered
 * text blocks on the Default dispatcher and post them through informationUiState, sharing the
 * softInfo and hardInfo fields. The menu builders append entries to the settingList and
 * sysSettingList fields and post them. mcuVersion and fpgaVersion must be assigned before
 * getSoftware runs for their values to show in its text.
 */
package com.evbelor.scales.ui.setting

import NorneZo.Printer.LabelPrinter
import NorneZo.ScalesOS.ScalesSDK

import android.app.ActivityManager
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.StatFs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.scales.R
import com.evbelor.scales.app.App
import com.evbelor.scales.model.entity.SettingEntity
import com.evbelor.scales.model.repository.ResourceRepository

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

class SettingViewModel(
    private val resourceRepository: ResourceRepository
) : BaseViewModel() {
    /**
     * Written only with postValue from background coroutines, so observers on the main thread get
     * the value after the post is dispatched.
     */
    private val _uiState = MutableLiveData<SettingUiState>()
    val uiState: LiveData<SettingUiState>
        get() = _uiState

    /**
     * Carries the main settings list for the menu; each post holds a reference to the shared
     * settingList, not a copy made here.
     */
    private val _uiStateGetSettingList = MutableLiveData<UiStateGetSettingList>()
    val uiStateGetSettingList: LiveData<UiStateGetSettingList>
        get() = _uiStateGetSettingList

    /**
     * Each call starts a new collection; calling it twice runs two collectors that both post to
     * uiState.
     */
    fun getGravityData() {
        viewModelScope.launch(Dispatchers.IO) {
            resourceRepository.getGravity()
                .onStart {
                }
                .catch { e ->
                    e.printStackTrace()

                    // The exception message can be null, so observers must handle a state with
                    // neither an error text nor a list.
                    _uiState.postValue(SettingUiState(e.message))

                }.collectLatest { list ->

                    if (list.isEmpty()) {
                        // An empty emission is reported as an error text rather than as an empty
                        // list.
                        _uiState.postValue(SettingUiState("data is null"))
                    } else {
                        _uiState.postValue(SettingUiState(gravityList = list))
                    }
                }
        }
    }

    /**
     * Mutable and public, so the screen can also set it directly; both info builders post into it.
     */
    val informationUiState= MutableLiveData<InformationUiState>()

    /**
     * Written by separate coroutines on the Default dispatcher and read when posting, without
     * synchronisation.
     */
    var softInfo:String?=null
    var hardInfo:String?=null
    fun getSoftware(){
        viewModelScope.launch(Dispatchers.Default) {
            // The loading state is posted first, so observers see it before the finished text.
            informationUiState.postValue(InformationUiState(loading = true))
            // mcuVersion and fpgaVersion are read at this moment; if still unset they appear as
            // empty text after their labels.
            softInfo = "1. 包装机型号    " + Build.MODEL + "\n" +
                    "2. 系列号     " + Build.SERIAL + "\n" +
                    "3. 显示屏的分辨率   " + ScreenUtils.getScreenWidth() + "x" + ScreenUtils.getScreenHeight() + "\n" +
                    "4. 系统时间   " + TimeUtils.getNowString() + "\n" +
                    "5. Android 版本    " + Build.VERSION.RELEASE + "\n" +
                    "6. Android版本号    " + Build.VERSION.SDK_INT + "\n" +
                    "7. 打印模块韧件版本    " + LabelPrinter.getInstance(App.CONTEXT).version + "\n" +

                    "8. 包装控制模块韧件版本号  MCU:" + mcuVersion + " FPGA:" + fpgaVersion + "\n" +
                    "9. 称重模块韧件版本    " + ScalesSDK.getInstance(App.CONTEXT).version + "\n" +
                    "10. LAN Mac 地址    " + getLanMacAddr() + "\n" +
                    "11. IP地址" +
                    "\n" +
                    "12. WiFi Mac地址    " + DeviceUtils.getMacAddress() + "\n" +
                    "13. WiFi IP地址     " + NetworkUtils.getIpAddressByWifi() +
                    "\n" +
                    "14. App 版本     " + AppUtils.getAppVersionName()
            // Each post carries both softInfo and hardInfo, so whichever of getSoftware and
            // getHardware finishes last yields a state holding both strings; a field not yet
            // filled posts as null.
            informationUiState.postValue(InformationUiState(softInfo = softInfo, hardInfo = hardInfo))
        }
    }

    fun getHardware() {
        viewModelScope.launch(Dispatchers.Default) {
            // Memory is converted from bytes to whole megabytes by truncation; for example
            // 2147483648 bytes times 1.0 divided by 1048576 gives 2048.0, shown as 2048MB.
            hardInfo = "1. Android 主板硬件版本号     " + Build.ID + "\n" +

                    "2. 总内存   " + (getMemoryInfo(App.CONTEXT).totalMem.times(1.0)
                .div(1024 * 1024).toInt()) + "MB\n" +
                    "3. 可用内存   " + (getMemoryInfo(App.CONTEXT).availMem.times(1.0)
                .div(1024 * 1024).toInt()) + "MB\n" +
                    "4. 总存储空间大小     " + (getTotalInternalMemorySize()) + "\n" +
                    "5. 可用存储空间      " + getAvailableInternalMemorySize() + "\n"

            informationUiState.postValue(InformationUiState(softInfo = softInfo, hardInfo = hardInfo))
        }
    }

     /**
      * Volatile, so a write from one thread is seen by reads on any other.
      */
     @Volatile var mLoadingHeight:Int = 0

    /**
     * Appends three entries on every call, so repeated calls grow the list with duplicates; the
     * first entry is flagged true and the others false.
     */
    fun getSettingsData(): ArrayList<SettingEntity> {
        settingList.add(SettingEntity(R.mipmap.ic_info, "信息", true))
        settingList.add(SettingEntity(R.mipmap.ic_scale_setting, "秤设置", false))
        settingList.add(SettingEntity(R.mipmap.ic_sys_setting, "系统设置", false))

        _uiStateGetSettingList.postValue(UiStateGetSettingList(settingList = settingList))

        return settingList;
    }


    fun getSysSetData(): ArrayList<SettingEntity> {
        // Like getSettingsData, this appends on every call.
        sysSettingList.add(SettingEntity(R.mipmap.ic_time, "时间调整", true))
        sysSettingList.add(SettingEntity(R.mipmap.ic_brightness, "亮度调整", false))
        _uiStateGetSettingList.postValue(UiStateGetSettingList(settingList = settingList))
        return sysSettingList;

    }

    /**
     * Plain fields with empty defaults; code that reads the firmware must set them.
     */
    var mcuVersion: String = ""
    var fpgaVersion: String = ""
    var updateUiState = MutableLiveData<UpdatePluUiState>()
    val settingList = ArrayList<SettingEntity>()

    val sysSettingList = ArrayList<SettingEntity>()


    /**
     * Queries ActivityManager once per call, so the two memory lines in getHardware come from two
     * separate snapshots.
     */
    fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        return memoryInfo
    }


    fun getTotalInternalMemorySize(): String {
        val path: File = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSize.toLong()
        val totalBlocks = stat.blockCount.toLong()
        // For example 7,000,000 blocks of 4096 bytes is 28,672,000,000 bytes; divided by
        // 1073741824 that is about 26.70, giving "26.70G". The format uses the default locale, so
        // the decimal separator can vary.
        var size: String = String.format("%.2f", (totalBlocks * blockSize) * 1f / (1024 * 1024 * 1024))
        size += "G"
        return size
    }

    /**
     * Same calculation as the total size, but using blocks available to the app.
     */
    fun getAvailableInternalMemorySize(): String {
        val path: File = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSize.toLong()
        val availableBlocks = stat.availableBlocks.toLong()
        var size: String =
            String.format("%.2f", (availableBlocks * blockSize) * 1f / (1024 * 1024 * 1024))
        size += "G"
        return size
    }


    fun getWlanMacAddr(context: Context): String {
        var wlanMacAddr = ""
        try {
            // The sysfs file ends in a newline; taking the first 17 characters keeps six two-digit
            // hex pairs and five colons, such as "AA:BB:CC:DD:EE:FF".
            wlanMacAddr =
                loadFileAsString("/sys/class/net/wlan0/address").uppercase()
                    .substring(0, 17)
        } catch (e: IOException) {
            // fall back to the WifiManager connection info
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val wifiMan = context.getSystemService(
                    Context.WIFI_SERVICE
                ) as WifiManager
                val wifiInfo = wifiMan.connectionInfo
                if (wifiInfo != null) {
                    wlanMacAddr = wifiInfo.macAddress
                }
            }
        }
        // Returns "NA" when neither source yielded an address.
        return if (StringUtils.isEmpty(wlanMacAddr)) "NA" else wlanMacAddr.uppercase()
    }

    fun getLanMacAddr(): String {
        return try {
            // Any IOException from reading the eth0 file gives "NA" instead of an error.
            val lanMacAddr = loadFileAsString("/sys/class/net/eth0/address")
                .uppercase().substring(0, 17)
            if (StringUtils.isEmpty(lanMacAddr)) {
                "NA"
            } else lanMacAddr
        } catch (e: IOException) {
            "NA"
        }
    }

    /**
     * Reads the whole file into a string.
     */
    @Throws(IOException::class)
    private fun loadFileAsString(filePath: String): String {
        val fileData = StringBuffer(1000)
        val reader = BufferedReader(
            FileReader(filePath)
        )
        val buf = CharArray(1024)
        var numRead = 0
        // read returns the count filled into buf, or -1 at end of file; only that count is
        // appended, so a short final read adds no stale characters.
        while (reader.read(buf).also { numRead = it } != -1) {
            fileData.append(String(buf, 0, numRead))
        }
        reader.close()
        return fileData.toString()
    }

    fun resetTouch(context: Context) {
    }

}
