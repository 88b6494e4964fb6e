/*
 * Exposes the views of the return-quantity pop-up as final references: the available-amount text,
 * the return-amount field, and the cancel, return-part and return-all texts. The static inflate
 * overloads create the tree from R.layout.pop_up_return_quantity, under a parent or with none,
 * while bind wraps an already inflated view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that call
 * ViewDataBinding.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

/** Binding for pop_up_return_quantity: remaining amount, return amount input, cancel, return part and return all. */
public abstract class PopUpReturnQuantityBinding extends ViewDataBinding {
    @NonNull
    public final EditText etReturnAmount;
    /**
     * Only a view reference; the text it shows is set by callers, since this binding has no
     * expressions.
     */
    @NonNull
    public final TextView tvAvailable;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvRollbackAll;
    @NonNull
    public final TextView tvRollbackPart;

    protected PopUpReturnQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etReturnAmount, TextView tvAvailable, TextView tvCancel, TextView tvRollbackAll,
        TextView tvRollbackPart) {
        // The parameters are in name order (etReturnAmount, tvAvailable, tvCancel, tvRollbackAll,
        // tvRollbackPart), and the subclass must keep to that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.etReturnAmount = etReturnAmount;
        this.tvAvailable = tvAvailable;
        this.tvCancel = tvCancel;
        this.tvRollbackAll = tvRollbackAll;
        this.tvRollbackPart = tvRollbackPart;
    }

    @NonNull
    public static PopUpReturnQuantityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree under root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpReturnQuantityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopUpReturnQuantityBinding>inflateInternal(inflater, R.layout.pop_up_return_quantity, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpReturnQuantityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpReturnQuantityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and no attach, so the caller places getRoot() in a
        // hierarchy.
        return ViewDataBinding.<PopUpReturnQuantityBinding>inflateInternal(inflater, R.layout.pop_up_return_quantity, null, false, component);
    }

    public static PopUpReturnQuantityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpReturnQuantityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding class for the view, which the cast relies on.
        return (PopUpReturnQuantityBinding)bind(component, view, R.layout.pop_up_return_quantity);
    }
}
