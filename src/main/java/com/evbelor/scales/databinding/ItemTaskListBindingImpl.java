/*
 * Binds the item_task_list row, which holds eleven text views, title and value pairs for id, goods
 * names, customer id, customer name and sorting type, plus a time view, all under a LinearLayout
 * root. mapBindings fills a twelve-slot array keyed by the ids below. The private constructor
 * passes every text view to the base class in that class's argument order, not slot order. After
 * that, only the dirty flag changes, because no values are bound by expression.
 */
package com.evbelor.scales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

/** Views of item_task_list are found by id through sViewsWithIds; there are no expressions to bind. */
public class ItemTaskListBindingImpl extends ItemTaskListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 11 in the order listed; the constructor's casts depend on these
        // exact numbers.
        sViewsWithIds.put(R.id.tvIDTitle, 1);
        sViewsWithIds.put(R.id.tvID, 2);
        sViewsWithIds.put(R.id.tvTextTime, 3);
        sViewsWithIds.put(R.id.tvGoodsNameListTitle, 4);
        sViewsWithIds.put(R.id.tvGoodsNameList, 5);
        sViewsWithIds.put(R.id.tvCustomIDTitle, 6);
        sViewsWithIds.put(R.id.tvCustomID, 7);
        sViewsWithIds.put(R.id.tvCustomNameTitle, 8);
        sViewsWithIds.put(R.id.tvCustomName, 9);
        sViewsWithIds.put(R.id.tvSortingTypeTitle, 10);
        sViewsWithIds.put(R.id.tvSortingType, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemTaskListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: index 0 for the root plus the eleven registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemTaskListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class order, not the slot order: the first is slot 7
        // (tvCustomID), then slot 6 (tvCustomIDTitle), slot 9 (tvCustomName), slot 8
        // (tvCustomNameTitle), down to slot 3 (tvTextTime) last. Changing an id's slot number
        // above means updating its index here too.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root tag after the root is found.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Ends the pending state that the constructor's invalidateAll started.
            mDirtyFlags = 0;
        }
    }
}
