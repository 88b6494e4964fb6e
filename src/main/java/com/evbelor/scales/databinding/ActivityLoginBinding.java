/*
 * Typed binding for the activity_login layout: it exposes the form's views as fields, every
 * inflate overload ends in inflateInternal for activity_login, and bind casts the binding of an
 * existing view.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

// Binding for activity_login: account/password form (cardForm), login button, setting and activation links.
public abstract class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Container of the account and password fields.
     */
    @NonNull
    public final LinearLayout cardForm;
    @NonNull
    public final CheckBox cbPWState;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final LinearLayout llRegDevice;
    @NonNull
    public final LinearLayout llSetting;
    @NonNull
    public final TextView tvConfirm;

    /**
     * The parameters are in alphabetical order of the field names; a subclass must pass the views
     * in this order, because etAccount and etPassword share a type and would swap silently.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout cardForm,
        CheckBox cbPWState,
        EditText etAccount,
        EditText etPassword,
        LinearLayout llRegDevice,
        LinearLayout llSetting,
        TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardForm = cardForm;
        this.cbPWState = cbPWState;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.llRegDevice = llRegDevice;
        this.llSetting = llSetting;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_login under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the caller adds the root view itself, for example through
        // setContentView.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_login.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
