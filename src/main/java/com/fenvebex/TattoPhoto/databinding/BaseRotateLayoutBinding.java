/*
 * Binds base_rotate_layout: a LinearLayout root with an ImageView and two StartPointSeekBar views,
 * found by id in bind and held in final fields. inflate builds the tree and passes it to bind.
 * bind throws if any of the three is absent, so a returned binding never holds a null child.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.fenvebex.TattoPhoto.ui.create_new_video.text.StartPointSeekBar;

public final class BaseRotateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnResetRotation;

  /**
   * Typed as the app's StartPointSeekBar, so the view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final StartPointSeekBar sliderRotateHoriz;

  @NonNull
  public final StartPointSeekBar sliderRotateVert;

  private BaseRotateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnResetRotation, @NonNull StartPointSeekBar sliderRotateHoriz,
      @NonNull StartPointSeekBar sliderRotateVert) {
    this.rootView = rootView;
    this.btnResetRotation = btnResetRotation;
    this.sliderRotateHoriz = sliderRotateHoriz;
    this.sliderRotateVert = sliderRotateVert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached for the caller to add.
   */
  @NonNull
  public static BaseRotateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseRotateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and the flag is honoured by addView. True with a null parent throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.base_rotate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseRotateLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // btnResetRotation is checked first, then the horizontal slider, then the vertical one. A
    // missing sliderRotateVert is reported only after both earlier views are found.
    missingId: {
      id = R.id.btnResetRotation;
      ImageView btnResetRotation = ViewBindings.findChildViewById(rootView, id);
      if (btnResetRotation == null) {
        break missingId;
      }

      id = R.id.sliderRotateHoriz;
      StartPointSeekBar sliderRotateHoriz = ViewBindings.findChildViewById(rootView, id);
      if (sliderRotateHoriz == null) {
        break missingId;
      }

      id = R.id.sliderRotateVert;
      StartPointSeekBar sliderRotateVert = ViewBindings.findChildViewById(rootView, id);
      if (sliderRotateVert == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException.
      return new BaseRotateLayoutBinding((LinearLayout) rootView, btnResetRotation,
          sliderRotateHoriz, sliderRotateVert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
