/*
 * Fills a holder's label and root from the row view by id and checked type, and clears them again
 * on unbind.
 */
package it.gallafen.android.widgets.search.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import it.gallafen.android.R;

public class SearchSuggestionsViewHolder_ViewBinding implements Unbinder {
  private SearchSuggestionsViewHolder target;

  public SearchSuggestionsViewHolder_ViewBinding(SearchSuggestionsViewHolder target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or the view has the
    // wrong type.
    target.label = Utils.findRequiredViewAsType(source, R.id.search_results_row_label, "field 'label'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.search_results_row_root, "field 'root'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SearchSuggestionsViewHolder target = this.target;
    // target serves as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.root = null;
  }
}
