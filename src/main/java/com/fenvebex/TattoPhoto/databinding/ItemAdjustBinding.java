/*
 * Binds the item_adjust layout, a LinearLayout holding a CircularProgressIndicator, an icon and a
 * title. inflate builds the item and bind looks up the three children by ID. The root is exposed
 * twice, as getRoot and as adjustLayout.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ItemAdjustBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout adjustLayout;

  @NonNull
  public final CircularProgressIndicator adjustProgress;

  @NonNull
  public final ImageView adjustToolIcon;

  @NonNull
  public final TextView toolTitleTxt;

  private ItemAdjustBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adjustLayout,
      @NonNull CircularProgressIndicator adjustProgress, @NonNull ImageView adjustToolIcon,
      @NonNull TextView toolTitleTxt) {
    this.rootView = rootView;
    this.adjustLayout = adjustLayout;
    this.adjustProgress = adjustProgress;
    this.adjustToolIcon = adjustToolIcon;
    this.toolTitleTxt = toolTitleTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. It is always given to the inflater with
   * false, so the item root comes back and receives parent-based layout params.
   */
  @NonNull
  public static ItemAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdjustBinding bind(@NonNull View rootView) {
    // The root view itself is the adjustLayout view
    LinearLayout adjustLayout = (LinearLayout) rootView;

    int id;
    // Each lookup sets id before it runs. On the first null, control leaves the block with that
    // ID, which is turned into a resource name for the exception.
    missingId: {
      id = R.id.adjustProgress;
      CircularProgressIndicator adjustProgress = ViewBindings.findChildViewById(rootView, id);
      if (adjustProgress == null) {
        break missingId;
      }

      id = R.id.adjustToolIcon;
      ImageView adjustToolIcon = ViewBindings.findChildViewById(rootView, id);
      if (adjustToolIcon == null) {
        break missingId;
      }

      id = R.id.toolTitleTxt;
      TextView toolTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (toolTitleTxt == null) {
        break missingId;
      }

      return new ItemAdjustBinding((LinearLayout) rootView, adjustLayout, adjustProgress,
          adjustToolIcon, toolTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
