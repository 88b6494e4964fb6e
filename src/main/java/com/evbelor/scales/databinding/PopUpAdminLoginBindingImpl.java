/*
 * Concrete binding for pop_up_admin_login that finds the layout's views and hands them to
 * PopUpAdminLoginBinding. A static table maps each view id to a slot in the array that mapBindings
 * fills from the root view: slot 0 is the root and slots 1 to 6 are the views with ids. The
 * private constructor casts each slot into the matching superclass parameter. With no variables or
 * expressions, the dirty flag only records whether a first pass is pending, and executeBindings
 * clears it.
 */
package com.evbelor.scales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public class PopUpAdminLoginBindingImpl extends PopUpAdminLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers here must match the indices read in the private constructor; slot 0 is left for
    // the root, giving the 7 slots requested from mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.etPassword, 2);
    sViewsWithIds.put(R.id.cbPWState, 3);
    sViewsWithIds.put(R.id.linearLayout, 4);
    sViewsWithIds.put(R.id.tvCancel, 5);
    sViewsWithIds.put(R.id.tvConfirm, 6);
  }
  /**
   * Starts with every bit set, so hasPendingBindings is true before any pass runs; invalidateAll
   * then narrows it to the single bit used.
   */
  private long mDirtyFlags = -1L;
  public PopUpAdminLoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root once and returns a 7-element array indexed by the slot numbers above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PopUpAdminLoginBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: nothing is observed, which matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (AppCompatCheckBox) bindings[3]
        , (EditText) bindings[2]
        , (LinearLayout) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        );
    // Clears the root view's tag, after which setRootTag attaches this binding to root.
    this.mainLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so executeBindings runs once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit; any non-zero value means a rebind is pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock as the writers, so a value set by invalidateAll on another
        // thread is seen.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so every id is reported as set and the value is ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Only clears the pending flag; there are no expressions to evaluate.
        mDirtyFlags = 0;
    }
  }
}
