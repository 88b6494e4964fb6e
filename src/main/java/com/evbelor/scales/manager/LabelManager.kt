/*
 * Decides which label template a scale should use and copies it to a fixed target file in the
 * resource directory. handleLabel builds a file name from the symbol and the label info, then
 * either copies an existing local file or passes the name to onDownload. onDownloadSuccess
 * resolves that same name again and copies it. Every copy, and loadDefault, runs under one shared
 * lock. onFallback fires on null info, on a name that resolves outside the resource directory, or
 * on a failed copy.
 */
package com.evbelor.scales.manager

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ResourceUtils
import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.ext.logToFile
import com.evbelor.scales.model.bean.GetLabelInfo
import java.io.File

class LabelManager {

    private val TAG = "LabelManager"

    private val lock = Any() // 全局锁，确保标签文件拷贝串行

    /**
     * 根据 API 返回的标签信息，决定下载标签还是直接使用已有标签。
     *
     * @param labelInfo API 返回的标签信息
     * @param symbol 用于构造标签文件名
     * @param targetName 最终拷贝到的目标标签文件名
     * @param onDownload 本地标签不存在时回调，用于触发下载
     * @param onFallback 无标签信息或拷贝失败时的默认标签回调
     */
    fun handleLabel(
        labelInfo: GetLabelInfo?,
        symbol: String,
        targetName: String,
        onDownload: (fileName: String, downloadUrl: String) -> Unit,
        onFallback: () -> Unit
    ) {
        if (labelInfo == null) {
            onFallback()
            return
        }

        // For example, symbol "PluLabel", labelNumber 3 and labelFile "a.lbl" give
        // "PluLabel_3_a.lbl", so each number and file pair is cached under its own name.
        val fileName = "${symbol}_${labelInfo.labelNumber}_${labelInfo.labelFile}"
        // A name containing "../" that climbs out of the resource directory yields null here and
        // takes the fallback path.
        val existFile = resourceFile(fileName) ?: run {
            logToFile(TAG, "标签文件名无效: $fileName")
            onFallback()
            return
        }

        if (!existFile.exists()) {
            // 文件不存在 → 下载
            logToFile(TAG, "标签不存在 → 下载: $fileName")
            // labelFile is used twice: as the suffix of the local name and as the download URL.
            onDownload(fileName, labelInfo.labelFile)
            return
        }

        logToFile(TAG, "标签已存在 → 直接使用: $fileName")

        // 文件已存在 → 直接拷贝
        copyToTarget(existFile, targetName, onFallback)
    }

    /**
     * 下载成功的回调
     */
    fun onDownloadSuccess(
        fileName: String,
        targetName: String,
        onFallback: () -> Unit
    ) {
        val downloadedFile = resourceFile(fileName) ?: run {
            logToFile(TAG, "标签文件名无效: $fileName")
            onFallback()
            return
        }
        copyToTarget(downloadedFile, targetName, onFallback)
    }

    /**
     * 解析资源目录下的文件，路径不在资源目录内时返回 null
     */
    private fun resourceFile(name: String): File? {
        // Canonicalising resolves "..", "." and symlinks, so the check below compares real
        // locations.
        val base = File(DirHolder.resourceDir, "").canonicalFile
        val file = File(DirHolder.resourceDir, name)
        val resolved = file.canonicalFile
        // The resource directory itself is rejected, not just paths outside it. Path.startsWith
        // compares whole components, so "/res2/x" does not count as inside "/res". The
        // uncanonicalised file is returned.
        return if (resolved != base && resolved.toPath().startsWith(base.toPath())) file else null
    }

    /**
     * 拷贝标签文件到目标位置（线程安全）
     */
    private fun copyToTarget(source: File, targetName: String, onFallback: () -> Unit) {
        val target = File(DirHolder.resourceDir, targetName)
        // Serialises writes to the target with other copies and with loadDefault, so concurrent
        // label updates cannot interleave.
        synchronized(lock) {
            val result = FileUtils.copy(source, target)
            if (!result) {
                // The fallback runs while the lock is held. JVM monitors are reentrant, so a
                // fallback that calls loadDefault on the same thread does not deadlock.
                onFallback()
            }
            logToFile(TAG, "标签拷贝结果: $result")
        }
    }

    /**
     * 加载默认标签
     */
    fun loadDefault(targetName: String) {
        synchronized(lock) {
            val defaultFile = File(DirHolder.resourceDir, DEFAULT)
            // The default template ships in the app's assets
            if (!defaultFile.exists()) ResourceUtils.copyFileFromAssets(DEFAULT, defaultFile.absolutePath)
            FileUtils.copy(defaultFile, File(DirHolder.resourceDir, targetName))
        }
    }

    companion object {
        /** Plu 标签名 */
        const val PLU = "PluLabel"
        /** Box 标签名 */
        const val BOX = "BoxLabel"

        /** 保存 Plu 标签的文件名 */
        const val PLU_TARGET = "PluLabel.lbl"
        /** 保存 Box 标签的文件名 */
        const val BOX_TARGET = "BoxLabel.lbl"
        /** 默认标签文件名 */
        const val DEFAULT = "demo2.lbl"
    }
}
