/*
 * Receives the suggestion string of the row the user tapped.
 */
package it.gallafen.android.widgets.search.interfaces;

public interface SearchSuggestionsHelperAdapterCallback {

    void onClick(String suggestion);
}
