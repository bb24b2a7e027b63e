/*
 * Two static helpers finish a PagedLoader's page request. fetchPage delivers an error message.
 * loadPage delivers the items with a PaginationState read from the answer. Each posts to the
 * loader's handler and does nothing when its callback is null.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * What a PagedLoader does by default: report a failed page's error, and hand a loaded page to its
 * callback with the paging state (the next page's cursor) the answer carries. Both are posted
 * through the loader's handler.
 */
public class PagedLoaderDefaults {

    public static void fetchPage(PagedLoader<?> loader, ApiResponse response, final String errorMessage,
                                 final BaseApiService.ValueListener listener) {
        if (listener != null) {
            loader.getHandler().post(() -> listener.onValue(errorMessage));
        }
    }

    public static <T> void loadPage(PagedLoader<T> loader, ApiResponse response, final ArrayList<T> items,
                                    final int startInsertIndex, final boolean append,
                                    final PagedLoader.PagedResultCallback<T> callback) {
        final PagedLoader.PaginationState state = new PagedLoader.PaginationState();
        // A null response or null data leaves the state at its defaults, and the page is still
        // delivered.
        JSONObject data = response != null ? response.getData() : null;
        if (data != null) {
            // isNull is checked first because org.json's optString turns a JSON null into the text
            // "null"; this way a null cursor stays null.
            state.cursor = data.isNull("next_page_cursor") ? null : data.optString("next_page_cursor", null);
            // Without page_size the count defaults to this page's size: 25 items give a pageSize
            // of 25.
            state.pageSize = data.optInt("page_size", items.size());
        }
        if (callback != null) {
            loader.getHandler().post(() -> callback.onPageLoaded(items, append, startInsertIndex, state));
        }
    }
}
