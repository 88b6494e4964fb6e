/*
 * Exposes the four text views of the pop_up_normal layout as final fields and supplies the
 * factories that produce a binding. The inflate overloads create the view tree from
 * R.layout.pop_up_normal, either attached to a parent or standalone. The bind overloads wrap a
 * tree that is already on screen. Each short overload adds DataBindingUtil's default component and
 * forwards to a deprecated overload that does the work.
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

/** Binding for pop_up_normal: title, message, cancel and confirm. */
public abstract class PopUpNormalBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvMsg;
    @NonNull
    public final TextView tvTitle;

    /**
     * The parent constructor records the component, the root and the observed field count before
     * the views are stored.
     */
    protected PopUpNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvCancel, TextView tvConfirm, TextView tvMsg, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static PopUpNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing false for attachToRoot returns a tree whose root still has to be added by the
        // caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding the library builds for it,
        // typed here as PopUpNormalBinding.
        return ViewDataBinding.<PopUpNormalBinding>inflateInternal(inflater, R.layout.pop_up_normal, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<PopUpNormalBinding>inflateInternal(inflater, R.layout.pop_up_normal, null, false, component);
    }

    public static PopUpNormalBinding bind(@NonNull View view) {
        // Looks up or builds the binding for a view that was already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpNormalBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create, and the cast narrows its
        // result.
        return (PopUpNormalBinding)bind(component, view, R.layout.pop_up_normal);
    }
}
