/*
 * Holds one suggestion row's label and clickable root view, which ButterKnife fills in when the
 * holder is built from an inflated row.
 */
package it.gallafen.android.widgets.search.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.gallafen.android.R;

public class SearchSuggestionsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.search_results_row_label)
    TextView label;

    @BindView(R.id.search_results_row_root)
    ViewGroup root;

    public SearchSuggestionsViewHolder(@NonNull View itemView) {
        super(itemView);
        // Binding must run here, before the adapter reads label or root in onBindViewHolder.
        ButterKnife.bind(this, itemView);
    }
}
