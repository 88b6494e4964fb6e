/*
 * Holds the eight views of the set_gravity_pop_up layout. For both a reference location and a use
 * location there is a province NiceSpinner, a city NiceSpinner and a gravity EditText, plus the
 * tvClean and tvConfirm text views. inflate loads R.layout.set_gravity_pop_up through
 * ViewDataBinding.inflateInternal, and bind wraps a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones. The
 * protected constructor sets the fields once, and SetGravityPopUpBindingImpl calls it with views
 * found by id.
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

import org.angmarch.views.NiceSpinner;

/** Binding for set_gravity_pop_up: reference and use province/city selectors with gravity inputs, cancel (tvClean) and confirm. */
public abstract class SetGravityPopUpBinding extends ViewDataBinding {
    @NonNull
    public final EditText etReferenceGravity;
    @NonNull
    public final EditText etUseGravity;
    @NonNull
    public final NiceSpinner nsReferenceCitySelector;
    @NonNull
    public final NiceSpinner nsReferenceProvinceSelector;
    @NonNull
    public final NiceSpinner nsUseCitySelector;
    @NonNull
    public final NiceSpinner nsUseProvinceSelector;
    @NonNull
    public final TextView tvClean;
    @NonNull
    public final TextView tvConfirm;

    /**
     * Parameters run in alphabetical field order, and four share the NiceSpinner type. A caller
     * that swaps two of them still compiles but binds a province field to a city view, or a
     * reference field to a use view.
     */
    protected SetGravityPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etReferenceGravity, EditText etUseGravity, NiceSpinner nsReferenceCitySelector,
        NiceSpinner nsReferenceProvinceSelector, NiceSpinner nsUseCitySelector,
        NiceSpinner nsUseProvinceSelector, TextView tvClean, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etReferenceGravity = etReferenceGravity;
        this.etUseGravity = etUseGravity;
        this.nsReferenceCitySelector = nsReferenceCitySelector;
        this.nsReferenceProvinceSelector = nsReferenceProvinceSelector;
        this.nsUseCitySelector = nsUseCitySelector;
        this.nsUseProvinceSelector = nsUseProvinceSelector;
        this.tvClean = tvClean;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static SetGravityPopUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SetGravityPopUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root, and the returned binding
        // refers to the inflated layout's own root view.
        return ViewDataBinding.<SetGravityPopUpBinding>inflateInternal(inflater, R.layout.set_gravity_pop_up, root, attachToRoot, component);
    }

    @NonNull
    public static SetGravityPopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SetGravityPopUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SetGravityPopUpBinding>inflateInternal(inflater, R.layout.set_gravity_pop_up, null, false, component);
    }

    public static SetGravityPopUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SetGravityPopUpBinding bind(@NonNull View view, @Nullable Object component) {
        return (SetGravityPopUpBinding)bind(component, view, R.layout.set_gravity_pop_up);
    }
}
