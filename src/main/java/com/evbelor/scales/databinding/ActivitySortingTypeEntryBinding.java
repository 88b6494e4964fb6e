/*
 * Exposes the sorting-mode screen's two ConstraintLayout tiles and back link as non-null fields,
 * and supplies the inflate and bind entry points for R.layout.activity_sorting_type_entry. The
 * protected constructor stores ctlCountSort, ctlWeightSort and llBackToPrevious in that order.
 * Both tiles share a type, so swapped arguments would compile yet attach each field to the other
 * tile. Every inflate overload ends in inflateInternal and every bind in the three-argument bind,
 * with the caller's component or the default one.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

// Binding for activity_sorting_type_entry: count/weight mode tiles and back link.
public abstract class ActivitySortingTypeEntryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout ctlCountSort;
    @NonNull
    public final ConstraintLayout ctlWeightSort;
    @NonNull
    public final LinearLayout llBackToPrevious;

    protected ActivitySortingTypeEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout ctlCountSort,
        ConstraintLayout ctlWeightSort,
        LinearLayout llBackToPrevious) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctlCountSort = ctlCountSort;
        this.ctlWeightSort = ctlWeightSort;
        this.llBackToPrevious = llBackToPrevious;
    }

    @NonNull
    public static ActivitySortingTypeEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through to the inflater: true adds the tree to root, while
        // false uses root only for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySortingTypeEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated, yet still what the three-argument overload calls.
        return ViewDataBinding.<ActivitySortingTypeEntryBinding>inflateInternal(inflater, R.layout.activity_sorting_type_entry, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySortingTypeEntryBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned root is not attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySortingTypeEntryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySortingTypeEntryBinding>inflateInternal(inflater, R.layout.activity_sorting_type_entry, null, false, component);
    }

    public static ActivitySortingTypeEntryBinding bind(@NonNull View view) {
        // The default component is null unless DataBindingUtil.setDefaultComponent was called.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySortingTypeEntryBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of activity_sorting_type_entry.
        return (ActivitySortingTypeEntryBinding)bind(component, view, R.layout.activity_sorting_type_entry);
    }
}
