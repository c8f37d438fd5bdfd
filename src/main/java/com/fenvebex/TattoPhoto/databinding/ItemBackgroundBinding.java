/*
 * Binds the item_background layout to a holder for its root LinearLayout and the image view inside
 * it. Both inflate overloads inflate the layout and hand its root to bind. bind looks up the
 * required child by id and throws if it is absent, so a returned binding has all its fields set.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

public final class ItemBackgroundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImgV;

  @NonNull
  public final LinearLayout backgroundItemLayout;

  private ItemBackgroundBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backgroundImgV, @NonNull LinearLayout backgroundItemLayout) {
    this.rootView = rootView;
    this.backgroundImgV = backgroundImgV;
    this.backgroundItemLayout = backgroundItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters from it, but attaching is deferred
    // with false so inflate returns the layout's own root rather than the parent. A true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backgroundImgV;
      ImageView backgroundImgV = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImgV == null) {
        break missingId;
      }

      // The root itself doubles as this field, so both references point to one view; a root that
      // is not a LinearLayout fails here with a ClassCastException.
      LinearLayout backgroundItemLayout = (LinearLayout) rootView;

      return new ItemBackgroundBinding((LinearLayout) rootView, backgroundImgV,
          backgroundItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
