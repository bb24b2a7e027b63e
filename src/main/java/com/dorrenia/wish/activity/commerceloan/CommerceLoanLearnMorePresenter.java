/*
 * Loads the learn-more content for CommerceLoanLearnMoreActivity and delivers the outcome to the
 * fragment tagged FragmentTagMainContent. The service is created in initServices and its requests
 * are cancelled in onDestroyCleanup, so loadLearnMoreContent is only usable between those two
 * points. Success passes the parsed data to showInfoItems; failure shows an error dialog and ends
 * the fragment's loading state.
 */
package com.dorrenia.wish.activity.commerceloan;

import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.LearnMoreData;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

public class CommerceLoanLearnMorePresenter extends MainPresenter<CommerceLoanLearnMoreActivity> {
    private CommerceLoanLearnMoreService learnMoreService;

    @Override
    protected void initServices() {
        super.initServices();
        this.learnMoreService = new CommerceLoanLearnMoreService();
    }

    @Override
    public void onCreateState(Bundle savedInstanceState) {
        super.onCreateState(savedInstanceState);
    }

    public void loadLearnMoreContent() {
        learnMoreService.fetchLearnMore(new CommerceLoanLearnMoreService.LearnMoreCallback() {
            @Override
            public void onLearnMoreLoaded(final LearnMoreData learnMoreData) {
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, CommerceLoanLearnMoreFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity action, CommerceLoanLearnMoreFragment fragment) {
                        fragment.showInfoItems(learnMoreData);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String errorMessage) {
                // A null message from the service falls back to this screen's own error string, so
                // the dialog has the resource text when the service supplies none.
                final String message = errorMessage == null
                        ? CommerceLoanLearnMorePresenter.this.getString(R.string.commerce_loan_learn_more_error_message)
                        : errorMessage;
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, CommerceLoanLearnMoreFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity action, CommerceLoanLearnMoreFragment fragment) {
                        action.showDialog(DialogFactory.createErrorDialog(message));
                        // Loading is marked complete here because showInfoItems, which does that
                        // on success, is not reached on failure.
                        fragment.getLoadingPageView().markLoadingComplete();
                    }
                }, "FragmentTagMainContent");
            }
        });
    }

    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();
        this.learnMoreService.cancelAll();
    }
}
