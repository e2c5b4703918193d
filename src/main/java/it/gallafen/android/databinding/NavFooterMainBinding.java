/*
 * Binds the nav_footer_main layout, a LinearLayout root holding an ImageView and a TextView,
 * through the same inflate-then-bind path as the other bindings. inflate builds the tree and
 * passes it to bind. bind looks up green_number, then version_number, and returns an instance only
 * when both exist.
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

public final class NavFooterMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView greenNumber;

  @NonNull
  public final TextView versionNumber;

  private NavFooterMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView greenNumber,
      @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.greenNumber = greenNumber;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavFooterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavFooterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own LinearLayout, which bind casts.
    // Attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_footer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavFooterMainBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of its field.
    String missingId;
    // If green_number is missing, the message ends in greenNumber and version_number is never
    // searched.
    missingId: {
      missingId = "greenNumber";
      ImageView greenNumber = rootView.findViewById(R.id.green_number);
      if (greenNumber == null) {
        break missingId;
      }

      missingId = "versionNumber";
      TextView versionNumber = rootView.findViewById(R.id.version_number);
      if (versionNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new NavFooterMainBinding((LinearLayout) rootView, greenNumber, versionNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
