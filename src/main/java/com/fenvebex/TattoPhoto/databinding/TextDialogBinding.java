/*
 * Binds the text_dialog layout, a LinearLayout root with an ImageView, a TextView and an EditText,
 * to a typed object. inflate builds the tree and calls bind. bind finds the three children by id
 * in the order cancelTV, doneTV, edit_text and throws a NullPointerException naming the first one
 * missing, so a returned binding has all three fields set.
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

public final class TextDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * cancelTV is typed as an ImageView, while doneTV is the TextView.
     */
    public final ImageView cancelTV;

    public final TextView doneTV;

    public final EditText editText;

    private TextDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelTV,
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
    public static TextDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only contributes layout params during inflation, and attaching happens below,
        // so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.text_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextDialogBinding bind(@NonNull View rootView) {
        int id;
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

            // The cast requires the root of text_dialog to be a LinearLayout.
            return new TextDialogBinding((LinearLayout) rootView, cancelTV, doneTV, editText);
        }
        // id holds the last value assigned before the break, which is the id of the view that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
