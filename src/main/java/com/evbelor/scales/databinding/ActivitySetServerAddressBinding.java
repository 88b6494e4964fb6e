/*
 * Exposes the server settings form's five views to callers, and supplies the inflate and bind
 * entry points for R.layout.activity_set_server_address. The protected constructor takes the views
 * in field order cardForm, etAccount, etDeviceName, llBack, tvConfirm and stores them unchanged.
 * etAccount and etDeviceName are both EditText, so swapping them would compile yet bind each field
 * to the other input. Every static method ends in inflateInternal or in the three-argument bind
 * with the same layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

// Binding for activity_set_server_address: etAccount holds the server IP:port, etDeviceName the device name.
public abstract class ActivitySetServerAddressBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout cardForm;
    @NonNull
    public final EditText etAccount;
    @NonNull
    public final EditText etDeviceName;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final TextView tvConfirm;

    protected ActivitySetServerAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout cardForm,
        EditText etAccount,
        EditText etDeviceName,
        LinearLayout llBack,
        TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardForm = cardForm;
        this.etAccount = etAccount;
        this.etDeviceName = etDeviceName;
        this.llBack = llBack;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static ActivitySetServerAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component to the four-argument inflate; root and attachToRoot go
        // through to the inflater unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated for callers, yet the three-argument overload still delegates here.
     */
    @NonNull
    @Deprecated
    public static ActivitySetServerAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySetServerAddressBinding>inflateInternal(inflater, R.layout.activity_set_server_address, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySetServerAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySetServerAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySetServerAddressBinding>inflateInternal(inflater, R.layout.activity_set_server_address, null, false, component);
    }

    public static ActivitySetServerAddressBinding bind(@NonNull View view) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetServerAddressBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_set_server_address.
        return (ActivitySetServerAddressBinding)bind(component, view, R.layout.activity_set_server_address);
    }
}
