/*
 * Exposes a radio group with two buttons and the cancel and confirm texts of the sort pop-up as
 * final view references. The static inflate overloads create the tree from
 * R.layout.pop_up_sort_is_super_signal, either under a parent or with no parent, while bind wraps
 * an already inflated view. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that call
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

/** Binding for pop_up_sort_is_super_signal: may exceed (rbPcs) / may not exceed (rbWeight) radio group, cancel and confirm. */
public abstract class PopUpSortIsSuperSignalBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final RadioButton rbPcs;
    @NonNull
    public final RadioButton rbWeight;
    /**
     * getCheckedRadioButtonId on this group tells rbPcs from rbWeight, and gives -1 if neither is
     * checked.
     */
    @NonNull
    public final RadioGroup rgSelect;

    protected PopUpSortIsSuperSignalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnCancel, TextView btnConfirm, RadioButton rbPcs, RadioButton rbWeight,
        RadioGroup rgSelect) {
        // The parameters are in name order (btnCancel, btnConfirm, rbPcs, rbWeight, rgSelect), and
        // the concrete subclass must pass its views in the same order.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.rbPcs = rbPcs;
        this.rbWeight = rbWeight;
        this.rgSelect = rgSelect;
    }

    @NonNull
    public static PopUpSortIsSuperSignalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree under root; false uses root only for layout parameters
        // and leaves attaching to the caller.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpSortIsSuperSignalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopUpSortIsSuperSignalBinding>inflateInternal(inflater, R.layout.pop_up_sort_is_super_signal, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpSortIsSuperSignalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpSortIsSuperSignalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and no attach, so getRoot() belongs to no hierarchy until
        // the caller adds it.
        return ViewDataBinding.<PopUpSortIsSuperSignalBinding>inflateInternal(inflater, R.layout.pop_up_sort_is_super_signal, null, false, component);
    }

    public static PopUpSortIsSuperSignalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpSortIsSuperSignalBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id chooses which binding is built for the view, which is what makes the cast
        // to this type hold.
        return (PopUpSortIsSuperSignalBinding)bind(component, view, R.layout.pop_up_sort_is_super_signal);
    }
}
