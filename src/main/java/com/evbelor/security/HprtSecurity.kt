/*
 * Wraps native routines for base-URL decoding, key retrieval and request-map signing, all backed
 * by one shared library.
 */
package com.evbelor.security

import android.content.Context

object HprtSecurity {
    /**
     * Runs on first access to the object, so the library is loaded before any external function is
     * called.
     */
    init {
        System.loadLibrary("HprtSecurity")
    }
    external fun init(context: Context)
    external fun decodeBaseUrl(encrypted: String): String
    external fun cryptKey(): String
    external fun businessApiSign(requestMap: Map<String, String>): Map<String, String>
    external fun atlasSign(requestMap: Map<String, String>): Map<String, String>
}
