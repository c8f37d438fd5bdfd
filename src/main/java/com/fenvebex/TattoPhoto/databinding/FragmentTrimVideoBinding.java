/*
 * Gives typed access to the views of the fragment_trim_video layout. inflate creates the tree from
 * the layout resource and hands the root to bind. bind finds each required view by ID under that
 * root, or throws naming the first ID it cannot find. Two included layouts, loading and toolbar,
 * come back as their own bindings. The player area is exposed as a StyledPlayerView together with
 * an AspectRatioFrameLayout, so callers can attach a player and control sizing through these
 * fields.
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

public final class FragmentTrimVideoBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the root to ConstraintLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerId;

  /**
   * Typed as AspectRatioFrameLayout, so code holding this binding can call that class's
   * aspect-ratio and resize methods directly, without a cast.
   */
  @NonNull
  public final AspectRatioFrameLayout card;

  @NonNull
  public final ImageView imagePlayPause;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * A binding of the included loading layout, created by BaseSaveLoadingBinding.bind from the view
   * that carries the loadingLayout ID.
   */
  @NonNull
  public final BaseSaveLoadingBinding loadingLayout;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * A binding of the included toolbar, created in the same way from the view with the toolbar ID.
   */
  @NonNull
  public final BaseToolbarBinding toolbar;

  @NonNull
  public final TextView txtCut;

  @NonNull
  public final TextView txtEndDuration;

  @NonNull
  public final TextView txtStartDuration;

  @NonNull
  public final TextView txtTotalDuration;

  @NonNull
  public final TextView txtTrim;

  @NonNull
  public final TextView txtTrimDetails;

  /**
   * Reached only from bind, once every reference has been checked non-null.
   */
  private FragmentTrimVideoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerId,
      @NonNull AspectRatioFrameLayout card, @NonNull ImageView imagePlayPause,
      @NonNull LinearLayout linearLayout, @NonNull BaseSaveLoadingBinding loadingLayout,
      @NonNull StyledPlayerView playerView, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull BaseToolbarBinding toolbar, @NonNull TextView txtCut,
      @NonNull TextView txtEndDuration, @NonNull TextView txtStartDuration,
      @NonNull TextView txtTotalDuration, @NonNull TextView txtTrim,
      @NonNull TextView txtTrimDetails) {
    this.rootView = rootView;
    this.bannerId = bannerId;
    this.card = card;
    this.imagePlayPause = imagePlayPause;
    this.linearLayout = linearLayout;
    this.loadingLayout = loadingLayout;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.toolbar = toolbar;
    this.txtCut = txtCut;
    this.txtEndDuration = txtEndDuration;
    this.txtStartDuration = txtStartDuration;
    this.txtTotalDuration = txtTotalDuration;
    this.txtTrim = txtTrim;
    this.txtTrimDetails = txtTrimDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrimVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. The root is detached and has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded here. The inflater therefore returns the layout root
    // rather than parent, and parent is still used to produce matching layout params.
    View root = inflater.inflate(R.layout.fragment_trim_video, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrimVideoBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing ID is still known after a break.
    int id;
    // The views are checked one by one in the written order, and the first null breaks out. If
    // card and txtTrim are both absent, the message names card, because it is checked earlier.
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
      // Found as a bare View because it is an include root. BaseSaveLoadingBinding.bind then runs
      // its own checks on that layout and can throw for a view missing inside it.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      BaseSaveLoadingBinding binding_loadingLayout = BaseSaveLoadingBinding.bind(loadingLayout);

      id = R.id.playerView;
      // Typed as StyledPlayerView, so a lookup that hits a view of a different class fails with
      // ClassCastException rather than returning null.
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      LinearLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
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
      BaseToolbarBinding binding_toolbar = BaseToolbarBinding.bind(toolbar);

      id = R.id.txtCut;
      TextView txtCut = ViewBindings.findChildViewById(rootView, id);
      if (txtCut == null) {
        break missingId;
      }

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

      id = R.id.txtTrim;
      TextView txtTrim = ViewBindings.findChildViewById(rootView, id);
      if (txtTrim == null) {
        break missingId;
      }

      id = R.id.txtTrimDetails;
      TextView txtTrimDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtTrimDetails == null) {
        break missingId;
      }

      // At this point every lookup has succeeded. Casting the root to ConstraintLayout fixes the
      // return type of getRoot.
      return new FragmentTrimVideoBinding((ConstraintLayout) rootView, bannerId, card,
          imagePlayPause, linearLayout, binding_loadingLayout, playerView, progressBar,
          relativeLayout2, relativeLayout3, binding_toolbar, txtCut, txtEndDuration,
          txtStartDuration, txtTotalDuration, txtTrim, txtTrimDetails);
    }
    // The numeric ID becomes a readable package:type/name string, for example one ending in
    // id/txt_end_duration, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
