/*
 * Declares the view fields of the pop_up_custom_barcode_field dialog, four spinners for custom
 * barcode fields plus cancel and confirm text views, and the static factories for it. The inflate
 * overloads end in inflateInternal with R.layout.pop_up_custom_barcode_field. The bind overloads
 * end in ViewDataBinding.bind with the same layout id, and the result is cast to this type. The
 * fields are public and final, set once by the subclass through the protected constructor.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

/** Binding for pop_up_custom_barcode_field: four custom barcode field spinners, cancel and confirm. */
public abstract class PopUpCustomBarcodeFieldBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final Spinner spCustom1;
    @NonNull
    public final Spinner spCustom2;
    @NonNull
    public final Spinner spCustom3;
    @NonNull
    public final Spinner spCustom4;

    /**
     * Passes the component, root and local field count up to ViewDataBinding and stores the six
     * views in the order received: buttons first, then spinners 1 to 4.
     */
    protected PopUpCustomBarcodeFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnCancel, TextView btnConfirm, Spinner spCustom1, Spinner spCustom2,
        Spinner spCustom3, Spinner spCustom4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.spCustom1 = spCustom1;
        this.spCustom2 = spCustom2;
        this.spCustom3 = spCustom3;
        this.spCustom4 = spCustom4;
    }

    @NonNull
    public static PopUpCustomBarcodeFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpCustomBarcodeFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here; root and attachToRoot follow LayoutInflater rules, so with
        // true the new view is added to root.
        return ViewDataBinding.<PopUpCustomBarcodeFieldBinding>inflateInternal(inflater, R.layout.pop_up_custom_barcode_field, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpCustomBarcodeFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent it ends in an inflate that is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpCustomBarcodeFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the returned binding's root view stays detached.
        return ViewDataBinding.<PopUpCustomBarcodeFieldBinding>inflateInternal(inflater, R.layout.pop_up_custom_barcode_field, null, false, component);
    }

    public static PopUpCustomBarcodeFieldBinding bind(@NonNull View view) {
        // Delegates with the default component; the view is expected to be the root of this
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpCustomBarcodeFieldBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding that the library finds or creates for this view and layout id.
        return (PopUpCustomBarcodeFieldBinding)bind(component, view, R.layout.pop_up_custom_barcode_field);
    }
}
