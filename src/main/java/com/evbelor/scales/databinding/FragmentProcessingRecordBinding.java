/*
 * Holds typed references to eleven views of the fragment_processing_record layout: three
 * LinearLayout containers and eight TextViews. It declares no data-binding variables, so this
 * class writes nothing to the views. Creation goes through static inflate or bind overloads. The
 * overloads without a component supply DataBindingUtil's default component and forward to the
 * deprecated ones, which pass R.layout.fragment_processing_record to ViewDataBinding.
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

import com.evbelor.scales.R;

public abstract class FragmentProcessingRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvProcCustomName;

  @NonNull
  public final TextView tvProcCustomNumber;

  @NonNull
  public final TextView tvProcMerchantName;

  @NonNull
  public final TextView tvStartTask;

  @NonNull
  public final TextView tvWorkOrderNum;

  /**
   * Each view arrives in a fixed position and is kept in a final field. A subclass must pass the
   * views in exactly this order: the three layouts first, then the text views, alphabetical by
   * field name.
   */
  protected FragmentProcessingRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llData, LinearLayout llTitle, LinearLayout llTopBar,
      TextView textView, TextView tvCreateTime, TextView tvCreator, TextView tvProcCustomName,
      TextView tvProcCustomNumber, TextView tvProcMerchantName, TextView tvStartTask,
      TextView tvWorkOrderNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llData = llData;
    this.llTitle = llTitle;
    this.llTopBar = llTopBar;
    this.textView = textView;
    this.tvCreateTime = tvCreateTime;
    this.tvCreator = tvCreator;
    this.tvProcCustomName = tvProcCustomName;
    this.tvProcCustomNumber = tvProcCustomNumber;
    this.tvProcMerchantName = tvProcMerchantName;
    this.tvStartTask = tvStartTask;
    this.tvWorkOrderNum = tvWorkOrderNum;
  }

  @NonNull
  public static FragmentProcessingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProcessingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view becomes a child of root. Otherwise root, if any,
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentProcessingRecordBinding>inflateInternal(inflater, R.layout.fragment_processing_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProcessingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProcessingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller decides where the returned root view goes.
    return ViewDataBinding.<FragmentProcessingRecordBinding>inflateInternal(inflater, R.layout.fragment_processing_record, null, false, component);
  }

  public static FragmentProcessingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProcessingRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_processing_record, because the layout id
    // decides which binding is built before the cast.
    return (FragmentProcessingRecordBinding)bind(component, view, R.layout.fragment_processing_record);
  }
}
