/*
 * Declares typed references for the two text views of the pop_up_gauge layout, plus static
 * factories for getting an instance. The inflate overloads build a new view tree, and the bind
 * overloads wrap a tree that already exists. Each overload without a component argument fills in
 * DataBindingUtil's default component and forwards to its deprecated twin, which calls the library
 * with R.layout.pop_up_gauge.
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

/** Binding for pop_up_gauge: message and confirm. */
public abstract class PopUpGaugeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvMsg;

    /**
     * The views arrive already found and cast; _localFieldCount tells the parent how many observed
     * fields the subclass tracks.
     */
    protected PopUpGaugeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvConfirm, TextView tvMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfirm = tvConfirm;
        this.tvMsg = tvMsg;
    }

    @NonNull
    public static PopUpGaugeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new tree is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpGaugeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopUpGaugeBinding>inflateInternal(inflater, R.layout.pop_up_gauge, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpGaugeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpGaugeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent and the tree is not attached, so the caller must add the returned
        // root view itself.
        return ViewDataBinding.<PopUpGaugeBinding>inflateInternal(inflater, R.layout.pop_up_gauge, null, false, component);
    }

    public static PopUpGaugeBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpGaugeBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for view, and the result is cast
        // to this type.
        return (PopUpGaugeBinding)bind(component, view, R.layout.pop_up_gauge);
    }
}
