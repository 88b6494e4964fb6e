/*
 * Declares the typed binding for the dialog layout, holding a Lottie animation view and a message
 * TextView as final fields. Static inflate and bind factories pass R.layout.dialog to
 * ViewDataBinding. The overloads without a component use DataBindingUtil's default component, and
 * the deprecated overloads take one explicitly. The concrete subclass supplies the two views
 * through the protected constructor.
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

import com.airbnb.lottie.LottieAnimationView;

import com.evbelor.scales.R;

// Binding for dialog: loading animation and message.
public abstract class DialogBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView tvProgressMsg;

    /**
     * Views arrive in field order: animationView, then tvProgressMsg.
     */
    protected DialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView animationView,
        TextView tvProgressMsg) {
        // The superclass stores the root and observable-field count before the view fields are
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.tvProgressMsg = tvProgressMsg;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.dialog under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<DialogBinding>inflateInternal(inflater, R.layout.dialog, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent for layout params; the caller adds the root.
        return ViewDataBinding.<DialogBinding>inflateInternal(inflater, R.layout.dialog, null, false, component);
    }

    public static DialogBinding bind(@NonNull View view) {
        // Passes DataBindingUtil's default component to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of dialog.
        return (DialogBinding)bind(component, view, R.layout.dialog);
    }
}
