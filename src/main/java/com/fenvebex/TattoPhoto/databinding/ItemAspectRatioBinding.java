/*
 * Binds the item_aspect_ratio layout, a ConstraintLayout containing two ImageViews and a TextView.
 * inflate creates the item and bind finds each of the three children by ID. The constructor stores
 * them only after all three lookups succeed.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

public final class ItemAspectRatioBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind's cast requires this root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAspectRatio;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final TextView tvAspectRatio;

  private ItemAspectRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAspectRatio, @NonNull ImageView ivFrame,
      @NonNull TextView tvAspectRatio) {
    this.rootView = rootView;
    this.ivAspectRatio = ivAspectRatio;
    this.ivFrame = ivFrame;
    this.tvAspectRatio = tvAspectRatio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no container, so the item has no layout params until something adds it
   * to a parent.
   */
  @NonNull
  public static ItemAspectRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAspectRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the item root is returned even when a parent supplies layout
    // params. A true attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_aspect_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAspectRatioBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order ivAspectRatio, ivFrame, tvAspectRatio. The first null breaks
    // out with id still set to that view's ID.
    missingId: {
      id = R.id.ivAspectRatio;
      ImageView ivAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivAspectRatio == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.tvAspectRatio;
      TextView tvAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvAspectRatio == null) {
        break missingId;
      }

      // All three views were found. The cast to ConstraintLayout throws ClassCastException for a
      // root of any other type.
      return new ItemAspectRatioBinding((ConstraintLayout) rootView, ivAspectRatio, ivFrame,
          tvAspectRatio);
    }
    // getResourceName turns the int ID into a package:type/name string, so the
    // NullPointerException message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
