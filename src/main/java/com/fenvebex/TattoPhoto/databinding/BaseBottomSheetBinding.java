/*
 * Wraps the base_bottom_sheet layout so callers get its RelativeLayout root and ten child views as
 * typed final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * hand it to bind. bind finds every child by id and checks that each is present before it calls
 * the private constructor, so a returned binding never holds a null child. bind also accepts a
 * tree inflated elsewhere, provided its root is a RelativeLayout that contains all ten ids.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.google.android.material.button.MaterialButton;
import com.warkiz.widget.IndicatorSeekBar;

public final class BaseBottomSheetBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same view that was passed to
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSaveVideo;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries the cvGrab id.
   */
  @NonNull
  public final View cvGrab;

  @NonNull
  public final LinearLayout linFrameTxt;

  @NonNull
  public final LinearLayout linResolutionTxt;

  @NonNull
  public final IndicatorSeekBar seekBarFrameRate;

  @NonNull
  public final IndicatorSeekBar seekBarResolution;

  @NonNull
  public final TextView tvEstimatedExportedSize;

  @NonNull
  public final TextView tvExportVideo;

  @NonNull
  public final TextView tvFrameRate;

  @NonNull
  public final TextView tvResolution;

  /**
   * Only bind calls this, after every lookup has succeeded; it just stores the references.
   */
  private BaseBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSaveVideo, @NonNull View cvGrab,
      @NonNull LinearLayout linFrameTxt, @NonNull LinearLayout linResolutionTxt,
      @NonNull IndicatorSeekBar seekBarFrameRate, @NonNull IndicatorSeekBar seekBarResolution,
      @NonNull TextView tvEstimatedExportedSize, @NonNull TextView tvExportVideo,
      @NonNull TextView tvFrameRate, @NonNull TextView tvResolution) {
    this.rootView = rootView;
    this.btnSaveVideo = btnSaveVideo;
    this.cvGrab = cvGrab;
    this.linFrameTxt = linFrameTxt;
    this.linResolutionTxt = linResolutionTxt;
    this.seekBarFrameRate = seekBarFrameRate;
    this.seekBarResolution = seekBarResolution;
    this.tvEstimatedExportedSize = tvEstimatedExportedSize;
    this.tvExportVideo = tvExportVideo;
    this.tvFrameRate = tvFrameRate;
    this.tvResolution = tvResolution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the tree detached, so the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static BaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so a parent, if any, only supplies layout parameters.
    // Attaching happens separately below and only when the flag asks for it. With attachToParent
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.base_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order, so when several ids are absent the reported one is the first in
    // this sequence. For example, if btnSaveVideo is present and both cvGrab and tvResolution are
    // absent, id holds R.id.cvGrab at the break and tvResolution is never searched.
    missingId: {
      id = R.id.btnSaveVideo;
      MaterialButton btnSaveVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveVideo == null) {
        break missingId;
      }

      id = R.id.cvGrab;
      View cvGrab = ViewBindings.findChildViewById(rootView, id);
      if (cvGrab == null) {
        break missingId;
      }

      id = R.id.lin_frame_txt;
      LinearLayout linFrameTxt = ViewBindings.findChildViewById(rootView, id);
      if (linFrameTxt == null) {
        break missingId;
      }

      id = R.id.lin_resolution_txt;
      LinearLayout linResolutionTxt = ViewBindings.findChildViewById(rootView, id);
      if (linResolutionTxt == null) {
        break missingId;
      }

      id = R.id.seekBarFrameRate;
      IndicatorSeekBar seekBarFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFrameRate == null) {
        break missingId;
      }

      id = R.id.seekBarResolution;
      IndicatorSeekBar seekBarResolution = ViewBindings.findChildViewById(rootView, id);
      if (seekBarResolution == null) {
        break missingId;
      }

      id = R.id.tvEstimatedExportedSize;
      TextView tvEstimatedExportedSize = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedExportedSize == null) {
        break missingId;
      }

      id = R.id.tvExportVideo;
      TextView tvExportVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvExportVideo == null) {
        break missingId;
      }

      id = R.id.tvFrameRate;
      TextView tvFrameRate = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameRate == null) {
        break missingId;
      }

      id = R.id.tvResolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a RelativeLayout, even when all
      // ten children were found.
      return new BaseBottomSheetBinding((RelativeLayout) rootView, btnSaveVideo, cvGrab,
          linFrameTxt, linResolutionTxt, seekBarFrameRate, seekBarResolution,
          tvEstimatedExportedSize, tvExportVideo, tvFrameRate, tvResolution);
    }
    // This is reached only through a break. getResourceName turns the remembered id into a name of
    // the form package:id/cvGrab, and throws Resources.NotFoundException if rootView's resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
