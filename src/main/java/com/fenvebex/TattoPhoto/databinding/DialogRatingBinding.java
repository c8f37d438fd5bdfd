/*
 * Binds dialog_rating to its LinearLayout root and two MaterialButtons. inflate always goes
 * through bind, which looks up exitButton and then rateButton below the root and throws on the
 * first one that is absent. So a binding that was built always holds both buttons.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of dialog_rating, shown by showRattingDialog with a transparent window, so the root draws
 * its own background.
 */
public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton exitButton;

  @NonNull
  public final MaterialButton rateButton;

  private DialogRatingBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton exitButton,
      @NonNull MaterialButton rateButton) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.rateButton = rateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the next step attaches the root, and only when
    // asked.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break jumps past the return, and id still holds the id that failed for
    // the exception below.
    missingId: {
      id = R.id.exitButton;
      MaterialButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      // Example: if exitButton exists but rateButton does not, id is R.id.rateButton at the break,
      // so the message names rateButton.
      id = R.id.rateButton;
      MaterialButton rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogRatingBinding((LinearLayout) rootView, exitButton, rateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
