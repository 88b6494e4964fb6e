/*
 * Declares typed access to the seven views of the pop_up_admin_login layout and supplies factories
 * that inflate that layout or bind to it. The seven are a password EditText, a check box, title,
 * cancel and confirm text views, and two layouts. Callers hold this abstract type; the instance
 * returned by ViewDataBinding for the layout id fills these fields. PopUpAdminLoginBindingImpl in
 * the same package does that filling. Short overloads forward with DataBindingUtil's default
 * component.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public abstract class PopUpAdminLoginBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox cbPWState;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final LinearLayout linearLayout;
    /**
     * Receives the layout's root view; PopUpAdminLoginBindingImpl passes slot 0 of its mapped
     * views here.
     */
    @NonNull
    public final ConstraintLayout mainLayout;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTitle;

    protected PopUpAdminLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox cbPWState, EditText etPassword, LinearLayout linearLayout,
        ConstraintLayout mainLayout, TextView tvCancel, TextView tvConfirm, TextView tvTitle) {
        // Arguments follow alphabetical name order, not layout order; the three TextView
        // parameters can be swapped without a compile error, so a subclass must match each to its
        // field.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbPWState = cbPWState;
        this.etPassword = etPassword;
        this.linearLayout = linearLayout;
        this.mainLayout = mainLayout;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static PopUpAdminLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpAdminLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the popup view to root during inflation; false only uses root for
        // layout parameters.
        return ViewDataBinding.<PopUpAdminLoginBinding>inflateInternal(inflater, R.layout.pop_up_admin_login, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpAdminLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpAdminLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent drops the layout parameters set on the root element.
        return ViewDataBinding.<PopUpAdminLoginBinding>inflateInternal(inflater, R.layout.pop_up_admin_login, null, false, component);
    }

    public static PopUpAdminLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpAdminLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from pop_up_admin_login.
        return (PopUpAdminLoginBinding)bind(component, view, R.layout.pop_up_admin_login);
    }
}
