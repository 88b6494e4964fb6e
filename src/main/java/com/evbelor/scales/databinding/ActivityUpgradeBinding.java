/*
 * Declares the typed binding for activity_upgrade, exposing layoutBack, rvFile and tvUpgrade as
 * final fields set once by the constructor. Static inflate and bind factories reach
 * ViewDataBinding with the layout id. The two-argument-free overloads supply DataBindingUtil's
 * default component, and the deprecated overloads accept one explicitly. ViewDataBinding decides
 * which concrete binding to build for R.layout.activity_upgrade.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

// Binding for activity_upgrade: back bar, upgrade file list and the upgrade button.
public abstract class ActivityUpgradeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutBack;
    @NonNull
    public final RecyclerView rvFile;
    @NonNull
    public final TextView tvUpgrade;

    /**
     * A subclass must pass the three views in this order, matching the field declarations.
     */
    protected ActivityUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout layoutBack,
        RecyclerView rvFile,
        TextView tvUpgrade) {
        // The superclass stores the root and observable-field count before the view fields are
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBack = layoutBack;
        this.rvFile = rvFile;
        this.tvUpgrade = tvUpgrade;
    }

    @NonNull
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_upgrade under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<ActivityUpgradeBinding>inflateInternal(inflater, R.layout.activity_upgrade, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the inflated root stays detached until the caller adds it.
        return ViewDataBinding.<ActivityUpgradeBinding>inflateInternal(inflater, R.layout.activity_upgrade, null, false, component);
    }

    public static ActivityUpgradeBinding bind(@NonNull View view) {
        // Forwards with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUpgradeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_upgrade.
        return (ActivityUpgradeBinding)bind(component, view, R.layout.activity_upgrade);
    }
}
