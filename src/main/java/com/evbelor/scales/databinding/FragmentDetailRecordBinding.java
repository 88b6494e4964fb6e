/*
 * Holds the three views of fragment_detail_record that callers use and offers the static ways to
 * obtain a binding for that layout. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_detail_record, and every bind overload ends in ViewDataBinding.bind with the
 * same id, so the concrete subclass made for the layout comes back cast to this type. The
 * overloads without a component argument only fill in DataBindingUtil.getDefaultComponent() and
 * delegate.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

/** Binding for R.layout.fragment_detail_record, written by hand (this build has no data-binding compiler). */
public abstract class FragmentDetailRecordBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTopBar;

    @NonNull
    public final RecyclerView rvRecycle;

    @NonNull
    public final TextView tvCommitRecord;

    /**
     * Subclasses must pass the views in this parameter order. Because the fields are final, the
     * same view objects stay attached to the binding for its whole life.
     */
    protected FragmentDetailRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llTopBar, RecyclerView rvRecycle, TextView tvCommitRecord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTopBar = llTopBar;
        this.rvRecycle = rvRecycle;
        this.tvCommitRecord = tvCommitRecord;
    }

    @NonNull
    public static FragmentDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDetailRecordBinding>inflateInternal(inflater, R.layout.fragment_detail_record, root, attachToRoot, component);
    }

    /**
     * Passes no parent and does not attach, so the root's layout_ attributes are not turned into
     * LayoutParams until the caller adds the view to a container.
     */
    @NonNull
    public static FragmentDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDetailRecordBinding>inflateInternal(inflater, R.layout.fragment_detail_record, null, false, component);
    }

    /**
     * The view is expected to be the root of an inflated fragment_detail_record, and the result is
     * cast to this class.
     */
    public static FragmentDetailRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDetailRecordBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDetailRecordBinding)bind(component, view, R.layout.fragment_detail_record);
    }
}
