/*
 * Holds the three text views of the item_sort_list layout, named tvGoodName, tvStatus and
 * tvWorkOrderID, and builds instances by inflating that layout or by binding a view already
 * inflated from it. Each convenience overload supplies DataBindingUtil.getDefaultComponent() and
 * forwards. For example, inflate(inflater, parent, false) gives the same result as the
 * four-argument form called with the default component.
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

public abstract class ItemSortListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvGoodName;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvWorkOrderID;

    /**
     * The views arrive in alphabetical parameter order; because all three are TextView, a swapped
     * argument would compile, so a subclass must match each one to its name.
     */
    protected ItemSortListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvGoodName, TextView tvStatus, TextView tvWorkOrderID) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGoodName = tvGoodName;
        this.tvStatus = tvStatus;
        this.tvWorkOrderID = tvWorkOrderID;
    }

    @NonNull
    public static ItemSortListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSortListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This layout id and the one in bind below must name the same resource, since the returned
        // binding is typed as ItemSortListBinding.
        return ViewDataBinding.<ItemSortListBinding>inflateInternal(inflater, R.layout.item_sort_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemSortListBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes to the component overload, which inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemSortListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemSortListBinding>inflateInternal(inflater, R.layout.item_sort_list, null, false, component);
    }

    public static ItemSortListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemSortListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from item_sort_list.
        return (ItemSortListBinding)bind(component, view, R.layout.item_sort_list);
    }
}
