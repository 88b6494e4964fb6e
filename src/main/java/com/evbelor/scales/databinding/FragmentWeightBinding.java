/*
 * Binds the fragment_weight layout, whose only field is a RecyclerView. It offers the same inflate
 * and bind factories, and all of them resolve to R.layout.fragment_weight through ViewDataBinding.
 * The overloads that take no component pass DataBindingUtil.getDefaultComponent(), and the others
 * pass the given component through unchanged.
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

@SuppressWarnings("unchecked")
public abstract class FragmentWeightBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWeight;

  /**
   * The concrete subclass supplies rvWeight already looked up, and _localFieldCount is passed to
   * the parent unchanged.
   */
  protected FragmentWeightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWeight = rvWeight;
  }

  @NonNull
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_weight, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is given it supplies layout parameters, and the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentWeightBinding>inflateInternal(inflater, R.layout.fragment_weight, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_weight, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<FragmentWeightBinding>inflateInternal(inflater, R.layout.fragment_weight, null, false, component);
  }

  public static FragmentWeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWeightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_weight inflation. The cast relies on that layout id
    // mapping to this class.
    return (FragmentWeightBinding)bind(component, view, R.layout.fragment_weight);
  }
}
