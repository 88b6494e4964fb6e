/*
 * Declares the view fields of the pop_up_force_end_order_login dialog, an account input, a
 * password input with a check box for showing or hiding it, and cancel and confirm text views,
 * along with the static factories for it. The inflate overloads lead to inflateInternal with
 * R.layout.pop_up_force_end_order_login. The bind overloads lead to ViewDataBinding.bind with the
 * same layout id, and the result is cast to this class. Callers read the views from the public
 * final fields, which are set once in the constructor.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

/** Binding for pop_up_force_end_order_login: account, password with show/hide check box, cancel and confirm. */
public abstract class PopUpForceEndOrderLoginBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox cbPWState;
    @NonNull
    public final EditText etFeAccount;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    /**
     * Hands the component, root and local field count to ViewDataBinding, then keeps each view in
     * its final field.
     */
    protected PopUpForceEndOrderLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox cbPWState, EditText etFeAccount, EditText etPassword, TextView tvCancel,
        TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbPWState = cbPWState;
        this.etFeAccount = etFeAccount;
        this.etPassword = etPassword;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static PopUpForceEndOrderLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpForceEndOrderLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the inflated view is added to root; if false, root may still be
        // given and the view is left detached.
        return ViewDataBinding.<PopUpForceEndOrderLoginBinding>inflateInternal(inflater, R.layout.pop_up_force_end_order_login, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpForceEndOrderLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent argument, so it ends in the overload that inflates with a null root and
        // attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpForceEndOrderLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The caller must place the returned binding's root view, since it is not attached.
        return ViewDataBinding.<PopUpForceEndOrderLoginBinding>inflateInternal(inflater, R.layout.pop_up_force_end_order_login, null, false, component);
    }

    public static PopUpForceEndOrderLoginBinding bind(@NonNull View view) {
        // Uses the default component; the view should be the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpForceEndOrderLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding the library returns for this view and layout id.
        return (PopUpForceEndOrderLoginBinding)bind(component, view, R.layout.pop_up_force_end_order_login);
    }
}
