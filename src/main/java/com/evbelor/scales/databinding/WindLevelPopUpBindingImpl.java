/*
 * Concrete binding for wind_level_pop_up: it finds its views once through mapBindings and then
 * tracks a single dirty flag. The layout has no variables or observable fields, so setVariable
 * stores nothing and onFieldChange reports no change. executeBindings only clears the flag, and
 * invalidateAll sets it and schedules a rebind.
 */
package com.evbelor.scales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public class WindLevelPopUpBindingImpl extends WindLevelPopUpBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each child view ID to its slot in the bindings array. Slot 0 holds the root
    // ConstraintLayout, so the child slots start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvWindLevelTitle, 1);
    sViewsWithIds.put(R.id.nsWindLevelSelector, 2);
    sViewsWithIds.put(R.id.flWindLevelSelector, 3);
    sViewsWithIds.put(R.id.ivWindLevelSelector, 4);
    sViewsWithIds.put(R.id.tvCancel, 5);
    sViewsWithIds.put(R.id.tvConfirm, 6);
  }

  /**
   * Starts at -1, with every bit set, so the binding counts as pending until invalidateAll in the
   * constructor narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public WindLevelPopUpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the size of the bindings array: the root plus the six child IDs above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private WindLevelPopUpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (org.angmarch.views.NiceSpinner) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the plain tag on the root view before setRootTag records this binding on it.
    this.clWindLevelArea.setTag(null);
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
      // Any nonzero bit means a rebind was requested and executeBindings has not yet run.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId; the value is discarded because the layout declares no
    // variables.
    boolean variableSet = true;
    return variableSet;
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
