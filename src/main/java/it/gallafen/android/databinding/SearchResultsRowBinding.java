/*
 * Holds typed references to the search_results_row layout: its label TextView and a
 * ConstraintLayout. The inflate overloads inflate the row and pass the root to bind. bind resolves
 * both views by id and builds the binding, or it throws, naming the first view not found.
 */
package it.gallafen.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.gallafen.android.R;

public final class SearchResultsRowBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so the row's top element must be of that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchResultsRowLabel;

  @NonNull
  public final ConstraintLayout searchResultsRowRoot;

  private SearchResultsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchResultsRowLabel,
      @NonNull ConstraintLayout searchResultsRowRoot) {
    this.rootView = rootView;
    this.searchResultsRowLabel = searchResultsRowLabel;
    this.searchResultsRowRoot = searchResultsRowRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the row itself; addView attaches it only on
    // request, and a non-null parent is then needed.
    View root = inflater.inflate(R.layout.search_results_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    int id;
    String missingName;
    // A missing label breaks out at once with "searchResultsRowLabel"; the root id is checked only
    // after the label is found.
    missingId: {
      id = R.id.search_results_row_label;
      missingName = "searchResultsRowLabel";
      TextView searchResultsRowLabel = rootView.findViewById(id);
      if (searchResultsRowLabel == null) {
        break missingId;
      }

      id = R.id.search_results_row_root;
      missingName = "searchResultsRowRoot";
      // findViewById matches the view it is called on as well as its descendants, so the root
      // carrying this id satisfies the lookup.
      ConstraintLayout searchResultsRowRoot = rootView.findViewById(id);
      if (searchResultsRowRoot == null) {
        break missingId;
      }

      return new SearchResultsRowBinding((ConstraintLayout) rootView, searchResultsRowLabel,
          searchResultsRowRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
