/*
 * Binds base_filter_layout, whose ConstraintLayout root must contain a RecyclerView with id
 * filterRV. inflate creates the tree, and bind checks for that single child before it builds the
 * instance.
 */
package com.fenvebex.TattoPhoto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvebex.TattoPhoto.R;

public final class BaseFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterRV;

  private BaseFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterRV) {
    this.rootView = rootView;
    this.filterRV = filterRV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and the root is added manually, so attaching follows only the flag.
    // A true flag with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.base_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFilterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Only one child is checked, so on failure the reported id is always R.id.filterRV.
    missingId: {
      id = R.id.filterRV;
      RecyclerView filterRV = ViewBindings.findChildViewById(rootView, id);
      if (filterRV == null) {
        break missingId;
      }

      // The root is cast, so a tree whose root is not a ConstraintLayout fails with a
      // ClassCastException.
      return new BaseFilterLayoutBinding((ConstraintLayout) rootView, filterRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
