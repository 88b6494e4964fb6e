/*
 * Declares the three TextViews of item_details_record that callers fill, along with static inflate
 * and bind factories for the layout. Each inflate path reaches inflateInternal with
 * R.layout.item_details_record, and each bind path reaches ViewDataBinding.bind with that id. The
 * result is cast to this type. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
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

/** Binding for R.layout.item_details_record, written by hand (this build has no data-binding compiler). */
public abstract class ItemDetailsRecordBinding extends ViewDataBinding {
    /**
     * Each of the three view fields is final and set once by the constructor from the views a
     * subclass supplies.
     */
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvWeight;

    /**
     * The parameter order is tvDelete, tvTime, tvWeight. A subclass has to pass the matching views
     * in that order, because all three are TextViews and a swap would not be caught by type.
     */
    protected ItemDetailsRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvDelete, TextView tvTime, TextView tvWeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDelete = tvDelete;
        this.tvTime = tvTime;
        this.tvWeight = tvWeight;
    }

    @NonNull
    public static ItemDetailsRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailsRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDetailsRecordBinding>inflateInternal(inflater, R.layout.item_details_record, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDetailsRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDetailsRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemDetailsRecordBinding>inflateInternal(inflater, R.layout.item_details_record, null, false, component);
    }

    /**
     * Uses the default component and returns the binding for a root already inflated from
     * item_details_record.
     */
    public static ItemDetailsRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is handed to ViewDataBinding.bind together with the layout id. The value
     * returned is then cast to this class.
     */
    @Deprecated
    public static ItemDetailsRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDetailsRecordBinding)bind(component, view, R.layout.item_details_record);
    }
}
