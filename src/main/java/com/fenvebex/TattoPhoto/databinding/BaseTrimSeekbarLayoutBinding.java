/*
 * Binds the base_trim_seekbar_layout views under a ConstraintLayout root: two ImageViews, a
 * LinearLayout, two RelativeLayouts, four TextViews and one nested binding for the videoController
 * view. bind checks ten IDs in a fixed order, stops at the first that is absent and throws
 * NullPointerException with its resource name; both inflate overloads end in bind. The
 * videoController child is not stored as a View. It is passed to ViewVideoControllerBinding.bind,
 * so callers reach its inner views through the nested binding object. All fields are final and are
 * set once.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

/**
 * View binding for {@code R.layout.base_trim_seekbar_layout}.
 */
@SuppressWarnings("unused")
public final class BaseTrimSeekbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView txtEndDuration;

  @NonNull
  public final TextView txtStartDuration;

  @NonNull
  public final TextView txtTotalDuration;

  @NonNull
  public final TextView txtTrimDetails;

  /**
   * Nested binding built in bind from the videoController child, stored in place of the child view
   * itself.
   */
  @NonNull
  public final ViewVideoControllerBinding videoController;

  /**
   * Stores references only. It is private and is called only from bind, after every lookup has
   * passed.
   */
  private BaseTrimSeekbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView btnDone, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3,
      @NonNull TextView txtEndDuration, @NonNull TextView txtStartDuration,
      @NonNull TextView txtTotalDuration, @NonNull TextView txtTrimDetails,
      @NonNull ViewVideoControllerBinding videoController) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.linearLayout = linearLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.txtEndDuration = txtEndDuration;
    this.txtStartDuration = txtStartDuration;
    this.txtTotalDuration = txtTotalDuration;
    this.txtTrimDetails = txtTrimDetails;
    this.videoController = videoController;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTrimSeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent to the inflater with attach false lets it build layout params for that
   * parent. addView then attaches the root when asked, which requires a non-null parent.
   */
  @NonNull
  public static BaseTrimSeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_trim_seekbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTrimSeekbarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a null result breaks out with id naming that view.
    // Example: if the first four views exist and relativeLayout3 does not, id is
    // R.id.relativeLayout3 and the exception message names it.
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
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

      id = R.id.txtTrimDetails;
      TextView txtTrimDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtTrimDetails == null) {
        break missingId;
      }

      id = R.id.videoController;
      // Looked up as a plain View because only its ID is checked here. Its own children are
      // resolved by the nested bind call below, which runs only after this ID is found.
      View videoController = ViewBindings.findChildViewById(rootView, id);
      if (videoController == null) {
        break missingId;
      }
      // Runs before the constructor, so if the nested bind throws, the exception leaves this
      // method and no outer binding is created.
      ViewVideoControllerBinding binding_videoController = ViewVideoControllerBinding.bind(videoController);

      // Reached only when all ten lookups are found. The cast requires the layout root to be a
      // ConstraintLayout.
      return new BaseTrimSeekbarLayoutBinding((ConstraintLayout) rootView, btnCancel, btnDone,
          linearLayout, relativeLayout2, relativeLayout3, txtEndDuration, txtStartDuration,
          txtTotalDuration, txtTrimDetails, binding_videoController);
    }
    // Resolves id to its package:type/entry name for the exception message. Only the first missing
    // ID in check order is reported, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
