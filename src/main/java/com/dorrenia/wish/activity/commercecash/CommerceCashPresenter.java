/*
 * Fetches one page of store-cash events through CashEventsService and hands the outcome to the
 * screen's main content fragment. A success reaches CommerceCashFragment.onEventsLoaded. A failure
 * first resets the fragment's paging state through onEventsFailed, then shows the error message.
 */
package com.dorrenia.wish.activity.commercecash;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.CashEventsService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.data.model.CommerceCashEventList;

/**
 * Loads the store-cash events (commerce-cash-events/get) for the store-cash screen.
 */
public class CommerceCashPresenter extends MainPresenter<CommerceCashActivity> {

    /**
     * The offset and count pass through unchanged; the fragment keeps track of the offset and uses
     * its page size for the count.
     */
    public void loadEvents(int offset, int count) {
        serviceClient.getService(CashEventsService.class).getCashEvents(offset, count, new CashEventsService.CashEventsCallback() {
            @Override
            public void onSuccess(final CommerceCashEventList events) {
                withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, CommerceCashFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, CommerceCashFragment fragment) {
                        fragment.onEventsLoaded(events);
                    }
                });
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String errorMessage) {
                withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, CommerceCashFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, CommerceCashFragment fragment) {
                        // Clears the fragment's loading flag and stops further paging, so a failed
                        // request does not leave the list stuck waiting.
                        fragment.onEventsFailed();
                    }
                });
                // The message is shown whether or not a fragment was reached.
                showErrorMessage(errorMessage);
            }
        });
    }
}
