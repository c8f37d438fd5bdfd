/*
 * Binds base_save_loading: a ConstraintLayout root with a ProgressBar and three TextViews,
 * resolved once in bind and exposed as final fields. inflate creates the tree and defers to bind.
 * bind returns a binding only if all four children are found under the root; otherwise it throws
 * and names the first missing id.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

public final class BaseSaveLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvExporting;

  @NonNull
  public final TextView tvLoadingPercent;

  @NonNull
  public final TextView tvSteps;

  private BaseSaveLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvExporting,
      @NonNull TextView tvLoadingPercent, @NonNull TextView tvSteps) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvExporting = tvExporting;
    this.tvLoadingPercent = tvLoadingPercent;
    this.tvSteps = tvSteps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller is responsible for attaching getRoot().
   */
  @NonNull
  public static BaseSaveLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSaveLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false and attaching is done by addView only when requested. A true
    // flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.base_save_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSaveLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Children are checked in the order progressBar, tvExporting, tvLoadingPercent, tvSteps. If
    // tvLoadingPercent is absent, id is R.id.tvLoadingPercent at the break and tvSteps is not
    // looked up.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvExporting;
      TextView tvExporting = ViewBindings.findChildViewById(rootView, id);
      if (tvExporting == null) {
        break missingId;
      }

      id = R.id.tvLoadingPercent;
      TextView tvLoadingPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingPercent == null) {
        break missingId;
      }

      id = R.id.tvSteps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a ConstraintLayout.
      return new BaseSaveLoadingBinding((ConstraintLayout) rootView, progressBar, tvExporting,
          tvLoadingPercent, tvSteps);
    }
    // The id is resolved against rootView's resources, so the message carries the readable entry
    // name rather than the integer. An id those resources do not know raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
