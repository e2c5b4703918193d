/*
 * Binds the store_row layout: a LinearLayout root with three TextViews and an ImageView, exposed
 * as final fields. inflate builds the tree and delegates to bind, which looks up each child under
 * the root. bind either returns a binding with every view present or throws NullPointerException
 * naming the first one absent.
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

public final class StoreRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView storeName;

  private StoreRowBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView distance, @NonNull ImageView image, @NonNull TextView storeName) {
    this.rootView = rootView;
    this.address = address;
    this.distance = distance;
    this.image = image;
    this.storeName = storeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while attaching nothing lets the root take layout params from parent; with
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.store_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreRowBinding bind(@NonNull View rootView) {
    String missingId;
    // Views are looked up in a fixed order and missingId is set before each lookup, so the error
    // names the first absent one. For example, if distance is missing, the message ends in
    // "distance", and image and storeName are never searched.
    missingId: {
      missingId = "address";
      TextView address = (TextView) rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      missingId = "distance";
      TextView distance = (TextView) rootView.findViewById(R.id.distance);
      if (distance == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = (ImageView) rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "storeName";
      TextView storeName = (TextView) rootView.findViewById(R.id.store_name);
      if (storeName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new StoreRowBinding((LinearLayout) rootView, address, distance, image, storeName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
