/*
 * Binds the base_volume_layout views under a ConstraintLayout root: two Material Slider controls
 * and four TextViews, grouped by their music and original names. Callers inflate through either
 * inflate overload or pass an existing root to bind, and every path runs the six ID checks in bind
 * before a binding exists. The first ID that cannot be found ends the checks and is reported in a
 * NullPointerException, so a caller never receives a binding with a null field.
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
import com.google.android.material.slider.Slider;

/**
 * View binding for {@code R.layout.base_volume_layout}.
 */
@SuppressWarnings("unused")
public final class BaseVolumeLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Slider musicSoundSeekBar;

    @NonNull
    public final TextView musicSoundTxt;

    @NonNull
    public final TextView musicSoundValueTxt;

    @NonNull
    public final Slider originalSoundSeekBar;

    @NonNull
    public final TextView originalSoundTxt;

    @NonNull
    public final TextView originalSoundValueTxt;

    /**
     * Stores the views bind has already checked. The constructor is private, so bind is the only
     * way to create an instance.
     */
    private BaseVolumeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Slider musicSoundSeekBar, @NonNull TextView musicSoundTxt, @NonNull TextView musicSoundValueTxt, @NonNull Slider originalSoundSeekBar, @NonNull TextView originalSoundTxt, @NonNull TextView originalSoundValueTxt) {
        this.rootView = rootView;
        this.musicSoundSeekBar = musicSoundSeekBar;
        this.musicSoundTxt = musicSoundTxt;
        this.musicSoundValueTxt = musicSoundValueTxt;
        this.originalSoundSeekBar = originalSoundSeekBar;
        this.originalSoundTxt = originalSoundTxt;
        this.originalSoundValueTxt = originalSoundValueTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no container layout params are applied and nothing is
     * attached.
     */
    @NonNull
    public static BaseVolumeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only to shape layout params. Attaching happens
     * separately when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static BaseVolumeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_volume_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseVolumeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so after a break it names the view that was null.
        // Example: if musicSoundSeekBar and musicSoundTxt exist but musicSoundValueTxt does not,
        // id ends as R.id.musicSoundValueTxt and the three later lookups never run.
        missingId:
        {
            id = R.id.musicSoundSeekBar;
            // Lookups search the root's descendants. Assigning the result to a Slider local casts
            // it, so a view with this ID but another class throws ClassCastException instead of
            // breaking out.
            Slider musicSoundSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (musicSoundSeekBar == null) {
                break missingId;
            }

            id = R.id.musicSoundTxt;
            TextView musicSoundTxt = ViewBindings.findChildViewById(rootView, id);
            if (musicSoundTxt == null) {
                break missingId;
            }

            id = R.id.musicSoundValueTxt;
            TextView musicSoundValueTxt = ViewBindings.findChildViewById(rootView, id);
            if (musicSoundValueTxt == null) {
                break missingId;
            }

            id = R.id.originalSoundSeekBar;
            Slider originalSoundSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (originalSoundSeekBar == null) {
                break missingId;
            }

            id = R.id.originalSoundTxt;
            TextView originalSoundTxt = ViewBindings.findChildViewById(rootView, id);
            if (originalSoundTxt == null) {
                break missingId;
            }

            id = R.id.originalSoundValueTxt;
            TextView originalSoundValueTxt = ViewBindings.findChildViewById(rootView, id);
            if (originalSoundValueTxt == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new BaseVolumeLayoutBinding((ConstraintLayout) rootView, musicSoundSeekBar, musicSoundTxt, musicSoundValueTxt, originalSoundSeekBar, originalSoundTxt, originalSoundValueTxt);
        }
        // Builds the message from the resource name of the failing ID rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
