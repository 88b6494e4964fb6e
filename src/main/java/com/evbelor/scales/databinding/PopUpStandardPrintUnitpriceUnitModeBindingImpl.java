/*
 * Fills the PopUpStandardPrintUnitpriceUnitModeBinding fields from one pass over the inflated
 * layout. mapBindings sizes its array at 6: one slot for the root LinearLayout plus one per entry
 * in sViewsWithIds. The private constructor casts each slot to the view type the base class
 * expects, clears the root's tag and registers this binding on the root view. invalidateAll then
 * schedules the first rebind.
 */
package com.evbelor.scales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

/** Concrete binding for pop_up_standard_print_unitprice_unit_mode; no variables or expressions, so binding only clears the flag. */
public class PopUpStandardPrintUnitpriceUnitModeBindingImpl extends PopUpStandardPrintUnitpriceUnitModeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rgSelect, 1);
    // Here rbWeight takes slot 2 and rbPcs slot 3, while the base constructor lists rbPcs first,
    // so the private constructor passes bindings[3] before bindings[2].
    sViewsWithIds.put(R.id.rbWeight, 2);
    sViewsWithIds.put(R.id.rbPcs, 3);
    sViewsWithIds.put(R.id.btnCancel, 4);
    sViewsWithIds.put(R.id.btnConfirm, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;
  public PopUpStandardPrintUnitpriceUnitModeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private PopUpStandardPrintUnitpriceUnitModeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[2]
        , (RadioGroup) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on root, which lets DataBindingUtil.getBinding(root) return
    // it later.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only clears the flags, so a rebind requested by invalidateAll ends with hasPendingBindings
   * returning false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
