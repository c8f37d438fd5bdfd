/*
 * Binds one choose_color_item view tree: a CardView and an ImageView under a RelativeLayout root
 * that is also exposed as lineViewId. bind looks up the two child IDs, takes lineViewId from the
 * root itself, and throws NullPointerException naming the first missing child ID. Both inflate
 * overloads end in bind.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

/**
 * View binding for {@code R.layout.choose_color_item}; the root view is also {@code lineViewId}.
 */
@SuppressWarnings("unused")
public final class ChooseColorItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardviewId;

    /**
     * The same object as the root returned by getRoot; bind sets it from rootView.
     */
    @NonNull
    public final RelativeLayout lineViewId;

    @NonNull
    public final ImageView savedIV;

    private ChooseColorItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardviewId, @NonNull RelativeLayout lineViewId, @NonNull ImageView savedIV) {
        this.rootView = rootView;
        this.cardviewId = cardviewId;
        this.lineViewId = lineViewId;
        this.savedIV = savedIV;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChooseColorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. Otherwise the parent only shapes the layout
     * params.
     */
    @NonNull
    public static ChooseColorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.choose_color_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChooseColorItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.cardview_id;
            CardView cardviewId = ViewBindings.findChildViewById(rootView, id);
            if (cardviewId == null) {
                break missingId;
            }

            // lineViewId is the root's own ID, which a search beneath the root would not find, so
            // the root is cast instead. The cast cannot yield null, so no break follows, and id
            // keeps R.id.cardview_id until the next lookup.
            RelativeLayout lineViewId = (RelativeLayout) rootView;

            id = R.id.saved_IV;
            ImageView savedIV = ViewBindings.findChildViewById(rootView, id);
            if (savedIV == null) {
                break missingId;
            }

            return new ChooseColorItemBinding((RelativeLayout) rootView, cardviewId, lineViewId, savedIV);
        }
        // If saved_IV is missing, id holds R.id.saved_IV here and the message carries its resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
