/*
 * Exposes the title, a radio group with its two buttons, and the cancel and confirm texts of the
 * select-check pop-up as final view references. The static inflate overloads create the tree from
 * R.layout.pop_up_select_check, either under a parent or with no parent, while bind wraps a view
 * that is already inflated. The variants without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants, which call
 * ViewDataBinding.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

/** Binding for pop_up_select_check: title and a yes (rbPcs) / no (rbWeight) radio group, cancel and confirm. */
public abstract class PopUpSelectCheckBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final RadioButton rbPcs;
    @NonNull
    public final RadioButton rbWeight;
    /**
     * getCheckedRadioButtonId on this group tells rbPcs from rbWeight, and returns -1 when neither
     * is checked.
     */
    @NonNull
    public final RadioGroup rgSelect;
    /**
     * Only a reference; callers set the title text, since this binding has no expressions.
     */
    @NonNull
    public final TextView tvTitle;

    protected PopUpSelectCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnCancel, TextView btnConfirm, RadioButton rbPcs, RadioButton rbWeight,
        RadioGroup rgSelect, TextView tvTitle) {
        // The views come in name order, ending with rgSelect and then tvTitle, and the subclass
        // must pass them in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.rbPcs = rbPcs;
        this.rbWeight = rbWeight;
        this.rgSelect = rgSelect;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static PopUpSelectCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree under root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpSelectCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopUpSelectCheckBinding>inflateInternal(inflater, R.layout.pop_up_select_check, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpSelectCheckBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpSelectCheckBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the caller adds getRoot() to a view hierarchy.
        return ViewDataBinding.<PopUpSelectCheckBinding>inflateInternal(inflater, R.layout.pop_up_select_check, null, false, component);
    }

    public static PopUpSelectCheckBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpSelectCheckBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding the view gets, which is what lets the cast succeed.
        return (PopUpSelectCheckBinding)bind(component, view, R.layout.pop_up_select_check);
    }
}
