/*
 * Supplies the product-tab pages of a ViewPager, building each tab on demand from data the feed
 * fragment provides and keeping the live ones in a sparse array keyed by pager position. Lifecycle
 * and feed actions such as pause, resume, refresh, edit mode and saving state go to every live
 * page. Scrolling and selection go to the page whose data index matches the fragment's current
 * index. Custom header tiles are held in their own map, apart from the pages, so instantiateItem
 * can attach them again when it rebuilds a page. clearPages resets all of this state.
 */
package com.dorrenia.wish.feed;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.commerce.FeedApi;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.ui.view.TabStripView;

import java.util.ArrayList;

public class FeedPagerAdapter extends PagerAdapter implements TabStripView.IconTabAdapter {

    /**
     * Live pages keyed by pager position; instantiateItem adds entries and destroyItem removes
     * them, so only pages the pager currently holds are here.
     */
    private SparseArray<BaseProductTab> pageViews = new SparseArray<>();
    /**
     * Header tiles per key, stored independently of pageViews so they can be given to a page that
     * is created later.
     */
    private SparseArray<ArrayList<BaseFeedTileView>> customHeaderViews;

    /**
     * Position whose tab shows the fast-shipping icon; -1 matches no position, so getTabIcon then
     * returns 0 for every tab.
     */
    private int selectedIndex;

    protected BaseActivity2 host;
    protected BaseFeedFragment tabHost;

    public FeedPagerAdapter(BaseActivity2 host, BaseFeedFragment tabHost) {
        super();
        this.host = host;
        this.tabHost = tabHost;
        selectedIndex = -1;

        customHeaderViews = new SparseArray<>();
    }

    @Override
    public String getPageTitle(int position) {
        return tabHost.getTabTitle(position);
    }

    @Override
    public int getTabIcon(int position) {
        // Only the selected tab gets an icon; the config flag picks between two drawables, and 0
        // stands for no icon.
        if (position == selectedIndex) {
            if (AppConfig.getInstance().isFastShippingTabIconV2Enabled()) {
                return R.drawable.fast_shipping_tab_icon_v2;
            } else {
                return R.drawable.fast_shipping_tab_icon;
            }
        } else {
            return 0;
        }
    }

    public String getTabName(int index) {
        return tabHost.getTabName(index);
    }

    public void pauseAll() {
        for (int i = 0; i < pageViews.size(); i++) {
            pageViews.valueAt(i).pause();
        }

        // Header tiles are paused separately because they are held in their own map, which can
        // include tiles whose page is not live.
        for (int i = 0; i < customHeaderViews.size(); i++) {
            for (BaseFeedTileView v : customHeaderViews.valueAt(i)) {
                v.pause();
            }
        }
    }

    /**
     * Cleans up each live page but leaves it registered in pageViews; clearPages is what empties
     * the maps.
     */
    public void destroyPages() {
        for (int i = 0; i < pageViews.size(); i++) {
            pageViews.valueAt(i).cleanup();
        }
    }

    public void clearPages() {
        pageViews.clear();
        selectedIndex = -1;
        customHeaderViews.clear();
    }

    public void updateProducts(int categoryId, ArrayList<Product> products, int offset, boolean hasMore) {
        updateProductsWithCallback(categoryId, products, offset, hasMore, null);
    }

    /**
     * Products reach a page only when a live page has this data index; otherwise nothing is
     * delivered here.
     */
    public void updateProductsWithCallback(int categoryId, ArrayList<Product> products, int offset, boolean hasMore,
        FeedApi.FeedExtraInfo extraInfo) {
        BaseProductTab tab = getPageByDataIndex(categoryId);
        if (tab != null) {
            tab.onProductsLoaded(products, offset, hasMore);
        }
    }


    public void resumeAll() {
        for (int i = 0; i < pageViews.size(); i++) {
            pageViews.valueAt(i).resume();
        }

        // resume all custom headers
        for (int i = 0; i < customHeaderViews.size(); i++) {
            for (BaseFeedTileView v : customHeaderViews.valueAt(i)) {
                v.resume();
            }
        }
    }

    public void setSelectedTabIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Stores the caller's list itself under the data index, replacing any tiles already stored
     * there, while the live page, if any, gets a copy.
     */
    public void setCustomHeaderViews(ArrayList<BaseFeedTileView> customHeaderViews, int dataCategoryIndex) {
        BaseProductTab tab = getPageByDataIndex(dataCategoryIndex);
        this.customHeaderViews.append(dataCategoryIndex, customHeaderViews);
        if (tab != null) {
            tab.setCustomHeaderViews(new ArrayList<>(customHeaderViews));
        }
    }


    /**
     * Keeps at most one tile per index: an existing list is emptied before the new tile is added,
     * so calling twice leaves only the second tile.
     */
    public void addCustomHeaderView(BaseFeedTileView customHeaderView, int dataCategoryIndex) {
        BaseProductTab tab = getPageByDataIndex(dataCategoryIndex);
        if (customHeaderViews.get(dataCategoryIndex) == null) {
            customHeaderViews.append(dataCategoryIndex, new ArrayList<BaseFeedTileView>());
        } else {
            customHeaderViews.get(dataCategoryIndex).clear();
        }
        customHeaderViews.get(dataCategoryIndex).add(customHeaderView);
        if (tab != null) {
            tab.setCustomHeaderView(customHeaderView);
        }
    }

    public void onCurrentPageSelected() {
        BaseProductTab currentTab = getCurrentPage();
        if (currentTab != null) {
            currentTab.onSelected();
        }
    }

    /**
     * Looks the page up by data index, using the fragment's current index, and returns null when
     * that page is not live.
     */
    public BaseProductTab getCurrentPage() {
        return getPageByDataIndex(tabHost.getCurrentIndex());
    }

    /**
     * Only pages that return a bundle are saved, each under a key the fragment derives from the
     * page's data index.
     */
    public void saveState(Bundle state) {
        for (int i = 0; i < pageViews.size(); i++) {
            BaseProductTab page = pageViews.valueAt(i);
            Bundle pageBundle = page.getSavedInstanceState();
            if (pageBundle != null) {
                state.putBundle(tabHost.getTabStateKey(page.getDataIndex()), pageBundle);
            }
        }
    }

    public boolean isEditMode() {
        BaseProductTab currentPage = getCurrentPage();
        return currentPage != null
                && currentPage.isInEditMode();
    }

    public void updateAllPages() {
        for (int i = 0; i < pageViews.size(); i++) {
            BaseProductTab page = pageViews.valueAt(i);
            page.update();
        }
    }

    /**
     * Returns false outside the filtered feed mode. In that mode it returns true only when the
     * current page exists and is scrolled down, after scrolling it back to the top.
     */
    public boolean handleBackPress() {
        if (tabHost.getDataMode() != FeedFilter.DataMode.FILTERED_FEED) {
            return false;
        } else {
            if (getCurrentPage() == null) {
                return scrollToTopIfScrolled();
            } else {
                if (getCurrentPage().getCurrentScrollY() > 0) {
                    return scrollToTop();
                } else {
                    return scrollToTopIfScrolled();
                }
            }
        }
    }

    /**
     * Every live page is reset first, and then only the current page is told to reload.
     */
    public void refreshAllPages() {
        for (int i = 0; i < pageViews.size(); i++) {
            BaseProductTab page = pageViews.valueAt(i);
            page.reset();
        }

        BaseProductTab view = getCurrentPage();
        if (view != null) {
            view.reload();
        }
    }

    public boolean scrollToTopIfScrolled() {
        if (getCurrentPage() != null && getCurrentPage().getCurrentScrollY() > 0) {
            return scrollToTop();
        } else {
            return false;
        }
    }

    /**
     * The header is expanded even when there is no current page; the back-to-top event and the
     * optional toolbar expansion happen only after an actual scroll.
     */
    public boolean scrollToTop() {
        tabHost.setHeaderExpanded(true);
        if (getCurrentPage() == null) {
            return false;
        }

        getCurrentPage().scrollToTop();

        EventTracker.EventName.IMPRESSION_MOBILE_BACK_TO_TOP_TABBED_FEED.log();

        if (AppConfig.getInstance().isToolbarExpandOnBackToTopEnabled()) {
            tabHost.setToolbarExpanded(true);
        }

        return true;
    }

    /**
     * Gathers selections from every live page in sparse-array order; pages the pager has destroyed
     * contribute nothing.
     */
    public ArrayList<Product> getSelectedProducts() {
        ArrayList<Product> products = new ArrayList<>();

        for (int i = 0; i < pageViews.size(); i++) {
            products.addAll(pageViews.valueAt(i).getSelectedProducts());
        }

        return products;
    }

    public void setEditModeEnabled(boolean enable) {
        for (int i = 0; i < pageViews.size(); i++) {
            BaseProductTab page = pageViews.valueAt(i);
            page.setEditModeEnabled(enable);
        }
    }

    @Override
    public int getCount() {
        return tabHost.getTabCount();
    }

    /**
     * Builds the page for this position from the fragment's tab data and query, attaches stored
     * header tiles, adds it to the container and registers it in pageViews.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int selectedItemIndex = tabHost.getCurrentIndex();
        String query = tabHost.getTabQuery(position);

        BaseProductTab page =
                new BaseProductTab(position, host, tabHost, tabHost.getTabData(position), query);
        page.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Tiles are looked up here by position, while setCustomHeaderViews and addCustomHeaderView
        // store them by data index, so reattachment depends on the two keys matching.
        if (customHeaderViews.get(position) != null) {
            ArrayList<View> views = new ArrayList<>();
            for (BaseFeedTileView v : customHeaderViews.get(position)) {
                views.add(v);
            }
            page.setCustomHeaderViews(views);
        }

        container.addView(page);

        pageViews.put(position, page);
        // A page created for the fragment's already-current index is marked selected at once.
        if (selectedItemIndex == position) {
            page.onSelected();
        }

        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only BaseProductTab objects are cleaned up and unregistered, but the view is removed
        // from the container in every case.
        if (object instanceof BaseProductTab) {
            ((BaseProductTab) object).cleanup();
            pageViews.remove(position);
        }
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its own view, so an identity comparison is enough.
        return view == object;
    }

    public void refreshPage(int index) {
        BaseProductTab page = getPageByDataIndex(index);
        if (page != null) {
            page.refresh();
        }
    }

    /**
     * Linear scan over live pages comparing each page's data index; returns null when none
     * matches.
     */
    public BaseProductTab getPageByDataIndex(int dataCategoryIndex) {
        for (int i = 0; i < pageViews.size(); i++) {
            BaseProductTab page = pageViews.valueAt(i);
            if (page.getDataIndex() == dataCategoryIndex) {
                return page;
            }
        }

        return null;
    }
}
