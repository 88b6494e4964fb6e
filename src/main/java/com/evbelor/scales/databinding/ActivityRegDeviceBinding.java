/*
 * Holds the activation screen's code field, confirm button and back link as non-null fields, and
 * supplies the inflate and bind entry points for R.layout.activity_reg_device. All entry points
 * funnel into inflateInternal or the three-argument bind, passing either the caller's component or
 * the default one, so callers never look up these views by id themselves. The fields are final and
 * set only in the protected constructor, so they refer to the same views for the life of the
 * binding.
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

// Binding for activity_reg_device: activation code field, confirm button and back link.
public abstract class ActivityRegDeviceBinding extends ViewDataBinding {
    @NonNull
    public final EditText etRegCode;
    @NonNull
    public final LinearLayout llBackToLogin;
    @NonNull
    public final TextView tvConfirm;

    /**
     * A subclass must pass the views in the order etRegCode, llBackToLogin, tvConfirm; each is
     * stored unchanged.
     */
    protected ActivityRegDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etRegCode,
        LinearLayout llBackToLogin,
        TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etRegCode = etRegCode;
        this.llBackToLogin = llBackToLogin;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static ActivityRegDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null, in which case LayoutInflater ignores attachToRoot.
        return ViewDataBinding.<ActivityRegDeviceBinding>inflateInternal(inflater, R.layout.activity_reg_device, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, which leaves the caller to attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityRegDeviceBinding>inflateInternal(inflater, R.layout.activity_reg_device, null, false, component);
    }

    public static ActivityRegDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRegDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_reg_device.
        return (ActivityRegDeviceBinding)bind(component, view, R.layout.activity_reg_device);
    }
}
