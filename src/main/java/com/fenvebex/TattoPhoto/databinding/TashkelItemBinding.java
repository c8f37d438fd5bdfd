/*
 * Binds the tashkel_item layout, a LinearLayout root holding one TextView, to a typed object. The
 * inflate overloads inflate the layout and pass the result to bind. bind looks up the TextView by
 * id and throws if it is absent, so tashkelItem is never null on a returned binding.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

public final class TashkelItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final TextView tashkelItem;

    private TashkelItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tashkelItem) {
        this.rootView = rootView;
        this.tashkelItem = tashkelItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TashkelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TashkelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout params here; it is attached separately below and
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.tashkel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TashkelItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tashkelItem;
            TextView tashkelItem = ViewBindings.findChildViewById(rootView, id);
            if (tashkelItem == null) {
                break missingId;
            }

            return new TashkelItemBinding((LinearLayout) rootView, tashkelItem);
        }
        // Reached only through the break above, so id still holds tashkelItem's id and the message
        // names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
