/*
 * Adds a suggestion list beneath an EditText inside a ConstraintLayout and keeps it in step with
 * the typed text. setup must run first: it inflates the list, attaches it to the container, pins
 * it under the edit text and installs focus and text listeners. Each text change asks
 * FakeSearchSuggestionsDataManager for strings and pushes them into the adapter. The visibility
 * and removal methods find the list again through the container by id, so before setup they do
 * nothing or report it hidden.
 */
package it.gallafen.android.widgets.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.gallafen.android.R;
import it.gallafen.android.widgets.search.interfaces.SearchSuggestionsHelper;
import it.gallafen.android.widgets.search.interfaces.SearchSuggestionsHelperAdapterCallback;
import it.gallafen.android.widgets.search.recyclerview.SearchSuggestionsAdapter;

import java.util.List;

public class DefaultSearchSuggestionsHelper implements SearchSuggestionsHelper {
    private SearchSuggestionsAdapter adapter;
    private FakeSearchSuggestionsDataManager dataManager;
    private ViewGroup container;

    /**
     * Adapter and data source exist from construction, so updateData works even before setup; the
     * callback is passed only to the adapter.
     */
    public DefaultSearchSuggestionsHelper(SearchSuggestionsHelperAdapterCallback callback) {
        adapter = new SearchSuggestionsAdapter(callback);
        dataManager = new FakeSearchSuggestionsDataManager();
    }

    @Override
    public void setup(Context context, ConstraintLayout container, EditText editText) {
        // Kept for the later lookups; calling setup again would add a second list and a second
        // text watcher.
        this.container = container;

        ConstraintSet constraintSet;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false so the view can be added explicitly and then
        // constrained.
        View view = inflater.inflate(R.layout.search_results_container, container, false);

        RecyclerView resultsRecyclerView = view.findViewById(R.id.search_results_container_list);
        resultsRecyclerView.setLayoutManager(new LinearLayoutManager(resultsRecyclerView.getContext()));
        resultsRecyclerView.setAdapter(adapter);
        resultsRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // Starts hidden; the focus and text listeners reveal it.
        view.setVisibility(View.GONE);

        container.addView(view);

        // The set is cloned after addView so it already contains the new view; applyTo then
        // rewrites the container's constraints from this snapshot.
        constraintSet = new ConstraintSet();
        constraintSet.clone(container);
        constraintSet.constrainWidth(view.getId(), 0); //MATCH_CONSTRAINT
        constraintSet.constrainHeight(view.getId(), ConstraintSet.WRAP_CONTENT);
        // Start and end are tied to the edit text, so with zero width the list spans exactly the
        // edit text's width.
        constraintSet.connect(view.getId(), ConstraintSet.START, editText.getId(), ConstraintSet.START);
        constraintSet.connect(view.getId(), ConstraintSet.END, editText.getId(), ConstraintSet.END);
        // Placed below the edit text with a margin of 10, a pixel value, since ConstraintSet
        // margins are not scaled by density.
        constraintSet.connect(view.getId(), ConstraintSet.TOP, editText.getId(), ConstraintSet.BOTTOM, 10);
        constraintSet.applyTo(container);

        // Losing focus always hides the list, even if a text change had just shown it.
        editText.setOnFocusChangeListener((view1, hasFocus) -> {
                    view.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                }
        );

        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // Example: text "be" returns Bears, Beets and Battle Star Gallactica; text "x" or
                // an empty string returns an empty list, which clears the rows.
                List<String> data = dataManager.getDataFor(s.toString());
                updateData(data);
                // Any edit shows the list, even with no suggestions or while the field lacks
                // focus, such as text set from code.
                if (!isSearchViewVisible()) {
                    changeVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void removeSearchView() {
        // No-op before setup.
        if (container == null) return;

        View searchResultsContainer = container.findViewById(R.id.search_results_container_root);

        // Removes only the first view found with the root id; the listeners on the edit text stay
        // installed.
        if (searchResultsContainer != null)
            container.removeView(searchResultsContainer);
    }

    @Override
    public boolean isSearchViewVisible() {
        if (container == null) return false;

        View searchResultsContainer = container.findViewById(R.id.search_results_container_root);

        // False both when the list is hidden and when it is not found, such as after
        // removeSearchView.
        return searchResultsContainer != null && searchResultsContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void changeVisibility(int visibility) {
        if (container == null) return;

        View searchResultsContainer = container.findViewById(R.id.search_results_container_root);

        if (searchResultsContainer != null)
            searchResultsContainer.setVisibility(visibility);
    }

    @Override
    public void updateData(List<String> data) {
        // notifyDataSetChanged rebinds every row rather than signalling individual item changes.
        adapter.setObjects(data);
        adapter.notifyDataSetChanged();
    }
}
