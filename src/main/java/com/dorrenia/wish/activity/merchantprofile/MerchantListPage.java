/*
 * Creates its ListView in code when the loading view asks for content, hooks it to the scroller,
 * and answers position queries from it. Before that view exists, both position queries return 0.
 */
package com.dorrenia.wish.activity.merchantprofile;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.dorrenia.wish.http.ImagePrefetcher;

/**
 * A store page whose content is one list (categories, reviews): the list is built in code, and the
 * page reports its scroll position from it.
 */
public abstract class MerchantListPage extends ProfileFragmentContainer {
    protected ListView listView;
    protected ImagePrefetcher imagePrefetcher;

    public MerchantListPage(Context context) {
        super(context);
    }

    public void setup(Context pageContext, int index, MerchantProfileFragment host, ImagePrefetcher loader) {
        // A null loader gets a new ImagePrefetcher, so imagePrefetcher is set after setup even
        // when no loader is shared. It is assigned before initialize runs.
        this.imagePrefetcher = loader != null ? loader : new ImagePrefetcher();
        initialize(index, host);
    }

    @Override
    public int getLoadingContentLayoutResourceId() {
        // There is no layout resource. The list is created in code by
        // getLoadingContentDataBindingView.
        return 0;
    }

    @Override
    public View getLoadingContentDataBindingView() {
        listView = new ListView(getContext());
        return listView;
    }

    @Override
    public void initializeLoadingContentView(View view) {
        super.initializeLoadingContentView(view);
        setupScroller(listView);
    }

    @Override
    public int getFirstItemPosition() {
        return listView == null ? 0 : listView.getFirstVisiblePosition();
    }

    @Override
    public int getCurrentScrollY() {
        View first = listView == null ? null : listView.getChildAt(0);
        // This is the offset within the first visible row: a row whose top sits at -40 gives 40.
        // Together with getFirstItemPosition it places the list.
        return first == null ? 0 : -first.getTop();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }
}
