/*
 * Binds the two views of the self_scanning_last_update_container layout to typed fields.
 * SelfScanningCartScreenBinding also calls bind on the View it finds under
 * last_updated_item_layout. inflate creates the tree and delegates to bind, which checks both IDs
 * and throws a NullPointerException naming the first one absent.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class SelfScanningLastUpdateContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lastUpdatedItemLabel;

  @NonNull
  public final RelativeLayout lastUpdatedItemLayout;

  private SelfScanningLastUpdateContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lastUpdatedItemLabel, @NonNull RelativeLayout lastUpdatedItemLayout) {
    this.rootView = rootView;
    this.lastUpdatedItemLabel = lastUpdatedItemLabel;
    this.lastUpdatedItemLayout = lastUpdatedItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfScanningLastUpdateContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfScanningLastUpdateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's RelativeLayout root, not the parent.
    View root = inflater.inflate(R.layout.self_scanning_last_update_container, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfScanningLastUpdateContainerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one is reported by field name.
    String missingId;
    missingId: {
      missingId = "lastUpdatedItemLabel";
      TextView lastUpdatedItemLabel = rootView.findViewById(R.id.last_updated_item_label);
      if (lastUpdatedItemLabel == null) {
        break missingId;
      }

      missingId = "lastUpdatedItemLayout";
      // findViewById checks rootView itself before its descendants. When rootView carries this ID,
      // as it does when SelfScanningCartScreenBinding passes in the view it found under that ID,
      // this field is the same object as rootView.
      RelativeLayout lastUpdatedItemLayout = rootView.findViewById(R.id.last_updated_item_layout);
      if (lastUpdatedItemLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even after both lookups
      // succeed.
      return new SelfScanningLastUpdateContainerBinding((RelativeLayout) rootView, lastUpdatedItemLabel,
          lastUpdatedItemLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
