/*
 * Gives typed access to the fragment_convert_mp3 layout: a player view in an aspect frame,
 * play/pause image, progress bar, start, end and total duration texts, plus included loading,
 * toolbar and video-controller layouts. Both inflate overloads end in bind. It resolves each child
 * by id in a fixed order and wraps each include in its own binding type. The first absent view
 * ends the lookups with a NullPointerException naming it. The root must be a ConstraintLayout, and
 * all fields are fixed after construction.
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
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class FragmentConvertMp3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerId;

  @NonNull
  public final AspectRatioFrameLayout card;

  @NonNull
  public final ImageView imagePlayPause;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A nested binding rather than a view; the include's root is reachable through its getRoot.
   */
  @NonNull
  public final BaseSaveLoadingBinding loadingLayout;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView txtEndDuration;

  @NonNull
  public final TextView txtStartDuration;

  @NonNull
  public final TextView txtTotalDuration;

  /**
   * Nested binding over the include found under R.id.viewVideoController.
   */
  @NonNull
  public final ViewVideoControllerBinding viewVideoController;

  /**
   * Private, so instances come only from bind, which has already resolved and null-checked every
   * argument.
   */
  private FragmentConvertMp3Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerId, @NonNull AspectRatioFrameLayout card,
      @NonNull ImageView imagePlayPause, @NonNull LinearLayout linearLayout,
      @NonNull BaseSaveLoadingBinding loadingLayout, @NonNull StyledPlayerView playerView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayout3,
      @NonNull BaseToolbarBinding toolbar, @NonNull TextView txtEndDuration,
      @NonNull TextView txtStartDuration, @NonNull TextView txtTotalDuration,
      @NonNull ViewVideoControllerBinding viewVideoController) {
    this.rootView = rootView;
    this.bannerId = bannerId;
    this.card = card;
    this.imagePlayPause = imagePlayPause;
    this.linearLayout = linearLayout;
    this.loadingLayout = loadingLayout;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.relativeLayout3 = relativeLayout3;
    this.toolbar = toolbar;
    this.txtEndDuration = txtEndDuration;
    this.txtStartDuration = txtStartDuration;
    this.txtTotalDuration = txtTotalDuration;
    this.viewVideoController = viewVideoController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as the view passed to bind, so adding it to a parent displays everything the
    // fields point at.
    return rootView;
  }

  @NonNull
  public static FragmentConvertMp3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved against any container;
    // the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConvertMp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching is done manually below. attachToParent true requires a
    // non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_convert_mp3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConvertMp3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Views are resolved in declaration order, so with both card and progressBar absent the
    // message names card.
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

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // BaseSaveLoadingBinding.bind can fail on the include's own children, and that error names
      // the inner id, not loadingLayout.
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Checks the toolbar include's inner views; a failure there propagates before any later
      // lookup runs.
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.txt_end_duration;
      TextView txtEndDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDuration == null) {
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

      // Unlike FragmentConvertGifBinding, which uses R.id.view_video_controller, the controller
      // include is looked up under R.id.viewVideoController, so this layout must declare that
      // exact id.
      id = R.id.viewVideoController;
      View viewVideoController = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoController == null) {
        break missingId;
      }
      ViewVideoControllerBinding binding_viewVideoController = ViewVideoControllerBinding.bind(viewVideoController);

      // Cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException after all lookups succeed.
      return new FragmentConvertMp3Binding((ConstraintLayout) rootView, bannerId, card,
          imagePlayPause, linearLayout, binding_loadingLayout, playerView, progressBar,
          relativeLayout3, binding_toolbar, txtEndDuration, txtStartDuration, txtTotalDuration,
          binding_viewVideoController);
    }
    // Reached only via break, with id still set to the missing view; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
