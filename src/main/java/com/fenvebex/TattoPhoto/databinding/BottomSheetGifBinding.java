/*
 * Binds the bottom_sheet_gif views under a RelativeLayout root: a MaterialButton, a plain View, a
 * LinearLayout, an IndicatorSeekBar and three TextViews. Both inflate overloads funnel into bind,
 * which looks up the seven IDs in declaration order and creates the binding only when all are
 * present. A missing ID stops the checks at once and raises NullPointerException carrying that
 * ID's resource name. A view of the wrong class raises ClassCastException when it is assigned to
 * its typed local.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;
import com.google.android.material.button.MaterialButton;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * View binding for {@code R.layout.bottom_sheet_gif}.
 */
@SuppressWarnings("unused")
public final class BottomSheetGifBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnSaveVideo;

    /**
     * Held as View, so any view class with this ID is accepted; callers must cast it for
     * class-specific calls.
     */
    @NonNull
    public final View cvGrab;

    @NonNull
    public final LinearLayout linResolutionTxt;

    @NonNull
    public final IndicatorSeekBar seekBarResolution;

    @NonNull
    public final TextView tvEstimatedExportedSize;

    @NonNull
    public final TextView tvExportVideo;

    @NonNull
    public final TextView tvResolution;

    /**
     * Only stores references that bind has already checked.
     */
    private BottomSheetGifBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnSaveVideo, @NonNull View cvGrab, @NonNull LinearLayout linResolutionTxt, @NonNull IndicatorSeekBar seekBarResolution, @NonNull TextView tvEstimatedExportedSize, @NonNull TextView tvExportVideo, @NonNull TextView tvResolution) {
        this.rootView = rootView;
        this.btnSaveVideo = btnSaveVideo;
        this.cvGrab = cvGrab;
        this.linResolutionTxt = linResolutionTxt;
        this.seekBarResolution = seekBarResolution;
        this.tvEstimatedExportedSize = tvEstimatedExportedSize;
        this.tvExportVideo = tvExportVideo;
        this.tvResolution = tvResolution;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetGifBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params to the inflater even when not attaching. With
     * attachToParent true, a non-null parent is required because addView is called on it.
     */
    @NonNull
    public static BottomSheetGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_gif, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetGifBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error code with id set to
        // the missing view. For example, a tree lacking seekBarResolution exits after four lookups
        // with id equal to R.id.seekBarResolution.
        missingId:
        {
            id = R.id.btnSaveVideo;
            MaterialButton btnSaveVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveVideo == null) {
                break missingId;
            }

            id = R.id.cvGrab;
            // Typed as View, so this check fails only when the ID is absent, never on a class
            // mismatch.
            View cvGrab = ViewBindings.findChildViewById(rootView, id);
            if (cvGrab == null) {
                break missingId;
            }

            id = R.id.lin_resolution_txt;
            LinearLayout linResolutionTxt = ViewBindings.findChildViewById(rootView, id);
            if (linResolutionTxt == null) {
                break missingId;
            }

            id = R.id.seekBarResolution;
            // The assignment casts to the library IndicatorSeekBar type, so the layout must use
            // that class for this ID.
            IndicatorSeekBar seekBarResolution = ViewBindings.findChildViewById(rootView, id);
            if (seekBarResolution == null) {
                break missingId;
            }

            id = R.id.tvEstimatedExportedSize;
            TextView tvEstimatedExportedSize = ViewBindings.findChildViewById(rootView, id);
            if (tvEstimatedExportedSize == null) {
                break missingId;
            }

            id = R.id.tvExportVideo;
            TextView tvExportVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvExportVideo == null) {
                break missingId;
            }

            id = R.id.tvResolution;
            TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
            if (tvResolution == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The root must be a RelativeLayout for
            // the cast to pass.
            return new BottomSheetGifBinding((RelativeLayout) rootView, btnSaveVideo, cvGrab, linResolutionTxt, seekBarResolution, tvEstimatedExportedSize, tvExportVideo, tvResolution);
        }
        // Only the first missing ID is reported, because later IDs are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
