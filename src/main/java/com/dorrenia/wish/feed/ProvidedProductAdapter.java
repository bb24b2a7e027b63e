/*
 * A product adapter whose items come from a pluggable ItemsProvider. Until a provider is set,
 * getItems returns null, which BaseProductAdapter counts as zero items.
 */
package com.dorrenia.wish.feed;

import com.dorrenia.wish.base.BottomNavigationActivity;
import com.dorrenia.wish.data.model.Product;

import java.util.ArrayList;

public class ProvidedProductAdapter extends BaseProductAdapter<BottomNavigationActivity, BaseFeedFragment> {
    public interface ItemsProvider {
        ArrayList<Product> getItems();
    }

    private ItemsProvider itemsProvider;

    public ProvidedProductAdapter(BottomNavigationActivity fragment, BaseFeedFragment host, int parallaxScrollAdjustment, String feedType, String source) {
        // parallaxScrollAdjustment becomes the base adapter's fixedCount, so it sets the grid
        // header height in dp.
        super(fragment, host, parallaxScrollAdjustment, feedType, source);
    }

    @Override
    public ArrayList<Product> getItems() {
        return itemsProvider != null ? itemsProvider.getItems() : null;
    }

    public void setItemsProvider(ItemsProvider itemsProvider) {
        this.itemsProvider = itemsProvider;
    }
}
