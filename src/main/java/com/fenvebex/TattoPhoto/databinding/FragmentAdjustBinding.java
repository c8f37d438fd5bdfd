/*
 * A binding over the FrameLayout root of fragment_adjust, with no child fields. The constructor is
 * private, so inflate and bind are the only ways to get one; bind checks the root for null and
 * casts it.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvebex.TattoPhoto.R;

/**
 * Binding for fragment_adjust. The layout has no views with ids, so only the root is held.
 */
public final class FragmentAdjustBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAdjustBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_adjust, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout root must be a FrameLayout, or this cast throws.
    return new FragmentAdjustBinding((FrameLayout) rootView);
  }
}
