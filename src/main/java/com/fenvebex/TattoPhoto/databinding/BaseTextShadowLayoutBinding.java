/*
 * Binds the base_text_shadow_layout views to fourteen public final fields under a ConstraintLayout
 * root: three ImageViews, a LinearLayout, seven TextViews, a RecyclerView and two Material
 * Sliders. inflate parses the layout and passes its root to bind, and bind can also wrap a root
 * inflated elsewhere. bind looks up the fourteen children in a fixed order and constructs the
 * binding only after every lookup succeeds, so no field of a returned instance is null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.google.android.material.slider.Slider;

public final class BaseTextShadowLayoutBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; unlike the other fields it is not looked up but taken from
   * bind's argument by cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView currentTextShadowColor;

  @NonNull
  public final LinearLayout lnShadow;

  @NonNull
  public final ImageView removeTxtShadowColor;

  @NonNull
  public final TextView sCenter;

  @NonNull
  public final TextView sDown;

  @NonNull
  public final TextView sDownLeft;

  @NonNull
  public final TextView sDownRight;

  @NonNull
  public final TextView sUp;

  @NonNull
  public final TextView sUpLeft;

  @NonNull
  public final TextView sUpRight;

  @NonNull
  public final ImageView shadowColor;

  @NonNull
  public final RecyclerView shadowColorRecyclerView;

  @NonNull
  public final Slider shadowSizeSeekBar;

  @NonNull
  public final Slider textShadowDistanceSeekBar;

  /**
   * Private so that instances come only from bind. The seven TextView parameters share one type,
   * so the compiler cannot catch an argument passed in the wrong slot.
   */
  private BaseTextShadowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView currentTextShadowColor, @NonNull LinearLayout lnShadow,
      @NonNull ImageView removeTxtShadowColor, @NonNull TextView sCenter, @NonNull TextView sDown,
      @NonNull TextView sDownLeft, @NonNull TextView sDownRight, @NonNull TextView sUp,
      @NonNull TextView sUpLeft, @NonNull TextView sUpRight, @NonNull ImageView shadowColor,
      @NonNull RecyclerView shadowColorRecyclerView, @NonNull Slider shadowSizeSeekBar,
      @NonNull Slider textShadowDistanceSeekBar) {
    this.rootView = rootView;
    this.currentTextShadowColor = currentTextShadowColor;
    this.lnShadow = lnShadow;
    this.removeTxtShadowColor = removeTxtShadowColor;
    this.sCenter = sCenter;
    this.sDown = sDown;
    this.sDownLeft = sDownLeft;
    this.sDownRight = sDownRight;
    this.sUp = sUp;
    this.sUpLeft = sUpLeft;
    this.sUpRight = sUpRight;
    this.shadowColor = shadowColor;
    this.shadowColorRecyclerView = shadowColorRecyclerView;
    this.shadowSizeSeekBar = shadowSizeSeekBar;
    this.textShadowDistanceSeekBar = textShadowDistanceSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTextShadowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTextShadowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root. When attachToParent is true
    // the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.base_text_shadow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTextShadowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups follow, each storing its id first, so a break leaves id naming the first
    // child that is absent.
    missingId: {
      id = R.id.currentTextShadowColor;
      ImageView currentTextShadowColor = ViewBindings.findChildViewById(rootView, id);
      if (currentTextShadowColor == null) {
        break missingId;
      }

      // Resource ids with underscores map to camelCase fields, so ln_shadow fills lnShadow, and an
      // error would name ln_shadow, not the field.
      id = R.id.ln_shadow;
      LinearLayout lnShadow = ViewBindings.findChildViewById(rootView, id);
      if (lnShadow == null) {
        break missingId;
      }

      id = R.id.removeTxtShadowColor;
      ImageView removeTxtShadowColor = ViewBindings.findChildViewById(rootView, id);
      if (removeTxtShadowColor == null) {
        break missingId;
      }

      // The same mapping holds for the s_ ids: s_center fills sCenter, s_down_left fills
      // sDownLeft, and so on through s_up_right.
      id = R.id.s_center;
      TextView sCenter = ViewBindings.findChildViewById(rootView, id);
      if (sCenter == null) {
        break missingId;
      }

      id = R.id.s_down;
      TextView sDown = ViewBindings.findChildViewById(rootView, id);
      if (sDown == null) {
        break missingId;
      }

      id = R.id.s_down_left;
      TextView sDownLeft = ViewBindings.findChildViewById(rootView, id);
      if (sDownLeft == null) {
        break missingId;
      }

      id = R.id.s_down_right;
      TextView sDownRight = ViewBindings.findChildViewById(rootView, id);
      if (sDownRight == null) {
        break missingId;
      }

      id = R.id.s_up;
      TextView sUp = ViewBindings.findChildViewById(rootView, id);
      if (sUp == null) {
        break missingId;
      }

      id = R.id.s_up_left;
      TextView sUpLeft = ViewBindings.findChildViewById(rootView, id);
      if (sUpLeft == null) {
        break missingId;
      }

      id = R.id.s_up_right;
      TextView sUpRight = ViewBindings.findChildViewById(rootView, id);
      if (sUpRight == null) {
        break missingId;
      }

      id = R.id.shadowColor;
      ImageView shadowColor = ViewBindings.findChildViewById(rootView, id);
      if (shadowColor == null) {
        break missingId;
      }

      id = R.id.shadowColorRecyclerView;
      RecyclerView shadowColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shadowColorRecyclerView == null) {
        break missingId;
      }

      id = R.id.shadowSizeSeekBar;
      Slider shadowSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (shadowSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.textShadowDistanceSeekBar;
      Slider textShadowDistanceSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (textShadowDistanceSeekBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views; the arguments must stay in the
      // constructor's parameter order.
      return new BaseTextShadowLayoutBinding((ConstraintLayout) rootView, currentTextShadowColor,
          lnShadow, removeTxtShadowColor, sCenter, sDown, sDownLeft, sDownRight, sUp, sUpLeft,
          sUpRight, shadowColor, shadowColorRecyclerView, shadowSizeSeekBar,
          textShadowDistanceSeekBar);
    }
    // For a missing s_up, for example, id holds R.id.s_up here and the message ends with the entry
    // name s_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
