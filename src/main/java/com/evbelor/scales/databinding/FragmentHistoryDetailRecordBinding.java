/*
 * Exposes the one RecyclerView of fragment_history_detail_record and provides static factories for
 * its binding. Each inflate overload reaches inflateInternal with
 * R.layout.fragment_history_detail_record, optionally under a parent and attached to it. Each bind
 * overload wraps an already inflated root through ViewDataBinding.bind with the same layout id.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * versions that take one.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

/** Binding for R.layout.fragment_history_detail_record, written by hand (this build has no data-binding compiler). */
public abstract class FragmentHistoryDetailRecordBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvRecycle;

    /**
     * The single view argument is stored in a final field, so a subclass decides once which
     * RecyclerView this binding exposes.
     */
    protected FragmentHistoryDetailRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvRecycle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvRecycle = rvRecycle;
    }

    @NonNull
    public static FragmentHistoryDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHistoryDetailRecordBinding>inflateInternal(inflater, R.layout.fragment_history_detail_record, root, attachToRoot, component);
    }

    /**
     * Same as inflating with a null parent and attachToRoot false, so the caller must add the
     * returned root to a container itself.
     */
    @NonNull
    public static FragmentHistoryDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentHistoryDetailRecordBinding>inflateInternal(inflater, R.layout.fragment_history_detail_record, null, false, component);
    }

    public static FragmentHistoryDetailRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast succeeds only when the binding found for the view's layout is of this type, so the
     * view should come from fragment_history_detail_record.
     */
    @Deprecated
    public static FragmentHistoryDetailRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentHistoryDetailRecordBinding)bind(component, view, R.layout.fragment_history_detail_record);
    }
}
