/*
 * Holds typed references to a title, a RecyclerView and two text actions from the
 * pop_up_material_check layout. It offers two ways to get an instance: inflate creates the views,
 * and bind attaches to views that already exist. The overloads without a component take
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * R.layout.pop_up_material_check to the library so that it picks the matching concrete binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

/** Binding for pop_up_material_check: title, material list, cancel and confirm. */
public abstract class PopUpMaterialCheckBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvMaterial;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTitle;

    /**
     * Each reference is fixed at construction and never reassigned, because all the fields are
     * final.
     */
    protected PopUpMaterialCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvMaterial, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMaterial = rvMaterial;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static PopUpMaterialCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new tree joins root or only takes its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpMaterialCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopUpMaterialCheckBinding>inflateInternal(inflater, R.layout.pop_up_material_check, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpMaterialCheckBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root view is not yet in any hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpMaterialCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopUpMaterialCheckBinding>inflateInternal(inflater, R.layout.pop_up_material_check, null, false, component);
    }

    public static PopUpMaterialCheckBinding bind(@NonNull View view) {
        // Works on a tree that was already inflated and returns the binding for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpMaterialCheckBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding type, and the cast narrows the library's return value.
        return (PopUpMaterialCheckBinding)bind(component, view, R.layout.pop_up_material_check);
    }
}
