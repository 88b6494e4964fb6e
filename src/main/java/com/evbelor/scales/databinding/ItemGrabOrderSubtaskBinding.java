/*
 * Exposes the five views of item_grab_order_subtask as final fields: one amount EditText and four
 * TextViews. It also offers static entry points that either inflate the layout or attach to a view
 * that is already inflated. Every entry point ends in a ViewDataBinding library call keyed by
 * R.layout.item_grab_order_subtask, and that call builds the concrete subclass, which passes the
 * views to the constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so they give the same result as the deprecated forms
 * called with that component.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

/** Binding for R.layout.item_grab_order_subtask, written by hand (this build has no data-binding compiler). */
public abstract class ItemGrabOrderSubtaskBinding extends ViewDataBinding {
    @NonNull
    public final EditText etGrabAmount;
    @NonNull
    public final TextView tvAvailable;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvSuperSignal;
    @NonNull
    public final TextView tvTaskNumber;

    /**
     * Assigns each view exactly once. _localFieldCount is the number of observable fields the
     * subclass watches, and it goes straight to ViewDataBinding.
     */
    protected ItemGrabOrderSubtaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etGrabAmount, TextView tvAvailable, TextView tvGoodsName,
        TextView tvSuperSignal, TextView tvTaskNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etGrabAmount = etGrabAmount;
        this.tvAvailable = tvAvailable;
        this.tvGoodsName = tvGoodsName;
        this.tvSuperSignal = tvSuperSignal;
        this.tvTaskNumber = tvTaskNumber;
    }

    @NonNull
    public static ItemGrabOrderSubtaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so the result is the same as the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGrabOrderSubtaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new view is added to root. When it is false, the inflater
        // still uses root to work out the layout parameters of the new view.
        return ViewDataBinding.<ItemGrabOrderSubtaskBinding>inflateInternal(inflater, R.layout.item_grab_order_subtask, root, attachToRoot, component);
    }

    @NonNull
    public static ItemGrabOrderSubtaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemGrabOrderSubtaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the view is not attached and its root layout parameters are
        // not resolved against any container.
        return ViewDataBinding.<ItemGrabOrderSubtaskBinding>inflateInternal(inflater, R.layout.item_grab_order_subtask, null, false, component);
    }

    public static ItemGrabOrderSubtaskBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGrabOrderSubtaskBinding bind(@NonNull View view, @Nullable Object component) {
        // Gets the binding for a view that already holds this layout. The cast expects that the
        // view came from item_grab_order_subtask.
        return (ItemGrabOrderSubtaskBinding)bind(component, view, R.layout.item_grab_order_subtask);
    }
}
