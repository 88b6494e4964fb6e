/*
 * Binds the dialog layout. mapBindings fills a three-slot array with the LinearLayout root in slot
 * 0, animationView in slot 1 and tvProgressMsg in slot 2. The constructor passes slots 1 and 2 to
 * DialogBinding, clears the root's marker tag, tags it with this binding and queues a pass. Passes
 * have no expressions to evaluate, so they only reset mDirtyFlags.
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

import com.airbnb.lottie.LottieAnimationView;

import com.evbelor.scales.R;

// Binding for dialog: loading animation and message.
public class DialogBindingImpl extends DialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.animationView, 1);
    sViewsWithIds.put(R.id.tvProgressMsg, 2);
  }
  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;
  public DialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array length: the root plus two ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A cast fails with ClassCastException if the view at an id is not of the expected type.
    super(bindingComponent, root, 0
        , (LottieAnimationView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first pass after all fields are set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the single flag; hasPendingBindings reports any nonzero value as pending.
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
    // No variables exist, so every id is reported as set.
    boolean variableSet = true;
      // The passed object is ignored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole pass, since no view reads a bound value.
        mDirtyFlags = 0;
    }
  }
}
