/*
 * Holds the three TextViews of item_history_details_record (flow state, time and weight) as final
 * fields that are set once by the subclass constructor. The static inflate overloads create the
 * layout through ViewDataBinding.inflateInternal, and the bind overloads attach to an existing
 * view; all of them are keyed by R.layout.item_history_details_record. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and then delegate to the
 * deprecated forms, so both paths end in the same library call.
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

/** Binding for R.layout.item_history_details_record, written by hand (this build has no data-binding compiler). */
public abstract class ItemHistoryDetailsRecordBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvFlowState;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvWeight;

    /**
     * The subclass supplies the views in parameter order. _localFieldCount is forwarded unchanged
     * to ViewDataBinding as the number of observable fields to watch.
     */
    protected ItemHistoryDetailsRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvFlowState, TextView tvTime, TextView tvWeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFlowState = tvFlowState;
        this.tvTime = tvTime;
        this.tvWeight = tvWeight;
    }

    @NonNull
    public static ItemHistoryDetailsRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, called with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHistoryDetailsRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view is returned
        // unattached. With true, the view is added to root.
        return ViewDataBinding.<ItemHistoryDetailsRecordBinding>inflateInternal(inflater, R.layout.item_history_details_record, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHistoryDetailsRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHistoryDetailsRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the view is not attached and its root layout_ attributes are not
        // resolved against a container.
        return ViewDataBinding.<ItemHistoryDetailsRecordBinding>inflateInternal(inflater, R.layout.item_history_details_record, null, false, component);
    }

    public static ItemHistoryDetailsRecordBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHistoryDetailsRecordBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from this layout. The cast expects that
        // layout.
        return (ItemHistoryDetailsRecordBinding)bind(component, view, R.layout.item_history_details_record);
    }
}
