/*
 * Exposes three RecyclerViews and three TextViews from fragment_scale_setting and holds the
 * layout's SettingViewModel variable. The static inflate and bind overloads that omit a component
 * fetch DataBindingUtil's default one. They delegate to the deprecated overloads, which pass
 * R.layout.fragment_scale_setting to ViewDataBinding. Assigning the view model is left to a
 * subclass through the abstract setter, and the getter returns the shared protected field.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;
import com.evbelor.scales.ui.setting.SettingViewModel;

public abstract class FragmentScaleSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPrintSetting;

  @NonNull
  public final RecyclerView rvScaleSetting;

  @NonNull
  public final RecyclerView rvSortSetting;

  @NonNull
  public final TextView tvPrintSetting;

  @NonNull
  public final TextView tvScaleSetting;

  @NonNull
  public final TextView tvSortSetting;

  /**
   * Shared with FragmentScaleSettingBindingImpl, whose setter writes it directly. It stays null
   * until a view model is set.
   */
  @Bindable
  protected SettingViewModel mSettingVM;

  /**
   * Parameters take the lists first, then the text views, with each group in alphabetical order.
   * The subclass reorders its slot array to match.
   */
  protected FragmentScaleSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPrintSetting, RecyclerView rvScaleSetting,
      RecyclerView rvSortSetting, TextView tvPrintSetting, TextView tvScaleSetting,
      TextView tvSortSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPrintSetting = rvPrintSetting;
    this.rvScaleSetting = rvScaleSetting;
    this.rvSortSetting = rvSortSetting;
    this.tvPrintSetting = tvPrintSetting;
    this.tvScaleSetting = tvScaleSetting;
    this.tvSortSetting = tvSortSetting;
  }

  /**
   * BR.settingVM passed to setVariable also ends here, so typed and id-based assignment share one
   * path.
   */
  public abstract void setSettingVM(@Nullable SettingViewModel settingVM);

  @Nullable
  public SettingViewModel getSettingVM() {
    return mSettingVM;
  }

  @NonNull
  public static FragmentScaleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScaleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the view to root only when attachToRoot is true. Otherwise root, when given, just
    // supplies layout parameters.
    return ViewDataBinding.<FragmentScaleSettingBinding>inflateInternal(inflater, R.layout.fragment_scale_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScaleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScaleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScaleSettingBinding>inflateInternal(inflater, R.layout.fragment_scale_setting, null, false, component);
  }

  public static FragmentScaleSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScaleSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the base class builds, so the view must come from
    // fragment_scale_setting.
    return (FragmentScaleSettingBinding)bind(component, view, R.layout.fragment_scale_setting);
  }
}
