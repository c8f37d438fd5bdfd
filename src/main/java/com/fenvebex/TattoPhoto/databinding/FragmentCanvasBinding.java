/*
 * Holds typed references to the children of the fragment_canvas layout so callers read views as
 * fields instead of repeating id lookups. Both inflate overloads funnel into bind, which finds
 * every required child by id, fails on the first absent one, and hands the results to the private
 * constructor. The layout root must be a ConstraintLayout. Every field is assigned once and never
 * changes afterwards.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

public final class FragmentCanvasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoView blurredVideoView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ConstraintLayout constraintAspect;

  @NonNull
  public final ImageView ivVideoState;

  @NonNull
  public final VideoView mainVideoView;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RecyclerView rvAspectRatios;

  @NonNull
  public final TextView tvFragmentName;

  /**
   * Private, so bind is the only way to build an instance; by the time it runs, bind has checked
   * every argument for null.
   */
  private FragmentCanvasBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoView blurredVideoView, @NonNull ImageView btnBack, @NonNull ImageView btnSave,
      @NonNull ConstraintLayout constraintAspect, @NonNull ImageView ivVideoState,
      @NonNull VideoView mainVideoView, @NonNull RelativeLayout relativeLayout4,
      @NonNull RecyclerView rvAspectRatios, @NonNull TextView tvFragmentName) {
    this.rootView = rootView;
    this.blurredVideoView = blurredVideoView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.constraintAspect = constraintAspect;
    this.ivVideoState = ivVideoState;
    this.mainVideoView = mainVideoView;
    this.relativeLayout4 = relativeLayout4;
    this.rvAspectRatios = rvAspectRatios;
    this.tvFragmentName = tvFragmentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was inflated or passed to bind, so attaching it shows every child
    // referenced by the fields.
    return rootView;
  }

  @NonNull
  public static FragmentCanvasBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, and
    // the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCanvasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a non-null parent only supplies layout params for the root.
    // Attaching happens below, so a true flag with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_canvas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCanvasBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order. When several views are absent, the error names the first one
    // in this order, e.g. blurredVideoView is reported before btnBack.
    missingId: {
      id = R.id.blurredVideoView;
      VideoView blurredVideoView = ViewBindings.findChildViewById(rootView, id);
      if (blurredVideoView == null) {
        break missingId;
      }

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

      id = R.id.constraintAspect;
      ConstraintLayout constraintAspect = ViewBindings.findChildViewById(rootView, id);
      if (constraintAspect == null) {
        break missingId;
      }

      id = R.id.ivVideoState;
      ImageView ivVideoState = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoState == null) {
        break missingId;
      }

      id = R.id.mainVideoView;
      VideoView mainVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mainVideoView == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.rvAspectRatios;
      RecyclerView rvAspectRatios = ViewBindings.findChildViewById(rootView, id);
      if (rvAspectRatios == null) {
        break missingId;
      }

      id = R.id.tvFragmentName;
      TextView tvFragmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new FragmentCanvasBinding((ConstraintLayout) rootView, blurredVideoView, btnBack,
          btnSave, constraintAspect, ivVideoState, mainVideoView, relativeLayout4, rvAspectRatios,
          tvFragmentName);
    }
    // Only reached through a break, so id still holds the resource that was not found;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
