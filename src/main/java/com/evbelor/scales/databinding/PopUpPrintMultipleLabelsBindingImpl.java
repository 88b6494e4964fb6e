/*
 * Holds the count field and the two action texts of the multiple-labels pop-up and runs the
 * binding life cycle for them. mapBindings places each view whose id is in sViewsWithIds into its
 * slot, with the root in slot 0. The private constructor casts the slots into the parent's fields,
 * then tags the root and schedules a first pass. Each pass only resets the dirty flag under the
 * instance lock.
 */
package com.evbelor.scales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

/** Concrete binding for pop_up_print_multiple_labels; no variables or expressions, so binding only clears the flag. */
public class PopUpPrintMultipleLabelsBindingImpl extends PopUpPrintMultipleLabelsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers start at 1 because slot 0 is the root; etNum goes to bindings[1].
    sViewsWithIds.put(R.id.etNum, 1);
    sViewsWithIds.put(R.id.tvCancel, 2);
    sViewsWithIds.put(R.id.tvConfirm, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Every bit is set at the start, so hasPendingBindings is already true before the first
   * invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public PopUpPrintMultipleLabelsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the three listed ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PopUpPrintMultipleLabelsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means no observed objects; here the slot order happens to equal the
    // parent's parameter order (etNum, tvCancel, tvConfirm).
    super(bindingComponent, root, 0
        , (EditText) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so a later lookup from that view returns this
    // instance instead of building a new one.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The flag is set under the lock first, so the pass that runs later sees work pending.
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
    // No fields are observed, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
