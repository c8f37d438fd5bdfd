/*
 * Binds base_speed_layout, a LinearLayout root holding an inner LinearLayout and the app's
 * DiscreteSeekBar, to final fields. It uses the same inflate-then-bind path: both children must be
 * found by id or bind throws.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.fenvebex.TattoPhoto.base.seekbars.DiscreteSeekBar;

public final class BaseSpeedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final DiscreteSeekBar sliderSpeed;

  private BaseSpeedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout3, @NonNull DiscreteSeekBar sliderSpeed) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.sliderSpeed = sliderSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller adds getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSpeedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps root equal to the layout's own
    // root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.base_speed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSpeedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // linearLayout3 is checked before sliderSpeed, so if both are absent the message names
    // linearLayout3.
    missingId: {
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.sliderSpeed;
      DiscreteSeekBar sliderSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sliderSpeed == null) {
        break missingId;
      }

      return new BaseSpeedLayoutBinding((LinearLayout) rootView, linearLayout3, sliderSpeed);
    }
    // getResourceName expands the int id into package, type and entry, which pinpoints the missing
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
