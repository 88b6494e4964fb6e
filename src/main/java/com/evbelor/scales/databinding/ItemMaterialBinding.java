/*
 * Exposes the CheckBox of item_material and holds a MaterialItem variable that subclasses set
 * through setMaterial and callers read back with getMaterial. The static inflate and bind
 * overloads all end in a ViewDataBinding call keyed by R.layout.item_material, and that call
 * builds the subclass that supplies the CheckBox. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;
import com.evbelor.scales.model.entity.MaterialItem;

/** Binding for R.layout.item_material, written by hand (this build has no data-binding compiler). */
public abstract class ItemMaterialBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @Bindable
    protected MaterialItem mMaterial;

    /**
     * The subclass provides the CheckBox. _localFieldCount is forwarded to ViewDataBinding
     * unchanged.
     */
    protected ItemMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox checkBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }

    /**
     * Left to the subclass, which decides how the new value is stored.
     */
    public abstract void setMaterial(@Nullable MaterialItem material);

    @Nullable
    public MaterialItem getMaterial() {
        // Returns the last value passed to setMaterial, or null if none has been passed.
        return mMaterial;
    }

    @NonNull
    public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is returned
        // unattached.
        return ViewDataBinding.<ItemMaterialBinding>inflateInternal(inflater, R.layout.item_material, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMaterialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent leaves the view unattached, and its root layout parameters are not
        // resolved against a container.
        return ViewDataBinding.<ItemMaterialBinding>inflateInternal(inflater, R.layout.item_material, null, false, component);
    }

    public static ItemMaterialBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMaterialBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from item_material. The cast expects
        // that layout.
        return (ItemMaterialBinding)bind(component, view, R.layout.item_material);
    }
}
