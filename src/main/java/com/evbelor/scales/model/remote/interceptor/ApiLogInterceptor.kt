/*
 * Logs HTTP calls to a daily text file under DirHolder.logDir/api: intercept copies the request
 * and response bodies, buildLogEntry formats them, and writeToFile appends the entry under
 * writeLock. For the paths in DEDUP_URLS, a call whose request body and timestamp-stripped
 * response match the previous call to that path is not logged. writeToFile also rolls a file over
 * past 10 MB, starts new files and each new day with a device header, and at that point removes
 * logs past the retention period.
 */
package com.evbelor.scales.model.remote.interceptor

import android.os.Build

import com.blankj.utilcode.util.LogUtils
import com.evbelor.scales.app.DirHolder

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Response

import okio.Buffer

class ApiLogInterceptor : Interceptor {

    companion object {
        /**
         * Files dated this many days before today or earlier are deleted: one dated 15 days back
         * is removed, one dated 14 days back is kept.
         */
        private const val LOG_RETENTION_DAYS = 15
        private const val MAX_LOG_SIZE_MB = 10L
        private val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        /**
         * SimpleDateFormat is not thread-safe, so TIME_FORMAT is only used inside
         * synchronized(TIME_FORMAT).
         */
        private val TIME_FORMAT = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())

        /** 需要去重的接口 */
        private val DEDUP_URLS = setOf(
            "/api/workorder/worderdetaillist",
            "/api/workorder/getgraborders"
        )
    }

    /** 去重缓存：url → Pair(请求体哈希, 清理后响应的哈希) */
    private val dedupCache = ConcurrentHashMap<String, Pair<Int, Int>>()

    /** 锁对象，保证 file 写入的原子性（检查+写入是一个不可分割的整体） */
    private val writeLock = Any()

    /** 已写入设备头的日期 */
    private var headerWrittenDate: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val urlPath = request.url.encodedPath

        val startTime = System.currentTimeMillis()

        // 读取请求体
        val requestBodyStr = request.body?.let { body ->
            try {
                // Writing into a separate okio Buffer leaves the request for chain.proceed as it
                // was; if writing fails the body is logged as absent instead of breaking the call.
                val buffer = Buffer()
                body.writeTo(buffer)
                buffer.readUtf8()
            } catch (_: Exception) {
                null
            }
        }

        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            // A failed call is still logged, with the exception message in the response slot, and
            // then rethrown so the caller sees the original error.
            writeToFile(buildLogEntry(request.method, request.url.toString(), requestBodyStr, null, null, e.message))
            throw e
        }
        val responseBodyStr: String? = response.body?.let { body ->
            val source = body.source()
            // request(Long.MAX_VALUE) buffers the whole body and clone() reads a copy, so the
            // caller can still consume the response body.
            source.request(Long.MAX_VALUE)
            source.buffer.clone().readUtf8()
        }

        // 去重：需要去重的接口，相同请求参数+相同响应内容（排除时间戳）则不记录
        if (urlPath in DEDUP_URLS) {
            val reqHash = requestBodyStr?.hashCode() ?: 0
            val respHash = responseBodyStr?.let { stripTransientFields(it).hashCode() } ?: 0
            val cached = dedupCache[urlPath]
            // Only the latest pair per path is remembered, so for calls A, A, B, A only the second
            // A is skipped.
            if (cached != null && reqHash == cached.first && respHash == cached.second) {
                return response
            }
            dedupCache[urlPath] = Pair(reqHash, respHash)
        }

        // Measured after the response body was buffered, so the time includes reading it.
        val elapsedTime = System.currentTimeMillis() - startTime
        writeToFile(
            buildLogEntry(
                request.method,
                request.url.toString(),
                requestBodyStr,
                response.code,
                elapsedTime,
                responseBodyStr
            )
        )

        return response
    }

    /** 将关键信息组装为一条日志文本 */
    private fun buildLogEntry(
        method: String,
        url: String,
        requestBody: String?,
        responseCode: Int?,
        elapsedTime: Long?,
        responseBody: String?
    ): String {
        val sb = StringBuilder()
        sb.appendLine()
        sb.appendLine("========== ${synchronized(TIME_FORMAT) { TIME_FORMAT.format(Date()) }} ==========")
        sb.appendLine(">> $method $url")
        requestBody?.let { sb.appendLine(">> Body: $it") }
        // Both are null only on the failure path, where responseBody carries the exception
        // message, giving an ERROR line instead of a status.
        if (responseCode != null && elapsedTime != null) {
            sb.appendLine("<< $responseCode (${elapsedTime}ms)")
        } else {
            sb.appendLine("<< ERROR: ${responseBody ?: "unknown"}")
        }
        // 错误日志已记录，不再输出响应体
        if (responseBody != null && responseCode != null) {
            sb.appendLine("<< Body: $responseBody")
        }
        sb.appendLine("========== END ==========")
        sb.appendLine()
        return sb.toString()
    }

    /** 写入内存中已拼好的日志文本到文件 */
    private fun writeToFile(content: String) {
        // Holding writeLock makes the size check, rollover, header decision and append one step
        // per entry, so concurrent calls cannot interleave text or write two headers.
        synchronized(writeLock) {
            try {
                val logDir = File(DirHolder.logDir, "api")
                if (!logDir.exists()) logDir.mkdirs()

                val today = DATE_FORMAT.format(Date())
                var logFile = File(logDir, "api_$today.txt")

                // After the rename logFile points at a path that no longer exists, so needHeader
                // becomes true and a fresh file with a header is started.
                if (logFile.exists() && logFile.length() > MAX_LOG_SIZE_MB * 1024 * 1024) {
                    val newName = File(logDir, "api_${today}_${System.currentTimeMillis()}.txt")
                    logFile.renameTo(newName)
                }

                // headerWrittenDate starts null, so the first entry each interceptor instance
                // writes gets a header even if today's file exists; old-log cleanup runs at the
                // same moments.
                val needHeader = !logFile.exists() || today != headerWrittenDate
                if (needHeader) {
                    headerWrittenDate = today
                    cleanupOldLogs(logDir, today)
                    FileOutputStream(logFile, true).use { fos ->
                        fos.write(buildDeviceHeader().toByteArray())
                        fos.write(content.toByteArray())
                    }
                } else {
                    FileOutputStream(logFile, true).use { fos ->
                        fos.write(content.toByteArray())
                    }
                }
            } catch (_: Exception) {
                // 静默处理，不影响接口请求
            }
        }
    }

    /** 清理超过保留天数的旧日志文件 */
    private fun cleanupOldLogs(logDir: File, today: String) {
        try {
            val date = DATE_FORMAT.parse(today)
            if (date == null) {
                LogUtils.e("cleanupOldLogs: 无法解析日期 $today")
                return
            }
            val cutoffMillis = date.time - TimeUnit.DAYS.toMillis(LOG_RETENTION_DAYS.toLong())
            logDir.listFiles()?.forEach { file ->
                val name = file.name
                // Only files named api_*.txt are considered, and the text between prefix and
                // suffix is parsed as the file's date.
                if (name.startsWith("api_") && name.endsWith(".txt")) {
                    val fileDateStr = name.removePrefix("api_").removeSuffix(".txt")
                    val fileDate = DATE_FORMAT.parse(fileDateStr) ?: return@forEach
                    if (fileDate.time <= cutoffMillis) {
                        file.delete()
                    }
                }
            }
        } catch (_: Exception) { }
    }

    /**
     * Records the language, SDK level and Build.SERIAL of the device, once per file or per day as
     * decided in writeToFile.
     */
    private fun buildDeviceHeader(): String {
        return buildString {
            appendLine("==============================================")
            appendLine("  API 通讯日志 - ${DATE_FORMAT.format(Date())}")
            appendLine("  Language: ${Locale.getDefault().toLanguageTag()}")
            appendLine("  Version: 1.0.22.3-cn")
            appendLine("  System-Version: ${Build.VERSION.SDK_INT}")
            appendLine("  Platform: Android")
            appendLine("  Device: ${Build.SERIAL}")
            appendLine("==============================================")
            appendLine()
        }
    }

    /** 将日志中的动态时间戳字段替换为固定值，使相同内容的响应生成相同哈希 */
    private fun stripTransientFields(body: String): String {
        // Every "Timestamp":digits becomes "Timestamp":0, so responses differing only there hash
        // alike.
        return body.replace(Regex("\"Timestamp\":\\d+"), "\"Timestamp\":0")
    }
}
