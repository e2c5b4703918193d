/*
 * Binds the dialog_leaflet_items layout, whose RelativeLayout root holds an ImageView, a nested
 * RelativeLayout and a TextView, all required. Either inflate overload ends in bind, which finds
 * the three views in order or throws naming the first one missing.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class DialogLeafletItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final RelativeLayout rvLeafList;

  @NonNull
  public final TextView userName;

  private DialogLeafletItemsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgTick,
      @NonNull RelativeLayout rvLeafList, @NonNull TextView userName) {
    this.rootView = rootView;
    this.imgTick = imgTick;
    this.rvLeafList = rvLeafList;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeafletItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent only supplies layout parameters; attaching is done by addView,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogLeafletItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_leaflet_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeafletItemsBinding bind(@NonNull View rootView) {
    // Every view is required; the field name of the first missing one is reported.
    String missingId;
    // missingId is assigned before each lookup, so a break hands the name of the absent view to
    // the throw.
    missingId: {
      missingId = "imgTick";
      ImageView imgTick = rootView.findViewById(R.id.imgTick);
      if (imgTick == null) {
        break missingId;
      }

      missingId = "rvLeafList";
      // The resource ID rv_leafList is reported as "rvLeafList"; a view of another class under
      // this ID throws ClassCastException at the assignment.
      RelativeLayout rvLeafList = rootView.findViewById(R.id.rv_leafList);
      if (rvLeafList == null) {
        break missingId;
      }

      missingId = "userName";
      TextView userName = rootView.findViewById(R.id.userName);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded; the root itself must be a RelativeLayout
      // for the cast.
      return new DialogLeafletItemsBinding((RelativeLayout) rootView, imgTick, rvLeafList,
          userName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
