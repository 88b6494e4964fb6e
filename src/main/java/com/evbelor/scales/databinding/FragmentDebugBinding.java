/*
 * Declares the typed binding for fragment_debug, which exposes a single RecyclerView, rvSetting,
 * set once by the protected constructor. The inflate and bind factories mirror the other bindings.
 * Overloads without a component use DataBindingUtil's default component, and the deprecated ones
 * pass R.layout.fragment_debug to ViewDataBinding, which returns the binding built for that
 * layout.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

/** Binding for R.layout.fragment_debug, written by hand (this build has no data-binding compiler). */
public abstract class FragmentDebugBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvSetting;

    /**
     * A subclass passes the RecyclerView found by id and 0 or more observable-field count.
     */
    protected FragmentDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvSetting) {
        // The superclass stores the root before rvSetting is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSetting = rvSetting;
    }

    @NonNull
    public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_debug under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<FragmentDebugBinding>inflateInternal(inflater, R.layout.fragment_debug, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDebugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller must add the returned root to a view tree.
        return ViewDataBinding.<FragmentDebugBinding>inflateInternal(inflater, R.layout.fragment_debug, null, false, component);
    }

    public static FragmentDebugBinding bind(@NonNull View view) {
        // Uses whatever DataBindingUtil holds as the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDebugBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of fragment_debug, and the binding returned for that layout must
        // extend FragmentDebugBinding or this cast fails.
        return (FragmentDebugBinding)bind(component, view, R.layout.fragment_debug);
    }
}
