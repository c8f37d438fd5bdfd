/*
 * Binds base_text_size_layout, whose LinearLayout root holds a TextView and two ImageViews, to
 * final fields through the inflate-then-bind path. The root is also exposed as the public textSize
 * field, so getRoot and textSize return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

public final class BaseTextSizeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeTextSizeId;

  /**
   * Points at the root view itself, not at a child.
   */
  @NonNull
  public final LinearLayout textSize;

  @NonNull
  public final ImageView textSizeIn;

  @NonNull
  public final ImageView textSizeOut;

  private BaseTextSizeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeTextSizeId, @NonNull LinearLayout textSize,
      @NonNull ImageView textSizeIn, @NonNull ImageView textSizeOut) {
    this.rootView = rootView;
    this.changeTextSizeId = changeTextSizeId;
    this.textSize = textSize;
    this.textSizeIn = textSizeIn;
    this.textSizeOut = textSizeOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTextSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTextSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as this layout's LinearLayout; attaching happens below only
    // when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.base_text_size_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTextSizeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only three children are looked up by id; the root needs no lookup.
    missingId: {
      id = R.id.changeTextSize_id;
      TextView changeTextSizeId = ViewBindings.findChildViewById(rootView, id);
      if (changeTextSizeId == null) {
        break missingId;
      }

      // textSize names the root, so it comes from a cast instead of a lookup, with no null check
      // or id update. A root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout textSize = (LinearLayout) rootView;

      id = R.id.textSizeIn;
      ImageView textSizeIn = ViewBindings.findChildViewById(rootView, id);
      if (textSizeIn == null) {
        break missingId;
      }

      id = R.id.textSizeOut;
      ImageView textSizeOut = ViewBindings.findChildViewById(rootView, id);
      if (textSizeOut == null) {
        break missingId;
      }

      return new BaseTextSizeLayoutBinding((LinearLayout) rootView, changeTextSizeId, textSize,
          textSizeIn, textSizeOut);
    }
    // id holds the last assigned id, which is the missing child, e.g. R.id.textSizeIn if only that
    // ImageView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
