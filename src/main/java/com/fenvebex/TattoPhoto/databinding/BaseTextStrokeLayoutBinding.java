/*
 * Binds base_text_stroke_layout, a LinearLayout root holding two TextViews, three ImageViews, a
 * RecyclerView and two Material Sliders, to public final fields. Callers reach it through inflate,
 * which parses the layout and hands its root to bind, or by calling bind on a root they inflated.
 * bind looks up eight children by id in a fixed order and builds the binding only when all eight
 * are found. The root is also stored as linStrokeOfText.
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

public final class BaseTextStrokeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnStrokeTextEmpty;

  @NonNull
  public final TextView btnStrokeTextOutSide;

  @NonNull
  public final ImageView currentTextStrokeColor;

  /**
   * Same object as the private root returned by getRoot.
   */
  @NonNull
  public final LinearLayout linStrokeOfText;

  @NonNull
  public final RecyclerView recyclerViewStrokeText;

  @NonNull
  public final ImageView removeStrokeTxtColor;

  @NonNull
  public final ImageView strokeTxtColor;

  @NonNull
  public final Slider textStrokeOpacitySeekBar;

  @NonNull
  public final Slider textStrokeSizeSeekBar;

  /**
   * Private, so every instance passes through bind's checks. The TextViews, ImageViews and Sliders
   * each share a type, so the compiler does not check their argument order.
   */
  private BaseTextStrokeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnStrokeTextEmpty, @NonNull TextView btnStrokeTextOutSide,
      @NonNull ImageView currentTextStrokeColor, @NonNull LinearLayout linStrokeOfText,
      @NonNull RecyclerView recyclerViewStrokeText, @NonNull ImageView removeStrokeTxtColor,
      @NonNull ImageView strokeTxtColor, @NonNull Slider textStrokeOpacitySeekBar,
      @NonNull Slider textStrokeSizeSeekBar) {
    this.rootView = rootView;
    this.btnStrokeTextEmpty = btnStrokeTextEmpty;
    this.btnStrokeTextOutSide = btnStrokeTextOutSide;
    this.currentTextStrokeColor = currentTextStrokeColor;
    this.linStrokeOfText = linStrokeOfText;
    this.recyclerViewStrokeText = recyclerViewStrokeText;
    this.removeStrokeTxtColor = removeStrokeTxtColor;
    this.strokeTxtColor = strokeTxtColor;
    this.textStrokeOpacitySeekBar = textStrokeOpacitySeekBar;
    this.textStrokeSizeSeekBar = textStrokeSizeSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTextStrokeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the returned binding's root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTextStrokeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's LinearLayout, which bind casts; attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.base_text_stroke_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTextStrokeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the first child that comes back null is the one named in the
    // exception.
    missingId: {
      id = R.id.btnStrokeTextEmpty;
      TextView btnStrokeTextEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnStrokeTextEmpty == null) {
        break missingId;
      }

      id = R.id.btnStrokeTextOutSide;
      TextView btnStrokeTextOutSide = ViewBindings.findChildViewById(rootView, id);
      if (btnStrokeTextOutSide == null) {
        break missingId;
      }

      id = R.id.currentTextStrokeColor;
      ImageView currentTextStrokeColor = ViewBindings.findChildViewById(rootView, id);
      if (currentTextStrokeColor == null) {
        break missingId;
      }

      // linStrokeOfText is the root itself, so it is cast rather than looked up, and id is left
      // unchanged. Only a root that is not a LinearLayout can fail here, with a
      // ClassCastException.
      LinearLayout linStrokeOfText = (LinearLayout) rootView;

      // The id is recyclerView_stroke_text while the field is recyclerViewStrokeText, so an error
      // names the id spelling.
      id = R.id.recyclerView_stroke_text;
      RecyclerView recyclerViewStrokeText = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStrokeText == null) {
        break missingId;
      }

      id = R.id.removeStrokeTxtColor;
      ImageView removeStrokeTxtColor = ViewBindings.findChildViewById(rootView, id);
      if (removeStrokeTxtColor == null) {
        break missingId;
      }

      id = R.id.strokeTxtColor;
      ImageView strokeTxtColor = ViewBindings.findChildViewById(rootView, id);
      if (strokeTxtColor == null) {
        break missingId;
      }

      id = R.id.textStrokeOpacitySeekBar;
      Slider textStrokeOpacitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (textStrokeOpacitySeekBar == null) {
        break missingId;
      }

      id = R.id.textStrokeSizeSeekBar;
      Slider textStrokeSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (textStrokeSizeSeekBar == null) {
        break missingId;
      }

      return new BaseTextStrokeLayoutBinding((LinearLayout) rootView, btnStrokeTextEmpty,
          btnStrokeTextOutSide, currentTextStrokeColor, linStrokeOfText, recyclerViewStrokeText,
          removeStrokeTxtColor, strokeTxtColor, textStrokeOpacitySeekBar, textStrokeSizeSeekBar);
    }
    // Reached only by break. For example, if textStrokeOpacitySeekBar is absent, its id is still
    // in id and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
