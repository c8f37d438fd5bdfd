/*
 * Binds the type_of_sticker_item layout, a ConstraintLayout root holding one TextView, to a typed
 * object. bind looks up btn_sticker_id and throws a NullPointerException with the resource name if
 * it is missing, so every returned binding has btnStickerId set.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

public final class TypeOfStickerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final TextView btnStickerId;

    private TypeOfStickerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnStickerId) {
        this.rootView = rootView;
        this.btnStickerId = btnStickerId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TypeOfStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TypeOfStickerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; when attachToParent is true it must be non-null
        // because addView is called on it.
        View root = inflater.inflate(R.layout.type_of_sticker_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TypeOfStickerItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives a single exit for the missing-view case. With only one lookup,
        // id can only hold btn_sticker_id's id when the exception is built.
        missingId: {
            id = R.id.btn_sticker_id;
            TextView btnStickerId = ViewBindings.findChildViewById(rootView, id);
            if (btnStickerId == null) {
                break missingId;
            }

            // The root cast fails with ClassCastException unless the layout's top element is a
            // ConstraintLayout.
            return new TypeOfStickerItemBinding((ConstraintLayout) rootView, btnStickerId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
