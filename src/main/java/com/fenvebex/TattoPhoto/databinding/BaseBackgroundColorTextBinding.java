/*
 * Gives typed access to the views of base_background_color_text: three ImageViews, three
 * TextViews, a RecyclerView and two Sliders under a LinearLayout root. Both inflate overloads
 * inflate the layout unattached and hand the root to bind. bind looks up each required view by id
 * below the root and passes all of them, with the root cast, to the private constructor. The
 * fields are final and set once, so a binding stays tied to the tree it was made from.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.google.android.material.slider.Slider;

/**
 * Views of base_background_color_text, included as colorViewBackground in
 * fragment_create_new_video.
 */
public final class BaseBackgroundColorTextBinding implements ViewBinding {
  /**
   * The root of the inflated tree, which getRoot returns typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundTxtColor;

  @NonNull
  public final TextView cornerTextBg;

  @NonNull
  public final ImageView currentTextBgColor;

  @NonNull
  public final TextView ovalTextBg;

  @NonNull
  public final RecyclerView recyclerViewBackgrounds;

  @NonNull
  public final TextView rectangleTextBg;

  @NonNull
  public final ImageView removeBgTxtColor;

  /**
   * Both sliders are Material Slider views, so their values are read as floats.
   */
  @NonNull
  public final Slider textBgOpacitySeekBar;

  @NonNull
  public final Slider textBgSizeSeekBar;

  private BaseBackgroundColorTextBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundTxtColor, @NonNull TextView cornerTextBg,
      @NonNull ImageView currentTextBgColor, @NonNull TextView ovalTextBg,
      @NonNull RecyclerView recyclerViewBackgrounds, @NonNull TextView rectangleTextBg,
      @NonNull ImageView removeBgTxtColor, @NonNull Slider textBgOpacitySeekBar,
      @NonNull Slider textBgSizeSeekBar) {
    this.rootView = rootView;
    this.backgroundTxtColor = backgroundTxtColor;
    this.cornerTextBg = cornerTextBg;
    this.currentTextBgColor = currentTextBgColor;
    this.ovalTextBg = ovalTextBg;
    this.recyclerViewBackgrounds = recyclerViewBackgrounds;
    this.rectangleTextBg = rectangleTextBg;
    this.removeBgTxtColor = removeBgTxtColor;
    this.textBgOpacitySeekBar = textBgOpacitySeekBar;
    this.textBgSizeSeekBar = textBgSizeSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseBackgroundColorTextBinding inflate(@NonNull LayoutInflater inflater) {
    // The standalone form has no parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseBackgroundColorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params while attaching
    // stays a separate step. When attachToParent is true the parent must be non-null, because
    // parent.addView is called on it.
    View root = inflater.inflate(R.layout.base_background_color_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseBackgroundColorTextBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first view that was
    // missing.
    int id;
    // Each null lookup breaks out of this labeled block; reaching the return means all nine views
    // were found.
    missingId: {
      id = R.id.backgroundTxtColor;
      ImageView backgroundTxtColor = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTxtColor == null) {
        break missingId;
      }

      id = R.id.cornerTextBg;
      TextView cornerTextBg = ViewBindings.findChildViewById(rootView, id);
      if (cornerTextBg == null) {
        break missingId;
      }

      id = R.id.currentTextBgColor;
      ImageView currentTextBgColor = ViewBindings.findChildViewById(rootView, id);
      if (currentTextBgColor == null) {
        break missingId;
      }

      id = R.id.ovalTextBg;
      TextView ovalTextBg = ViewBindings.findChildViewById(rootView, id);
      if (ovalTextBg == null) {
        break missingId;
      }

      id = R.id.recyclerViewBackgrounds;
      RecyclerView recyclerViewBackgrounds = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBackgrounds == null) {
        break missingId;
      }

      id = R.id.rectangleTextBg;
      TextView rectangleTextBg = ViewBindings.findChildViewById(rootView, id);
      if (rectangleTextBg == null) {
        break missingId;
      }

      id = R.id.removeBgTxtColor;
      ImageView removeBgTxtColor = ViewBindings.findChildViewById(rootView, id);
      if (removeBgTxtColor == null) {
        break missingId;
      }

      id = R.id.textBgOpacitySeekBar;
      // findChildViewById casts to the declared type, so a view with this id of another class
      // throws ClassCastException here instead of returning null.
      Slider textBgOpacitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (textBgOpacitySeekBar == null) {
        break missingId;
      }

      id = R.id.textBgSizeSeekBar;
      Slider textBgSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (textBgSizeSeekBar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new BaseBackgroundColorTextBinding((LinearLayout) rootView, backgroundTxtColor,
          cornerTextBg, currentTextBgColor, ovalTextBg, recyclerViewBackgrounds, rectangleTextBg,
          removeBgTxtColor, textBgOpacitySeekBar, textBgSizeSeekBar);
    }
    // Reached only after a break; getResourceName turns the failing id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
