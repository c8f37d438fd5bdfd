/*
 * Binds the item_colors layout: a RelativeLayout root holding a card view and an image view. The
 * inflate overloads inflate the layout and pass its root to bind. bind resolves the children in a
 * fixed order and either builds the binding or throws naming the first id it could not find.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

public final class ItemColorsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardviewId;

  @NonNull
  public final RelativeLayout lineViewId;

  @NonNull
  public final ImageView savedIV;

  private ItemColorsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardviewId,
      @NonNull RelativeLayout lineViewId, @NonNull ImageView savedIV) {
    this.rootView = rootView;
    this.cardviewId = cardviewId;
    this.lineViewId = lineViewId;
    this.savedIV = savedIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout parameters and attaches separately, so root is
    // the layout's own root view; a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.item_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardview_id;
      CardView cardviewId = ViewBindings.findChildViewById(rootView, id);
      if (cardviewId == null) {
        break missingId;
      }

      // The root is reused as the lineViewId field rather than looked up, so it must be a
      // RelativeLayout or this cast fails.
      RelativeLayout lineViewId = (RelativeLayout) rootView;

      id = R.id.saved_IV;
      ImageView savedIV = ViewBindings.findChildViewById(rootView, id);
      if (savedIV == null) {
        break missingId;
      }

      return new ItemColorsBinding((RelativeLayout) rootView, cardviewId, lineViewId, savedIV);
    }
    // Reached only through a break, with id still holding the last id tried: if cardview_id is
    // found but saved_IV is not, the message names saved_IV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
