/*
 * Exposes the btnFunTask TextView of item_debug_setting and provides the static entry points that
 * produce this binding. The inflate overloads call inflateInternal with
 * R.layout.item_debug_setting, with or without a parent, and the bind overloads wrap an existing
 * root via ViewDataBinding.bind. The overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent() on to the ones that do.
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

/** Binding for R.layout.item_debug_setting, written by hand (this build has no data-binding compiler). */
public abstract class ItemDebugSettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnFunTask;

    /**
     * The single TextView passed by a subclass is fixed in a final field for the life of the
     * binding.
     */
    protected ItemDebugSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnFunTask) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFunTask = btnFunTask;
    }

    @NonNull
    public static ItemDebugSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDebugSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root must be the parent the inflated view is added to. When
        // it is false, root only supplies layout parameters.
        return ViewDataBinding.<ItemDebugSettingBinding>inflateInternal(inflater, R.layout.item_debug_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDebugSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDebugSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Both the parent and attachToRoot are fixed as null and false, so the caller attaches the
        // returned root itself.
        return ViewDataBinding.<ItemDebugSettingBinding>inflateInternal(inflater, R.layout.item_debug_setting, null, false, component);
    }

    public static ItemDebugSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDebugSettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDebugSettingBinding)bind(component, view, R.layout.item_debug_setting);
    }
}
