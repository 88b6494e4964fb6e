package com.evbelor.lib.mvvm.exception

import java.io.IOException

/**
 * Thrown before a request is sent while the device has no network connection.
 */
class NoNetworkException : IOException("网络不可用")
