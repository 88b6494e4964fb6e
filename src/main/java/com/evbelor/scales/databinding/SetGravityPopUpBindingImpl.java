/*
 * Builds SetGravityPopUpBinding from one traversal of the inflated set_gravity_pop_up tree.
 * mapBindings fills a nine-slot array: slot 0 holds the root LinearLayout and slots 1 to 8 hold
 * the ids listed in the static block. The private constructor reorders those slots to match the
 * base constructor's alphabetical parameters. There are no observed fields, so the only state is
 * the dirty flag that invalidateAll sets and executeBindings clears.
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

import org.angmarch.views.NiceSpinner;

/** Concrete binding for set_gravity_pop_up; no variables or expressions, so binding only clears the flag. */
public class SetGravityPopUpBindingImpl extends SetGravityPopUpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nsReferenceProvinceSelector, 1);
    sViewsWithIds.put(R.id.nsReferenceCitySelector, 2);
    sViewsWithIds.put(R.id.etReferenceGravity, 3);
    sViewsWithIds.put(R.id.nsUseProvinceSelector, 4);
    sViewsWithIds.put(R.id.nsUseCitySelector, 5);
    sViewsWithIds.put(R.id.etUseGravity, 6);
    sViewsWithIds.put(R.id.tvClean, 7);
    sViewsWithIds.put(R.id.tvConfirm, 8);
  }
  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;
  public SetGravityPopUpBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private SetGravityPopUpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot mapping: etReferenceGravity 3, etUseGravity 6, reference city 2 and province 1, use
    // city 5 and province 4, tvClean 7, tvConfirm 8. Changing a slot in the static block means
    // changing its index here.
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (EditText) bindings[6]
        , (NiceSpinner) bindings[2]
        , (NiceSpinner) bindings[1]
        , (NiceSpinner) bindings[5]
        , (NiceSpinner) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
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

  /**
   * Returns true from construction until the first executeBindings, and again after each
   * invalidateAll.
   */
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
