package com.evbelor.lib.mvvm.util

/**
 * Tells whether this process was started fresh (status "killed") or went through the splash screen
 * (status "normal"); a fresh process that restores an inner screen restarts from the splash path.
 */
object AppStatusManager {
    private const val STATUS_KILLED = -1
    private const val STATUS_NORMAL = 1

    /**
     * Every new process starts as killed. Only setAppStatusNormal changes it, and nothing sets it
     * back.
     */
    private var appStatus = STATUS_KILLED
    /**
     * Empty until setSplashPath is called.
     */
    private var path = ""

    val splashPath: String get() = path

    fun setSplashPath(splashPath: String) {
        path = splashPath
    }

    fun setAppStatusNormal() {
        appStatus = STATUS_NORMAL
    }

    fun appStatusIsKilled(): Boolean = appStatus == STATUS_KILLED
}
