/*
 * Exposes four views of item_menu as final fields: an ImageView, the LinearLayout layoutItem, a
 * TextView and a plain View named viewSelect. Its static inflate and bind overloads all end in a
 * ViewDataBinding call keyed by R.layout.item_menu, and that call builds the subclass that
 * supplies the views. The forms without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated forms.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

/** Binding for R.layout.item_menu, written by hand (this build has no data-binding compiler). */
public abstract class ItemMenuBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final LinearLayout layoutItem;
    @NonNull
    public final TextView tvItem;
    /**
     * Typed as View, so only View methods are available through this field.
     */
    @NonNull
    public final View viewSelect;

    /**
     * The subclass passes the views in this order. _localFieldCount is forwarded to
     * ViewDataBinding as the number of observable fields to watch.
     */
    protected ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivImg, LinearLayout layoutItem, TextView tvItem, View viewSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.layoutItem = layoutItem;
        this.tvItem = tvItem;
        this.viewSelect = viewSelect;
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and defers to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the view is added to root. When it is false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the view stays unattached and its root layout_ attributes are not
        // resolved against a container.
        return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, null, false, component);
    }

    public static ItemMenuBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from item_menu. The cast expects that
        // layout.
        return (ItemMenuBinding)bind(component, view, R.layout.item_menu);
    }
}
