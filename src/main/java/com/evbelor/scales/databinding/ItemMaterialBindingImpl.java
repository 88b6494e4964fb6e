/*
 * Connects an inflated item_material tree to its binding. mapBindings fills two slots, the root
 * LinearLayout and the CheckBox, and the constructor passes the CheckBox to the superclass.
 * setVariable routes the material id to setMaterial, which only stores the item. executeBindings
 * clears the dirty flag and writes nothing to the views.
 */
package com.evbelor.scales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.BR;
import com.evbelor.scales.R;

/** Views of item_material are found by id through sViewsWithIds; there are no expressions to bind. */
public class ItemMaterialBindingImpl extends ItemMaterialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The CheckBox takes slot 1, so two slots are needed.
        sViewsWithIds.put(R.id.checkBox, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * An initial -1 makes the binding pending before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ItemMaterialBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and checkBox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; slot 1 is the CheckBox.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that put the root in slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit only; nonzero means a rebind is pending.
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
        // A matching id is cast and handed to setMaterial, and the cast throws ClassCastException
        // if the object is not a MaterialItem. Any other id returns false to show it was not
        // handled.
        if (BR.material == variableId) {
            setMaterial((com.evbelor.scales.model.entity.MaterialItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMaterial(@Nullable com.evbelor.scales.model.entity.MaterialItem material) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read mMaterial.
        this.mMaterial = material;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all this method does.
            mDirtyFlags = 0;
        }
    }
}
