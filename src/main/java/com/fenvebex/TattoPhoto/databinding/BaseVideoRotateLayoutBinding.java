/*
 * Binds the base_video_rotate_layout views: two ImageViews and a TextView under a LinearLayout
 * root. Both inflate overloads lead to bind, which checks the three IDs in order. It either builds
 * the binding with all of them or throws NullPointerException naming the first missing one.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

/**
 * View binding for {@code R.layout.base_video_rotate_layout}.
 */
@SuppressWarnings("unused")
public final class BaseVideoRotateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDecrementRotation;

  @NonNull
  public final ImageView btnIncrementRotation;

  @NonNull
  public final TextView tvRotationDegree;

  private BaseVideoRotateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDecrementRotation, @NonNull ImageView btnIncrementRotation,
      @NonNull TextView tvRotationDegree) {
    this.rootView = rootView;
    this.btnDecrementRotation = btnDecrementRotation;
    this.btnIncrementRotation = btnIncrementRotation;
    this.tvRotationDegree = tvRotationDegree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseVideoRotateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent true fails at addView. With attachToParent false the parent
   * only supplies layout params during inflation.
   */
  @NonNull
  public static BaseVideoRotateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_video_rotate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseVideoRotateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the lookup that returned null. For example, a tree missing only
    // tvRotationDegree passes the two ImageView checks and exits with id set to
    // R.id.tvRotationDegree.
    missingId: {
      id = R.id.btnDecrementRotation;
      ImageView btnDecrementRotation = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrementRotation == null) {
        break missingId;
      }

      id = R.id.btnIncrementRotation;
      ImageView btnIncrementRotation = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrementRotation == null) {
        break missingId;
      }

      id = R.id.tvRotationDegree;
      TextView tvRotationDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvRotationDegree == null) {
        break missingId;
      }

      return new BaseVideoRotateLayoutBinding((LinearLayout) rootView, btnDecrementRotation,
          btnIncrementRotation, tvRotationDegree);
    }
    // getResourceName converts the numeric ID to a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
