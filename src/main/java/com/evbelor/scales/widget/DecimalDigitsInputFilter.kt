/*
 * Blocks an edit when the text it would produce has more than `maxDecimalDigits` characters after
 * the first '.'. It rebuilds that text from the untouched prefix, the inserted slice and the
 * remaining suffix.
 */
package com.evbelor.scales.widget

import android.text.InputFilter
import android.text.Spanned

class DecimalDigitsInputFilter(private val maxDecimalDigits: Int) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source.isNullOrEmpty()) return null // Allow deletions

        val currentText = StringBuilder()
        if (dest != null) {
            currentText.append(dest.subSequence(0, dstart))
        }
        currentText.append(source.subSequence(start, end))
        if (dest != null) {
            currentText.append(dest.subSequence(dend, dest.length))
        }

        val newText = currentText.toString()
        val dotIndex = newText.indexOf('.')

        // With max 2, typing "5" into "12.34" gives "12.345", which has 3 digits after the dot, so
        // "" is returned and the input is dropped. Text without a dot always passes.
        if (dotIndex != -1 && (newText.length - dotIndex - 1) > maxDecimalDigits) {
            return "" // Reject if more than maxDecimalDigits
        }

        return null // Accept
    }
}
