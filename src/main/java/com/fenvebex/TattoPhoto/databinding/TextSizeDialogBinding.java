/*
 * Binds the text_size_dialog layout to a typed object with the same shape as the text dialog
 * binding: a LinearLayout root, an ImageView cancelTV, a TextView doneTV and an EditText editText.
 * Ids are looked up only inside the root passed to bind, so sharing id names with the other dialog
 * layout causes no mix-up between them. bind either returns all three views or throws on the first
 * one missing.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

public final class TextSizeDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public final ImageView cancelTV;

    public final TextView doneTV;

    public final EditText editText;

    private TextSizeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelTV,
            @NonNull TextView doneTV, @NonNull EditText editText) {
        this.rootView = rootView;
        this.cancelTV = cancelTV;
        this.doneTV = doneTV;
        this.editText = editText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the returned View as the layout root.
        // attachToParent true needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.text_size_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextSizeDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order cancelTV, doneTV, edit_text. If doneTV and edit_text were both
        // missing, id would hold doneTV's id at the break and only that name would be reported.
        missingId: {
            id = R.id.cancelTV;
            ImageView cancelTV = ViewBindings.findChildViewById(rootView, id);
            if (cancelTV == null) {
                break missingId;
            }

            id = R.id.doneTV;
            TextView doneTV = ViewBindings.findChildViewById(rootView, id);
            if (doneTV == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            return new TextSizeDialogBinding((LinearLayout) rootView, cancelTV, doneTV, editText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
