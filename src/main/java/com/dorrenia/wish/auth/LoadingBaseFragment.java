/*
 * Abstract fragment base that fixes the layout to the shared loading screen and, when activated,
 * looks up the loading page view in it and registers itself as that view's listener. Each listener
 * query is answered by a LoadingHelper static call with this fragment passed in.
 */
package com.dorrenia.wish.auth;

import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.loading.LoadingHelper;
import com.dorrenia.wish.ui.loading.LoadingPageView;

public abstract class LoadingBaseFragment<A extends BaseActivity> extends BaseMainFragment<A> implements LoadingPageView.LoadingPageListener {
    /**
     * Null until onActivate runs, so getLoadingPageView returns null if called before activation.
     */
    private LoadingPageView loadingPageView;

    @Override
    public final void onActivate() {
        loadingPageView = (LoadingPageView) findMainView(R.id.loading_ui_fragment_loading_view);
        loadingPageView.setLoadingPageManager(this);
    }

    public LoadingPageView getLoadingPageView() {
        return loadingPageView;
    }

    @Override
    public boolean shouldShowLoading() {
        return LoadingHelper.shouldShowLoading(this);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.loading_ui_fragment;
    }

    @Override
    public boolean shouldShowContentOnLoad() {
        return LoadingHelper.shouldShowContentOnLoad(this);
    }

    @Override
    public View getLoadingContentDataBindingView() {
        return LoadingHelper.getLoadingContentDataBindingView(this);
    }
}
