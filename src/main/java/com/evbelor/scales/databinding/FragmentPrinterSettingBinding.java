/*
 * Gives typed access to the settings RecyclerView and the title TextView of
 * fragment_printer_setting, and holds that layout's SettingViewModel variable. The overloads
 * without a component supply DataBindingUtil's default component, and the layout id then goes to
 * ViewDataBinding. Storing the view model is left to a subclass through the abstract setter, while
 * the getter reads the shared protected field.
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

public abstract class FragmentPrinterSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final TextView tvPrintAndScalesSetting;

  /**
   * Written by the subclass setter (FragmentPrinterSettingBindingImpl stores it directly) and read
   * back by getSettingVM. It stays null until a view model is set.
   */
  @Bindable
  protected SettingViewModel mSettingVM;

  protected FragmentPrinterSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSetting, TextView tvPrintAndScalesSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSetting = rvSetting;
    this.tvPrintAndScalesSetting = tvPrintAndScalesSetting;
  }

  /**
   * setVariable in FragmentPrinterSettingBindingImpl routes BR.settingVM here, so the typed path
   * and the id-based path both end in the same field.
   */
  public abstract void setSettingVM(@Nullable SettingViewModel settingVM);

  @Nullable
  public SettingViewModel getSettingVM() {
    return mSettingVM;
  }

  @NonNull
  public static FragmentPrinterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrinterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root, if
    // given, is only used to build the layout parameters of the inflated view.
    return ViewDataBinding.<FragmentPrinterSettingBinding>inflateInternal(inflater, R.layout.fragment_printer_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrinterSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrinterSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrinterSettingBinding>inflateInternal(inflater, R.layout.fragment_printer_setting, null, false, component);
  }

  public static FragmentPrinterSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrinterSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPrinterSettingBinding)bind(component, view, R.layout.fragment_printer_setting);
  }
}
