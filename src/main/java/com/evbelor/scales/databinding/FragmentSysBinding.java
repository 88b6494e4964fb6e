/*
 * Gives typed access to a RecyclerView and a TextView in fragment_sys, with no data-binding
 * variables. Overloads without a component fetch DataBindingUtil's default one and forward to
 * deprecated overloads that pass R.layout.fragment_sys to ViewDataBinding.inflateInternal or bind.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

public abstract class FragmentSysBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSys;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the two views in final fields in the order given, and the base arguments go unchanged
   * to ViewDataBinding.
   */
  protected FragmentSysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSys, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSys = rvSys;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root, if given, only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.<FragmentSysBinding>inflateInternal(inflater, R.layout.fragment_sys, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSysBinding>inflateInternal(inflater, R.layout.fragment_sys, null, false, component);
  }

  public static FragmentSysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSysBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_sys fits, because the layout id chooses the binding that
    // is cast here.
    return (FragmentSysBinding)bind(component, view, R.layout.fragment_sys);
  }
}
