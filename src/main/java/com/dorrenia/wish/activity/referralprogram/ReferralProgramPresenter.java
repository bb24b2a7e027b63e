/*
 * Loads referral history for the referral screen. Once the main content is ready, it asks
 * ReferralHistoryService and sends either the result or an error message to
 * ReferralProgramFragment. The service is created in initServices, so fetchReferralHistory must
 * not run before that. It is cancelled in onDestroyCleanup.
 */
package com.dorrenia.wish.activity.referralprogram;

import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.ReferralHistoryService;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.data.model.ReferralHistory;

public class ReferralProgramPresenter extends MainPresenter<ReferralProgramActivity> {
    ReferralHistoryService referralHistoryService;

    @Override
    protected void initServices() {
        super.initServices();

        referralHistoryService = new ReferralHistoryService();
    }

    public void fetchReferralHistory() {
        // The request is made only after both the activity and the fragment are ready, so the
        // callbacks always have a fragment to report to.
        withMainContent(new BaseWishFragment.MainContentCallback<ReferralProgramActivity, ReferralProgramFragment>() {
            @Override
            public void onMainContentReady(ReferralProgramActivity activity, final ReferralProgramFragment fragment) {
                referralHistoryService.requestReferralHistory(new ReferralHistoryService.Callback() {
                    @Override
                    public void onSuccess(ReferralHistory referralHistory) {
                        fragment.onReferralHistoryLoaded(referralHistory);
                    }
                }, new BaseApiService.CodeErrorListener() {
                    @Override
                    public void onCodeError(String message, int code) {
                        // Codes below 10 hide the server text: code 5 passes null to the fragment,
                        // while code 10 or higher passes the message unchanged.
                        String messageToShow = code < 10 ? null : message;
                        fragment.onReferralHistoryFailed(messageToShow);
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroyCleanup() {
        super.onDestroyCleanup();

        // Cancelling pending requests stops callbacks from reaching a fragment whose screen is
        // already being destroyed.
        referralHistoryService.cancelAll();
    }
}
