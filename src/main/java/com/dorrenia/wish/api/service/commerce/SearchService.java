/*
 * A holder that cannot be instantiated, for PagingInfo, which reads the three paging fields of a
 * search page answer.
 */
package com.dorrenia.wish.api.service.commerce;

import org.json.JSONObject;

/**
 * Search feed answers: what a search page says about the paging of the whole result.
 */
public final class SearchService {

    private SearchService() {
    }

    /**
     * The paging of a search result: total count, where the next page starts and whether there
     * is one.
     */
    public static class PagingInfo {
        public final int totalCount;
        public final int nextOffset;
        public final boolean noMoreItems;

        public PagingInfo(JSONObject data) {
            // Missing fields read as 0, 0 and false, so an answer without next_offset points the
            // next page at offset 0.
            totalCount = data.optInt("total_count");
            nextOffset = data.optInt("next_offset");
            noMoreItems = data.optBoolean("no_more_items");
        }
    }
}
