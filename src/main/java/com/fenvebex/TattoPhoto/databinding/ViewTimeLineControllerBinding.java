/*
 * Binds the view_time_line_controller layout, a RelativeLayout root with a CrystalRangeSeekbar and
 * a LinearLayout, to a typed object. bind looks up the two children by id and throws on the first
 * one missing. The third field, viewVideoController, is not looked up; it is set to the root, so
 * it and getRoot return the same view.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.CrystalRangeSeekbar;

public final class ViewTimeLineControllerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    public final CrystalRangeSeekbar rangeSeekBar;

    public final LinearLayout viewImage;

    public final RelativeLayout viewVideoController;

    private ViewTimeLineControllerBinding(@NonNull RelativeLayout rootView,
            @NonNull CrystalRangeSeekbar rangeSeekBar, @NonNull LinearLayout viewImage,
            @NonNull RelativeLayout viewVideoController) {
        this.rootView = rootView;
        this.rangeSeekBar = rangeSeekBar;
        this.viewImage = viewImage;
        this.viewVideoController = viewVideoController;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTimeLineControllerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimeLineControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the root itself is returned. Attaching afterwards
        // through addView requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_time_line_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTimeLineControllerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // range_seek_bar is searched first, so if it and view_image are both missing, only
            // range_seek_bar is named in the exception.
            id = R.id.range_seek_bar;
            CrystalRangeSeekbar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (rangeSeekBar == null) {
                break missingId;
            }

            id = R.id.view_image;
            LinearLayout viewImage = ViewBindings.findChildViewById(rootView, id);
            if (viewImage == null) {
                break missingId;
            }

            // The root layout is itself the video controller view.
            RelativeLayout viewVideoController = (RelativeLayout) rootView;

            // rootView is cast to the same type twice, so both casts succeed or fail together,
            // with ClassCastException if the root is not a RelativeLayout.
            return new ViewTimeLineControllerBinding((RelativeLayout) rootView, rangeSeekBar,
                    viewImage, viewVideoController);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
