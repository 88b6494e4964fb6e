/*
 * Drives firmware and app upgrades from files on mounted storage. getFileData lists candidate
 * files, and the fileToByte and byteToFile helpers read and write raw bytes. install hands an APK
 * path to an external installer by broadcast. upgrade streams a file to the label printer on the
 * IO dispatcher. Progress, errors and success reach the UI as whole UpgradeUiState values through
 * upgradeUiState, and each one replaces the previous state.
 */
package com.evbelor.scales.ui.upgrade

import NorneZo.Printer.LabelPrinter
import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.evbelor.lib.mvvm.base.BaseViewModel
import com.evbelor.scales.app.App
import com.evbelor.scales.app.AppConstant
import com.evbelor.scales.model.entity.SelectFileEntity
import com.evbelor.scales.model.repository.ResourceRepository
import com.evbelor.scales.widget.ZNumberProgressDialog
import com.tencent.mmkv.MMKV
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpgradeViewModel(private val resourceRepository: ResourceRepository) :
    BaseViewModel() {

    /**
     * Each new state replaces the previous one entirely, so setting an error or success state also
     * clears showLoading and the progress info.
     */
    private val _upgradeUiState = MutableLiveData<UpgradeUiState>()
    val upgradeUiState: LiveData<UpgradeUiState> get() = _upgradeUiState

    // Matches any character outside printable ASCII
    val nonPrintableChars = Regex("[^\\x20-\\x7f]")
    val version = ByteArray(20)
    var mcuSuccess = true
    var fpgaSuccess = true


    /**
     * Scans <mount path>/wm/upgrade, where the mount path is read from MMKV under
     * AppConstant.MMKV_KEY_MOUNT_PATH. Subdirectories are skipped, and every file starts
     * unselected.
     */
    fun getFileData() = ArrayList<SelectFileEntity>().apply {
        FileUtils.listFilesInDir(
            "${MMKV.defaultMMKV().decodeString(
                AppConstant.MMKV_KEY_MOUNT_PATH,
                ""
            )}/wm/upgrade"
        )
            .forEach {
                if (it.isFile) {
                    add(SelectFileEntity(it, false))
                }
            }
    }


    /**
     * 读取升级固件
     * @param file File
     * @return ByteArray
     */
    fun fileToByte(file: File): ByteArray {
        val fileInputStream = FileInputStream(file)
        val arrayOutputStream = ByteArrayOutputStream()
        val buffer = ByteArray(4096)
        try {
            var len = 0
            // Copies in 4096-byte chunks until read returns -1. The finally block closes both
            // streams whether the loop ends normally or an exception is rethrown.
            while (-1 != fileInputStream.read(buffer).also { len = it }) {
                arrayOutputStream.write(buffer, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        } finally {
            arrayOutputStream.close()
            fileInputStream.close()
        }
        return arrayOutputStream.toByteArray()
    }


    /**
     * 读取升级固件
     * @param file File
     * @param from Int
     * @param length Int
     * @return ByteArray
     */
    fun fileToByte(file: File, from: Int, length: Int): ByteArray {
        // The array starts zero-filled. The code skips from bytes and then makes a single read
        // call of up to length bytes, so any bytes that read does not deliver stay zero; for
        // example, from 1024 and length 256 targets file bytes 1024 to 1279.
        val bytes = ByteArray(length)
        try {
            val fileInputStream = FileInputStream(file)
            val inputStream = BufferedInputStream(fileInputStream)
            try {
                inputStream.skip(from.toLong())
                inputStream.read(bytes, 0, length)
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            } finally {
                inputStream.close()
                fileInputStream.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
        return bytes
    }


    /**
     * byte数组保存文件
     * @param data ByteArray
     * @return String
     */
    fun byteToFile(data: ByteArray, fileName: String): String {
        // The target is <app external files>/upgrade/<fileName>. The !! throws if
        // getExternalFilesDir returns null, and the method returns the path on success or an empty
        // string otherwise.
        val path = "${App.CONTEXT.getExternalFilesDir("upgrade")!!.absolutePath}/" + fileName

        return if (FileIOUtils.writeFileFromBytesByChannel(path, data, true)) path else ""
    }


    /**
     * 安装apk
     * @param path String
     * @param revision String
     */
    fun install(path: String, revision: String) {
        // Drops the first nine characters and parses the rest as an Int, so a tail of 8407 selects
        // the newer branch while 8406 does not. A non-numeric tail throws NumberFormatException.
        val revisionNumber = revision.removeRange(0, 9).toInt()
        // Both branches below overwrite this action, so the branch alone decides the action and
        // the receiver component.
        val intent = Intent("android.intent.action.SILENTINSTALL")
        if (revisionNumber > 8406) {
            // Newer revisions use the HPRT-specific action and receiver
            intent.action = "android.intent.action.hprt.SILENTINSTALL"
            intent.component = ComponentName("com.prttech.appinstaller", "com.prttech.appinstaller.HprtAppReceiver")
        } else {
            intent.action = "android.intent.action.SILENTINSTALL"
            intent.component = ComponentName("com.prttech.appinstaller", "com.prttech.appinstaller.AppReceiver")
        }
        // The extras pass the APK path, set isDownGrade and autoRun to true, and name the package
        // com.evbelor.wm.
        intent.putExtra("path", path)
        intent.putExtra("isDownGrade", true)
        intent.putExtra("autoRun", true)
        intent.putExtra("packageName", "com.evbelor.wm")
        App.CONTEXT.sendBroadcast(intent)
    }


    /**
     * 固件升级: the printer module takes the file and reports the bytes taken of its size; 1 is success.
     */
    fun upgrade(path: String) {
        // viewModelScope resumes on the main thread, so after withContext returns the result is
        // set with value. The progress callback fires during the IO work and therefore uses
        // postValue.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The progress percent uses integer math: phase 512 of size 2048 gives
                // 512*100/2048 = 25.
                LabelPrinter.getInstance(App.CONTEXT).UpLoadProgram(path) { phase, size ->
                    _upgradeUiState.postValue(UpgradeUiState(showLoading = true, zProgressInfo = ZNumberProgressDialog.ZProgressInfo("固件升级中", phase * 100 / size)))
                }
            }
            // Only a return of 1 counts as success; any other value is placed in the error
            // message.
            if (result == 1) upgradeSuccessListener()
            else _upgradeUiState.value = UpgradeUiState(errorMsg = "固件升级失败，返回参数$result")
        }
    }

    /**
     * Sets value rather than postValue, so callers must be on the main thread.
     */
    fun upgradeSuccessListener(){
        _upgradeUiState.value = UpgradeUiState(success = true)
    }

}
