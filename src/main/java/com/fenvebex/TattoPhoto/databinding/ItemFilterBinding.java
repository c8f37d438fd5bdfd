/*
 * Binds the item_filter layout, whose root is a MaterialCardView holding an image view and a text
 * view. inflate builds the view tree and defers to bind. bind looks the two children up by id and
 * returns a binding only when both exist.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivFilterDrawable;

  @NonNull
  public final TextView tvFilterName;

  private ItemFilterBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivFilterDrawable, @NonNull TextView tvFilterName) {
    this.rootView = rootView;
    this.ivFilterDrawable = ivFilterDrawable;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent supplies layout parameters, while attaching is done by addView so root
    // stays the inflated card; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves the missing one in id;
    // ivFilterDrawable is checked before tvFilterName.
    missingId: {
      id = R.id.ivFilterDrawable;
      ImageView ivFilterDrawable = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterDrawable == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      TextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of any other class throws ClassCastException
      // here even after both children were found.
      return new ItemFilterBinding((MaterialCardView) rootView, ivFilterDrawable, tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
