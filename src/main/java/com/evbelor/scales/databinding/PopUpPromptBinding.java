/*
 * Exposes the message and confirm texts of the prompt pop-up as final view references. The static
 * inflate overloads create the tree from R.layout.pop_up_prompt, either under a parent or with no
 * parent, while bind wraps a view that is already inflated. The variants without a component
 * argument pass DataBindingUtil.getDefaultComponent() and forward to the deprecated variants,
 * which call ViewDataBinding.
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

/** Binding for pop_up_prompt: message and confirm. */
public abstract class PopUpPromptBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvMsg;

    protected PopUpPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvConfirm, TextView tvMsg) {
        // The views arrive in name order (tvConfirm, then tvMsg) from the subclass, which has
        // already resolved them by id.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConfirm = tvConfirm;
        this.tvMsg = tvMsg;
    }

    @NonNull
    public static PopUpPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // tree is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopUpPromptBinding>inflateInternal(inflater, R.layout.pop_up_prompt, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpPromptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpPromptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attach, the caller must add getRoot() to a view hierarchy itself.
        return ViewDataBinding.<PopUpPromptBinding>inflateInternal(inflater, R.layout.pop_up_prompt, null, false, component);
    }

    public static PopUpPromptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpPromptBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id decides which binding is created for the view, which the cast depends on.
        return (PopUpPromptBinding)bind(component, view, R.layout.pop_up_prompt);
    }
}
