/*
 * Gives callers typed access to the one confirm view of the invalid-login screen, whether the view
 * tree is freshly inflated or already exists. Every inflate overload ends in inflateInternal with
 * R.layout.activity_login_invalid, and every bind ends in the three-argument bind. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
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

// Binding for activity_login_invalid: message and the button back to login.
public abstract class ActivityLoginInvalidBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvConfirm;

    /**
     * Only subclasses build it, after they have located tvConfirm in the inflated tree.
     */
    protected ActivityLoginInvalidBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static ActivityLoginInvalidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated root to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The overloads that take a component are deprecated. The default component they otherwise get
     * stays null unless DataBindingUtil.setDefaultComponent was called.
     */
    @NonNull
    @Deprecated
    public static ActivityLoginInvalidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginInvalidBinding>inflateInternal(inflater, R.layout.activity_login_invalid, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginInvalidBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root's layout params are not
        // resolved against a container and the caller must attach the view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginInvalidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginInvalidBinding>inflateInternal(inflater, R.layout.activity_login_invalid, null, false, component);
    }

    public static ActivityLoginInvalidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginInvalidBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_login_invalid.
        return (ActivityLoginInvalidBinding)bind(component, view, R.layout.activity_login_invalid);
    }
}
