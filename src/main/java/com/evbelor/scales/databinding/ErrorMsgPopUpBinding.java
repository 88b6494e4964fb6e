/*
 * Declares the typed binding for error_msg_pop_up: an error text and a cancel TextView as final
 * fields, plus static factories. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those call ViewDataBinding with
 * R.layout.error_msg_pop_up, which builds the concrete binding. The protected constructor receives
 * the views in field order, cancel first.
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

// Binding for error_msg_pop_up: error text and close button.
public abstract class ErrorMsgPopUpBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvErrorMSgCancel;
    @NonNull
    public final TextView tvErrorMsg;

    /**
     * tvErrorMSgCancel precedes tvErrorMsg here, so a subclass must pass the cancel view first.
     */
    protected ErrorMsgPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvErrorMSgCancel,
        TextView tvErrorMsg) {
        // The superclass stores the root and observable-field count before the views are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvErrorMSgCancel = tvErrorMSgCancel;
        this.tvErrorMsg = tvErrorMsg;
    }

    @NonNull
    public static ErrorMsgPopUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ErrorMsgPopUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.error_msg_pop_up under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<ErrorMsgPopUpBinding>inflateInternal(inflater, R.layout.error_msg_pop_up, root, attachToRoot, component);
    }

    @NonNull
    public static ErrorMsgPopUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ErrorMsgPopUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, so the root gets no parent layout params until the caller adds it.
        return ViewDataBinding.<ErrorMsgPopUpBinding>inflateInternal(inflater, R.layout.error_msg_pop_up, null, false, component);
    }

    public static ErrorMsgPopUpBinding bind(@NonNull View view) {
        // Passes DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ErrorMsgPopUpBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of error_msg_pop_up.
        return (ErrorMsgPopUpBinding)bind(component, view, R.layout.error_msg_pop_up);
    }
}
