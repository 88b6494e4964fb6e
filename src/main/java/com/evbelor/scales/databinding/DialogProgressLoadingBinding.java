/*
 * Binds dialog_progress_loading through ViewBinding rather than ViewDataBinding, so there is no
 * dirty-flag or rebind cycle. inflate inflates the layout detached, adds it to the parent only on
 * request, and hands the root to bind. bind looks up both required views by id and builds the
 * binding from them. If either view is missing, bind throws with that id's resource name.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evbelor.scales.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class DialogProgressLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView tvProgressMsg;

  private DialogProgressLoadingBinding(@NonNull final LinearLayout rootView,
      @NonNull final LottieAnimationView animationView, @NonNull final TextView tvProgressMsg) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.tvProgressMsg = tvProgressMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressLoadingBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressLoadingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so root is the layout's own root
    // rather than the parent. attachToParent true requires a non-null parent.
    final View root = inflater.inflate(R.layout.dialog_progress_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressLoadingBinding bind(@NonNull final View rootView) {
    int id;
    // A labeled block lets each failed lookup break out with id still holding the id that was
    // missing.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tvProgressMsg;
      TextView tvProgressMsg = rootView.findViewById(id);
      if (tvProgressMsg == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new DialogProgressLoadingBinding((LinearLayout) rootView, animationView, tvProgressMsg);
    }
    // getResourceName turns the missing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
