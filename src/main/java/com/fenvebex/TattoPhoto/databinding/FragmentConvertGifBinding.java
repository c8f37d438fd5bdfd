/*
 * Gives typed access to the fragment_convert_gif layout: a seek bar, a player view and its aspect
 * frame, duration texts, a progress bar and three included sub-layouts. Both inflate overloads end
 * in bind. It resolves each child by id in a fixed order, wraps the loading, toolbar and
 * video-controller includes in their own binding types, and stops at the first absent view. The
 * layout root must be a ConstraintLayout. The resulting fields are set once in the private
 * constructor and never change.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.CustomSeekBar;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class FragmentConvertGifBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerId;

  @NonNull
  public final AspectRatioFrameLayout card;

  @NonNull
  public final CustomSeekBar customSeekBar;

  @NonNull
  public final ImageView imagePlayPause;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout linearLayout5;

  /**
   * Holds the include's binding rather than its root view; reach the include's root through its
   * own getRoot.
   */
  @NonNull
  public final BaseSaveLoadingBinding loadingLayout;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * Also a nested binding, built from the view found under R.id.toolbar.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView txtEndDuration;

  /**
   * Typed as LinearLayout despite the name, because the layout declares this id on a LinearLayout;
   * reading it as a TextView would not compile.
   */
  @NonNull
  public final LinearLayout txtFps;

  @NonNull
  public final TextView txtStartDuration;

  @NonNull
  public final TextView txtTotalDuration;

  /**
   * Nested binding found under R.id.view_video_controller; the MP3 binding looks its controller up
   * under a different id.
   */
  @NonNull
  public final ViewVideoControllerBinding viewVideoController;

  /**
   * Private, so bind is the only way to create an instance. The three include parameters arrive
   * already wrapped in their own bindings.
   */
  private FragmentConvertGifBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerId, @NonNull AspectRatioFrameLayout card,
      @NonNull CustomSeekBar customSeekBar, @NonNull ImageView imagePlayPause,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout linearLayout5,
      @NonNull BaseSaveLoadingBinding loadingLayout, @NonNull StyledPlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayout3,
      @NonNull BaseToolbarBinding toolbar, @NonNull TextView txtEndDuration,
      @NonNull LinearLayout txtFps, @NonNull TextView txtStartDuration,
      @NonNull TextView txtTotalDuration, @NonNull ViewVideoControllerBinding viewVideoController) {
    this.rootView = rootView;
    this.bannerId = bannerId;
    this.card = card;
    this.customSeekBar = customSeekBar;
    this.imagePlayPause = imagePlayPause;
    this.linearLayout = linearLayout;
    this.linearLayout5 = linearLayout5;
    this.loadingLayout = loadingLayout;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.relativeLayout3 = relativeLayout3;
    this.toolbar = toolbar;
    this.txtEndDuration = txtEndDuration;
    this.txtFps = txtFps;
    this.txtStartDuration = txtStartDuration;
    this.txtTotalDuration = txtTotalDuration;
    this.viewVideoController = viewVideoController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConvertGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only provides layout params; attaching is
    // done by hand just below. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_convert_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertGifBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup assigns id first, so the break leaves id pointing at the view that was missing.
    // Lookup order decides which id is reported when several are missing.
    missingId: {
      id = R.id.banner_id;
      FrameLayout bannerId = ViewBindings.findChildViewById(rootView, id);
      if (bannerId == null) {
        break missingId;
      }

      id = R.id.card;
      AspectRatioFrameLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.customSeekBar;
      CustomSeekBar customSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (customSeekBar == null) {
        break missingId;
      }

      id = R.id.image_play_pause;
      ImageView imagePlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imagePlayPause == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      ConstraintLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // Found as a plain View because its type comes from the included layout's root; only its
      // presence is checked here.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // BaseSaveLoadingBinding.bind checks the include's own children and can throw its own
      // missing-view error. That error then names a child id, not loadingLayout.
      BaseSaveLoadingBinding binding_loadingLayout = BaseSaveLoadingBinding.bind(loadingLayout);

      id = R.id.playerView;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // As with loadingLayout, only the include's root is checked here; its inner views are
      // checked by BaseToolbarBinding.bind on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.txt_end_duration;
      TextView txtEndDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDuration == null) {
        break missingId;
      }

      id = R.id.txt_fps;
      LinearLayout txtFps = ViewBindings.findChildViewById(rootView, id);
      if (txtFps == null) {
        break missingId;
      }

      id = R.id.txt_start_duration;
      TextView txtStartDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDuration == null) {
        break missingId;
      }

      id = R.id.txtTotalDuration;
      TextView txtTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDuration == null) {
        break missingId;
      }

      id = R.id.view_video_controller;
      View viewVideoController = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoController == null) {
        break missingId;
      }
      // The last nested bind. A failure inside it surfaces before the constructor runs, so no
      // partially filled binding is ever returned.
      ViewVideoControllerBinding binding_viewVideoController = ViewVideoControllerBinding.bind(viewVideoController);

      // The cast requires the inflated root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown after all lookups pass.
      return new FragmentConvertGifBinding((ConstraintLayout) rootView, bannerId, card,
          customSeekBar, imagePlayPause, linearLayout, linearLayout5, binding_loadingLayout,
          playerView, progressBar, relativeLayout3, binding_toolbar, txtEndDuration, txtFps,
          txtStartDuration, txtTotalDuration, binding_viewVideoController);
    }
    // Reached only by a break. getResourceName renders the failing id as package:type/entry, e.g.
    // an absent progress bar is reported by its full name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
