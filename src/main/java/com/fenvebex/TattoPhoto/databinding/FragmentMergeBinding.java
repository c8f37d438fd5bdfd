/*
 * Wraps the FrameLayout root of fragment_merge and holds no child view fields. Both inflate
 * overloads inflate unattached and then reach bind, which null-checks the root and casts it.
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
 * Binding for fragment_merge. The layout has no views with ids, so only the root is held.
 */
public final class FragmentMergeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentMergeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the optional attach happens only through parent.addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMergeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root other than FrameLayout makes this cast throw.
    return new FragmentMergeBinding((FrameLayout) rootView);
  }
}
