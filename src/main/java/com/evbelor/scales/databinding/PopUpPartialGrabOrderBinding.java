/*
 * Exposes the views of the pop_up_partial_grab_order layout: a RecyclerView, four TextViews and a
 * plain View. It provides factories that either inflate the layout or attach to a tree that
 * already exists. The overloads without a component delegate to deprecated ones after adding
 * DataBindingUtil's default component, and those pass R.layout.pop_up_partial_grab_order to the
 * library, which decides which concrete binding to return.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

/** Binding for pop_up_partial_grab_order: sub-task list or empty text, cancel, grab part and grab all. */
public abstract class PopUpPartialGrabOrderBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvSubTaskList;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvGrabAll;
    @NonNull
    public final TextView tvGrabPart;
    @NonNull
    public final View vDividerGrab;

    /**
     * Six views arrive in alphabetical field order, and the subclass must pass them in that order.
     */
    protected PopUpPartialGrabOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvSubTaskList, TextView tvCancel, TextView tvEmpty, TextView tvGrabAll,
        TextView tvGrabPart, View vDividerGrab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSubTaskList = rvSubTaskList;
        this.tvCancel = tvCancel;
        this.tvEmpty = tvEmpty;
        this.tvGrabAll = tvGrabAll;
        this.tvGrabPart = tvGrabPart;
        this.vDividerGrab = vDividerGrab;
    }

    @NonNull
    public static PopUpPartialGrabOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpPartialGrabOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding for it, cast through the
        // generic argument.
        return ViewDataBinding.<PopUpPartialGrabOrderBinding>inflateInternal(inflater, R.layout.pop_up_partial_grab_order, root, attachToRoot, component);
    }

    @NonNull
    public static PopUpPartialGrabOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a tree with no parent; attaching it is left to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpPartialGrabOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Behaves like the four-argument overload with a null parent and false for attachToRoot.
        return ViewDataBinding.<PopUpPartialGrabOrderBinding>inflateInternal(inflater, R.layout.pop_up_partial_grab_order, null, false, component);
    }

    public static PopUpPartialGrabOrderBinding bind(@NonNull View view) {
        // For a tree that was already inflated, this returns its binding instead of inflating
        // again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpPartialGrabOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding type for view, and the cast narrows the result.
        return (PopUpPartialGrabOrderBinding)bind(component, view, R.layout.pop_up_partial_grab_order);
    }
}
