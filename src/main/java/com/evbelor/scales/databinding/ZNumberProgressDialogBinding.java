/*
 * Binds the z_number_progress_dialog layout: a FrameLayout root holding a CircleProgressView and a
 * message TextView. inflate creates the view detached, adds it to the parent when asked, and
 * passes it to bind. bind looks up both children by ID and builds the binding only when both are
 * found.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evbelor.scales.R;
import com.king.view.circleprogressview.CircleProgressView;

public final class ZNumberProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleProgressView cpProgress;

  @NonNull
  public final TextView tvProgressMsg;

  private ZNumberProgressDialogBinding(@NonNull final FrameLayout rootView,
      @NonNull final CircleProgressView cpProgress, @NonNull final TextView tvProgressMsg) {
    this.rootView = rootView;
    this.cpProgress = cpProgress;
    this.tvProgressMsg = tvProgressMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZNumberProgressDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZNumberProgressDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent.
    final View root = inflater.inflate(R.layout.z_number_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZNumberProgressDialogBinding bind(@NonNull final View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the child that was
    // not found. The code after the block runs only on that path, because a successful lookup of
    // both children has already returned.
    missingId: {
      id = R.id.cpProgress;
      CircleProgressView cpProgress = rootView.findViewById(id);
      if (cpProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressMsg;
      TextView tvProgressMsg = rootView.findViewById(id);
      if (tvProgressMsg == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ZNumberProgressDialogBinding((FrameLayout) rootView, cpProgress, tvProgressMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown with the resource name, e.g. "com.evbelor.scales:id/cpProgress", when a required child
    // is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
