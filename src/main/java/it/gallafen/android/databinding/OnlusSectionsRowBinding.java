/*
 * Binds the onlus_sections_row layout. inflate creates the row from its resource and passes the
 * root to bind. bind finds an ImageView, a TextView and a LinearLayout container by id and stores
 * them with the LinearLayout root. The constructor is private, so bind is the only path to an
 * instance, and it throws NullPointerException naming the first field whose view is absent.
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

public final class OnlusSectionsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same id as the logo field of OnlusSectionDetailLayoutBinding. Each binding searches only its
   * own inflated tree, so the two fields refer to different views.
   */
  @NonNull
  public final ImageView onlusSectionLogo;

  @NonNull
  public final TextView onlusSectionName;

  @NonNull
  public final LinearLayout onlusSectionsRowContainer;

  private OnlusSectionsRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView onlusSectionLogo, @NonNull TextView onlusSectionName,
      @NonNull LinearLayout onlusSectionsRowContainer) {
    this.rootView = rootView;
    this.onlusSectionLogo = onlusSectionLogo;
    this.onlusSectionName = onlusSectionName;
    this.onlusSectionsRowContainer = onlusSectionsRowContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlusSectionsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlusSectionsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onlus_sections_row, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlusSectionsRowBinding bind(@NonNull View rootView) {
    // A missing required child view is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.onlus_section_logo;
      missingId = "onlusSectionLogo";
      ImageView onlusSectionLogo = rootView.findViewById(id);
      if (onlusSectionLogo == null) {
        break missingId;
      }

      id = R.id.onlus_section_name;
      missingId = "onlusSectionName";
      TextView onlusSectionName = rootView.findViewById(id);
      if (onlusSectionName == null) {
        break missingId;
      }

      id = R.id.onlus_sections_row_container;
      missingId = "onlusSectionsRowContainer";
      LinearLayout onlusSectionsRowContainer = rootView.findViewById(id);
      if (onlusSectionsRowContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups succeed; a different root
      // class throws ClassCastException here.
      return new OnlusSectionsRowBinding((LinearLayout) rootView, onlusSectionLogo, onlusSectionName,
          onlusSectionsRowContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
