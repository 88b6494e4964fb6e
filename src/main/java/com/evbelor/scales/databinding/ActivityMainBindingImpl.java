/*
 * Finds the main screen's four views once, at construction, and holds them for the lifetime of the
 * binding. mapBindings scans the root with the id table below into five slots, and the constructor
 * casts each slot into the superclass fields. After that the binding only tracks a dirty flag,
 * because the layout has no expressions or variables.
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

import com.evbelor.scales.R;

// Binding for activity_main: views found by id through sViewsWithIds; no expressions to bind.
public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow this table, not the order of the superclass parameters: rvItemList is
    // slot 1, yet it is the third argument.
    sViewsWithIds.put(R.id.rvItemList, 1);
    sViewsWithIds.put(R.id.flContainer, 2);
    sViewsWithIds.put(R.id.rvMain, 3);
    sViewsWithIds.put(R.id.flTabContainer, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;
  public ActivityMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 2 and 4 are the two FrameLayout views; slots 1 and 3 are the two RecyclerView views.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (FrameLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root view's plain tag after mapBindings has walked the tree.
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
        mDirtyFlags = 0;
    }
  }
}
