/*
 * Gives final, typed references to the eleven text views of the item_task_list layout and supplies
 * static ways to inflate that layout or bind to a view from it. Five of the views (tvCustomID,
 * tvCustomName, tvGoodsNameList, tvID and tvSortingType) each have a partner with the same name
 * plus Title, and tvTextTime stands alone. Every factory ends in ViewDataBinding's inflateInternal
 * or bind with R.layout.item_task_list; the short overloads supply DataBindingUtil's default
 * component first.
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

public abstract class ItemTaskListBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCustomID;
    @NonNull
    public final TextView tvCustomIDTitle;
    @NonNull
    public final TextView tvCustomName;
    @NonNull
    public final TextView tvCustomNameTitle;
    @NonNull
    public final TextView tvGoodsNameList;
    @NonNull
    public final TextView tvGoodsNameListTitle;
    @NonNull
    public final TextView tvID;
    @NonNull
    public final TextView tvIDTitle;
    @NonNull
    public final TextView tvSortingType;
    @NonNull
    public final TextView tvSortingTypeTitle;
    /**
     * The one text view here with no matching Title partner.
     */
    @NonNull
    public final TextView tvTextTime;

    protected ItemTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvCustomID, TextView tvCustomIDTitle, TextView tvCustomName,
        TextView tvCustomNameTitle, TextView tvGoodsNameList, TextView tvGoodsNameListTitle,
        TextView tvID, TextView tvIDTitle, TextView tvSortingType, TextView tvSortingTypeTitle,
        TextView tvTextTime) {
        // The eleven views are passed by position in alphabetical order; since all are TextView,
        // swapping two arguments still compiles, so each argument must match the field of the same
        // name.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCustomID = tvCustomID;
        this.tvCustomIDTitle = tvCustomIDTitle;
        this.tvCustomName = tvCustomName;
        this.tvCustomNameTitle = tvCustomNameTitle;
        this.tvGoodsNameList = tvGoodsNameList;
        this.tvGoodsNameListTitle = tvGoodsNameListTitle;
        this.tvID = tvID;
        this.tvIDTitle = tvIDTitle;
        this.tvSortingType = tvSortingType;
        this.tvSortingTypeTitle = tvSortingTypeTitle;
        this.tvTextTime = tvTextTime;
    }

    @NonNull
    public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root during inflation; false only borrows root's
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTaskListBinding>inflateInternal(inflater, R.layout.item_task_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so layout parameters on the layout's root element are ignored.
        return ViewDataBinding.<ItemTaskListBinding>inflateInternal(inflater, R.layout.item_task_list, null, false, component);
    }

    public static ItemTaskListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTaskListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view came from item_task_list; the id passed selects that layout's
        // binding.
        return (ItemTaskListBinding)bind(component, view, R.layout.item_task_list);
    }
}
