/*
 * Holds typed references to the views of the fragment_speed layout, so callers can reach them
 * without looking each one up. Both static inflate overloads build the view tree and pass its root
 * to bind. bind resolves every required view by ID and throws on the first one that is missing.
 * The private constructor only stores what bind found. The two included layouts, loadingLayout and
 * toolbar, are exposed as their own binding objects rather than as raw views. All fields are
 * final, so one binding describes one view tree for its whole life.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.fenvebex.TattoPhoto.base.seekbars.DiscreteSeekBar;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.slider.Slider;

public final class FragmentSpeedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to ConstraintLayout, so a layout
   * whose root is some other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerId;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final DiscreteSeekBar customDiscreteSeekBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivVideoState;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * A nested binding for the included loading layout. BaseSaveLoadingBinding.bind creates it from
   * the view found under the loadingLayout ID, so its children are reached as loadingLayout.x, not
   * as fields of this class.
   */
  @NonNull
  public final BaseSaveLoadingBinding loadingLayout;

  @NonNull
  public final MaterialDivider materialDivider;

  @NonNull
  public final LinearLayout relativeLayout;

  @NonNull
  public final SeekBar seekbarVideo;

  /**
   * A nested binding for the included toolbar, built the same way from the view with the toolbar
   * ID.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView tvCurrentVideoTime;

  @NonNull
  public final TextView tvVideoDuration;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final VideoView video;

  @NonNull
  public final RelativeLayout videoFrame;

  @NonNull
  public final Slider volumeSeekBar;

  private FragmentSpeedBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerId,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull DiscreteSeekBar customDiscreteSeekBar, @NonNull ImageView imageView,
      @NonNull ImageView ivVideoState, @NonNull LinearLayout linearLayout3,
      @NonNull BaseSaveLoadingBinding loadingLayout, @NonNull MaterialDivider materialDivider,
      @NonNull LinearLayout relativeLayout, @NonNull SeekBar seekbarVideo,
      @NonNull BaseToolbarBinding toolbar, @NonNull TextView tvCurrentVideoTime,
      @NonNull TextView tvVideoDuration, @NonNull TextView tvVolume, @NonNull VideoView video,
      @NonNull RelativeLayout videoFrame, @NonNull Slider volumeSeekBar) {
    this.rootView = rootView;
    this.bannerId = bannerId;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.customDiscreteSeekBar = customDiscreteSeekBar;
    this.imageView = imageView;
    this.ivVideoState = ivVideoState;
    this.linearLayout3 = linearLayout3;
    this.loadingLayout = loadingLayout;
    this.materialDivider = materialDivider;
    this.relativeLayout = relativeLayout;
    this.seekbarVideo = seekbarVideo;
    this.toolbar = toolbar;
    this.tvCurrentVideoTime = tvCurrentVideoTime;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVolume = tvVolume;
    this.video = video;
    this.videoFrame = videoFrame;
    this.volumeSeekBar = volumeSeekBar;
  }

  /**
   * Returns the same object that was handed to bind, the outermost view of the layout, which is
   * what a caller places on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until someone adds it to one.
   */
  @NonNull
  public static FragmentSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params from it, but always with false. That
    // way it returns the layout's own root instead of parent, and bind needs that root to search
    // under.
    View root = inflater.inflate(R.layout.fragment_speed, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // just failed.
    int id;
    // Each step assigns id first, then breaks out of this block if the lookup returns null;
    // reaching the return means every view was found. Checks run in the listed order, so if both
    // banner_id and video are missing, only banner_id is reported.
    missingId: {
      id = R.id.banner_id;
      // findChildViewById searches the descendants of rootView, not rootView itself.
      FrameLayout bannerId = ViewBindings.findChildViewById(rootView, id);
      if (bannerId == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.customDiscreteSeekBar;
      DiscreteSeekBar customDiscreteSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (customDiscreteSeekBar == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivVideoState;
      ImageView ivVideoState = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoState == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Fetched as a plain View because it is the root of an included layout. The nested bind
      // below then checks that layout's own children and may throw its own missing-view error
      // after this check has passed.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      BaseSaveLoadingBinding binding_loadingLayout = BaseSaveLoadingBinding.bind(loadingLayout);

      id = R.id.materialDivider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.seekbarVideo;
      SeekBar seekbarVideo = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.tvCurrentVideoTime;
      TextView tvCurrentVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVideoTime == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoFrame;
      RelativeLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      Slider volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The cast matches the ConstraintLayout return type of getRoot. A root of another type
      // throws ClassCastException here, at bind time.
      return new FragmentSpeedBinding((ConstraintLayout) rootView, bannerId, constraintLayout,
          constraintLayout2, customDiscreteSeekBar, imageView, ivVideoState, linearLayout3,
          binding_loadingLayout, materialDivider, relativeLayout, seekbarVideo, binding_toolbar,
          tvCurrentVideoTime, tvVideoDuration, tvVolume, video, videoFrame, volumeSeekBar);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing VideoView
    // gives a message ending in id/video instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
