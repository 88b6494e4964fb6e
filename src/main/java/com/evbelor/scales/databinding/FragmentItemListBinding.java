/*
 * Gives typed access to the RecyclerView rvItemList in the fragment_item_list layout. It also
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * The overloads without a component fetch DataBindingUtil.getDefaultComponent() and pass it to the
 * deprecated overloads, which hand the layout id to ViewDataBinding.inflateInternal or bind.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

public abstract class FragmentItemListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItemList;

  /**
   * Stores the RecyclerView handed in by the caller, and the three base arguments pass straight to
   * ViewDataBinding.
   */
  protected FragmentItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItemList = rvItemList;
  }

  @NonNull
  public static FragmentItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemListBinding>inflateInternal(inflater, R.layout.fragment_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached, and the layout
    // attributes of its root element have no parent to be resolved against.
    return ViewDataBinding.<FragmentItemListBinding>inflateInternal(inflater, R.layout.fragment_item_list, null, false, component);
  }

  public static FragmentItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_item_list, because the layout id picks which
    // binding the base class builds before it is cast here.
    return (FragmentItemListBinding)bind(component, view, R.layout.fragment_item_list);
  }
}
