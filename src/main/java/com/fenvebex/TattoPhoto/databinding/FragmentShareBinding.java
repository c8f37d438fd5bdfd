/*
 * Typed handles on fragment_share: a ConstraintLayout root with three FrameLayouts, two
 * ImageViews, a MaterialButton, a GifImageView, a TextView and a VideoView. inflate passes the new
 * root to bind, which resolves the nine views by id in field order below the root and throws for
 * the first one absent. All fields are final and non-null once built, so callers need no null
 * checks on them.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import pl.droidsonroids.gif.GifImageView;

/**
 * Views of fragment_share. videoView plays mp4 and m4a outputs and gifImageView shows gif outputs;
 * both sit in frameLayout with the btnPlayMedia overlay.
 */
public final class FragmentShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerId;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnPlayMedia;

  @NonNull
  public final MaterialButton btnShareVideo;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library, so the layout must declare that
   * class for the cast in bind to hold.
   */
  @NonNull
  public final GifImageView gifImageView;

  /**
   * A plain FrameLayout, the container type NativeAd.refreshAd accepts; refreshAd removes all of
   * its children before adding the ad view.
   */
  @NonNull
  public final FrameLayout nativeFrameAd;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final VideoView videoView;

  private FragmentShareBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerId,
      @NonNull ImageView btnBack, @NonNull ImageView btnPlayMedia,
      @NonNull MaterialButton btnShareVideo, @NonNull FrameLayout frameLayout,
      @NonNull GifImageView gifImageView, @NonNull FrameLayout nativeFrameAd,
      @NonNull TextView tvPath, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bannerId = bannerId;
    this.btnBack = btnBack;
    this.btnPlayMedia = btnPlayMedia;
    this.btnShareVideo = btnShareVideo;
    this.frameLayout = frameLayout;
    this.gifImageView = gifImageView;
    this.nativeFrameAd = nativeFrameAd;
    this.tvPath = tvPath;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a null breaks out with id still naming the missing view.
    missingId: {
      // The field bannerId is found by the underscored id banner_id, the same id fragment_home
      // uses for its own bannerId.
      id = R.id.banner_id;
      FrameLayout bannerId = ViewBindings.findChildViewById(rootView, id);
      if (bannerId == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPlayMedia;
      ImageView btnPlayMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayMedia == null) {
        break missingId;
      }

      id = R.id.btnShareVideo;
      MaterialButton btnShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnShareVideo == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.nativeFrameAd;
      FrameLayout nativeFrameAd = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameAd == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, and the nine children are passed in constructor
      // order, which matches the field order.
      return new FragmentShareBinding((ConstraintLayout) rootView, bannerId, btnBack, btnPlayMedia,
          btnShareVideo, frameLayout, gifImageView, nativeFrameAd, tvPath, videoView);
    }
    // Only reached after a break; getResourceName turns the failing id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
