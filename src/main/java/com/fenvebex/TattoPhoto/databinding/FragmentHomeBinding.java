/*
 * Typed handles on the fragment_home tree: a ConstraintLayout root holding a FrameLayout, a
 * MaterialCardView, two ImageViews and a RecyclerView. inflate hands the new root to bind, which
 * finds each child by id in field order. The binding is built only when all five are found, and
 * callers reach the views through its public final fields.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of fragment_home, the start screen. removeAds carries an animation-list background, which
 * HomeFragment starts as an AnimationDrawable.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named bannerId, but bind finds it by the resource id banner_id; renaming only one
   * of the two makes bind fail.
   */
  @NonNull
  public final FrameLayout bannerId;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final ImageView removeAds;

  @NonNull
  public final RecyclerView rvVideoTools;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerId,
      @NonNull MaterialCardView cardView, @NonNull ImageView icSettings,
      @NonNull ImageView removeAds, @NonNull RecyclerView rvVideoTools) {
    this.rootView = rootView;
    this.bannerId = bannerId;
    this.cardView = cardView;
    this.icSettings = icSettings;
    this.removeAds = removeAds;
    this.rvVideoTools = rvVideoTools;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id on that view's id for the
    // exception below.
    missingId: {
      id = R.id.banner_id;
      FrameLayout bannerId = ViewBindings.findChildViewById(rootView, id);
      if (bannerId == null) {
        break missingId;
      }

      id = R.id.cardView;
      // findChildViewById casts to MaterialCardView, so a view with this id of another class
      // throws ClassCastException rather than returning null.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icSettings;
      ImageView icSettings = ViewBindings.findChildViewById(rootView, id);
      if (icSettings == null) {
        break missingId;
      }

      id = R.id.removeAds;
      ImageView removeAds = ViewBindings.findChildViewById(rootView, id);
      if (removeAds == null) {
        break missingId;
      }

      id = R.id.rvVideoTools;
      RecyclerView rvVideoTools = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoTools == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type in fragment_home throws
      // ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bannerId, cardView, icSettings,
          removeAds, rvVideoTools);
    }
    // Reached only after a break, so id is the first missing view, reported by its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
