/*
 * Opens a feed of products related to one product, taking the product id, a data mode and a title
 * as intent extras that createIntent writes and the getters read back. The nested fragment asks
 * the activity for the mode and the product id and uses the id as the feed tag. It loads each page
 * through the MainPagePresenter that the activity creates, choosing the self-picked or the express
 * load by mode. Tabs and filters are hidden, so the screen is the bare list.
 */
package com.dorrenia.wish.activity.productdetails;

import android.content.Context;
import android.content.Intent;

import com.dorrenia.wish.api.service.commerce.FeedApi;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.feed.FeedFilter;
import com.dorrenia.wish.feed.MainPagePresenter;

/**
 * "View all" of a product's related items strip: the express or self-shipped products related to
 * one product, as a feed.
 */
public class ProductDetailsRelatedItemsActivity extends BaseActivity2 {
    private static final String EXTRA_PRODUCT_ID = "ExtraProductId";
    private static final String EXTRA_DATA_MODE = "ExtraDataMode";
    private static final String EXTRA_TITLE = "ExtraTitle";
    /**
     * Every page request asks for 30 items, whatever its offset.
     */
    private static final int PAGE_SIZE = 30;

    public static Intent createIntent(Context context, String productId, FeedFilter.DataMode dataMode, String title) {
        Intent intent = new Intent(context, ProductDetailsRelatedItemsActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_DATA_MODE, dataMode);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    public String getProductId() {
        return getIntent().getStringExtra(EXTRA_PRODUCT_ID);
    }

    public FeedFilter.DataMode getDataMode() {
        FeedFilter.DataMode dataMode = (FeedFilter.DataMode) getIntent().getSerializableExtra(EXTRA_DATA_MODE);
        // A missing mode extra falls back to the express mode, so an intent built without one
        // still loads the express feed.
        return dataMode != null ? dataMode : FeedFilter.DataMode.PRODUCT_DETAIL_VIEW_ALL_EXPRESS;
    }

    @Override
    public String getActionBarTitle() {
        return getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new RelatedItemsFeedFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPagePresenter();
    }

    /** The related items feed: express items, or the self-shipped ones. */
    public static class RelatedItemsFeedFragment extends FeedFilter<ProductDetailsRelatedItemsActivity> {
        @Override
        public DataMode getDataMode() {
            ProductDetailsRelatedItemsActivity activity = getWishActivity();
            // While the fragment has no activity, getWishActivity can give null; the express mode
            // is returned then, matching the activity's own default.
            return activity != null ? activity.getDataMode() : DataMode.PRODUCT_DETAIL_VIEW_ALL_EXPRESS;
        }

        @Override
        protected String getFeedTag() {
            // The product id is the feed tag that loadFeedPage receives, so each product's related
            // feed is tagged by its own id.
            return getWishActivity().getProductId();
        }

        @Override
        protected void loadFeedPage(int offset, String feedTag, int requestId) {
            FeedApi.FeedParams params = new FeedApi.FeedParams();
            params.dataMode = getDataMode();
            params.feedTag = feedTag;
            // Only the SELF_1P mode goes to the self-picked load; every other mode, the express
            // default included, goes to the express load.
            boolean selfShipped = getDataMode() == DataMode.PRODUCT_DETAIL_VIEW_ALL_SELF_1P;
            // The request id and offset pass unchanged to the presenter, which is reached only
            // through withMainFragment.
            withMainFragment((BaseActivity activity, MainPagePresenter presenter) -> {
                if (selfShipped) {
                    presenter.loadSelfPickedFeed(requestId, offset, PAGE_SIZE, params);
                } else {
                    presenter.loadExpressFeed(requestId, offset, PAGE_SIZE, params);
                }
            });
        }

        @Override
        public boolean shouldShowTabs() {
            return false;
        }

        @Override
        public boolean shouldShowFilters() {
            return false;
        }
    }
}
