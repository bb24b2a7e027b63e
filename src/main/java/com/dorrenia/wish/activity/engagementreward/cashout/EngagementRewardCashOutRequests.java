/*
 * Sends the cash-out network calls for the screen and routes each reply to the fragment waiting
 * for it. verifyEmail and saveAccount serve ChangeEmailFragment, delivering a sent-email notice, a
 * refreshed option list or an error through withContent. requestCashOut serves
 * EngagementRewardCashOutFragment, found by its main-content tag, and ends with a success sheet or
 * an error dialog after hiding progress. Each error listener substitutes a fallback string for its
 * call when the server gives no message.
 */
package com.dorrenia.wish.activity.engagementreward.cashout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashoutMethod;
import com.dorrenia.wish.activity.engagementreward.cashout.payment.CashoutOption;
import com.dorrenia.wish.activity.engagementreward.cashout.request.SaveAccountService;
import com.dorrenia.wish.activity.engagementreward.cashout.request.VerifyAccountService;
import com.dorrenia.wish.activity.engagementreward.cashout.request.WithdrawService;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;

import java.util.ArrayList;

public class EngagementRewardCashOutRequests extends MainPresenter<EngagementRewardCashOutActivity> {
    public void verifyEmail(String email, CashoutMethod method) {
        // Asks the service to preverify the address for the given method. On success the fragment
        // gets the title and copy for its sent-email state.
        serviceClient.getService(VerifyAccountService.class).preverifyAccount(
                email,
                method,
                new VerifyAccountService.VerifySuccessListener() {
                    @Override
                    public void onSuccess(String title, String titleCopy) {
                        withContent(new BaseWishFragment.ContentCallback<BaseActivity, ChangeEmailFragment>() {
                            @Override
                            public void onContentReady(BaseActivity activity, ChangeEmailFragment fragment) {
                                fragment.onEmailSent(title, titleCopy);
                            }
                        });
                    }
                },
                new BaseApiService.ValueListener() {
                    @Override
                    public void onValue(String value) {
                        withContent(new BaseWishFragment.ContentCallback<BaseActivity, ChangeEmailFragment>() {
                            @Override
                            public void onContentReady(BaseActivity activity, ChangeEmailFragment fragment) {
                                // A null server message becomes the generic verify-failure string,
                                // so the fragment always gets text to show.
                                fragment.onError(value == null ? getString(R.string.failed_to_verify_email) : value);
                            }
                        });
                    }
                }
        );
    }

    public void saveAccount(String email, String emailId, CashoutMethod method) {
        // Sends the email text together with its emailId and method. The success reply carries a
        // refreshed option list plus a title and note, all passed to onSuccessResult.
        serviceClient.getService(SaveAccountService.class).saveAccount(
                email,
                emailId,
                method,
                new SaveAccountService.SaveSuccessListener() {
                    @Override
                    public void onSuccess(ArrayList<CashoutOption> options, String resultTitle, String resultNote) {
                        withContent(new BaseWishFragment.ContentCallback<BaseActivity, ChangeEmailFragment>() {
                            @Override
                            public void onContentReady(BaseActivity activity, ChangeEmailFragment fragment) {
                                fragment.onSuccessResult(options, resultTitle, resultNote);
                            }
                        });
                    }
                },
                new BaseApiService.ValueListener() {
                    @Override
                    public void onValue(String value) {
                        withContent(new BaseWishFragment.ContentCallback<BaseActivity, ChangeEmailFragment>() {
                            @Override
                            public void onContentReady(BaseActivity activity, ChangeEmailFragment fragment) {
                                fragment.onError(value == null ? getString(R.string.failed_to_save_account) : value);
                            }
                        });
                    }
                }
        );
    }

    /**
     * Takes the amount as text, such as "12.5", together with the account id of the selected
     * option. The method also decides which success event is logged.
     */
    public void requestCashOut(String amount, String accountIdentifier, final CashoutMethod method) {
        // The cart session is reset before the withdraw request is sent.
        resetCartSession();
        WithdrawService service = serviceClient.getService(WithdrawService.class);
        service.requestCashout(
                amount,
                accountIdentifier,
                method,
                new WithdrawService.CashoutSuccessListener() {
                    @Override
                    public void onSuccess(String title, String message) {
                        // The fragment is looked up by the "FragmentTagMainContent" tag. Any
                        // method other than PAYPAL logs the WISH_CASH success event.
                        withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, EngagementRewardCashOutFragment>() {
                            @Override
                            public void onMainContentReady(BaseActivity activity, EngagementRewardCashOutFragment fragment) {
                                if (method == CashoutMethod.PAYPAL) {
                                    EventTracker.EventName.IMPRESSION_WISH_PARTNER_CASH_OUT_PAYPAL_SUCCESS_MODULE.log();
                                } else {
                                    EventTracker.EventName.IMPRESSION_WISH_PARTNER_CASH_OUT_WISH_CASH_SUCCESS_MODULE.log();
                                }
                                // Progress is hidden before the success sheet opens. Dismissing
                                // that sheet finishes the activity.
                                hideProgress();
                                fragment.showSuccessDialog(title, message);
                            }
                        }, "FragmentTagMainContent");
                    }

                },
                new BaseApiService.ValueListener() {
                    @Override
                    public void onValue(String value) {
                        withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, EngagementRewardCashOutFragment>() {
                            @Override
                            public void onMainContentReady(BaseActivity activity, EngagementRewardCashOutFragment fragment) {
                                // The failure path also hides progress, then shows the server
                                // message, or the cash-out fallback string, in an error dialog.
                                hideProgress();
                                fragment.showErrorToast(value == null ? getString(R.string.failed_to_cash_out) : value);
                            }
                        }, "FragmentTagMainContent");
                    }
                }
        );
    }
}
