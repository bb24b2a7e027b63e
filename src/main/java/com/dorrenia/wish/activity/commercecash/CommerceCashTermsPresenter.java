/*
 * Fetches the store-cash terms through its own CommerceCashTermsService, made in initServices and
 * used by loadTerms. Both outcomes are delivered to the terms fragment. A success calls showTerms.
 * A failure shows an error dialog and ends the fragment's loading state.
 */
package com.dorrenia.wish.activity.commercecash;

import com.dorrenia.home.R;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.model.TermsPage;

/**
 * Loads the store-cash terms for CommerceCashTermsFragment.
 */
public class CommerceCashTermsPresenter extends MainPresenter<CommerceCashTermsActivity> {
    private CommerceCashTermsService termsService;

    @Override
    protected void initServices() {
        super.initServices();
        // Created after the base services; loadTerms depends on this having run first.
        this.termsService = new CommerceCashTermsService();
    }

    /**
     * Both outcomes are delivered to the fragment tagged "FragmentTagMainContent".
     */
    public void loadTerms() {
        termsService.fetchTerms(new CommerceCashTermsService.TermsCallback() {
            @Override
            public void onTermsLoaded(final TermsPage termsPage) {
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, CommerceCashTermsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, CommerceCashTermsFragment fragment) {
                        fragment.showTerms(termsPage);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String errorMessage) {
                // A null error message is replaced with the generic something_went_wrong text, so
                // the dialog never shows an empty message.
                final String message = errorMessage == null
                        ? CommerceCashTermsPresenter.this.getString(R.string.something_went_wrong)
                        : errorMessage;
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, CommerceCashTermsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, CommerceCashTermsFragment fragment) {
                        activity.showDialog(DialogFactory.createErrorDialog(message));
                        // Ends the loading state here too, since showTerms is not called on
                        // failure.
                        fragment.getLoadingPageView().markLoadingComplete();
                    }
                }, "FragmentTagMainContent");
            }
        });
    }

    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();
        // The service's pending work is cancelled through cancelAll after the base cleanup.
        this.termsService.cancelAll();
    }
}
