/*
 * Typed handles on fragment_settings: a LinearLayout root, three CardViews, an ImageView and two
 * TextViews. inflate feeds the new root to bind, which finds each view by id below the root in
 * field order. The binding is built only when all six are present. The fields never change after
 * that, so a binding belongs to the one tree it came from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

/**
 * Views of fragment_settings. Every field is a click target of SettingsFragment.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardOurApps;

  @NonNull
  public final CardView cardShareApp;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final CardView privacyCard;

  /**
   * rateAppText and websiteText are TextViews while the other entries are CardViews. Changing a
   * view's class in the layout without changing the field type breaks the cast in bind.
   */
  @NonNull
  public final TextView rateAppText;

  @NonNull
  public final TextView websiteText;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull CardView cardOurApps,
      @NonNull CardView cardShareApp, @NonNull ImageView iconBack, @NonNull CardView privacyCard,
      @NonNull TextView rateAppText, @NonNull TextView websiteText) {
    this.rootView = rootView;
    this.cardOurApps = cardOurApps;
    this.cardShareApp = cardShareApp;
    this.iconBack = iconBack;
    this.privacyCard = privacyCard;
    this.rateAppText = rateAppText;
    this.websiteText = websiteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // attachToParent true assumes that parent is non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves id set to the missing view's id and breaks out; falling through to
    // the return means all six exist.
    missingId: {
      id = R.id.cardOurApps;
      // findChildViewById casts to the declared type, so a view with this id of another class
      // throws ClassCastException here instead of returning null.
      CardView cardOurApps = ViewBindings.findChildViewById(rootView, id);
      if (cardOurApps == null) {
        break missingId;
      }

      id = R.id.cardShareApp;
      CardView cardShareApp = ViewBindings.findChildViewById(rootView, id);
      if (cardShareApp == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.privacyCard;
      CardView privacyCard = ViewBindings.findChildViewById(rootView, id);
      if (privacyCard == null) {
        break missingId;
      }

      id = R.id.rateAppText;
      TextView rateAppText = ViewBindings.findChildViewById(rootView, id);
      if (rateAppText == null) {
        break missingId;
      }

      id = R.id.websiteText;
      TextView websiteText = ViewBindings.findChildViewById(rootView, id);
      if (websiteText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSettingsBinding((LinearLayout) rootView, cardOurApps, cardShareApp,
          iconBack, privacyCard, rateAppText, websiteText);
    }
    // Only a break reaches this line; the message carries the full resource name of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
