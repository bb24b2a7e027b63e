/*
 * Feeds search suggestion rows to a CursorAdapter. For a blank query it returns up to five recent
 * searches when the app config allows it, and a shared empty cursor otherwise. For any other query
 * it asks the fragment for suggestions and blocks the filter's background thread on a
 * CountDownLatch until onSuggestionsLoaded delivers them. The results are then wrapped in a
 * two-column MatrixCursor. Each row is inflated from a data binding and shows only the text
 * column.
 */
package com.dorrenia.wish.activity.search;

import android.app.SearchManager;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.BaseColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.databinding.SearchFragmentRowBinding;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class SearchSuggestionAdapter extends CursorAdapter implements Filterable {
    /**
     * These columns must match createRow, which supplies an id followed by the text.
     */
    private static final String[] COLUMNS = new String[]{BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1};

    private SearchActivity activity;
    private SearchPresenter fragment;
    private ArrayList<String> suggestions;
    private ArrayList<String> recentSearches;
    private String lastQuery;
    /**
     * Returned for blank queries when recent searches are turned off. It never receives rows.
     */
    private MatrixCursor emptyCursor = new MatrixCursor(COLUMNS);
    private CountDownLatch latch;

    public SearchSuggestionAdapter(SearchActivity activity, SearchPresenter fragment) {
        super(activity, new MatrixCursor(COLUMNS), false);
        this.activity = activity;
        this.fragment = fragment;
    }

    private static class ViewHolder {
        public TextView titleView;
    }

    public ArrayList<String> getSuggestions() {
        return suggestions;
    }

    public String getLastQuery() {
        return lastQuery;
    }

    public void setRecentSearches(ArrayList<String> supportedLanguagesList) {
        this.recentSearches = supportedLanguagesList;
    }

    /**
     * Results that arrive before any query has created a latch are dropped. The list is stored
     * before countDown, so the waiting thread sees it once await returns.
     */
    public void onSuggestionsLoaded(ArrayList<String> suggestions) {
        if (latch != null) {
            this.suggestions = suggestions;
            latch.countDown();
        }
    }

    @Override
    public Cursor runQueryOnBackgroundThread(CharSequence query) {
        // A query made only of whitespace counts as blank.
        if (query == null || query.toString().trim().equals("")) {
            if (AppConfig2.getInstance().shouldShowRecentSearches()) {
                MatrixCursor supportedLanguagesCursor = new MatrixCursor(COLUMNS);
                int id = 0;
                if (recentSearches != null) {
                    for (String recentSearch : recentSearches) {
                        // Caps the list at five rows: ids 0 to 4 are added, and the sixth entry
                        // stops the loop.
                        if (id >= 5) {
                            break;
                        }

                        supportedLanguagesCursor.addRow(createRow(id++, recentSearch));
                    }
                }
                return supportedLanguagesCursor;
            } else {
                return emptyCursor;
            }
        }

        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        // The trimmed query is kept for getLastQuery.
        lastQuery = query.toString().trim();

        // Blocks this background thread until onSuggestionsLoaded delivers the results
        latch = new CountDownLatch(1);

        // The request goes out only after the new latch exists, so a reply that comes back at once
        // still finds it.
        fragment.requestSuggestions(lastQuery);

        // If interrupted, the method goes on with whatever the suggestions field holds at that
        // moment.
        try {
            latch.await();
        } catch (InterruptedException ignored) {
        }

        // A null list, which is what the failure path delivers, yields an empty cursor.
        if (suggestions != null) {
            int id = 0;
            for (String suggestion : suggestions) {
                cursor.addRow(createRow(id++, suggestion));
            }
        }

        return cursor;
    }

    private static Object[] createRow(int id, String text) {
        // Ids restart at 0 for each cursor.
        return new Object[]{id, text};
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        SearchFragmentRowBinding rowBinding = SearchFragmentRowBinding.inflate(activity.getLayoutInflater(), parent, false);
        ViewHolder holder = new ViewHolder();
        AbsListView.LayoutParams rowLayoutParams = (AbsListView.LayoutParams) rowBinding.getRoot().getLayoutParams();
        // Every row's height is forced to the autocomplete row dimension, whatever the layout
        // says.
        rowLayoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.search_new_autocomplete_row_height);
        rowBinding.getRoot().setLayoutParams(rowLayoutParams);
        holder.titleView = rowBinding.titleText;
        View divider = rowBinding.divider;

        ImageView iconImageView = rowBinding.iconImage;

        // The holder is stored on the row so bindView can reach the title without looking it up
        // again.
        rowBinding.getRoot().setTag(holder);
        return rowBinding.getRoot();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        String query = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
        holder.titleView.setText(query);
    }

    @Override
    public String convertToString(Cursor cursor) {
        // A selected row converts to its suggestion text.
        return cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
    }

    @Override
    public long getItemId(int position) {
        // Returns the position rather than the cursor's _ID column. Both count from 0 here.
        return position;
    }
}
