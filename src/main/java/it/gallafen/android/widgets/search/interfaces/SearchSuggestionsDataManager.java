/*
 * Declares a source that maps a query string to suggestion strings.
 */
package it.gallafen.android.widgets.search.interfaces;

import java.util.List;

public interface SearchSuggestionsDataManager {

    public List<String> getDataFor(String query);
}
