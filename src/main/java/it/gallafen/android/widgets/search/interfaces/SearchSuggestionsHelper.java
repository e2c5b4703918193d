/*
 * Declares what a suggestions view must offer: setup with a context, layout container and text
 * input, then string data, showing or hiding, and a visibility query.
 */
package it.gallafen.android.widgets.search.interfaces;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

public interface SearchSuggestionsHelper {

    void updateData(@NonNull List<String> data);

    void setup(Context context, @NonNull ConstraintLayout container, @NonNull EditText input);

    void changeVisibility(int visibility);

    boolean isSearchViewVisible();
}
