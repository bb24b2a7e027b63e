/*
 * Runs the price watch screen's network calls: loading the summary, fetching a product to add to
 * the cart, and removing a watch after the user confirms. The three request objects are built in
 * initServices and cancelled together in onDestroyCleanup, so calling any method before
 * initServices would use a null field. Results never hold a fragment reference. Each success or
 * error is routed through withMainContentTag, or runWhenReady, which hands over the activity and
 * fragment at the time the callback runs. After a removal succeeds, the fragment is asked to
 * reload its list.
 */
package com.dorrenia.wish.activity.pricewatch;

import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.commerce.PriceWatchFetchRequest;
import com.dorrenia.wish.api.service.commerce.PriceWatchRemoveRequest;
import com.dorrenia.wish.api.service.commerce.PriceWatchSummaryRequest;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.model.PriceWatchRemoveResult;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.WishPriceWatchSpec;

/**
 * Presenter for the price watch screen. Every network result is handed to the fragment tagged
 * "FragmentTagMainContent", which is looked up again when the callback fires rather than kept as a
 * reference.
 */
public class PriceWatchPresenter extends MainPresenter<PriceWatchActivity> {
    /**
     * These fields are not final because initServices assigns them, after construction.
     */
    private PriceWatchSummaryRequest listService;
    private PriceWatchRemoveRequest removeService;
    private PriceWatchFetchRequest fetchService;

    @Override
    protected void initServices() {
        // The base presenter's setup runs before this screen's requests are created.
        super.initServices();

        // The three request objects are created here and cancelled together in onDestroyCleanup,
        // so any request added later needs a matching cancelAll there.
        listService = new PriceWatchSummaryRequest();
        removeService = new PriceWatchRemoveRequest();
        fetchService = new PriceWatchFetchRequest();
    }

    public void fetchPriceWatch(String priceWatchId) {
        // The second argument is passed as null. On success the fetched product goes straight into
        // the fragment's cache-and-add-to-cart path; any coded error only shows the add-to-cart
        // error, and the message and code are ignored.
        fetchService.fetch(priceWatchId, null, new PriceWatchFetchRequest.FetchCallback() {
            @Override
            public void onSuccess(final Product product, final PriceWatchFetchRequest.FetchResult result) {
                // The product parameter is final so the nested callback can capture it and use it
                // once the fragment is handed over.
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, PriceWatchFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, PriceWatchFragment fragment) {
                        // Only the product is passed on; the FetchResult that comes with it is not
                        // read here.
                        fragment.cacheAndAddToCart(product);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.CodeErrorListener() {
            @Override
            public void onCodeError(String message, int code) {
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, PriceWatchFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, PriceWatchFragment fragment) {
                        fragment.showAddToCartError();
                    }
                }, "FragmentTagMainContent");
            }
        });
    }

    /**
     * Loads the summary and hands it to the fragment. On failure it puts the fragment's loading
     * page into its error state before showing an error dialog, so the spinner does not stay up
     * behind the error.
     */
    public void loadPriceWatchList() {
        listService.fetchPriceWatchSummary(new PriceWatchSummaryRequest.PriceWatchSummaryCallback() {
            @Override
            public void onPriceWatchSummaryLoaded(WishPriceWatchSpec response) {
                // Kept in a final local that the nested callback captures.
                final WishPriceWatchSpec spec = response;

                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, PriceWatchFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, PriceWatchFragment fragment) {
                        // The spec is passed to the fragment exactly as it was received.
                        fragment.showPriceWatchData(spec);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(final String error) {
                withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, PriceWatchFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, PriceWatchFragment fragment) {
                        String errorMessage = error;
                        // A null error from the service falls back to the generic error string, so
                        // the dialog never shows an empty message.
                        if (errorMessage == null) {
                            errorMessage = getString(R.string.general_error);
                        }

                        fragment.getLoadingPageView().markLoadingErrored();
                        activity.showDialog(DialogFactory.createErrorDialog(errorMessage));
                    }
                }, "FragmentTagMainContent");
            }
        });
    }

    /**
     * Asks the user to confirm, then removes the price watch with the given id. Nothing is sent
     * unless the confirm dialog reports button index 1. On success the fragment reloads its list;
     * on failure a fixed "failed to remove" message is shown and the server's message is dropped.
     */
    public void removePriceWatch(final String id) {
        // The confirm dialog is built inside this callback because both its text and showDialog
        // need the activity.
        runWhenReady(new BaseWishFragment.WishCallback<PriceWatchActivity>() {
            @Override
            public void onReady(PriceWatchActivity activity) {
                // The listener captures id, so the removal targets the id given to this call even
                // though the button press comes later.
                BaseDialogFragment.DialogListener dialogListener = new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialog, int which, Bundle payload) {
                        // Any other button index, or dismissing the dialog, leaves the price watch
                        // in place.
                        if (which == 1) {
                            // The request goes out only after the button press, on removeService.
                            // A removal still in flight when the screen is destroyed is cancelled
                            // by onDestroyCleanup.
                            removeService.remove(id, new PriceWatchRemoveRequest.RemoveCallback() {
                                @Override
                                public void onSuccess(PriceWatchRemoveResult response) {
                                    withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, PriceWatchFragment>() {
                                        @Override
                                        public void onMainContentReady(BaseActivity activity, PriceWatchFragment fragment) {
                                            // This callback checks for a null fragment before
                                            // reloading; the other callbacks in this class call
                                            // the fragment directly.
                                            if (fragment != null) {
                                                fragment.reloadPriceWatch();
                                            }
                                        }
                                    }, "FragmentTagMainContent");
                                }
                            }, new BaseApiService.ValueListener() {
                                @Override
                                public void onValue(String message) {
                                    // The string is read from the application instance, so it does
                                    // not depend on the presenter still being attached when the
                                    // error arrives.
                                    final String errorMessage = WishApplication.getInstance().getString(R.string.price_watch_failed_to_remove);
                                    // A new runWhenReady supplies the activity for the error
                                    // dialog; the activity captured from the outer callback is not
                                    // reused.
                                    runWhenReady(new BaseWishFragment.WishCallback<PriceWatchActivity>() {
                                        @Override
                                        public void onReady(PriceWatchActivity activity) {
                                            activity.showDialog(DialogFactory.createErrorDialog(errorMessage));
                                        }
                                    });
                                }
                            });
                        }
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialog) {

                    }
                };

                // The second argument is null. The button index this dialog reports is what the
                // listener above compares against 1.
                BaseDialogFragment dialog = DialogFactory.createConfirmDialog(activity.getString(R.string.price_watch_are_you_sure_remove), null);
                activity.showDialog(dialog, dialogListener);
            }
        });
    }

    /**
     * Cancels pending requests so their callbacks do not run against a destroyed screen.
     */
    @Override
    protected void onDestroyCleanup() {
        listService.cancelAll();
        removeService.cancelAll();
        fetchService.cancelAll();
    }
}
