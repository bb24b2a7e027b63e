/*
 * Presenter for the search screen. It calls backend services and passes each result to the
 * SearchPresenter registered under the tag "FragmentTagMainContent". Results reach the fragment
 * only through the MainPresenter helpers withMainContentTag and withMainContent, which also supply
 * the activity. Suggestions, the search page and popular-search specs each have a success path and
 * a failure path. On failure the fragment either receives null or an error dialog is shown.
 */
package com.dorrenia.wish.activity.search;

import com.dorrenia.wish.activity.search.pills.DeleteSearchTermService;
import com.dorrenia.wish.activity.search.pills.PopularSearchesService;
import com.dorrenia.wish.activity.search.pills.PopularSearchesSpec;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.SearchAutocompleteService;
import com.dorrenia.wish.api.service.commerce.SearchPillsService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.RowAdInfo;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

import java.util.ArrayList;

public class SearchActionController extends MainPresenter<SearchActivity> {

    /**
     * Requests autocomplete suggestions for the query. The fragment is answered on failure as well
     * as on success.
     */
    public void fetchSuggestions(String query) {
        serviceClient.getService(SearchAutocompleteService.class).searchAutocomplete(query,
                new SearchAutocompleteService.SearchAutocompleteCallback() {
                    @Override
                    public void onSuccess(final ArrayList<String> suggestions) {
                        withMainContentTag((BaseActivity activity, SearchPresenter fragment) -> {
                            fragment.handleSuggestionsLoaded(suggestions);
                        }, "FragmentTagMainContent");
                    }
                }, new BaseApiService.ValueListener() {

                    @Override
                    public void onValue(String returnMessage) {
                        withMainContentTag((BaseActivity activity, SearchPresenter fragment) -> {
                            // The failure message is dropped. Null tells the fragment there are no
                            // suggestions.
                            fragment.handleSuggestionsLoaded(null);

                        }, "FragmentTagMainContent");
                    }
                });
    }

    public void fetchAutocomplete(String query) {
        // Sends the query to DeleteSearchTermService.deleteTerm with both callbacks null, so no
        // result or error reaches the screen.
        serviceClient.getService(DeleteSearchTermService.class).deleteTerm(query, null, null);
    }

    /**
     * A single call loads the whole search landing page: suggestions, product lists, the query, an
     * ad row and a popular-searches spec.
     */
    public void fetchSearchResults() {
        serviceClient.getService(SearchPillsService.class).fetchSearchPills(new SearchPillsService.SearchPillsListener() {
                    @Override
                    public void onPills(final ArrayList<String> autocompleteSuggestions,
                                          final ArrayList<Product> products,
                                          final ArrayList<Product> setProducts,
                                          final String query,
                                          final ArrayList<Product> relatedProducts,
                                          final RowAdInfo rowAdInfo,
                                          final PopularSearchesSpec popularSearchesSpec) {
                        withMainContentTag((BaseActivity activity, SearchPresenter fragment) -> {
                            fragment.handleSearchPageLoaded(autocompleteSuggestions, products, setProducts, query, relatedProducts, rowAdInfo, popularSearchesSpec);
                        }, "FragmentTagMainContent");
                    }
                }, new BaseApiService.ValueListener() {
                    @Override
                    public void onValue(final String returnMessage) {
                        withMainContentTag((BaseActivity activity, SearchPresenter fragment) -> {
                            // The server message is shown as an error dialog, and the fragment is
                            // then told that the load failed.
                            activity.showDialog(DialogFactory.createErrorDialog(returnMessage));
                            fragment.handleSearchPageLoadFailed();
                        }, "FragmentTagMainContent");
                    }
                }
        );
    }

    /**
     * Loads the popular-searches spec for a pill id. The first callback receives the spec and the
     * second receives a string, which is shown as an error dialog.
     */
    public void selectPill(final int pillId) {
        serviceClient.getService(PopularSearchesService.class).loadSpec(pillId,
                (spec -> {
                    showPill(spec);
                }),
                (query -> {
            showSearchQuery(query);
        }));
    }

    private void showPill(PopularSearchesSpec spec) {
         withMainContentTag((BaseActivity activity, SearchPresenter fragment) -> {
            fragment.showPopularSearches(spec);
        }, "FragmentTagMainContent");
    }

    private void showSearchQuery(String query) {
        // Unlike the other paths, this one uses withMainContent without a tag.
        withMainContent((activity, fragment) -> {
            activity.showDialog(DialogFactory.createErrorDialog(query));
        });
    }
}
