/*
 * Returns fixed suggestion strings chosen only by the first character of the text, matched
 * case-insensitively for a, b and c.
 */
package it.gallafen.android.widgets.search;

import it.gallafen.android.widgets.search.interfaces.SearchSuggestionsDataManager;

import java.util.ArrayList;
import java.util.List;

public class FakeSearchSuggestionsDataManager implements SearchSuggestionsDataManager {

    @Override
    public List<String> getDataFor(String searchText) {

        List<String> retVal = new ArrayList<>();

        // Any other first character, or an empty string, yields an empty list, and a null text
        // throws NullPointerException. A fresh list is built on each call, so callers may modify
        // it.
        if (searchText.startsWith("a") || searchText.startsWith("A")) {
            retVal.add("Android");
            retVal.add("Apple");
            retVal.add("Arguments");
            retVal.add("Affirmative");
        } else if (searchText.startsWith("b") || searchText.startsWith("B")) {
            retVal.add("Bears");
            retVal.add("Beets");
            retVal.add("Battle Star Gallactica");
        } else if (searchText.startsWith("c") || searchText.startsWith("C")) {
            retVal.add("Canzone");
            retVal.add("Camicia");
            retVal.add("Crudo");
        }

        return retVal;
    }
}
