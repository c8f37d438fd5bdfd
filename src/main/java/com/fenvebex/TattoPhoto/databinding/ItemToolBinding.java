/*
 * Binds the item_tool layout: a ConstraintLayout root with an icon image and a title text. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds the two children by
 * id and either returns a binding or throws with the name of the first id it could not resolve.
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

public final class ItemToolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView toolIc;

  @NonNull
  public final ConstraintLayout toolItemLayout;

  @NonNull
  public final TextView toolTitleTxt;

  private ItemToolBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView toolIc,
      @NonNull ConstraintLayout toolItemLayout, @NonNull TextView toolTitleTxt) {
    this.rootView = rootView;
    this.toolIc = toolIc;
    this.toolItemLayout = toolItemLayout;
    this.toolTitleTxt = toolTitleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root, then added by hand when
    // requested; a null parent with a true flag throws.
    View root = inflater.inflate(R.layout.item_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolIc;
      ImageView toolIc = ViewBindings.findChildViewById(rootView, id);
      if (toolIc == null) {
        break missingId;
      }

      // The root is bound as toolItemLayout as well as the private root, so both name the same
      // ConstraintLayout. This cast runs after toolIc is found, so a missing toolIc is reported
      // before a wrong root class.
      ConstraintLayout toolItemLayout = (ConstraintLayout) rootView;

      id = R.id.toolTitleTxt;
      TextView toolTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (toolTitleTxt == null) {
        break missingId;
      }

      return new ItemToolBinding((ConstraintLayout) rootView, toolIc, toolItemLayout, toolTitleTxt);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, and
    // the failure surfaces as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
