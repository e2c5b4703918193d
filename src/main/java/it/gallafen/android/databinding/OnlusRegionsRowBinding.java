/*
 * Binds the onlus_regions_row layout. inflate builds the row from its resource and passes the root
 * to bind. bind finds the name TextView and the row container LinearLayout by id and keeps them
 * with the LinearLayout root in final fields. A missing child ends binding with a
 * NullPointerException naming the field, so an existing instance always has all three references
 * set.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class OnlusRegionsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onlusRegionName;

  /**
   * Looked up by id like any child; findViewById checks the view it is called on as well as its
   * descendants, so if this id is on the root itself, this field and rootView refer to the same
   * view.
   */
  @NonNull
  public final LinearLayout onlusRegionsRowContainer;

  private OnlusRegionsRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onlusRegionName,
      @NonNull LinearLayout onlusRegionsRowContainer) {
    this.rootView = rootView;
    this.onlusRegionName = onlusRegionName;
    this.onlusRegionsRowContainer = onlusRegionsRowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlusRegionsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlusRegionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onlus_regions_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlusRegionsRowBinding bind(@NonNull View rootView) {
    // A missing required child view is reported by its field name.
    int id;
    String missingId;
    // Example: if onlus_region_name is absent, the block breaks with missingId set to
    // onlusRegionName and the container is never searched.
    missingId: {
      id = R.id.onlus_region_name;
      missingId = "onlusRegionName";
      TextView onlusRegionName = rootView.findViewById(id);
      if (onlusRegionName == null) {
        break missingId;
      }

      id = R.id.onlus_regions_row_container;
      missingId = "onlusRegionsRowContainer";
      LinearLayout onlusRegionsRowContainer = rootView.findViewById(id);
      if (onlusRegionsRowContainer == null) {
        break missingId;
      }

      return new OnlusRegionsRowBinding((LinearLayout) rootView, onlusRegionName,
          onlusRegionsRowContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
