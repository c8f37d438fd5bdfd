/*
 * Binds the base_colors_layout layout: a ConstraintLayout root with two ImageViews and a
 * RecyclerView, resolved once by id in bind and stored in final fields. The inflate overloads
 * create the tree and delegate to bind. bind throws instead of returning an instance when any of
 * the three children is absent.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

public final class BaseColorsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView currentColor;

  @NonNull
  public final ImageView paletteColor;

  @NonNull
  public final RecyclerView textColorRecyclerView;

  private BaseColorsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView currentColor, @NonNull ImageView paletteColor,
      @NonNull RecyclerView textColorRecyclerView) {
    this.rootView = rootView;
    this.currentColor = currentColor;
    this.paletteColor = paletteColor;
    this.textColorRecyclerView = textColorRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static BaseColorsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseColorsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater. Passing true with a
    // null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.base_colors_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseColorsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order currentColor, paletteColor, textColorRecyclerView decides which name the
    // exception reports. If only paletteColor is missing, id still holds R.id.paletteColor after
    // the break.
    missingId: {
      id = R.id.currentColor;
      ImageView currentColor = ViewBindings.findChildViewById(rootView, id);
      if (currentColor == null) {
        break missingId;
      }

      id = R.id.paletteColor;
      ImageView paletteColor = ViewBindings.findChildViewById(rootView, id);
      if (paletteColor == null) {
        break missingId;
      }

      id = R.id.textColorRecyclerView;
      RecyclerView textColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (textColorRecyclerView == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new BaseColorsLayoutBinding((ConstraintLayout) rootView, currentColor, paletteColor,
          textColorRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
