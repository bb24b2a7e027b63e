/*
 * Callbacks a search UI uses to report typing, submitting and pill selection, plus the cursor
 * adapter that supplies its suggestion rows.
 */
package com.dorrenia.wish.activity.search;

import androidx.cursoradapter.widget.CursorAdapter;

public interface SearchListener {
    void onQueryChanged(String query);
    void onQuerySubmitted(String query);
    void onPillSelected(int pillId);
    CursorAdapter getSuggestionAdapter();
}
