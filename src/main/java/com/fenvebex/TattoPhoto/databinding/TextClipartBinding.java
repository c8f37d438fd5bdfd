/*
 * Binds the text_clipart layout to one object with typed references to all of its children: a
 * ConstraintLayout root holding a RelativeLayout, a MaterialCardView, two TextViews, two
 * ImageViews and six ImageButtons. inflate builds the view tree and hands it to bind, and callers
 * that already hold an inflated view can call bind directly. bind looks up the twelve children in
 * a fixed order. It either returns a binding with every field set or throws on the first id it
 * cannot find.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.google.android.material.card.MaterialCardView;

public final class TextClipartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final RelativeLayout RelClipText;

    public final MaterialCardView cardview;

    public final TextView clipart;

    public final ImageButton del;

    public final ImageButton edit;

    public final ImageView image;

    public final ImageView moveItem;

    public final ImageButton rotate;

    public final ImageButton scale;

    /**
     * scaleHight and scaleWidth are buttons separate from scale, each bound to its own id,
     * scale_hight and scale_width.
     */
    public final ImageButton scaleHight;

    public final ImageButton scaleWidth;

    public final TextView strokeText;

    private TextClipartBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout RelClipText, @NonNull MaterialCardView cardview,
            @NonNull TextView clipart, @NonNull ImageButton del, @NonNull ImageButton edit,
            @NonNull ImageView image, @NonNull ImageView moveItem, @NonNull ImageButton rotate,
            @NonNull ImageButton scale, @NonNull ImageButton scaleHight,
            @NonNull ImageButton scaleWidth, @NonNull TextView strokeText) {
        this.rootView = rootView;
        this.RelClipText = RelClipText;
        this.cardview = cardview;
        this.clipart = clipart;
        this.del = del;
        this.edit = edit;
        this.image = image;
        this.moveItem = moveItem;
        this.rotate = rotate;
        this.scale = scale;
        this.scaleHight = scaleHight;
        this.scaleWidth = scaleWidth;
        this.strokeText = strokeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextClipartBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and no attachment, so the
        // root carries no layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextClipartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which is what bind needs. Attaching afterwards with addView requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.text_clipart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextClipartBinding bind(@NonNull View rootView) {
        int id;
        // All twelve lookups share one id variable and one exit label, and each step writes its id
        // before searching, so a break leaves id pointing at the missing view. If del and rotate
        // are both absent, the search stops at del and the message names del; rotate is never
        // looked up.
        missingId: {
            id = R.id.Rel_clip_text;
            RelativeLayout RelClipText = ViewBindings.findChildViewById(rootView, id);
            if (RelClipText == null) {
                break missingId;
            }

            id = R.id.cardview;
            MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }

            id = R.id.clipart;
            TextView clipart = ViewBindings.findChildViewById(rootView, id);
            if (clipart == null) {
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

            id = R.id.strokeText;
            TextView strokeText = ViewBindings.findChildViewById(rootView, id);
            if (strokeText == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed; the root cast requires the layout's
            // top element to be a ConstraintLayout.
            return new TextClipartBinding((ConstraintLayout) rootView, RelClipText, cardview,
                    clipart, del, edit, image, moveItem, rotate, scale, scaleHight, scaleWidth,
                    strokeText);
        }
        // getResourceName turns the numeric id back into its package:type/entry name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
