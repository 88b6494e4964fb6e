/*
 * Connects the pop_up_material_check layout to its abstract binding. A static table sends each of
 * four view ids to a slot, mapBindings fills a five-slot array with slot 0 as the root
 * LinearLayout, and the constructor casts the slots and passes them upward. Binding state is a
 * single dirty bit, which is set when the object is built and cleared whenever executeBindings
 * runs.
 */
package com.evbelor.scales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

/** Concrete binding for pop_up_material_check; no variables or expressions, so binding only clears the flag. */
public class PopUpMaterialCheckBindingImpl extends PopUpMaterialCheckBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The ids take slots 1 to 4 in this order, so rvMaterial is slot 2 and tvConfirm is slot 4.
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.rvMaterial, 2);
    sViewsWithIds.put(R.id.tvCancel, 3);
    sViewsWithIds.put(R.id.tvConfirm, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * -1 marks every bit dirty until invalidateAll in the constructor replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;
  public PopUpMaterialCheckBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PopUpMaterialCheckBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the parent's order (list, cancel, confirm, title), which is why slot 1
    // comes last.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag that the root held in the inflated layout once mapping has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Ensures hasPendingBindings reports true until the first executeBindings.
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
        // Any non-zero value, including the initial -1, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // No variable is held, so any id returns true without effect.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false, so no observed field can request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Binding has no expressions to apply, so resetting the flag is all it does.
        mDirtyFlags = 0;
    }
  }
}
