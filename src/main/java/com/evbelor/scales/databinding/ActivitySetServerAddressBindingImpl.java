/*
 * Maps the server settings form into ActivitySetServerAddressBinding and then keeps only a dirty
 * flag, because the layout carries no expressions. Construction runs mapBindings with six slots,
 * casts them into the superclass fields, clears the root's plain tag, registers the binding on the
 * root and calls invalidateAll. Each later invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it.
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

// Binding for activity_set_server_address: etAccount holds the server IP:port, etDeviceName the device name.
public class ActivitySetServerAddressBindingImpl extends ActivitySetServerAddressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // llBack is listed first and so gets slot 1. The slot order does not need to match the
    // superclass's parameter order.
    sViewsWithIds.put(R.id.llBack, 1);
    sViewsWithIds.put(R.id.cardForm, 2);
    sViewsWithIds.put(R.id.etAccount, 3);
    sViewsWithIds.put(R.id.etDeviceName, 4);
    sViewsWithIds.put(R.id.tvConfirm, 5);
  }
  @NonNull
  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1L;
  public ActivitySetServerAddressBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivitySetServerAddressBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, cardForm is slot 2 and goes first, while llBack is slot 1 and goes fourth.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (EditText) bindings[3]
        , (EditText) bindings[4]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[5]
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

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag means a rebind is pending. In this class the flag only ever holds -1,
        // 0x1 or 0.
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
    // There are no observed fields, so no field change ever triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
