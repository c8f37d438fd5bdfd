/*
 * Binds the view_video_controller layout, a RelativeLayout root, to a typed object. The object
 * holds eight ImageViews, a CrystalRangeSeekbar, a CrystalSeekbar and a LinearLayout, plus a
 * viewVideoController field that is the root itself. Callers inflate through the overloads, which
 * end in bind, or call bind on an existing view. bind resolves the eleven children in a fixed
 * order and throws a NullPointerException naming the first missing id, so every field of a
 * returned binding is set. The range_seek_bar and view_image ids match those read by the time-line
 * controller binding, but each lookup is confined to the root passed in.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.CrystalRangeSeekbar;
import com.fenvebex.TattoPhoto.ui.utils.seekbar.widgets.CrystalSeekbar;

public final class ViewVideoControllerBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The eight image fields are declared and looked up in alphabetical order of their names, not
     * numeric order: eight, five, four, one, seven, six, three, two.
     */
    public final ImageView imageEight;

    public final ImageView imageFive;

    public final ImageView imageFour;

    public final ImageView imageOne;

    public final ImageView imageSeven;

    public final ImageView imageSix;

    public final ImageView imageThree;

    public final ImageView imageTwo;

    public final CrystalRangeSeekbar rangeSeekBar;

    public final CrystalSeekbar seekbarController;

    public final LinearLayout viewImage;

    /**
     * Holds the same RelativeLayout as rootView, so it and getRoot always refer to one view.
     */
    public final RelativeLayout viewVideoController;

    private ViewVideoControllerBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageEight, @NonNull ImageView imageFive, @NonNull ImageView imageFour,
            @NonNull ImageView imageOne, @NonNull ImageView imageSeven, @NonNull ImageView imageSix,
            @NonNull ImageView imageThree, @NonNull ImageView imageTwo,
            @NonNull CrystalRangeSeekbar rangeSeekBar, @NonNull CrystalSeekbar seekbarController,
            @NonNull LinearLayout viewImage, @NonNull RelativeLayout viewVideoController) {
        this.rootView = rootView;
        this.imageEight = imageEight;
        this.imageFive = imageFive;
        this.imageFour = imageFour;
        this.imageOne = imageOne;
        this.imageSeven = imageSeven;
        this.imageSix = imageSix;
        this.imageThree = imageThree;
        this.imageTwo = imageTwo;
        this.rangeSeekBar = rangeSeekBar;
        this.seekbarController = seekbarController;
        this.viewImage = viewImage;
        this.viewVideoController = viewVideoController;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent while returning the root rather than parent. parent must be non-null when
        // attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.view_video_controller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewVideoControllerBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow the alphabetical order above, so the reported id is the first missing one
        // in that order. With image_seven and image_two both absent, the search stops at
        // image_seven and the message names it, even though image_two comes earlier numerically.
        // Later ids, including seekbar_controller, are then never checked.
        missingId: {
            id = R.id.image_eight;
            ImageView imageEight = ViewBindings.findChildViewById(rootView, id);
            if (imageEight == null) {
                break missingId;
            }

            id = R.id.image_five;
            ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
            if (imageFive == null) {
                break missingId;
            }

            id = R.id.image_four;
            ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
            if (imageFour == null) {
                break missingId;
            }

            id = R.id.image_one;
            ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.image_seven;
            ImageView imageSeven = ViewBindings.findChildViewById(rootView, id);
            if (imageSeven == null) {
                break missingId;
            }

            id = R.id.image_six;
            ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
            if (imageSix == null) {
                break missingId;
            }

            id = R.id.image_three;
            ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.image_two;
            ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.range_seek_bar;
            CrystalRangeSeekbar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (rangeSeekBar == null) {
                break missingId;
            }

            id = R.id.seekbar_controller;
            CrystalSeekbar seekbarController = ViewBindings.findChildViewById(rootView, id);
            if (seekbarController == null) {
                break missingId;
            }

            id = R.id.view_image;
            LinearLayout viewImage = ViewBindings.findChildViewById(rootView, id);
            if (viewImage == null) {
                break missingId;
            }

            // The root layout is itself the video controller view.
            RelativeLayout viewVideoController = (RelativeLayout) rootView;

            // Reached only once all eleven lookups succeed; the same root object is passed both as
            // rootView and as viewVideoController.
            return new ViewVideoControllerBinding((RelativeLayout) rootView, imageEight, imageFive,
                    imageFour, imageOne, imageSeven, imageSix, imageThree, imageTwo, rangeSeekBar,
                    seekbarController, viewImage, viewVideoController);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
