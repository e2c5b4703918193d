/*
 * Holds typed references to the search_results_container layout: a RecyclerView list and a
 * CardView. Both inflate overloads feed the inflated root to bind. bind looks the two views up by
 * id and throws, naming the first one absent, before any binding exists.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class SearchResultsContainerBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CardView, so the root must be a CardView for a binding to
   * be built.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView searchResultsContainerList;

  @NonNull
  public final CardView searchResultsContainerRoot;

  private SearchResultsContainerBinding(@NonNull CardView rootView,
      @NonNull RecyclerView searchResultsContainerList,
      @NonNull CardView searchResultsContainerRoot) {
    this.rootView = rootView;
    this.searchResultsContainerList = searchResultsContainerList;
    this.searchResultsContainerRoot = searchResultsContainerRoot;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the card is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself, which bind needs; addView
    // attaches it only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.search_results_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // The list is looked up first; if it is missing, the message names
    // "searchResultsContainerList" and the root id is never checked.
    missingId: {
      id = R.id.search_results_container_list;
      missingName = "searchResultsContainerList";
      RecyclerView searchResultsContainerList = rootView.findViewById(id);
      if (searchResultsContainerList == null) {
        break missingId;
      }

      id = R.id.search_results_container_root;
      missingName = "searchResultsContainerRoot";
      // findViewById also tests the view it is called on, so this lookup succeeds when the root
      // itself carries this id.
      CardView searchResultsContainerRoot = rootView.findViewById(id);
      if (searchResultsContainerRoot == null) {
        break missingId;
      }

      return new SearchResultsContainerBinding((CardView) rootView, searchResultsContainerList,
          searchResultsContainerRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
