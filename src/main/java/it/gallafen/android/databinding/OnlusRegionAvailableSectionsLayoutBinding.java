/*
 * Binds the onlus_region_available_sections_layout resource to typed references. inflate builds
 * the view tree from the resource, can attach it to a parent, and passes the root to bind. bind
 * looks up four required child views by id and stores them in final public fields next to the
 * ConstraintLayout root. The constructor is private, so every instance comes from bind and each
 * field is non-null once an instance exists. A failed lookup ends binding with a
 * NullPointerException instead.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class OnlusRegionAvailableSectionsLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ConstraintLayout because bind casts the view it receives
   * to that class; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView onlusDetailRegionAvailableSectionsSummary;

  @NonNull
  public final TextView onlusDetailRegionAvailableSectionsTitle;

  @NonNull
  public final RecyclerView onlusSectionsList;

  @NonNull
  public final SwipeRefreshLayout onlusSectionsListContainer;

  private OnlusRegionAvailableSectionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView onlusDetailRegionAvailableSectionsSummary,
      @NonNull TextView onlusDetailRegionAvailableSectionsTitle,
      @NonNull RecyclerView onlusSectionsList,
      @NonNull SwipeRefreshLayout onlusSectionsListContainer) {
    this.rootView = rootView;
    this.onlusDetailRegionAvailableSectionsSummary = onlusDetailRegionAvailableSectionsSummary;
    this.onlusDetailRegionAvailableSectionsTitle = onlusDetailRegionAvailableSectionsTitle;
    this.onlusSectionsList = onlusSectionsList;
    this.onlusSectionsListContainer = onlusSectionsListContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlusRegionAvailableSectionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlusRegionAvailableSectionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent's type without adding the view. The next lines attach it when asked. A true
    // attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.onlus_region_available_sections_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlusRegionAvailableSectionsLayoutBinding bind(@NonNull View rootView) {
    // A missing required child view is reported by its field name.
    int id;
    String missingId;
    // Each lookup sets missingId before searching, so a break out of this labeled block leaves the
    // name of the first absent view for the throw below. For example, if onlus_sections_list is
    // missing, the message ends with onlusSectionsList and the container is never searched.
    missingId: {
      id = R.id.onlus_detail_region_available_sections_summary;
      missingId = "onlusDetailRegionAvailableSectionsSummary";
      TextView onlusDetailRegionAvailableSectionsSummary = rootView.findViewById(id);
      if (onlusDetailRegionAvailableSectionsSummary == null) {
        break missingId;
      }

      id = R.id.onlus_detail_region_available_sections_title;
      missingId = "onlusDetailRegionAvailableSectionsTitle";
      TextView onlusDetailRegionAvailableSectionsTitle = rootView.findViewById(id);
      if (onlusDetailRegionAvailableSectionsTitle == null) {
        break missingId;
      }

      id = R.id.onlus_sections_list;
      missingId = "onlusSectionsList";
      RecyclerView onlusSectionsList = rootView.findViewById(id);
      if (onlusSectionsList == null) {
        break missingId;
      }

      id = R.id.onlus_sections_list_container;
      missingId = "onlusSectionsListContainer";
      SwipeRefreshLayout onlusSectionsListContainer = rootView.findViewById(id);
      if (onlusSectionsListContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root class makes this
      // throw ClassCastException instead of binding.
      return new OnlusRegionAvailableSectionsLayoutBinding((ConstraintLayout) rootView,
          onlusDetailRegionAvailableSectionsSummary, onlusDetailRegionAvailableSectionsTitle,
          onlusSectionsList, onlusSectionsListContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
