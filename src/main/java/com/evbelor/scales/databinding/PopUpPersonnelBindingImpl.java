/*
 * Holds the thirteen views of the personnel pop-up and runs the binding life cycle for them. The
 * public constructor has mapBindings walk the inflated tree once and put each view whose id is in
 * sViewsWithIds into that id's slot, with the root in slot 0. The private constructor then casts
 * those slots into the parent's fields. Nothing is bound, so invalidateAll only raises a dirty
 * flag and schedules a pass, and executeBindings only lowers it; both touch the flag under the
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
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

/** Concrete binding for pop_up_personnel; no variables or expressions, so binding only clears the flag. */
public class PopUpPersonnelBindingImpl extends PopUpPersonnelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its index in the bindings array, counting from 1 because slot 0 is the
    // root; for example, rvPersonnel goes to bindings[7].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edtSearchPersonnel, 1);
    sViewsWithIds.put(R.id.tvSearchPersonnel, 2);
    sViewsWithIds.put(R.id.llSearchNav, 3);
    sViewsWithIds.put(R.id.tvSearchHint, 4);
    sViewsWithIds.put(R.id.tvSearchPrev, 5);
    sViewsWithIds.put(R.id.tvSearchNext, 6);
    sViewsWithIds.put(R.id.rvPersonnel, 7);
    sViewsWithIds.put(R.id.edtNewLocalPersonnel, 8);
    sViewsWithIds.put(R.id.tvAddPersonnel, 9);
    sViewsWithIds.put(R.id.edtCheckedCount, 10);
    sViewsWithIds.put(R.id.tvClearCheck, 11);
    sViewsWithIds.put(R.id.tvCancel, 12);
    sViewsWithIds.put(R.id.tvConfirm, 13);
  }
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Starts with every bit set, so hasPendingBindings is already true before the first
   * invalidateAll; 0 means no pass is pending.
   */
  private long mDirtyFlags = -1L;
  public PopUpPersonnelBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the 13 listed ids plus the root slot; adding an id to the table means raising this
    // count so its index stays inside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private PopUpPersonnelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // With 0 local fields nothing is observed. The slots are read in the parent constructor's
    // parameter order, not in slot order: the first view passed is bindings[10], the
    // edtCheckedCount view.
    super(bindingComponent, root, 0
        , (TextView) bindings[10]
        , (EditText) bindings[8]
        , (EditText) bindings[1]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[7]
        , (TextView) bindings[9]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The root's own tag is cleared just above, and this call records the binding on the root view
    // so later lookups from that view find this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The flag is set under the lock before the pass is scheduled, so the scheduled
    // executeBindings sees pending work.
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
    // Reports success for any id and any value, null included, and keeps nothing.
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
        // After this, hasPendingBindings returns false until invalidateAll sets the flag again.
        mDirtyFlags = 0;
    }
  }
}
