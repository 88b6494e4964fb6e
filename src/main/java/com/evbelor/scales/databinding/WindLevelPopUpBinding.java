/*
 * Declares typed view references for the wind_level_pop_up layout: a ConstraintLayout area, a
 * NiceSpinner selector with its frame and image, a title, and cancel and confirm texts. The static
 * inflate and bind overloads hand the work to ViewDataBinding, which inflates or binds the layout
 * and returns the concrete subclass. Overloads that take no component pass DataBindingUtil's
 * default component. The constructor assigns each field once, and all of them stay final
 * afterwards.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

import org.angmarch.views.NiceSpinner;

public abstract class WindLevelPopUpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWindLevelArea;

  @NonNull
  public final FrameLayout flWindLevelSelector;

  @NonNull
  public final ImageView ivWindLevelSelector;

  @NonNull
  public final NiceSpinner nsWindLevelSelector;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvWindLevelTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * binding tracks. The view arguments arrive in the order listed here, not in the order of the
   * layout.
   */
  protected WindLevelPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWindLevelArea, FrameLayout flWindLevelSelector,
      ImageView ivWindLevelSelector, NiceSpinner nsWindLevelSelector, TextView tvCancel,
      TextView tvConfirm, TextView tvWindLevelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWindLevelArea = clWindLevelArea;
    this.flWindLevelSelector = flWindLevelSelector;
    this.ivWindLevelSelector = ivWindLevelSelector;
    this.nsWindLevelSelector = nsWindLevelSelector;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvWindLevelTitle = tvWindLevelTitle;
  }

  @NonNull
  public static WindLevelPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component, then takes the same path as the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindLevelPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.wind_level_pop_up into root, attaching only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<WindLevelPopUpBinding>inflateInternal(inflater, R.layout.wind_level_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static WindLevelPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WindLevelPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false inflate the view detached; the caller adds it to a hierarchy later.
    return ViewDataBinding.<WindLevelPopUpBinding>inflateInternal(inflater, R.layout.wind_level_pop_up, null, false, component);
  }

  public static WindLevelPopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindLevelPopUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID selects the binding class the library maps the view to. The result is cast to
    // this type.
    return (WindLevelPopUpBinding)bind(component, view, R.layout.wind_level_pop_up);
  }
}
