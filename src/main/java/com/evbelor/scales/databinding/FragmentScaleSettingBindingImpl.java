/*
 * Concrete binding for fragment_scale_setting. The constructor gathers the root and six identified
 * views into a seven-slot array, hands them to FragmentScaleSettingBinding in parameter order and
 * marks itself dirty. mDirtyFlags, read and written while synchronized on this, is the only
 * pending state: invalidateAll sets it and requests a rebind, hasPendingBindings tests it and
 * executeBindings clears it without touching any view. The view model is only stored, so assigning
 * it schedules no rebind.
 */
package com.evbelor.scales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.BR;
import com.evbelor.scales.R;

public class FragmentScaleSettingBindingImpl extends FragmentScaleSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the ids take slots 1 to 6 as listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvScaleSetting, 1);
        sViewsWithIds.put(R.id.rvScaleSetting, 2);
        sViewsWithIds.put(R.id.tvPrintSetting, 3);
        sViewsWithIds.put(R.id.rvPrintSetting, 4);
        sViewsWithIds.put(R.id.tvSortSetting, 5);
        sViewsWithIds.put(R.id.rvSortSetting, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentScaleSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots means one for each id above plus the root, so the count must exceed the
        // highest slot index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentScaleSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The reordering works like this: rvPrintSetting takes slot 4, rvScaleSetting slot 2 and
        // rvSortSetting slot 6, then tvPrintSetting slot 3, tvScaleSetting slot 1 and
        // tvSortSetting slot 5. This matches the superclass parameter order rather than the slot
        // order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has filled mDirtyFlags with all bits set, and replaces
        // that value with the one invalidateAll writes before the first rebind request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false instead of throwing.
        if (BR.settingVM == variableId) {
            setSettingVM((com.evbelor.scales.ui.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingVM(@Nullable com.evbelor.scales.ui.setting.SettingViewModel SettingVM) {
        this.mSettingVM = SettingVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
