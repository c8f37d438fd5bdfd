/*
 * Binds the base_toolbar layout, exposing two ImageViews and a TextView under a RelativeLayout
 * root. Both inflate overloads end in bind, which looks up the three child IDs in order and throws
 * NullPointerException naming the first one that is absent. The toolbar field is not looked up; it
 * is the root itself cast to RelativeLayout, so toolbar and getRoot return the same object.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

/**
 * View binding for {@code R.layout.base_toolbar}; the root view is also the {@code toolbar}.
 */
@SuppressWarnings("unused")
public final class BaseToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvScreenName;

  private BaseToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSave, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvScreenName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.toolbar = toolbar;
    this.tvScreenName = tvScreenName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it. The parent is
   * given to the inflater even when not attaching, so the root gets matching layout params.
   */
  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The toolbar ID sits on the root view, and findChildViewById searches only beneath the
      // root, so the root is cast instead of looked up. The cast cannot yield null, so no
      // missing-ID check follows it.
      RelativeLayout toolbar = (RelativeLayout) rootView;

      id = R.id.tvScreenName;
      TextView tvScreenName = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenName == null) {
        break missingId;
      }

      return new BaseToolbarBinding((RelativeLayout) rootView, btnBack, btnSave, toolbar,
          tvScreenName);
    }
    // id still holds whichever of btnBack, btnSave or tvScreenName failed its lookup, because the
    // toolbar step leaves id unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
