/*
 * Exposes the one TextView of item_main_item, tvItemName, as a final field. Its static inflate and
 * bind overloads all end in a ViewDataBinding call keyed by R.layout.item_main_item, and that call
 * builds the subclass that supplies the view. The forms without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated forms.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

/** Binding for R.layout.item_main_item, written by hand (this build has no data-binding compiler). */
public abstract class ItemMainItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvItemName;

    /**
     * The subclass passes the view in. _localFieldCount goes to ViewDataBinding as the number of
     * observable fields to watch.
     */
    protected ItemMainItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvItemName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItemName = tvItemName;
    }

    @NonNull
    public static ItemMainItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Defers to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMainItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false the view is returned unattached, with root used only for
        // layout parameters.
        return ViewDataBinding.<ItemMainItemBinding>inflateInternal(inflater, R.layout.item_main_item, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMainItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMainItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent, so the root layout parameters are not resolved against any
        // container and the view is not attached.
        return ViewDataBinding.<ItemMainItemBinding>inflateInternal(inflater, R.layout.item_main_item, null, false, component);
    }

    public static ItemMainItemBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMainItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from item_main_item. The cast expects
        // that layout.
        return (ItemMainItemBinding)bind(component, view, R.layout.item_main_item);
    }
}
