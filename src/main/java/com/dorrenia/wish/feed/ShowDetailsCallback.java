/*
 * Receives an error message for a feed page load and forwards it through
 * ProductDetailsResultCallback, with this page's data index and offset, to the fragment tagged
 * "FragmentTagMainContent".
 */
package com.dorrenia.wish.feed;

import com.dorrenia.wish.api.service.BaseApiService;

class ShowDetailsCallback implements BaseApiService.ValueListener {
    final MainPagePresenter presenter;
    final int dataIndex;
    final int offset;

    ShowDetailsCallback(MainPagePresenter presenter, int dataIndex, int offset) {
        this.presenter = presenter;
        this.dataIndex = dataIndex;
        this.offset = offset;
    }

    @Override
    public void onValue(String errorMessage) {
        this.presenter.withMainContentTag(new ProductDetailsResultCallback(this, errorMessage), "FragmentTagMainContent");
    }
}
