/*
 * Binds the views of the base_share_saved_video layout, whose root is a ConstraintLayout, to typed
 * final fields. Callers get the two ImageViews, the MaterialButton, three TextViews and the
 * VideoView without doing their own lookups. Both inflate methods end in bind, and bind can also
 * wrap a root that was inflated elsewhere. bind checks all seven children before it builds an
 * instance, so a returned binding never holds a null view.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.google.android.material.button.MaterialButton;

public final class BaseShareSavedVideoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root to ConstraintLayout, so a layout
   * with another root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnShareVideo;

  @NonNull
  public final ImageView ivSaveSuccessfully;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSavedSuccessfully;

  @NonNull
  public final TextView tvShareLayoutTitle;

  @NonNull
  public final VideoView videoView;

  private BaseShareSavedVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull MaterialButton btnShareVideo, @NonNull ImageView ivSaveSuccessfully,
      @NonNull TextView tvPath, @NonNull TextView tvSavedSuccessfully,
      @NonNull TextView tvShareLayoutTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnShareVideo = btnShareVideo;
    this.ivSaveSuccessfully = ivSaveSuccessfully;
    this.tvPath = tvPath;
    this.tvSavedSuccessfully = tvSavedSuccessfully;
    this.tvShareLayoutTitle = tvShareLayoutTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseShareSavedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseShareSavedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Here parent only supplies layout params, and
    // attaching by hand below keeps root pointing at this layout's own root instead of at parent.
    // A true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.base_share_saved_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseShareSavedVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id of the first child that
    // was not found, and later children are not checked.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnShareVideo;
      MaterialButton btnShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnShareVideo == null) {
        break missingId;
      }

      id = R.id.ivSaveSuccessfully;
      ImageView ivSaveSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveSuccessfully == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tvSavedSuccessfully;
      TextView tvSavedSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedSuccessfully == null) {
        break missingId;
      }

      id = R.id.tvShareLayoutTitle;
      TextView tvShareLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLayoutTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new BaseShareSavedVideoBinding((ConstraintLayout) rootView, btnBack, btnShareVideo,
          ivSaveSuccessfully, tvPath, tvSavedSuccessfully, tvShareLayoutTitle, videoView);
    }
    // Turns that int id into its full resource name, so a missing tvPath gives a message ending in
    // id/tvPath.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
