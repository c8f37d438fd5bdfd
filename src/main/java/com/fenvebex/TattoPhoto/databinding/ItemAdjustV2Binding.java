/*
 * Binds the item_adjust_v2 layout. It has the same shape as the first adjust item, except the
 * progress view is a CircularProgressView and the title is tvToolTitle. The LinearLayout root is
 * exposed both through getRoot and as adjustLayout. Every other view is resolved by bind, which
 * throws on the first missing ID.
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
import com.github.guilhe.views.CircularProgressView;

public final class ItemAdjustV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root and stores it in both.
   */
  @NonNull
  public final LinearLayout adjustLayout;

  @NonNull
  public final CircularProgressView adjustProgress;

  @NonNull
  public final ImageView adjustToolIcon;

  @NonNull
  public final TextView tvToolTitle;

  private ItemAdjustV2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout adjustLayout,
      @NonNull CircularProgressView adjustProgress, @NonNull ImageView adjustToolIcon,
      @NonNull TextView tvToolTitle) {
    this.rootView = rootView;
    this.adjustLayout = adjustLayout;
    this.adjustProgress = adjustProgress;
    this.adjustToolIcon = adjustToolIcon;
    this.tvToolTitle = tvToolTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdjustV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with a null parent and false, leaving the item detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdjustV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so it returns the item root. When attachToParent is
    // true, parent is required and the root is added afterwards.
    View root = inflater.inflate(R.layout.item_adjust_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdjustV2Binding bind(@NonNull View rootView) {
    // The root view itself is the adjustLayout view
    LinearLayout adjustLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.adjustProgress;
      // Typed as CircularProgressView, so an ID that resolves to another class throws
      // ClassCastException instead of breaking out.
      CircularProgressView adjustProgress = ViewBindings.findChildViewById(rootView, id);
      if (adjustProgress == null) {
        break missingId;
      }

      id = R.id.adjustToolIcon;
      ImageView adjustToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (adjustToolIcon == null) {
        break missingId;
      }

      id = R.id.tvToolTitle;
      TextView tvToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolTitle == null) {
        break missingId;
      }

      return new ItemAdjustV2Binding((LinearLayout) rootView, adjustLayout, adjustProgress,
          adjustToolIcon, tvToolTitle);
    }
    // Converts the failing ID into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
