/*
 * Shows the learn-more content. Once the content view is ready it asks the presenter to load, and
 * the presenter later calls showInfoItems, which sets the heading, adds one info view per item and
 * ends the loading state. Reload sends the same load request again.
 */
package com.dorrenia.wish.activity.commerceloan;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.LoadingBaseFragment;
import com.dorrenia.wish.model.LearnMoreData;
import com.dorrenia.wish.ui.text.ThemedTextView;

import java.util.ArrayList;

public class CommerceLoanLearnMoreFragment extends LoadingBaseFragment<CommerceLoanLearnMoreActivity> {
    private ThemedTextView titleView;
    private LinearLayout infoContainer;

    @Override
    public void initializeLoadingContentView(View v) {
        titleView = v.findViewById(R.id.commerce_loan_learn_more_fragment_main_title);
        infoContainer = v.findViewById(R.id.commerce_loan_learn_more_fragment_container);

        loadContent();
    }

    @Override
    public boolean hasItems() {
        // Content counts as present only once showInfoItems has set a non-empty title; an empty
        // title in the data reads as no items.
        return !TextUtils.isEmpty(titleView.getText());
    }

    @Override
    public int getLoadingContentLayoutResourceId() {
        return R.layout.commerce_loan_learn_more_fragment;
    }

    @Override
    public boolean canPullToRefresh() {
        return false;
    }

    @Override
    public void handleReload() {
        loadContent();
    }

    @Override
    public void restoreImages() {
    }

    @Override
    public void releaseImages() {
    }

    public void showInfoItems(LearnMoreData learnMoreData) {
        // With null data the method returns before markLoadingComplete, so the loading state is
        // left as it was.
        if (learnMoreData == null) {
            return;
        }

        titleView.setText(learnMoreData.getTitle());

        ArrayList<LearnMoreData.LearnMoreInfo> infoItems = learnMoreData.getInfoItems();

        // Each item's position is passed on so the first row can use a different top margin; new
        // rows are appended after any views already in the container.
        for (int i = 0; i < infoItems.size(); i++) {
            CommerceLoanLearnMoreInfoView learnMoreInfoView = new CommerceLoanLearnMoreInfoView(getContext());
            learnMoreInfoView.bindInfo(infoItems.get(i), i);
            infoContainer.addView(learnMoreInfoView);
        }
        getLoadingPageView().markLoadingComplete();
    }

    public void loadContent() {
        // The load goes through withMainFragment, whose callback receives the presenter typed as
        // CommerceLoanLearnMorePresenter.
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, CommerceLoanLearnMorePresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity action, CommerceLoanLearnMorePresenter presenter) {
                presenter.loadLearnMoreContent();
            }
        });
    }
}
