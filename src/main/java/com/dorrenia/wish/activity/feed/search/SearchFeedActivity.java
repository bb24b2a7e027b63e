package com.dorrenia.wish.activity.feed.search;

import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.feed.FeedFilter;
import com.dorrenia.wish.feed.MainPagePresenter;

/** The products that match a search term, as a feed. */
public class SearchFeedActivity extends BaseActivity2 {
    public static final String EXTRA_SEARCH_TERM = "ExtraSearchTerm";

    public String getSearchTerm() {
        return getIntent().getStringExtra(EXTRA_SEARCH_TERM);
    }

    @Override
    public String getActionBarTitle() {
        return getSearchTerm();
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new SearchFeedFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPagePresenter();
    }

    /** The search results feed: the term is the feed's tag. */
    public static class SearchFeedFragment extends FeedFilter<SearchFeedActivity> {
        @Override
        public DataMode getDataMode() {
            return DataMode.SEARCH_RESULTS;
        }

        @Override
        protected String getFeedTag() {
            return getWishActivity().getSearchTerm();
        }

        @Override
        public String getFeedTitle() {
            return getWishActivity().getSearchTerm();
        }

        @Override
        public boolean shouldShowTabs() {
            return false;
        }

        /** A term that matches nothing shows the feed's empty state. */
        @Override
        public void onViewCreated(android.view.View view) {
            if (getLoadingPageView() != null) {
                getLoadingPageView().setNoItemsMessage(getString(com.dorrenia.home.R.string.no_products_found));
            }
        }
    }
}
