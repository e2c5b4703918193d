/*
 * Binds onlus_main_screen, a LinearLayout root with a ProgressBar, a TextView and a nested
 * LinearLayout. inflate builds the tree unattached, adds it to parent on request, and passes it to
 * bind. bind looks up the three ids in order and builds the binding only when every one is found.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class OnlusMainScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ProgressBar at loading_spinner; a view of another class there fails the cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final TextView onlusPoints;

  /**
   * Found by its own id, separately from rootView, although both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout onlusPointsContainer;

  private OnlusMainScreenBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingSpinner, @NonNull TextView onlusPoints,
      @NonNull LinearLayout onlusPointsContainer) {
    this.rootView = rootView;
    this.loadingSpinner = loadingSpinner;
    this.onlusPoints = onlusPoints;
    this.onlusPointsContainer = onlusPointsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlusMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlusMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the inflated LinearLayout that bind later casts, never
    // parent.
    View root = inflater.inflate(R.layout.onlus_main_screen, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlusMainScreenBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name of its field.
    String missingId;
    // Example: if onlus_points is missing, loading_spinner has already been found, the message
    // ends in onlusPoints, and onlus_points_container is never searched.
    missingId: {
      missingId = "loadingSpinner";
      ProgressBar loadingSpinner = rootView.findViewById(R.id.loading_spinner);
      if (loadingSpinner == null) {
        break missingId;
      }

      missingId = "onlusPoints";
      TextView onlusPoints = rootView.findViewById(R.id.onlus_points);
      if (onlusPoints == null) {
        break missingId;
      }

      missingId = "onlusPointsContainer";
      LinearLayout onlusPointsContainer = rootView.findViewById(R.id.onlus_points_container);
      if (onlusPointsContainer == null) {
        break missingId;
      }

      // Runs only when all three views exist; a root that is not a LinearLayout throws
      // ClassCastException.
      return new OnlusMainScreenBinding((LinearLayout) rootView, loadingSpinner, onlusPoints,
          onlusPointsContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
