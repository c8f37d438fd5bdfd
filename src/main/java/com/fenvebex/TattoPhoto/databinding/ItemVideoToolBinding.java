/*
 * Binds the item_video_tool layout: a CardView root with an image view and two text views. The
 * inflate overloads inflate the layout and hand the root to bind. bind resolves all three children
 * by id, then builds the binding, or throws naming the first id that is absent.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

public final class ItemVideoToolBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivVideoTool;

  @NonNull
  public final TextView tvVideoToolSubTitle;

  @NonNull
  public final TextView tvVideoToolTitle;

  private ItemVideoToolBinding(@NonNull CardView rootView, @NonNull ImageView ivVideoTool,
      @NonNull TextView tvVideoToolSubTitle, @NonNull TextView tvVideoToolTitle) {
    this.rootView = rootView;
    this.ivVideoTool = ivVideoTool;
    this.tvVideoToolSubTitle = tvVideoToolSubTitle;
    this.tvVideoToolTitle = tvVideoToolTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the XML root are not applied; the caller
    // attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but attachment is deferred, so root is the card itself
    // rather than the parent; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoToolBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Children are checked in the order ivVideoTool, tvVideoToolSubTitle, tvVideoToolTitle; when
    // several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.ivVideoTool;
      ImageView ivVideoTool = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTool == null) {
        break missingId;
      }

      id = R.id.tvVideoToolSubTitle;
      TextView tvVideoToolSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoToolSubTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoToolTitle;
      TextView tvVideoToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoToolTitle == null) {
        break missingId;
      }

      // The CardView cast runs only after all three lookups succeed.
      return new ItemVideoToolBinding((CardView) rootView, ivVideoTool, tvVideoToolSubTitle,
          tvVideoToolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
