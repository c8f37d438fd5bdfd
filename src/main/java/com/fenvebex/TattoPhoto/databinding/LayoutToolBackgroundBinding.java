/*
 * Binds the layout_tool_background layout: a ConstraintLayout root containing a RelativeLayout, a
 * blur Slider, two blur text views, a RecyclerView, a LinearLayout, a plain View and four more
 * text views. The inflate overloads inflate the layout and pass its root to bind. bind resolves
 * the eleven children by id in a fixed order and returns a binding holding all of them, or throws
 * naming the first absent one. The views are reached through final fields set once in the private
 * constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.google.android.material.slider.Slider;

public final class LayoutToolBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout backgroundBlurLayout;

  /**
   * A Material Slider rather than a SeekBar, so its value is read as a float, not as integer
   * progress.
   */
  @NonNull
  public final Slider backgroundBlurSeekBar;

  @NonNull
  public final TextView backgroundBlurTxt;

  @NonNull
  public final TextView backgroundBlurValueTxt;

  /**
   * Binding only locates the RecyclerView; nothing here gives it an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView backgroundRV;

  @NonNull
  public final LinearLayout backgroundTaps;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View blackLine;

  @NonNull
  public final TextView colorTxt;

  @NonNull
  public final TextView gradientTxt;

  @NonNull
  public final TextView imageTxt;

  @NonNull
  public final TextView patternTxt;

  /**
   * Private, so instances come only from bind, which passes only non-null arguments.
   */
  private LayoutToolBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout backgroundBlurLayout, @NonNull Slider backgroundBlurSeekBar,
      @NonNull TextView backgroundBlurTxt, @NonNull TextView backgroundBlurValueTxt,
      @NonNull RecyclerView backgroundRV, @NonNull LinearLayout backgroundTaps,
      @NonNull View blackLine, @NonNull TextView colorTxt, @NonNull TextView gradientTxt,
      @NonNull TextView imageTxt, @NonNull TextView patternTxt) {
    this.rootView = rootView;
    this.backgroundBlurLayout = backgroundBlurLayout;
    this.backgroundBlurSeekBar = backgroundBlurSeekBar;
    this.backgroundBlurTxt = backgroundBlurTxt;
    this.backgroundBlurValueTxt = backgroundBlurValueTxt;
    this.backgroundRV = backgroundRV;
    this.backgroundTaps = backgroundTaps;
    this.blackLine = blackLine;
    this.colorTxt = colorTxt;
    this.gradientTxt = gradientTxt;
    this.imageTxt = imageTxt;
    this.patternTxt = patternTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters from the XML root are not applied; the caller attaches the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; passing false keeps the returned view as
    // the layout root, and addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tool_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolBackgroundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run top to bottom in alphabetical id order, and each assigns id before searching. A
    // break therefore leaves id naming the first missing child, and later children are not
    // searched; if both colorTxt and imageTxt are absent, the message names colorTxt.
    missingId: {
      id = R.id.backgroundBlurLayout;
      RelativeLayout backgroundBlurLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBlurLayout == null) {
        break missingId;
      }

      id = R.id.backgroundBlurSeekBar;
      Slider backgroundBlurSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBlurSeekBar == null) {
        break missingId;
      }

      id = R.id.backgroundBlurTxt;
      TextView backgroundBlurTxt = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBlurTxt == null) {
        break missingId;
      }

      id = R.id.backgroundBlurValueTxt;
      TextView backgroundBlurValueTxt = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBlurValueTxt == null) {
        break missingId;
      }

      id = R.id.backgroundRV;
      RecyclerView backgroundRV = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRV == null) {
        break missingId;
      }

      id = R.id.backgroundTaps;
      LinearLayout backgroundTaps = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTaps == null) {
        break missingId;
      }

      id = R.id.blackLine;
      // A View-typed lookup still returns null when the id is absent, so the divider is as
      // required as the typed children.
      View blackLine = ViewBindings.findChildViewById(rootView, id);
      if (blackLine == null) {
        break missingId;
      }

      id = R.id.colorTxt;
      TextView colorTxt = ViewBindings.findChildViewById(rootView, id);
      if (colorTxt == null) {
        break missingId;
      }

      id = R.id.gradientTxt;
      TextView gradientTxt = ViewBindings.findChildViewById(rootView, id);
      if (gradientTxt == null) {
        break missingId;
      }

      id = R.id.imageTxt;
      TextView imageTxt = ViewBindings.findChildViewById(rootView, id);
      if (imageTxt == null) {
        break missingId;
      }

      id = R.id.patternTxt;
      TextView patternTxt = ViewBindings.findChildViewById(rootView, id);
      if (patternTxt == null) {
        break missingId;
      }

      // The root cast is the last check: a root of another class throws ClassCastException only
      // after all eleven children were found.
      return new LayoutToolBackgroundBinding((ConstraintLayout) rootView, backgroundBlurLayout,
          backgroundBlurSeekBar, backgroundBlurTxt, backgroundBlurValueTxt, backgroundRV,
          backgroundTaps, blackLine, colorTxt, gradientTxt, imageTxt, patternTxt);
    }
    // The message uses the resource name of the id that failed, not its number, so it can be
    // matched against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
