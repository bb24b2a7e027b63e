/*
 * Receives a related-items response for one feed page and copies its items into a new list, which
 * is empty when the response has none. It then passes the copy, with this page's data index,
 * offset and count, to the feed fragment through the presenter's main-content callback.
 */
package com.dorrenia.wish.feed;

import com.dorrenia.wish.api.service.commerce.GetPbRelated;
import com.dorrenia.wish.model.ProductRelatedItemsSpec;

import java.util.ArrayList;

class FeedLoadCallback implements GetPbRelated.PbRelatedCallback {
    final MainPagePresenter presenter;
    final int dataIndex;
    final int offset;
    final int count;

    FeedLoadCallback(MainPagePresenter presenter, int dataIndex, int offset, int count) {
        this.presenter = presenter;
        this.dataIndex = dataIndex;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public void onSuccess(ProductRelatedItemsSpec productRelatedItemsSpec) {
        ArrayList items = productRelatedItemsSpec.getItems() == null ? new ArrayList() : new ArrayList(productRelatedItemsSpec.getItems());
        this.presenter.withMainContent(new FeedResultCallback(this, items));
    }
}
