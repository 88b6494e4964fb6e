/*
 * Locates the settings screen's three views in one pass and hands them to ActivitySettingsBinding.
 * Because the layout has no expressions, the only later work is setting and clearing a dirty flag.
 * mapBindings fills four slots, slot 0 with the root and slots 1 to 3 per the id table, and the
 * constructor picks them out in the superclass's parameter order.
 */
package com.evbelor.scales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

// Binding for activity_settings: back title bar, menu list and the fragment container frameLayout.
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutTitle, 1);
    sViewsWithIds.put(R.id.rvMenu, 2);
    sViewsWithIds.put(R.id.frameLayout, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;
  public ActivitySettingsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // frameLayout is slot 3 but the first argument, and layoutTitle is slot 1 but the second.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 0x1 and requests the first rebind.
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
    // No variables exist, so every id is reported as set.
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
        // Resets the flag to 0 without touching any view, since nothing in the layout depends on a
        // variable.
        mDirtyFlags = 0;
    }
  }
}
