/*
 * Binds the base_sound_layout views, a LinearLayout root holding a Material Slider and two
 * TextViews, to final fields. inflate parses the layout and hands its root to bind. bind finds
 * each child by id and returns a binding only when all three are present; otherwise it throws.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.google.android.material.slider.Slider;

public final class BaseSoundLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Slider sliderOriginalSound;

  @NonNull
  public final TextView textOriginalSound;

  @NonNull
  public final TextView tvOriginalSoundLevel;

  private BaseSoundLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Slider sliderOriginalSound, @NonNull TextView textOriginalSound,
      @NonNull TextView tvOriginalSoundLevel) {
    this.rootView = rootView;
    this.sliderOriginalSound = sliderOriginalSound;
    this.textOriginalSound = textOriginalSound;
    this.tvOriginalSoundLevel = tvOriginalSoundLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSoundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated standalone and must be added to a view tree by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSoundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's LinearLayout even when a
    // parent is given; bind relies on that for its cast.
    View root = inflater.inflate(R.layout.base_sound_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSoundLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run sliderOriginalSound first, then textOriginalSound, then tvOriginalSoundLevel,
    // and the first null decides which id is reported.
    missingId: {
      id = R.id.sliderOriginalSound;
      Slider sliderOriginalSound = ViewBindings.findChildViewById(rootView, id);
      if (sliderOriginalSound == null) {
        break missingId;
      }

      id = R.id.textOriginalSound;
      TextView textOriginalSound = ViewBindings.findChildViewById(rootView, id);
      if (textOriginalSound == null) {
        break missingId;
      }

      id = R.id.tvOriginalSoundLevel;
      TextView tvOriginalSoundLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalSoundLevel == null) {
        break missingId;
      }

      return new BaseSoundLayoutBinding((LinearLayout) rootView, sliderOriginalSound,
          textOriginalSound, tvOriginalSoundLevel);
    }
    // Reached only by break, so a missing view surfaces as a NullPointerException that carries the
    // resource name, never as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
