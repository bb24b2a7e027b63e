/*
 * Runs the search screen, whose layout comes from SearchBinding. onActivate adds a search box with
 * suggestions at the top, shows the stored recent searches and asks SearchActionController for the
 * search page. Recent searches live in PreferenceStore under one key, newest first and capped at
 * twenty. Every change is written there, and the pills and the suggestion adapter are rebuilt from
 * it. Any search, whether typed, picked or tapped, ends in searchForTerm.
 */
package com.dorrenia.wish.activity.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.search.pills.PopularSearchesSpec;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.databinding.SearchBinding;
import com.dorrenia.wish.model.RowAdInfo;
import com.dorrenia.wish.util2.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The search screen: a search box with suggestions, the user's recent searches and the popular
 * searches. {@link SearchActionController} loads the data and calls back into it.
 */
public class SearchPresenter extends BaseMainFragment<SearchActivity> {
    private static final String RECENT_SEARCHES_KEY = "RecentSearches";
    /**
     * Entries past this count, the oldest ones, are dropped on save.
     */
    private static final int MAX_RECENT_SEARCHES = 20;

    private SearchBinding binding;
    private SearchSuggestionAdapter suggestionAdapter;
    /**
     * Offset of the popular searches now shown, read back through getPopularSearchOffset.
     */
    private int popularSearchOffset;

    @Override
    protected int getLayoutId() {
        return R.layout.search_fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void onActivate() {
        SearchActivity activity = getWishActivity();
        suggestionAdapter = new SearchSuggestionAdapter(activity, this);
        // Built in code and inserted as the root's first child, so it sits above the sections from
        // the layout.
        AutoCompleteTextView searchBox = new AutoCompleteTextView(activity);
        searchBox.setHint(R.string.search);
        searchBox.setSingleLine(true);
        searchBox.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchBox.setAdapter(suggestionAdapter);
        // Starts with the query that the activity was opened with.
        searchBox.setText(activity.getQuery());
        searchBox.setOnItemClickListener((parent, view, position, id) ->
                searchForTerm(searchBox.getText().toString()));
        searchBox.setOnEditorActionListener((view, actionId, event) -> {
            String term = view.getText().toString().trim();
            // Only the search key with a non-blank term searches, and the term is trimmed;
            // returning false leaves every other action to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !term.isEmpty()) {
                searchForTerm(term);
                return true;
            }
            return false;
        });
        binding.root.addView(searchBox, 0);
        showRecentSearches();
        withMainFragment((BaseActivity host, SearchActionController controller) -> controller.fetchSearchResults());
    }

    private List<String> getRecentSearches() {
        List<String> recent = PreferenceStore.getStringList(RECENT_SEARCHES_KEY);
        // Nothing stored yet reads as an empty list, so callers need no null check.
        return recent != null ? recent : new ArrayList<>();
    }

    private void showRecentSearches() {
        // A fresh copy is handed to both the suggestion adapter and the pills.
        ArrayList<String> recent = new ArrayList<>(getRecentSearches());
        suggestionAdapter.setRecentSearches(recent);
        binding.recentSection.setVisibility(recent.isEmpty() ? View.GONE : View.VISIBLE);
        binding.recentPills.setItems(recent);
        // The first callback deletes a pill and the second searches it. Each returns Unit because
        // the pills take Kotlin functions. Recent pills are bound with true and a delete callback,
        // popular pills with false and none.
        binding.recentPills.bind(true, term -> {
            deleteRecentSearch(term);
            return kotlin.Unit.INSTANCE;
        }, term -> {
            searchForTerm(term);
            return kotlin.Unit.INSTANCE;
        }, null);
    }

    /** Puts term first in the recent searches, once. */
    public void saveRecentSearch(String term) {
        List<String> recent = new ArrayList<>(getRecentSearches());
        // For example, saving lamp into [shoes, lamp, desk] gives [lamp, shoes, desk]. A new term
        // goes to the front, and at 21 entries the last one is cut.
        recent.remove(term);
        recent.add(0, term);
        while (recent.size() > MAX_RECENT_SEARCHES) {
            recent.remove(recent.size() - 1);
        }
        PreferenceStore.putStringList(RECENT_SEARCHES_KEY, recent);
        // A save made before the view exists is still stored; only the redraw is skipped.
        if (binding != null) {
            showRecentSearches();
        }
    }

    private void deleteRecentSearch(String term) {
        List<String> recent = new ArrayList<>(getRecentSearches());
        recent.remove(term);
        PreferenceStore.putStringList(RECENT_SEARCHES_KEY, recent);
        // Once the deletion is stored, autocomplete for the removed term is requested again, and
        // then the pills are rebuilt.
        withMainFragment((BaseActivity activity, SearchActionController controller) -> controller.fetchAutocomplete(term));
        showRecentSearches();
    }

    /** Opens the results feed of term. */
    public void searchForTerm(String term) {
        runWhenReady(new OpenSearchFeedAction(term));
    }

    /** Asks for the suggestions of query; they come back to handleSuggestionsLoaded. */
    public void requestSuggestions(String query) {
        withMainFragment((BaseActivity activity, SearchActionController controller) -> controller.fetchSuggestions(query));
    }

    public void handleSuggestionsLoaded(ArrayList<String> suggestions) {
        suggestionAdapter.onSuggestionsLoaded(suggestions);
    }

    public void handleSearchPageLoaded(ArrayList<String> autocompleteSuggestions, ArrayList<Product> products,
                                       ArrayList<Product> setProducts, String query, ArrayList<Product> relatedProducts,
                                       RowAdInfo rowAdInfo, PopularSearchesSpec popularSearchesSpec) {
        // Only the popular searches are taken from this result. A load hides the empty text, and a
        // failure shows it.
        binding.emptyText.setVisibility(View.GONE);
        if (popularSearchesSpec != null) {
            showPopularSearches(popularSearchesSpec);
        }
    }

    public void handleSearchPageLoadFailed() {
        binding.emptyText.setVisibility(View.VISIBLE);
    }

    public void showPopularSearches(PopularSearchesSpec spec) {
        popularSearchOffset = spec.getOffset();
        // The section is hidden when the spec holds no searches, but the pills still get the spec.
        binding.trendingSection.setVisibility(spec.getPopularSearches().isEmpty() ? View.GONE : View.VISIBLE);
        binding.trendingPills.setSpec(spec);
        // Popular pills get no delete callback. Taps go to PopularSearchClickListener and refresh
        // goes to RefreshPopularSearchesAction, and both are given the binding, this presenter and
        // the spec.
        binding.trendingPills.bind(false, null, new PopularSearchClickListener(binding, this, spec),
                new RefreshPopularSearchesAction(spec, binding, this, spec));
    }

    public int getPopularSearchOffset() {
        return popularSearchOffset;
    }

    /** Loads the popular searches that follow offset; they come back to showPopularSearches. */
    public void loadPopularSearches(int offset) {
        // Goes through the controller's selectPill with the offset as given.
        withMainFragment((BaseActivity activity, SearchActionController controller) -> controller.selectPill(offset));
    }

    @Override
    public void restoreImages() {
    }

    @Override
    public void releaseImages() {
    }
}
