/*
 * Binds base_flip_layout: a LinearLayout root holding two TextViews, which bind looks up once and
 * keeps in final fields. inflate builds the tree and passes it to bind. A missing child makes bind
 * throw rather than return.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

public final class BaseFlipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFlipHorz;

  @NonNull
  public final TextView btnFlipVert;

  private BaseFlipLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFlipHorz,
      @NonNull TextView btnFlipVert) {
    this.rootView = rootView;
    this.btnFlipHorz = btnFlipHorz;
    this.btnFlipVert = btnFlipVert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFlipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and must be added to a hierarchy
    // by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFlipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false and the flag is handled by addView. True with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.base_flip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFlipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The horizontal id is checked before the vertical one, so when both are missing the message
    // names btnFlipHorz.
    missingId: {
      id = R.id.btnFlipHorz;
      // The result is assigned to a TextView, so a view of another type under this id causes a
      // ClassCastException here.
      TextView btnFlipHorz = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipHorz == null) {
        break missingId;
      }

      id = R.id.btnFlipVert;
      TextView btnFlipVert = ViewBindings.findChildViewById(rootView, id);
      if (btnFlipVert == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; otherwise a ClassCastException is thrown after both
      // lookups succeed.
      return new BaseFlipLayoutBinding((LinearLayout) rootView, btnFlipHorz, btnFlipVert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
