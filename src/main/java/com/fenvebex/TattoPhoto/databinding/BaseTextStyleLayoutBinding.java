/*
 * Binds the base_text_style_layout views into one object whose public final fields give typed
 * access to six ImageButtons and six LinearLayouts under a LinearLayout root. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated root to
 * bind, and both paths end in bind. bind looks up every required child by ID, in a fixed order,
 * before any instance exists. A binding therefore holds all twelve children or is never created,
 * because the first missing ID aborts with a NullPointerException. The private constructor sets
 * the fields once and they never change.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

/**
 * View binding for {@code R.layout.base_text_style_layout}.
 */
@SuppressWarnings("unused")
public final class BaseTextStyleLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, so callers reach the root through the ViewBinding
   * interface rather than through a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bold;

  @NonNull
  public final ImageButton btnAlignCenter;

  @NonNull
  public final ImageButton btnAlignLeft;

  @NonNull
  public final ImageButton btnAlignRight;

  @NonNull
  public final ImageButton btnBold;

  @NonNull
  public final ImageButton btnItalic;

  @NonNull
  public final ImageButton btnUnderline;

  @NonNull
  public final LinearLayout centerTxt;

  @NonNull
  public final LinearLayout italic;

  @NonNull
  public final LinearLayout leftText;

  @NonNull
  public final LinearLayout rightTxt;

  @NonNull
  public final LinearLayout underline;

  /**
   * Only stores references. All checking happens in bind, which is the only caller of this private
   * constructor.
   */
  private BaseTextStyleLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bold,
      @NonNull ImageButton btnAlignCenter, @NonNull ImageButton btnAlignLeft,
      @NonNull ImageButton btnAlignRight, @NonNull ImageButton btnBold,
      @NonNull ImageButton btnItalic, @NonNull ImageButton btnUnderline,
      @NonNull LinearLayout centerTxt, @NonNull LinearLayout italic, @NonNull LinearLayout leftText,
      @NonNull LinearLayout rightTxt, @NonNull LinearLayout underline) {
    this.rootView = rootView;
    this.bold = bold;
    this.btnAlignCenter = btnAlignCenter;
    this.btnAlignLeft = btnAlignLeft;
    this.btnAlignRight = btnAlignRight;
    this.btnBold = btnBold;
    this.btnItalic = btnItalic;
    this.btnUnderline = btnUnderline;
    this.centerTxt = centerTxt;
    this.italic = italic;
    this.leftText = leftText;
    this.rightTxt = rightTxt;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. It delegates to the three-argument overload.
   */
  @NonNull
  public static BaseTextStyleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when attachToParent is false, so the root's layout
   * params are built for that parent type; attaching is done afterwards by addView. When
   * attachToParent is true the parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static BaseTextStyleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_text_style_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree of this layout, whether it was inflated here or elsewhere. Each lookup
   * searches the root's descendants, not the root itself. Each result is assigned to a local whose
   * declared type fixes the cast, so a view with the right ID but a different class fails with
   * ClassCastException instead of breaking out.
   */
  @NonNull
  public static BaseTextStyleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being checked, so when a lookup returns null the break leaves it
    // naming the missing view. Example: if bold and btnAlignCenter are found but btnAlignLeft is
    // not, the block exits with id equal to R.id.btnAlignLeft and the remaining nine lookups are
    // skipped.
    missingId: {
      id = R.id.bold;
      LinearLayout bold = ViewBindings.findChildViewById(rootView, id);
      if (bold == null) {
        break missingId;
      }

      id = R.id.btnAlignCenter;
      ImageButton btnAlignCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignCenter == null) {
        break missingId;
      }

      id = R.id.btnAlignLeft;
      ImageButton btnAlignLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignLeft == null) {
        break missingId;
      }

      id = R.id.btnAlignRight;
      ImageButton btnAlignRight = ViewBindings.findChildViewById(rootView, id);
      if (btnAlignRight == null) {
        break missingId;
      }

      id = R.id.btnBold;
      ImageButton btnBold = ViewBindings.findChildViewById(rootView, id);
      if (btnBold == null) {
        break missingId;
      }

      id = R.id.btnItalic;
      ImageButton btnItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnItalic == null) {
        break missingId;
      }

      id = R.id.btnUnderline;
      ImageButton btnUnderline = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderline == null) {
        break missingId;
      }

      id = R.id.center_txt;
      LinearLayout centerTxt = ViewBindings.findChildViewById(rootView, id);
      if (centerTxt == null) {
        break missingId;
      }

      id = R.id.italic;
      LinearLayout italic = ViewBindings.findChildViewById(rootView, id);
      if (italic == null) {
        break missingId;
      }

      id = R.id.leftText;
      LinearLayout leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.right_txt;
      LinearLayout rightTxt = ViewBindings.findChildViewById(rootView, id);
      if (rightTxt == null) {
        break missingId;
      }

      id = R.id.underline;
      LinearLayout underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new BaseTextStyleLayoutBinding((LinearLayout) rootView, bold, btnAlignCenter,
          btnAlignLeft, btnAlignRight, btnBold, btnItalic, btnUnderline, centerTxt, italic,
          leftText, rightTxt, underline);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form. For the
    // example above the message reads Missing required view with ID: <package>:id/btnAlignLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
