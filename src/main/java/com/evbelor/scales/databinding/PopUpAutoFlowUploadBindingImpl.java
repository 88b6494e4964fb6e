/*
 * Binds the pop_up_auto_flow_upload dialog: a title, an auto-upload check box, a threshold label
 * and input, and cancel and confirm buttons inside a ConstraintLayout root. mapBindings fills
 * seven slots, and the private constructor passes all of them, the root included, to the base
 * class. The root becomes clPrintSpeedSelectArea there. Rebinding only clears the dirty flag.
 */
package com.evbelor.scales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

/** Concrete binding for pop_up_auto_flow_upload; no variables or expressions, so binding only clears the flag. */
public class PopUpAutoFlowUploadBindingImpl extends PopUpAutoFlowUploadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    // The ids take slots 1 to 6 in this order, so btnCancel is slot 5 and btnConfirm is slot 6.
    sViewsWithIds.put(R.id.chbAutoUpload, 2);
    sViewsWithIds.put(R.id.tvThresholdTitle, 3);
    sViewsWithIds.put(R.id.edtAutoFlowUploadThreshold, 4);
    sViewsWithIds.put(R.id.btnCancel, 5);
    sViewsWithIds.put(R.id.btnConfirm, 6);
  }
  private long mDirtyFlags = -1L;
  public PopUpAutoFlowUploadBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PopUpAutoFlowUploadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments are slots 5, 6, 2, 0, 4, 3 and 1 in that order; the root in slot 0 is cast to
    // ConstraintLayout as the fourth argument.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (CheckBox) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (EditText) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    // Clears the root's tag through the base field that received slot 0.
    this.clPrintSpeedSelectArea.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single dirty bit so hasPendingBindings turns true until the rebind runs.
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
    // The value is fixed at true whatever id or object is given.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields exist, so no change is handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The requested rebind only resets this flag.
        mDirtyFlags = 0;
    }
  }
}
