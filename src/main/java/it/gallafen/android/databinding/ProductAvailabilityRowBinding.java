/*
 * Binds the product_availability_row layout. inflate creates a row from its resource and passes
 * the root to bind. bind finds three TextViews and an ImageView by id and stores them with the
 * LinearLayout root in final fields. Lookups run in the order address, availability, image,
 * storeName. The first missing one ends binding with a NullPointerException naming it, so a built
 * instance holds all four views.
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

public final class ProductAvailabilityRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView availability;

  /**
   * Bound under the plain id image; only this row's own tree is searched, so it cannot pick up an
   * ImageView with that id elsewhere in the screen.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView storeName;

  private ProductAvailabilityRowBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView availability, @NonNull ImageView image, @NonNull TextView storeName) {
    this.rootView = rootView;
    this.address = address;
    this.availability = availability;
    this.image = image;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductAvailabilityRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductAvailabilityRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView, since the parent is used
    // unchecked.
    View root = inflater.inflate(R.layout.product_availability_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductAvailabilityRowBinding bind(@NonNull View rootView) {
    // A missing required child view is reported by its field name.
    int id;
    String missingId;
    missingId: {
      // Example: a row layout lacking every child fails at this first lookup, with the message
      // ending in address, because the search stops at the first miss.
      id = R.id.address;
      missingId = "address";
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.availability;
      missingId = "availability";
      TextView availability = rootView.findViewById(id);
      if (availability == null) {
        break missingId;
      }

      id = R.id.image;
      missingId = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.store_name;
      missingId = "storeName";
      TextView storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed.
      return new ProductAvailabilityRowBinding((LinearLayout) rootView, address, availability,
          image, storeName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
