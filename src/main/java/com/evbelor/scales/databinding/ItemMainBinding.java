/*
 * Exposes the one TextView of item_main, tvRecipeList, as a final field, and gives static ways to
 * inflate the layout or bind to an existing view. Each path ends in a ViewDataBinding call keyed
 * by R.layout.item_main, and that call produces the subclass that supplies the TextView. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

/** Binding for R.layout.item_main, written by hand (this build has no data-binding compiler). */
public abstract class ItemMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRecipeList;

    /**
     * Stores the view once. _localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected ItemMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvRecipeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRecipeList = tvRecipeList;
    }

    @NonNull
    public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is false, root is used only for layout parameters; if it is true, the
        // view is also added to root.
        return ViewDataBinding.<ItemMainBinding>inflateInternal(inflater, R.layout.item_main, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the view stays unattached and its root layout parameters are not
        // resolved against a container.
        return ViewDataBinding.<ItemMainBinding>inflateInternal(inflater, R.layout.item_main, null, false, component);
    }

    public static ItemMainBinding bind(@NonNull View view) {
        // Uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from item_main. The cast expects that layout.
        return (ItemMainBinding)bind(component, view, R.layout.item_main);
    }
}
