/*
 * Wraps the item_sys layout, exposing its image view and name text view, and creates bindings by
 * inflation or by attaching to an existing view. Overloads without a component delegate with
 * DataBindingUtil's default component. The overloads with a component pass R.layout.item_sys to
 * ViewDataBinding, which returns the concrete instance for that layout.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public abstract class ItemSysBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final TextView tvName;

    protected ItemSysBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivImg, TextView tvName) {
        // Both views are kept as final references, so callers set the image and name through these
        // fields instead of looking the views up by id.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemSysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated view to root right away; false leaves adding it to
        // the caller while still taking layout parameters from root.
        return ViewDataBinding.<ItemSysBinding>inflateInternal(inflater, R.layout.item_sys, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the layout's root layout parameters are not applied.
        return ViewDataBinding.<ItemSysBinding>inflateInternal(inflater, R.layout.item_sys, null, false, component);
    }

    public static ItemSysBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSysBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_sys.
        return (ItemSysBinding)bind(component, view, R.layout.item_sys);
    }
}
