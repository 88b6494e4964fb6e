/*
 * Appends tagged lines to one text file per day in the business log directory, and can also show
 * the message as a warning toast. Both entry points pad the tag to a fixed width and pass the line
 * to writeToLogFile. Each write is queued on a one-thread dispatcher, so writes run one at a time
 * and share lastBusinessLogDate and the date formatters from that thread. The first write of a day
 * triggers cleanExpiredLogFiles, a missing file gets a header, and a file over the size limit is
 * renamed with a millisecond suffix before the append.
 */
package com.evbelor.scales.ext

import android.os.Build
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.evbelor.scales.app.DirHolder
import com.evbelor.scales.utils.ToastHolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/** 日志文件最大大小：10MB */
private const val MAX_LOG_SIZE_MB = 10L

/**
 * Starts null, so the first write after process start always runs cleanup.
 */
private var lastBusinessLogDate: String? = null
/**
 * One-thread pool, so appends are serialized and the shared non-thread-safe SimpleDateFormat
 * instances are used from one thread.
 */
val singleThread: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()

// TAG 显示长度常量，超过截断，不足补空格
private val LOG_TAG_WIDTH = 20

/** 日志文件名正则：yyyy-MM-dd 开头，.txt 结尾 */
private val LOG_FILE_PATTERN = Regex("""^\d{4}-\d{2}-\d{2}.*\.txt$""")

/** 默认保留天数 */
private val DEFAULT_EXPIRED_DAYS = 15

/** 日志时间格式：精确到毫秒 */
private val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault())

/** 日志日期格式：按天分割 */
private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

/**
 * 打印带 tag 的 Toast 并写入日志文件
 * @param tag 日志标签
 * @param msg 日志内容
 */
fun logToFileAndToast(tag: String, msg: String) {
    // Example: "Scale" becomes "Scale" plus 15 spaces, while a 25-character tag keeps only its
    // first 20 characters.
    val category = tag.take(LOG_TAG_WIDTH).padEnd(LOG_TAG_WIDTH)
    val line = "$category | $msg"
    // The toast shows only msg, without the tag.
    ToastHolder.WARN.show(msg)
    writeToLogFile(line)
}

/**
 * 仅打印到日志文件不打印 Toast
 * @param tag 日志标签
 * @param msg 日志内容
 */
fun logToFile(tag: String, msg: String) {
    val category = tag.take(LOG_TAG_WIDTH).padEnd(LOG_TAG_WIDTH)
    val line = "$category | $msg"
    writeToLogFile(line)
}

/**
 * 写日志实现
 *
 * 日志轮转策略：
 * 1. 每次写日志检查文件大小
 * 2. 超过 MAX_LOG_SIZE_MB 则重命名当前文件（加时间戳后缀）
 * 3. 创建新文件继续写入
 * 4. 每天首次写日志时清理过期日志文件
 *
 * 文件命名规则：
 * - 当前: 2024-12-23_log.txt
 * - 轮转后: 2024-12-23_log_1703318400000.txt
 */
fun writeToLogFile(msg: String) {
    // Returns at once, and the caller never sees the result or any failure.
    GlobalScope.launch(singleThread) {
        try {
            val businessLogDir = DirHolder.businessLogDir
            if (!businessLogDir.exists()) {
                businessLogDir.mkdirs()
            }
            val today = dateFormat.format(Date())
            val logFile = File(businessLogDir, "${today}_log.txt")
            // Cleanup runs before this day's first line is written.
            if (today != lastBusinessLogDate) {
                lastBusinessLogDate = today
                cleanExpiredLogFiles()
            }
            if (!logFile.exists()) {
                // The header is written only when the file is missing, with append off.
                FileIOUtils.writeFileFromString(logFile.absolutePath, buildBusinessLogHeader(), false)
            }
            // 检查文件大小，超过限制则重命名并创建新文件
            if (logFile.exists() && logFile.length() > MAX_LOG_SIZE_MB * 1024 * 1024) {
                // The limit is 10485760 bytes and is checked before appending, so a file can pass
                // it by one line. After renaming, the append below writes to a new file under the
                // same name.
                val backupFile = File(businessLogDir, "${today}_log_${System.currentTimeMillis()}.txt")
                logFile.renameTo(backupFile)
            }
            val timestamp = timeFormat.format(Date())
            val logMsg = "$timestamp  $msg\n"
            FileIOUtils.writeFileFromString(logFile.absolutePath, logMsg, true)
            // The raw line, without the timestamp, is also sent to logcat.
            LogUtils.d(msg)
        } catch (e: Exception) {
            // 忽略日志写入失败
        }
    }
}

/** 构建业务日志文件头信息 */
private fun buildBusinessLogHeader(): String = buildString {
    appendLine("==============================================")
    appendLine("  业务日志 - ${dateFormat.format(Date())}")
    appendLine("  App: SmartScale v1.0.22.3-cn")
    appendLine("  Language: ${Locale.getDefault().toLanguageTag()}")
    appendLine("  System: Android ${Build.VERSION.SDK_INT}")
    appendLine("  Device: ${Build.SERIAL}")
    appendLine("==============================================")
    appendLine()
}

/**
 * 清理过期日志文件
 *
 * 删除超过指定天数的日志文件：
 * - 匹配模式：yyyy-MM-dd 开头，.txt 结尾（包括 _log.txt 和 _log_*.txt）
 * - 根据文件名中的日期判断是否过期
 * - 其他文件按修改时间判断是否过期
 *
 * @param expiredDays 过期天数，超过此天数的日志文件将被删除
 * @return 被删除的文件数量
 */
fun cleanExpiredLogFiles(expiredDays: Int = DEFAULT_EXPIRED_DAYS): Int {
    var deletedCount = 0
    try {
        val logDir = DirHolder.businessLogDir
        if (!logDir.exists() || !logDir.isDirectory) return 0
        // Example: 15 days means now minus 1296000000 ms.
        val cutoffTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(expiredDays.toLong())
        val files = logDir.listFiles() ?: return 0
        // Files that do not match the pattern are deleted only if last modified strictly before
        // the cutoff.
        files.forEach { file ->
            if (file.isFile && file.name.matches(LOG_FILE_PATTERN)) {
                try {
                    // 提取日期文件名前 10 个字符 "yyyy-MM-dd"
                    val datePart = file.name.substring(0, 10)
                    // The parse yields local midnight of the named day. Example: now is the 20th
                    // at 10:00, so the cutoff is the 5th at 10:00; the 5th's files go and the
                    // 6th's stay.
                    val fileDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(datePart)
                    // The count rises only when delete succeeds.
                    if (fileDate != null && fileDate.time <= cutoffTime && file.delete()) {
                        deletedCount++
                        LogUtils.d("已删除过期日志文件: ${file.name}")
                    }
                } catch (_: Exception) {
                    // 忽略解析失败的文件
                }
            } else if (file.isFile && file.lastModified() < cutoffTime) {
                // 其他文件按修改时间判断
                if (file.delete()) deletedCount++
            }
        }
    } catch (e: Exception) {
        // ignore
    }
    // If an exception stops the loop, the count covers the files deleted so far.
    return deletedCount
}
