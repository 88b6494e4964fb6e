/*
 * Declares the typed binding for activity_task_list: eight public final view references set once
 * in the constructor, plus static factories. inflate and bind each come in pairs. The short form
 * passes DataBindingUtil's default component to the deprecated form, which does the work through
 * ViewDataBinding. Because the fields are final and assigned only in the constructor, a caller can
 * hold them for the binding's whole lifetime.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

// Binding for activity_task_list: top bar, search bar, status tabs (rvRecycle) and the work-order list (rvRecycleData).
public abstract class ActivityTaskListBinding extends ViewDataBinding {
    @NonNull
    public final EditText etSearchKeyword;
    @NonNull
    public final LinearLayout llBackToPrevious;
    @NonNull
    public final RecyclerView rvRecycle;
    @NonNull
    public final RecyclerView rvRecycleData;
    @NonNull
    public final Spinner spSearchType;
    @NonNull
    public final TextView tvRefresh;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView tvSetting;

    /**
     * Parameters follow alphabetical field order, not layout order. A subclass must pass the views
     * in exactly this sequence; for example, etSearchKeyword comes first even though its id maps
     * to slot 5 in the concrete class.
     */
    protected ActivityTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText etSearchKeyword,
        LinearLayout llBackToPrevious,
        RecyclerView rvRecycle,
        RecyclerView rvRecycleData,
        Spinner spSearchType,
        TextView tvRefresh,
        TextView tvSearch,
        TextView tvSetting) {
        // ViewDataBinding must store the root and field count before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchKeyword = etSearchKeyword;
        this.llBackToPrevious = llBackToPrevious;
        this.rvRecycle = rvRecycle;
        this.rvRecycleData = rvRecycleData;
        this.spSearchType = spSearchType;
        this.tvRefresh = tvRefresh;
        this.tvSearch = tvSearch;
        this.tvSetting = tvSetting;
    }

    @NonNull
    public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false only uses root for layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_task_list and lets ViewDataBinding choose and build the
        // binding registered for that layout.
        return ViewDataBinding.<ActivityTaskListBinding>inflateInternal(inflater, R.layout.activity_task_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the returned root is detached and the caller must place it.
        return ViewDataBinding.<ActivityTaskListBinding>inflateInternal(inflater, R.layout.activity_task_list, null, false, component);
    }

    public static ActivityTaskListBinding bind(@NonNull View view) {
        // Uses whatever DataBindingUtil holds as the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTaskListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_task_list.
        return (ActivityTaskListBinding)bind(component, view, R.layout.activity_task_list);
    }
}
