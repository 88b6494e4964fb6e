/*
 * Declares typed references for the pop_up_packer_barcode_scan layout: one EditText and three
 * TextViews. It also supplies the factories that create a binding for that layout. inflate builds
 * the views, either inside a given parent or without one, and bind wraps views that were already
 * inflated. The short overloads supply DataBindingUtil's default component and delegate to
 * deprecated versions that call the library with R.layout.pop_up_packer_barcode_scan.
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

/** Binding for pop_up_packer_barcode_scan: last accepted packer barcode, scanner input, cancel and confirm. */
public abstract class PopUpPackerBarcodeScanBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtNewLocalBatchNumber;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvPrimPackerBarcode;

    /**
     * Parameters arrive in alphabetical field order, and the concrete subclass must pass its slots
     * in this same order.
     */
    protected PopUpPackerBarcodeScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText edtNewLocalBatchNumber, TextView tvCancel, TextView tvConfirm,
        TextView tvPrimPackerBarcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtNewLocalBatchNumber = edtNewLocalBatchNumber;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvPrimPackerBarcode = tvPrimPackerBarcode;
    }

    @NonNull
    public static PopUpPackerBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; with attachToRoot true the new tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpPackerBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns the binding that the library builds for this layout id, typed by
        // the generic argument.
        return ViewDataBinding.<PopUpPackerBarcodeScanBinding>inflateInternal(inflater, R.layout.pop_up_packer_barcode_scan, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpPackerBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view has no parent layout parameters yet.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpPackerBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to passing a null root and false for attachToRoot to the four-argument
        // overload.
        return ViewDataBinding.<PopUpPackerBarcodeScanBinding>inflateInternal(inflater, R.layout.pop_up_packer_barcode_scan, null, false, component);
    }

    public static PopUpPackerBarcodeScanBinding bind(@NonNull View view) {
        // Binds a view that was inflated earlier instead of creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpPackerBarcodeScanBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding, and the cast narrows the result to this class.
        return (PopUpPackerBarcodeScanBinding)bind(component, view, R.layout.pop_up_packer_barcode_scan);
    }
}
