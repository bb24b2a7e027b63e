/*
 * One page of feed results: its products, the total count and whether more exist.
 */
package com.dorrenia.wish.feed;

import com.dorrenia.wish.data.model.Product;

import java.util.ArrayList;

public class FeedPageData {
    public ArrayList<Product> items;
    public int totalCount;
    public boolean hasMore;
}
