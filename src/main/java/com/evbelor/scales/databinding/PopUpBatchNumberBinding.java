/*
 * Declares the view fields of the pop_up_batch_number dialog and the static factories that create
 * or attach a binding for it. Each inflate overload ends in inflateInternal with
 * R.layout.pop_up_batch_number, and each bind overload ends in ViewDataBinding.bind with the same
 * layout id. The object returned is built by the data binding library for that layout id, and the
 * cast gives it this type. Callers reach the views through the public final fields, which are set
 * once in the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

/** Binding for pop_up_batch_number: batch number list, new batch number input with add, cancel and confirm. */
public abstract class PopUpBatchNumberBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtNewLocalBatchNumber;
    @NonNull
    public final RecyclerView rvBatchNumbers;
    @NonNull
    public final TextView tvAddBatchNumber;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    /**
     * Forwards the component, root and local field count to ViewDataBinding, then stores the views
     * passed by the subclass; the fields are final, so they keep these views.
     */
    protected PopUpBatchNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText edtNewLocalBatchNumber, RecyclerView rvBatchNumbers, TextView tvAddBatchNumber,
        TextView tvCancel, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtNewLocalBatchNumber = edtNewLocalBatchNumber;
        this.rvBatchNumbers = rvBatchNumbers;
        this.tvAddBatchNumber = tvAddBatchNumber;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static PopUpBatchNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and goes to the overload with a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpBatchNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated layout is added to root; with false, root may still
        // be passed and the view stays detached.
        return ViewDataBinding.<PopUpBatchNumberBinding>inflateInternal(inflater, R.layout.pop_up_batch_number, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpBatchNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so it leads to inflateInternal with a null root and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpBatchNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The inflated layout is never attached here; the caller places the returned binding's
        // root view.
        return ViewDataBinding.<PopUpBatchNumberBinding>inflateInternal(inflater, R.layout.pop_up_batch_number, null, false, component);
    }

    public static PopUpBatchNumberBinding bind(@NonNull View view) {
        // Uses the default component; the view must be the root of an inflated pop_up_batch_number
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpBatchNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts whatever binding the library returns for this view and layout id.
        return (PopUpBatchNumberBinding)bind(component, view, R.layout.pop_up_batch_number);
    }
}
