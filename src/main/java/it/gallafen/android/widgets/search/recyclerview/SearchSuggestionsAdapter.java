/*
 * Shows suggestion strings in a RecyclerView, one inflated row per string. A tap on a row reports
 * that row's string to the callback given at construction.
 */
package it.gallafen.android.widgets.search.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.gallafen.android.R;
import it.gallafen.android.widgets.search.interfaces.SearchSuggestionsHelperAdapterCallback;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsViewHolder> {

    private List<String> objects = new ArrayList<>();

    private SearchSuggestionsHelperAdapterCallback callback;

    public SearchSuggestionsAdapter(SearchSuggestionsHelperAdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * Stores the given list reference without copying it, so later changes to that list appear
     * when rows are next bound.
     */
    public void setObjects(List<String> objects) {
        this.objects = objects;
    }

    @NonNull
    @Override
    public SearchSuggestionsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchSuggestionsViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_results_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SearchSuggestionsViewHolder holder, int position) {
        // The click listener captures this string, so a tap reports the text bound to this row
        // even if the list is replaced afterwards.
        String obj = objects.get(position);
        holder.label.setText(obj);
        holder.root.setOnClickListener(v -> callback.onClick(obj));
    }

    @Override
    public int getItemCount() {
        // A null list, which setObjects accepts, counts as zero rows, so no bind reads from it.
        return objects == null ? 0 : objects.size();
    }
}
