/*
 * Wraps the inflated dialog_add_music root in a binding that holds no child views. inflate
 * inflates without attaching, adds the root to parent if asked, and passes it to bind, which
 * checks only for null and then casts the root to LinearLayout.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvebex.TattoPhoto.R;

/**
 * Binding for dialog_add_music. Callers find btnCancel and btnConfirm with root.findViewById, and
 * call inflate(LayoutInflater) by reflection, so it must stay public and static.
 */
public final class DialogAddMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogAddMusicBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_music, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddMusicBinding bind(@NonNull View rootView) {
    // A null root fails here with a message that names the argument, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast needs the layout root to be a LinearLayout.
    return new DialogAddMusicBinding((LinearLayout) rootView);
  }
}
