/*
 * Binds R.layout.leaflet_row to its three required children, an ImageView and two TextViews, under
 * a LinearLayout root. inflate builds the row and passes it to bind, which also accepts a row
 * inflated elsewhere and stops with a NullPointerException naming the first missing child.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class LeafletRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView leafletName;

  @NonNull
  public final TextView validity;

  private LeafletRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView leafletName, @NonNull TextView validity) {
    this.rootView = rootView;
    this.image = image;
    this.leafletName = leafletName;
    this.validity = validity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeafletRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeafletRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the row's layout parameters for the parent's type,
    // while false leaves attaching to the attachToParent check below.
    View root = inflater.inflate(R.layout.leaflet_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeafletRowBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingName;
    missingId: {
      id = R.id.image;
      missingName = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.leaflet_name;
      missingName = "leafletName";
      TextView leafletName = rootView.findViewById(id);
      if (leafletName == null) {
        break missingId;
      }

      id = R.id.validity;
      missingName = "validity";
      TextView validity = rootView.findViewById(id);
      if (validity == null) {
        break missingId;
      }

      // Only reached once image, leaflet_name and validity are all found; the cast requires the
      // row root to be a LinearLayout.
      return new LeafletRowBinding((LinearLayout) rootView, image, leafletName, validity);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
