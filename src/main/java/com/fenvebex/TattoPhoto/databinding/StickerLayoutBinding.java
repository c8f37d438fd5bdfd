/*
 * Wraps the sticker_layout view tree in one object that holds typed references to its root
 * ConstraintLayout, one LinearLayout and two RecyclerViews. The inflate overloads build the view
 * tree and hand it to bind, or a caller can pass an already inflated view to bind directly. bind
 * finds every required child by id and either returns a fully populated binding or throws, so a
 * returned binding never has a null view field.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

public final class StickerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    public final LinearLayout editorStickers;

    public final RecyclerView editorStickersRecyclerView;

    public final RecyclerView editorTypesOfStickersRecyclerView;

    private StickerLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout editorStickers,
            @NonNull RecyclerView editorStickersRecyclerView,
            @NonNull RecyclerView editorTypesOfStickersRecyclerView) {
        this.rootView = rootView;
        this.editorStickers = editorStickers;
        this.editorStickersRecyclerView = editorStickersRecyclerView;
        this.editorTypesOfStickersRecyclerView = editorTypesOfStickersRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while still returning the layout's own root. Attaching is then done by hand
        // below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.sticker_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StickerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the first
        // missing view. With editor_stickers present but editor_stickers_recycler_view absent, the
        // message names the latter and the third lookup never runs.
        missingId: {
            id = R.id.editor_stickers;
            LinearLayout editorStickers = ViewBindings.findChildViewById(rootView, id);
            if (editorStickers == null) {
                break missingId;
            }

            id = R.id.editor_stickers_recycler_view;
            RecyclerView editorStickersRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (editorStickersRecyclerView == null) {
                break missingId;
            }

            id = R.id.editor_types_of_stickers_recycler_view;
            RecyclerView editorTypesOfStickersRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (editorTypesOfStickersRecyclerView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new StickerLayoutBinding((ConstraintLayout) rootView, editorStickers,
                    editorStickersRecyclerView, editorTypesOfStickersRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
