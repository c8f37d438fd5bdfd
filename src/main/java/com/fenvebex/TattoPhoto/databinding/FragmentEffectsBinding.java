/*
 * Gives typed access to the fragment_effects layout: back and save buttons, an aspect frame
 * holding a MovieWrapperView, a play/pause image, a progress bar and a filter list. Both inflate
 * overloads funnel into bind. It looks up each child by id in a fixed order and stops with a
 * NullPointerException at the first absent one. The layout root must be a ConstraintLayout. Every
 * field is set once in the private constructor and never reassigned.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.fenvebex.TattoPhoto.ui.effects_video.MovieWrapperView;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

public final class FragmentEffectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final AspectRatioFrameLayout card;

  @NonNull
  public final ImageView imagePlayPause;

  /**
   * Typed as the app's MovieWrapperView, so the layout must declare this id on that class; a
   * different view class here makes bind fail with a ClassCastException.
   */
  @NonNull
  public final MovieWrapperView layoutMovieWrapper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final TextView tvFragmentName;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private FragmentEffectsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSave, @NonNull AspectRatioFrameLayout card,
      @NonNull ImageView imagePlayPause, @NonNull MovieWrapperView layoutMovieWrapper,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayout4,
      @NonNull RecyclerView rvFilters, @NonNull TextView tvFragmentName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.card = card;
    this.imagePlayPause = imagePlayPause;
    this.layoutMovieWrapper = layoutMovieWrapper;
    this.progressBar = progressBar;
    this.relativeLayout4 = relativeLayout4;
    this.rvFilters = rvFilters;
    this.tvFragmentName = tvFragmentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view originally inflated or passed to bind, which contains every referenced
    // child.
    return rootView;
  }

  @NonNull
  public static FragmentEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved; the caller is responsible for
    // attaching the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params. With attachToParent true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffectsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookup order is fixed, starting with btnBack, so when several views are absent the message
    // names the earliest one, e.g. btnBack before rvFilters.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.layout_movie_wrapper;
      MovieWrapperView layoutMovieWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutMovieWrapper == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.tvFragmentName;
      TextView tvFragmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise, even when every child was found.
      return new FragmentEffectsBinding((ConstraintLayout) rootView, btnBack, btnSave, card,
          imagePlayPause, layoutMovieWrapper, progressBar, relativeLayout4, rvFilters,
          tvFragmentName);
    }
    // Only reachable via break, so id is the absent view's id; getResourceName converts it to
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
