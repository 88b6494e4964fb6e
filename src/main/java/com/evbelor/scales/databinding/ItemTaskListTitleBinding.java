/*
 * Binds the item_task_list_title layout, whose one exposed view is the tvRecipeList text view, and
 * offers inflation and bind factories for it. The overloads without a component pass
 * DataBindingUtil's default component to those with one. Those in turn call ViewDataBinding with
 * R.layout.item_task_list_title, so all factories target that single layout.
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

public abstract class ItemTaskListTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvRecipeList;

    protected ItemTaskListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvRecipeList) {
        // The single view reference is stored once and stays fixed for this binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRecipeList = tvRecipeList;
    }

    @NonNull
    public static ItemTaskListTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTaskListTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view joins root immediately; with false, root only shapes its
        // layout parameters.
        return ViewDataBinding.<ItemTaskListTitleBinding>inflateInternal(inflater, R.layout.item_task_list_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTaskListTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTaskListTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root element's layout parameters are not applied.
        return ViewDataBinding.<ItemTaskListTitleBinding>inflateInternal(inflater, R.layout.item_task_list_title, null, false, component);
    }

    public static ItemTaskListTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTaskListTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from item_task_list_title.
        return (ItemTaskListTitleBinding)bind(component, view, R.layout.item_task_list_title);
    }
}
