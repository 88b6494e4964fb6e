/*
 * Binds the item_usb_file layout, exposing its row container and a file-name text view, and
 * creates bindings by inflating the layout or attaching to an inflated view. The short overloads
 * supply DataBindingUtil's default component and forward. The forwarded overloads give
 * R.layout.item_usb_file to ViewDataBinding, so inflate and bind refer to one layout.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public abstract class ItemUsbFileBinding extends ViewDataBinding {
    /**
     * The only reference here not typed TextView; declaring it as LinearLayout lets callers use
     * layout methods without a cast.
     */
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final TextView tvFileName;

    protected ItemUsbFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutItem, TextView tvFileName) {
        // Both views are final and assigned once from the subclass, which found them in the
        // inflated tree.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItem = layoutItem;
        this.tvFileName = tvFileName;
    }

    @NonNull
    public static ItemUsbFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUsbFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root at once; false uses root only for layout
        // parameters.
        return ViewDataBinding.<ItemUsbFileBinding>inflateInternal(inflater, R.layout.item_usb_file, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUsbFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemUsbFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent the layout's root layout parameters are ignored.
        return ViewDataBinding.<ItemUsbFileBinding>inflateInternal(inflater, R.layout.item_usb_file, null, false, component);
    }

    public static ItemUsbFileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUsbFileBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view came from item_usb_file.
        return (ItemUsbFileBinding)bind(component, view, R.layout.item_usb_file);
    }
}
