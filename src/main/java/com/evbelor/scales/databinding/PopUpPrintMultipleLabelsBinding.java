/*
 * Exposes the count field and the cancel and confirm texts of the multiple-labels pop-up as final
 * view references, and offers static ways to obtain an instance. The inflate overloads create the
 * view tree from R.layout.pop_up_print_multiple_labels, while bind wraps a view that has already
 * been inflated. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which does the work.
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

/** Binding for pop_up_print_multiple_labels: label count input, cancel and confirm. */
public abstract class PopUpPrintMultipleLabelsBinding extends ViewDataBinding {
    @NonNull
    public final EditText etNum;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;

    protected PopUpPrintMultipleLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etNum, TextView tvCancel, TextView tvConfirm) {
        // The subclass resolves these views from the inflated tree; this constructor only keeps
        // the references, which never change afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.etNum = etNum;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static PopUpPrintMultipleLabelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the tree is added to root; with false, root only supplies layout
        // parameters, and the caller adds getRoot() later.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpPrintMultipleLabelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopUpPrintMultipleLabelsBinding>inflateInternal(inflater, R.layout.pop_up_print_multiple_labels, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpPrintMultipleLabelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpPrintMultipleLabelsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the returned root belongs to no view tree until the caller
        // adds it somewhere.
        return ViewDataBinding.<PopUpPrintMultipleLabelsBinding>inflateInternal(inflater, R.layout.pop_up_print_multiple_labels, null, false, component);
    }

    public static PopUpPrintMultipleLabelsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpPrintMultipleLabelsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding is built for the view, so the cast holds when the view
        // came from this layout.
        return (PopUpPrintMultipleLabelsBinding)bind(component, view, R.layout.pop_up_print_multiple_labels);
    }
}
