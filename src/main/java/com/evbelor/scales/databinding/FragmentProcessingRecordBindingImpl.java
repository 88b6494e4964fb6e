/*
 * Binds fragment_processing_record, whose eleven id views are found by mapBindings in one walk of
 * the tree into a twelve-slot array. The private constructor passes eleven of those slots to the
 * superclass in its parameter order and keeps slot 0 as the root LinearLayout. Like the other
 * bindings, it marks itself dirty once at the end of construction, and the rebind pass it triggers
 * only resets the flag.
 */
package com.evbelor.scales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

/** Views of fragment_processing_record are found by id through sViewsWithIds; there are no expressions to bind. */
public class FragmentProcessingRecordBindingImpl extends FragmentProcessingRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTopBar, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.tvStartTask, 3);
        sViewsWithIds.put(R.id.llTitle, 4);
        sViewsWithIds.put(R.id.llData, 5);
        sViewsWithIds.put(R.id.tvWorkOrderNum, 6);
        sViewsWithIds.put(R.id.tvProcCustomName, 7);
        sViewsWithIds.put(R.id.tvProcCustomNumber, 8);
        sViewsWithIds.put(R.id.tvProcMerchantName, 9);
        sViewsWithIds.put(R.id.tvCreator, 10);
        // Slots 1 to 11 are taken here; slot 0 is the root, so mapBindings below needs 11 + 1 = 12
        // slots.
        sViewsWithIds.put(R.id.tvCreateTime, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentProcessingRecordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // If a view is added to sViewsWithIds with slot 12, this count must become 13, or the
        // array from mapBindings is too short for that slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentProcessingRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments is the superclass constructor's parameter order, not slot order:
        // the first argument reads slot 5 and the second reads slot 4. The eight TextView casts
        // cannot tell one TextView from another, so reordering these lines would still run but
        // would attach the wrong views to the fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is the root view, which is not among the ids in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
