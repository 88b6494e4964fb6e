package com.evbelor.lib.mvvm.binding

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Shows the view, or hides it without keeping its space.
 */
@BindingAdapter("isVisible")
fun View.isVisible(visible: Boolean) {
    // GONE, not INVISIBLE, so the layout closes the gap.
    visibility = if (visible) View.VISIBLE else View.GONE
}
