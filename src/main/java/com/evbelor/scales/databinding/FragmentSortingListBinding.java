/*
 * Holds typed references to a LinearLayout, a RecyclerView and a TextView from the
 * fragment_sorting_list layout, with no data-binding variables to set. Static inflate and bind
 * overloads create it. The ones without a component supply DataBindingUtil's default component and
 * forward to the deprecated ones, which pass R.layout.fragment_sorting_list to ViewDataBinding.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

public abstract class FragmentSortingListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RecyclerView rvRecycle;

  @NonNull
  public final TextView tvCommitRecord;

  /**
   * Views arrive in alphabetical field order and are stored once in final fields. The base
   * arguments pass straight to ViewDataBinding.
   */
  protected FragmentSortingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTopBar, RecyclerView rvRecycle, TextView tvCommitRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopBar = llTopBar;
    this.rvRecycle = rvRecycle;
    this.tvCommitRecord = tvCommitRecord;
  }

  @NonNull
  public static FragmentSortingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSortingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the view becomes a child of root. When it is false, root, if
    // present, only supplies layout parameters.
    return ViewDataBinding.<FragmentSortingListBinding>inflateInternal(inflater, R.layout.fragment_sorting_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSortingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSortingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view, leaving placement to the caller.
    return ViewDataBinding.<FragmentSortingListBinding>inflateInternal(inflater, R.layout.fragment_sorting_list, null, false, component);
  }

  public static FragmentSortingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSortingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_sorting_list, because the layout id picks the binding
    // before the cast.
    return (FragmentSortingListBinding)bind(component, view, R.layout.fragment_sorting_list);
  }
}
