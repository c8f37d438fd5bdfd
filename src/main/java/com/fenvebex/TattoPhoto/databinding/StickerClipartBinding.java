/*
 * Binds the sticker_clipart layout: a ConstraintLayout root holding a RelativeLayout, three image
 * views and six image buttons. The inflate overloads inflate the layout and pass its root to bind.
 * bind resolves all ten children by id, then either returns a binding with every field set or
 * throws naming the first id not found. All fields are final, so one binding refers only to the
 * views of the tree it was built from.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

public final class StickerClipartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout RelClipText;

  @NonNull
  public final ImageButton del;

  @NonNull
  public final ImageButton edit;

  /**
   * image and imageSticker share a type, so swapping them in the constructor call would still
   * compile yet bind each field to the other view.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageSticker;

  @NonNull
  public final ImageView moveItem;

  @NonNull
  public final ImageButton rotate;

  @NonNull
  public final ImageButton scale;

  @NonNull
  public final ImageButton scaleHight;

  @NonNull
  public final ImageButton scaleWidth;

  /**
   * Arguments are positional and several share a type (six ImageButtons, three ImageViews), so the
   * order here must match the call in bind exactly.
   */
  private StickerClipartBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout RelClipText, @NonNull ImageButton del, @NonNull ImageButton edit,
      @NonNull ImageView image, @NonNull ImageView imageSticker, @NonNull ImageView moveItem,
      @NonNull ImageButton rotate, @NonNull ImageButton scale, @NonNull ImageButton scaleHight,
      @NonNull ImageButton scaleWidth) {
    this.rootView = rootView;
    this.RelClipText = RelClipText;
    this.del = del;
    this.edit = edit;
    this.image = image;
    this.imageSticker = imageSticker;
    this.moveItem = moveItem;
    this.rotate = rotate;
    this.scale = scale;
    this.scaleHight = scaleHight;
    this.scaleWidth = scaleWidth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerClipartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout parameters are not applied until the
    // caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerClipartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters while the false flag keeps the returned view as the
    // layout root; a true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.sticker_clipart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerClipartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ids are checked in the order written, Rel_clip_text first and scale_width last. If del and
    // rotate are both missing, id holds R.id.del when the break happens, and rotate is never
    // searched.
    missingId: {
      id = R.id.Rel_clip_text;
      RelativeLayout RelClipText = ViewBindings.findChildViewById(rootView, id);
      if (RelClipText == null) {
        break missingId;
      }

      id = R.id.del;
      ImageButton del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageButton edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageSticker;
      ImageView imageSticker = ViewBindings.findChildViewById(rootView, id);
      if (imageSticker == null) {
        break missingId;
      }

      id = R.id.move_item;
      ImageView moveItem = ViewBindings.findChildViewById(rootView, id);
      if (moveItem == null) {
        break missingId;
      }

      id = R.id.rotate;
      ImageButton rotate = ViewBindings.findChildViewById(rootView, id);
      if (rotate == null) {
        break missingId;
      }

      id = R.id.scale;
      ImageButton scale = ViewBindings.findChildViewById(rootView, id);
      if (scale == null) {
        break missingId;
      }

      // The field and the R.id reference both use the spelling scale_hight, so renaming that id in
      // the layout alone would break compilation here.
      id = R.id.scale_hight;
      ImageButton scaleHight = ViewBindings.findChildViewById(rootView, id);
      if (scaleHight == null) {
        break missingId;
      }

      id = R.id.scale_width;
      ImageButton scaleWidth = ViewBindings.findChildViewById(rootView, id);
      if (scaleWidth == null) {
        break missingId;
      }

      // The root is cast last, after all ten lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only then.
      return new StickerClipartBinding((ConstraintLayout) rootView, RelClipText, del, edit, image,
          imageSticker, moveItem, rotate, scale, scaleHight, scaleWidth);
    }
    // The id reported is the one assigned just before the failed lookup, given by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
