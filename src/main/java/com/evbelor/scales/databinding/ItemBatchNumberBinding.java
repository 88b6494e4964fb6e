/*
 * Binds the item_batch_number layout, exposing its CheckBox and a TextView as final fields, with
 * inflate and bind factories that all resolve to R.layout.item_batch_number. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and the others pass the given component
 * through. Each call to an inflate overload builds a new view tree and binding, while bind wraps a
 * view that already exists.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

@SuppressWarnings("unchecked")
public abstract class ItemBatchNumberBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvDelete;

  /**
   * checkBox and tvDelete must be passed in this order. The concrete subclass supplies both views
   * already looked up.
   */
  protected ItemBatchNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.tvDelete = tvDelete;
  }

  @NonNull
  public static ItemBatchNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_batch_number, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemBatchNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given it supplies layout parameters, and the new view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemBatchNumberBinding>inflateInternal(inflater, R.layout.item_batch_number, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBatchNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_batch_number, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemBatchNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view has no container layout parameters until it is added to
    // one.
    return ViewDataBinding.<ItemBatchNumberBinding>inflateInternal(inflater, R.layout.item_batch_number, null, false, component);
  }

  public static ItemBatchNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemBatchNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_batch_number inflation for this cast to hold.
    return (ItemBatchNumberBinding)bind(component, view, R.layout.item_batch_number);
  }
}
