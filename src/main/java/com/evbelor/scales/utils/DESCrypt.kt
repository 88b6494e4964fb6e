package com.evbelor.scales.utils

import java.security.MessageDigest

/**
 * A fresh MessageDigest is made on every call, so no digest state is shared between calls.
 */
object DESCrypt {

    /**
     * MD5 of the UTF-8 bytes of [text] as 32 lower-case hex digits.
     */
    fun md5crypt(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
