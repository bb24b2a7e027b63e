/*
 * Drives the product details screen: it sends requests through serviceClient2 and passes each
 * answer either to the main ProductDetailsFragment, through withMainContent or withMainContentTag,
 * or to the ready BaseActivity through runWhenReady when the outcome is a dialog, sheet or new
 * screen. Most public fetch methods pair a success callback with a failure callback, and several
 * reset the cart session before sending. fetchProductDetailsAndFeed stores the product's
 * RefreshSchedule and then calls startFeedRefresh. That method's runnable on the main handler
 * steps through the schedule's texts, fetches a new schedule when they run out, and is removed by
 * stopFeedRefresh. The add-to-cart and share flows hide progress when their outcome arrives, and
 * the wishlist flows clear the fragment's spinner on both success and failure.
 */
package com.dorrenia.wish.activity.productdetails;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.LoadMediaSourcesListener;
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.LoadMediaSourcesSuccessSpec;
import com.dorrenia.wish.activity.pricewatch.PriceWatchActivity;
import com.dorrenia.wish.activity.productdetails.expressshipping.BadgeDescriptionAdapter;
import com.dorrenia.wish.activity.productdetails.featureviews.ProductInfoDialog;
import com.dorrenia.wish.activity.productdetails.featureviews.ProductShareDialog;
import com.dorrenia.wish.activity.productdetails.featureviews.ProductShareFragment;
import com.dorrenia.wish.activity.productdetails.frequentlybought.BundledProductsView;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.api.service.FetchBrandedIssueSpecService;
import com.dorrenia.wish.api.service.ReportIssueRequest;
import com.dorrenia.wish.api.service.commerce.ClearSavedStateService;
import com.dorrenia.wish.api.service.commerce.ExpressShippingService;
import com.dorrenia.wish.api.service.commerce.FeedRefreshService;
import com.dorrenia.wish.api.service.commerce.FeedService;
import com.dorrenia.wish.api.service.commerce.OfferStatusService;
import com.dorrenia.wish.api.service.commerce.PhotoVideoService;
import com.dorrenia.wish.api.service.commerce.AddToWishlistService;
import com.dorrenia.wish.api.service.commerce.CreateWishlistService;
import com.dorrenia.wish.activity.profile.wishlist.CreateWishlistDialogFragment;
import com.dorrenia.wish.api.service.commerce.PriceWatchRemoveService;
import com.dorrenia.wish.api.service.commerce.ReportProductApi;
import com.dorrenia.wish.api.service.commerce.PriceWatchToggleService;
import com.dorrenia.wish.api.service.commerce.ProductDataService;
import com.dorrenia.wish.api.service.commerce.ProductFeedService;
import com.dorrenia.wish.api.service.commerce.ProductInfoService;
import com.dorrenia.wish.api.service.commerce.ProductLinksService;
import com.dorrenia.wish.api.service.commerce.GetPbRelated;
import com.dorrenia.wish.api.service.commerce.RemoveRatingDownvote;
import com.dorrenia.wish.api.service.commerce.SavedItemsService;
import com.dorrenia.wish.api.service.commerce.ShareInfoPromptRequest;
import com.dorrenia.wish.api.service.commerce.ReportProductSpecService;
import com.dorrenia.wish.api.service.commerce.GetShareSpecService;
import com.dorrenia.wish.api.service.commerce.TranslationFeedback;
import com.dorrenia.wish.api.service.commerce.UpsellAddToCartService;
import com.dorrenia.wish.api.service.commerce.VariationService;
import com.dorrenia.wish.api.service.commerce.BottomSheetApi;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.PriorityTaskQueue;
import com.dorrenia.wish.feed.MainPagePresenter;
import com.dorrenia.wish.engagementreward.toaster.EngagementRewardToasterFragment;
import com.dorrenia.wish.engagementreward.toaster.EngagementRewardToasterSpec;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.model.BadgeSpec;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.data.model.IndexingParams;
import com.dorrenia.wish.data.model.PriceWatchItem;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.model.ProductInfo;
import com.dorrenia.wish.model.ProductIssue;
import com.dorrenia.wish.model.ProductIssuesModelSpec;
import com.dorrenia.wish.model.ProductRelatedItemsSpec;
import com.dorrenia.wish.model.ProductShareSpec;
import com.dorrenia.wish.model.Rating;
import com.dorrenia.wish.data.model.RefreshSchedule;
import com.dorrenia.wish.model.ReportAnIssueViewSpec;
import com.dorrenia.wish.data.model.ShareInfoPromptSpec;
import com.dorrenia.wish.model.CommentPrompt;
import com.dorrenia.wish.model.SubscriptionBottomSheetData;
import com.dorrenia.wish.dialog.bottomsheet.ProductIssueDialog;
import com.dorrenia.wish.dialog.bottomsheet.WishBottomSheet;
import com.dorrenia.wish.dialog.bottomsheet.builder.BottomSheetBuilder;
import com.dorrenia.wish.dialog.popupanimation.bundleadded.BundleAddedDialog;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.popup.cart.itemadded.ItemAddedDialog;
import com.dorrenia.wish.popup.itemadded.dialog.PriceWatchAddedDialog;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.productlist.ProductListBottomSheet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Presenter for the product details screen: issues service requests and routes each result to the
 * main content fragment, or to the hosting activity when a dialog or popup is the only outcome.
 */
public class ProductDetailsPresenter extends MainPagePresenter {
    /**
     * Kept so stopFeedRefresh can remove exactly the runnable that startFeedRefresh posted;
     * startFeedRefresh removes one still queued before replacing it.
     */
    private Runnable refreshRunnable;
    /**
     * Null until a product feed supplies one; startFeedRefresh only posts when this is non-null
     * and its interval is positive.
     */
    private RefreshSchedule refreshSchedule;
    /**
     * Position in refreshSchedule's text list; reset to 0 whenever a new schedule arrives from
     * FeedRefreshService.
     */
    private int refreshIndex;

    /**
     * A null response and a response without a reward toaster both enqueue nothing.
     */
    private void trackBaseProductFeed(FeedService.FeedResponse response) {
        // Holds the toaster read from the response. It stays null unless a response carries one,
        // and the check below relies on that.
        EngagementRewardToasterSpec engagementRewardToasterSpec = null;
        if (response == null) {
            engagementRewardToasterSpec = null;
        } else {
            engagementRewardToasterSpec = response.rewardToaster;
        }
        // The spec's trigger position is the queue priority. A new EngagementRewardToasterFragment
        // is built each time a loaded express feed page carries a toaster.
        if (engagementRewardToasterSpec != null) {
            // The toaster goes through the shared "base_product_feed" priority queue, so its
            // priority decides its order against other queued toasters.
            PriorityTaskQueue.getInstance("base_product_feed").enqueue(engagementRewardToasterSpec.getTriggerPosition(), EngagementRewardToasterFragment.create(engagementRewardToasterSpec));
        }
    }

    /**
     * Opens the cart only after the added-item dialog is dismissed; when the cart reports no added
     * item, no dialog appears and the cart is not opened.
     */
    private void addToCartAndOpenCart(BaseActivity baseActivity, Cart cart, AuctionPrice auctionPrice) {
        // Progress is hidden before the added-item check, so it clears even when no dialog
        // follows.
        hideProgress();
        CartItem cartItem = cart.getAddedItem();
        if (cartItem != null) {
            // The literal 1 and Mode.NONE are passed as given, along with the added item, the
            // auction price and the whole cart.
            baseActivity.showDialog(ItemAddedDialog.newInstanceWithMode(cartItem, 1, auctionPrice, cart, ItemAddedDialog.Mode.NONE), new BaseDialogFragment.DialogListener() {
                @Override
                public void onDismissed(BaseDialogFragment baseDialogFragment) {
                    // Deferred through runWhenReady so the activity is only touched once it is
                    // ready, since the dismissal can come after a configuration change.
                    ProductDetailsPresenter.this.runWhenReady(activity -> {
                        // The intent is built from the activity that runWhenReady supplies, not
                        // from the one that showed the dialog.
                        Intent intent = new Intent();
                        intent.setClass(activity, CartActivity.class);
                        // Passed as a raw flag value to the intent; the screen is finished right
                        // after starting the cart.
                        intent.addFlags(67108864);
                        activity.startActivity(intent);
                        activity.finish();
                        // Marked after finish() so the session records the cart change even though
                        // this screen is closing.
                        activity.getCartNotifier().setCartUpdated(true);
                    });
                }

                // The dialog's result is never inspected. Only its dismissal leads to the cart,
                // whatever it reports.
                @Override
                public void onResult(BaseDialogFragment baseDialogFragment, int resultCode, Bundle data) {
                }
            });
        }
    }

    /**
     * Failure callback of fetchVariantOptions. The failure event is logged first, then progress is
     * hidden and the popup shown.
     */
    private void showAddToCartFailure(String message, String errorDetail) {
        EventTracker.logEvent(EventTracker.EventName.CLICK_ADD_TO_CART_WITHOUT_CART_REDIRECT_FAILURE);
        hideProgress();
        // A null message falls back to the generic add-to-cart error text.
        showErrorPopup(message == null ? getString(R.string.could_not_add_to_cart) : message);
    }

    /**
     * Success callback of fetchPriceWatchStatus. The message dialog gets null as its first
     * argument and the server's message as its second, and it waits for a ready activity.
     */
    private void showMessageDialog(String message) {
        hideProgress();
        runWhenReady(activity -> activity.showDialog(DialogFactory.createMessageDialog(null, message)));
    }

    /**
     * Success callback of fetchShippingOptions. The price from that call travels with the cart to
     * the item-added dialog.
     */
    private void handleAddToCart(AuctionPrice auctionPrice, Cart cart) {
        runWhenReady(activity -> addToCartFlow(cart, auctionPrice, activity));
    }

    /**
     * The incoming message is ignored; the popup always gets null.
     */
    private void showGenericError(String message) {
        hideProgress();
        // The popup gets null here, the same as on the failure path of fetchShareProductPrompt.
        showErrorPopup(null);
    }

    /**
     * Failure callback of fetchShippingOptions. It uses the same fallback text as
     * showAddToCartFailure but logs no event.
     */
    private void showAddToCartError(String message) {
        hideProgress();
        // A null message falls back to the generic add-to-cart error text.
        showErrorPopup(message == null ? getString(R.string.could_not_add_to_cart) : message);
    }

    /**
     * Success callback of fetchWishSaver. The sheet is built from the activity, so building waits
     * until runWhenReady supplies one.
     */
    private void showBottomSheetDialog(SubscriptionBottomSheetData subscriptionBottomSheetData) {
        runWhenReady(activity -> showBottomSheet(subscriptionBottomSheetData, activity));
    }

    /**
     * Success callback of fetchRatings. The picker needs the activity and the main fragment, so it
     * waits for withMainContent.
     */
    private void showVariantPicker(Product product, ProductIssuesModelSpec productIssuesModelSpec) {
        withMainContent((activity, mainFragment) -> showVariantDialog(productIssuesModelSpec, product, activity, mainFragment));
    }

    private void notifyProductUpdate(Product product, Rating rating, String source) {
        // Product, rating and source are handed on unchanged to the main fragment.
        withMainContent((BaseActivity activity, ProductDetailsFragment mainFragment) -> mainFragment.onProductLinksLoaded(product, rating, source));
    }

    /**
     * The error code is ignored; only the message is shown.
     */
    private void showFailure(String message, int errorCode) {
        showErrorPopup(message);
    }

    private void showPhotoViewer(LoadMediaSourcesSuccessSpec loadMediaSourcesSuccessSpec) {
        // The cast assumes the main fragment implements LoadMediaSourcesListener; any other
        // fragment type throws ClassCastException here.
        withMainContent((activity, mainFragment) -> ((LoadMediaSourcesListener) mainFragment).onMediaSourcesLoaded(loadMediaSourcesSuccessSpec));
    }

    /**
     * count is the moreThan value from fetchPhotoVideos, not a dialog result.
     */
    private void handleDialogResult(int count, String message) {
        withMainContent((BaseActivity activity, ProductDetailsFragment mainFragment) -> handleCartResult(count, message, activity, mainFragment));
    }

    /**
     * Success callback of fetchFeedItems. Unlike fetchProductDetailsAndFeed, it uses untagged
     * withMainContent, sets no refresh schedule and applies no page spec before onProductLoaded.
     */
    private void handleFeedLoaded(Product product, ProductFeedService.ProductFeedResult productFeedResult) {
        withMainContent((BaseActivity activity, ProductDetailsFragment mainFragment) -> mainFragment.onProductLoaded(product));
    }

    /**
     * Failure callback of fetchFeedItems. The message and code reach onProductLoadFailed, the same
     * method the failure path of fetchProductDetailsAndFeed calls.
     */
    private void handleFeedError(String message, int errorCode) {
        withMainContent((BaseActivity activity, ProductDetailsFragment mainFragment) -> mainFragment.onProductLoadFailed(message, errorCode));
    }

    /**
     * Success callback of fetchExpressShipping. It goes through the explicit main-content tag,
     * while its self-ship counterpart uses untagged withMainContent.
     */
    private void handleExpressOptions(ProductRelatedItemsSpec response, int index, boolean expandItems) {
        // index and expandItems are not used; only the response goes to the fragment.
        withMainContentTag((BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) -> productDetailsFragment.onExpressItemsLoaded(response), "FragmentTagMainContent");
    }

    /**
     * Runs when an issue is picked in the variant dialog. Success builds the report-issue view for
     * that same product and issue, and failure shows the server's message in the error popup.
     */
    private void fetchShareInfo(Product product, ProductIssue productIssue) {
        // The issue id is taken from productIssue, so a null issue throws before the request is
        // sent.
        this.serviceClient2.getService(ReportIssueRequest.class).send(product, productIssue.getProductIssueType(), response -> handleShareResponse(product, productIssue, response), this::showErrorPopup);
    }

    /**
     * Failure callback of fetchExpressShipping. The fragment gets no message, only the two calls
     * below, in that order.
     */
    private void showExpressError(String message) {
        withMainContentTag((BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) -> {
            // The header is hidden before the failure callback runs, so the fragment's failure
            // handling sees the header already gone.
            productDetailsFragment.hideExpressHeader();
            productDetailsFragment.onExpressFeedFailed();
        }, "FragmentTagMainContent");
    }

    /**
     * index and expandItems are not used; only the response goes to the fragment.
     */
    private void handleSelfOptions(ProductRelatedItemsSpec response, int index, boolean expandItems) {
        // Success callback of fetchSelfShipOptions. It reaches the fragment through untagged
        // withMainContent.
        withMainContent((BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) -> productDetailsFragment.onSelfShipItemsLoaded(response));
    }

    /**
     * Failure callback of fetchSelfShipOptions. Unlike showExpressError, it leaves the express
     * header alone and passes no message on.
     */
    private void showSelfError(String message) {
        withMainContentTag((BaseActivity activity, ProductDetailsFragment mainFragment) -> mainFragment.onSelfShipItemsFailed(), "FragmentTagMainContent");
    }

    /**
     * Clears the cart session before requesting. Success shows its message in a dialog, and
     * failure shows the generic error popup.
     */
    final void fetchPriceWatchStatus(String productId, int limit, String pageId) {
        resetCartSession();
        // The product id, limit and page id go unchanged to ReportProductApi.reportProduct. Both
        // callbacks hide progress before showing anything.
        this.serviceClient2.getService(ReportProductApi.class).reportProduct(productId, limit, pageId, message -> showMessageDialog(message), message -> showGenericError(message));
    }

    /**
     * Message and code are ignored; the fragment is only told the share flow finished, so it can
     * reset its state.
     */
    private void handleShareError(String message, int errorCode) {
        withMainContent((BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) -> productDetailsFragment.onShareDialogHandled());
    }

    private void handleShareResponse(Product product, ProductIssue productIssue, ReportAnIssueViewSpec response) {
        // Success callback of fetchShareInfo. The fragment builds the report-issue view from the
        // product, the chosen issue and the server's view spec.
        withMainContent((BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) -> productDetailsFragment.showReportIssueView(product, productIssue, response));
    }

    /**
     * Does nothing for null. Shows a dialog when the config flag is on, otherwise an info message
     * with the title and body.
     */
    private void showNotification(final ProductInfo productInfo) {
        if (productInfo == null) {
            return;
        }
        if (AppConfig2.getInstance().isProductInfoDialogEnabled()) {
            // Unlike the other branch, this calls the activity directly and does not wait for
            // runWhenReady.
            getWishActivity().showDialog(ProductInfoDialog.newInstance(productInfo));
        } else {
            // This branch uses the title and the message. Calls from the first branch of
            // refreshProductInfo have already checked that both are non-null, but info fetched
            // from the server has not been checked.
            runWhenReady(new BaseWishFragment.WishCallback<BaseActivity>() {
                @Override
                public void onReady(BaseActivity activity) {
                    activity.showInfoMessage(productInfo.getTitle(), productInfo.getMessage());
                }
            });
        }
    }

    /**
     * Always reached from inside runWhenReady, so addToCartAndOpenCart receives a ready activity
     * here.
     */
    private void addToCartFlow(Cart cart, AuctionPrice auctionPrice, BaseActivity baseActivity) {
        hideProgress();
        addToCartAndOpenCart(baseActivity, cart, auctionPrice);
    }

    /**
     * Builds a full-screen sheet with the subscription data bound and zero inner and outer padding
     * on all four sides.
     */
    private void showBottomSheet(SubscriptionBottomSheetData subscriptionBottomSheetData, BaseActivity baseActivity) {
        hideProgress();
        BottomSheetBuilder bottomSheet = BottomSheetBuilder.create(baseActivity);
        bottomSheet.bind(subscriptionBottomSheetData);
        bottomSheet.setInnerPadding(0, 0, 0, 0);
        bottomSheet.setOuterPadding(0, 0, 0, 0);
        bottomSheet.setFullScreen(true);
        // show() is called last, so the sheet opens with the binding, padding and full-screen
        // settings already applied.
        bottomSheet.show();
    }

    private void handleCartResult(int dialogResult, String message, BaseActivity activity, ProductDetailsFragment fragment) {
        // Any nonzero value shows the error popup. The media-failed callback runs in every case,
        // including zero.
        if (dialogResult != 0) {
            showErrorPopup(message);
        }
        fragment.onMediaSourcesFailed();
    }

    /**
     * The issue-dialog callback in showVariantDialog comes here, and this method only forwards to
     * fetchShareInfo.
     */
    private void fetchShareDialogData(Product product, ProductIssue productIssue) {
        fetchShareInfo(product, productIssue);
    }

    /**
     * The dialog is created from getContext(), not from the supplied activity. Each pick triggers
     * a separate report-issue request.
     */
    private void showVariantDialog(ProductIssuesModelSpec productIssuesModelSpec, Product product, BaseActivity baseActivity, BaseMainFragment mainFragment) {
        // Choosing an issue in the dialog starts the report-issue request for that issue.
        ProductIssueDialog.create(getContext(), productIssuesModelSpec, productIssue -> fetchShareDialogData(product, productIssue)).show();
    }

    /**
     * Uses the ProductInfo already held when it has content, a title and a message. Otherwise it
     * fetches it again by pId. productInfo must be non-null.
     */
    public void refreshProductInfo(String pId, ProductInfo productInfo) {
        // All three conditions must hold. Info with content and a title but a null message goes to
        // the fetch branch, and so does info without content.
        if (productInfo.hasContent() && productInfo.getTitle() != null && productInfo.getMessage() != null) {
            showNotification(productInfo);
        } else {
            // The listener's parameter shadows the method's productInfo, so the code below works
            // only with the copy the server returned.
            this.serviceClient2.getService(ProductInfoService.class).request(pId, new ProductInfoService.Listener() {
                @Override
                public void onProductInfo(final ProductInfo productInfo) {
                    ProductDetailsPresenter.this.withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, ProductDetailsFragment>() {
                        @Override
                        public void onMainContentReady(BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) {
                            // The fragment is updated first, then the notification is shown from
                            // the freshly loaded info.
                            productDetailsFragment.onProductInfoLoaded(productInfo);
                            ProductDetailsPresenter.this.showNotification(productInfo);
                        }
                    });
                }
            }, new BaseApiService.ValueListener() {
                @Override
                public void onValue(String message) {
                    // A failed fetch shows the server's message in the error popup. The fragment
                    // is not updated and no notification is shown.
                    ProductDetailsPresenter.this.showErrorPopup(message);
                }
            });
        }
    }

    /**
     * True while a photo/video request is in flight, so despite its name it reports loading, not
     * loaded.
     */
    public boolean isDataLoaded() {
        return this.serviceClient2.getService(PhotoVideoService.class).isPending();
    }

    /**
     * True while either a save request for this product or any saved-products request is pending.
     */
    public boolean isItemSaved(String productId) {
        return this.serviceClient2.getService(SavedItemsService.class).hasPendingRequest();
    }

    @Override
    public void loadHeaderBanner(int position, String pId, int width, int height) {
        // position is not used. The error listener is null, so a failure gives no feedback.
        this.serviceClient2.getService(GetPbRelated.class).getPbRelated(pId, width, height, new GetPbRelated.PbRelatedCallback() {
            @Override
            public void onSuccess(final ProductRelatedItemsSpec relatedItemsSpec) {
                // Related items reach the fragment only through untagged withMainContent, after a
                // successful request.
                ProductDetailsPresenter.this.withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, ProductDetailsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity activity, ProductDetailsFragment mainFragment) {
                        mainFragment.onRelatedItemsLoaded(relatedItemsSpec);
                    }
                });
            }
        }, null);
    }

    public void fetchRatings(Product product) {
        // Fetches the branded issue spec and opens the variant/issue picker with it.
        this.serviceClient2.getService(FetchBrandedIssueSpecService.class).fetchBrandedIssueSpec(product, spec -> showVariantPicker(product, spec), this::showErrorPopup);
    }

    public void fetchProductFeed(String productId, Map<String, String> params) {
        // The true argument is passed through to requestUpdate. Success and failure are only
        // delivered to the fragment under the main content tag.
        this.serviceClient2.getService(ProductFeedService.class).requestUpdate(productId, true, params, new ProductFeedService.Listener() {
            @Override
            public void onProductFeed(final Product product, ProductFeedService.ProductFeedResult productFeedResult) {
                ProductDetailsPresenter.this.withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, ProductDetailsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) {
                        productDetailsFragment.onFeedProductLoaded(product);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.CodeErrorListener() {
            @Override
            public void onCodeError(String message, int code) {
                ProductDetailsPresenter.this.withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, ProductDetailsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) {
                        // The message and code from the failure are not forwarded, because
                        // onFeedProductFailed takes no arguments.
                        productDetailsFragment.onFeedProductFailed();
                    }
                }, "FragmentTagMainContent");
            }
        });
    }

    /**
     * Builds the polling runnable. Each run either shows the next text from the current schedule
     * or, once all texts are used, fetches a new schedule. It is posted at once only if a schedule
     * with a positive interval exists.
     */
    public void startFeedRefresh(final String productId) {
        getMainHandler().removeCallbacks(this.refreshRunnable);
        // The runnable captures productId. A later call with another id therefore changes which
        // product the schedule fetches use.
        this.refreshRunnable = new Runnable() {
            @Override
            public void run() {
                ProductDetailsPresenter.this.withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, ProductDetailsFragment>() {
                    // Installs a newly fetched schedule, shows its initial text and restarts the
                    // text index at 0. It re-posts only for a positive interval, so a schedule
                    // with interval 0 or less stops polling.
                    private void scheduleRefresh(ProductDetailsFragment fragment, RefreshSchedule refreshSchedule) {
                        ProductDetailsPresenter.this.refreshSchedule = refreshSchedule;
                        // A null schedule from the service sets no text and ends polling.
                        if (ProductDetailsPresenter.this.refreshSchedule != null) {
                            fragment.setRefreshText(ProductDetailsPresenter.this.refreshSchedule.getInitialText());
                        }
                        // Reset after the initial text is set, so the next run shows text 0 of the
                        // new list. With a two-text schedule, the next two runs show texts 0 and
                        // 1, and the third run fetches again.
                        ProductDetailsPresenter.this.refreshIndex = 0;
                        if (ProductDetailsPresenter.this.refreshSchedule != null && ProductDetailsPresenter.this.refreshSchedule.getRefreshInterval() > 0) {
                            ProductDetailsPresenter.this.getMainHandler().postDelayed(ProductDetailsPresenter.this.refreshRunnable, ProductDetailsPresenter.this.refreshSchedule.getRefreshInterval());
                        }
                    }

                    @Override
                    public void onMainContentReady(BaseActivity activity, ProductDetailsFragment fragment) {
                        FeedRefreshService refreshService = ProductDetailsPresenter.this.serviceClient2.getService(FeedRefreshService.class);
                        // Assumes refreshSchedule is non-null; a run without a schedule would
                        // throw here. With 3 texts, runs show texts 0, 1 and 2, and the fourth run
                        // fetches a new schedule.
                        if (ProductDetailsPresenter.this.refreshIndex < ProductDetailsPresenter.this.refreshSchedule.getTextList().size()) {
                            fragment.setRefreshText(ProductDetailsPresenter.this.refreshSchedule.getTextList().get(ProductDetailsPresenter.this.refreshIndex));
                            ProductDetailsPresenter owner = ProductDetailsPresenter.this;
                            // The index advances before the re-post check, so it moves on even
                            // when this run does not re-post.
                            owner.refreshIndex = 1 + owner.refreshIndex;
                            // Skips re-posting while a refresh request is pending, so a single
                            // fetch's callback is what restarts the cycle.
                            if (ProductDetailsPresenter.this.refreshSchedule != null && ProductDetailsPresenter.this.refreshSchedule.getRefreshInterval() > 0 && !refreshService.isPending()) {
                                ProductDetailsPresenter.this.getMainHandler().postDelayed(ProductDetailsPresenter.this.refreshRunnable, ProductDetailsPresenter.this.refreshSchedule.getRefreshInterval());
                                return;
                            }
                            // When this run does not re-post, nothing is queued from it. Polling
                            // resumes only through a pending fetch's callback or a later
                            // startFeedRefresh call.
                            return;
                        }
                        // The request's callback replaces the schedule and restarts the cycle. Its
                        // error listener is null, so a failed fetch ends polling.
                        refreshService.request(productId, newSchedule -> this.scheduleRefresh(fragment, newSchedule), null);
                    }
                }, "FragmentTagMainContent");
            }
        };
        // Each call makes a new runnable; any previously posted one is removed first, so
        // stopFeedRefresh can always remove the queued one.
        if (this.refreshSchedule != null && this.refreshSchedule.getRefreshInterval() > 0) {
            // Nothing is shown at once. With an interval of 5000, the first run, and so the first
            // text, comes 5000 ms after this call, since postDelayed counts in milliseconds.
            getMainHandler().postDelayed(this.refreshRunnable, this.refreshSchedule.getRefreshInterval());
        }
    }

    /**
     * Success hands product, rating and source to notifyProductUpdate. Failure goes to
     * showFailure, which shows only the message.
     */
    public void fetchProductLinks(String pid) {
        this.serviceClient2.getService(ProductLinksService.class).request(pid, (product, rating, source) -> notifyProductUpdate(product, rating, source), (message, code) -> showFailure(message, code));
    }

    public void fetchPhotoVideos(String startId, int moreThan, int totalCount) {
        // On failure, moreThan is passed as handleCartResult's result, so any nonzero value also
        // shows an error popup.
        this.serviceClient2.getService(PhotoVideoService.class).request(startId, moreThan, totalCount, spec -> showPhotoViewer(spec), message -> handleDialogResult(moreThan, message));
    }

    /**
     * Unlike fetchProductFeed, this calls request rather than requestUpdate, and on success it
     * also sets the indexing params, the refresh schedule and the page spec.
     */
    public void fetchProductDetailsAndFeed(final String pid, Map<String, String> params) {
        this.serviceClient2.getService(ProductFeedService.class).request(pid, params, new ProductFeedService.Listener() {
            @Override
            public void onProductFeed(final Product product, ProductFeedService.ProductFeedResult productFeedResult) {
                // Assumes productFeedResult is non-null; only its indexingParams may be null.
                IndexingParams indexingParams = productFeedResult.indexingParams;
                if (indexingParams != null) {
                    // Skipped for null, so params set by an earlier response stay when a later
                    // response has none.
                    ProductDetailsPresenter.this.setIndexingParams(indexingParams);
                }
                // The schedule is set before startFeedRefresh, because that method only posts when
                // a schedule already exists.
                ProductDetailsPresenter.this.refreshSchedule = product.getRefreshSchedule();
                // The product's schedule may be null. startFeedRefresh then still removes any
                // queued refresh runnable and posts nothing new.
                ProductDetailsPresenter.this.startFeedRefresh(pid);
                ProductDetailsPresenter.this.withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, ProductDetailsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) {
                        // The activity's page spec is applied before the fragment sees the
                        // product.
                        if (product.getPageSpec() != null) {
                            baseActivity.applyPageSpec(product.getPageSpec());
                        }
                        productDetailsFragment.onProductLoaded(product);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.CodeErrorListener() {
            @Override
            public void onCodeError(final String message, final int code) {
                ProductDetailsPresenter.this.withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, ProductDetailsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) {
                        productDetailsFragment.onProductLoadFailed(message, code);
                    }
                }, "FragmentTagMainContent");
            }
        });
    }

    public void fetchFeedItems(String productId) {
        // requestReload reports through handleFeedLoaded and handleFeedError; the feed result
        // itself is ignored.
        this.serviceClient2.getService(ProductFeedService.class).requestReload(productId, (product, result) -> handleFeedLoaded(product, result), (message, code) -> handleFeedError(message, code));
    }

    public void fetchExpressOptions(String pId, int count, long anchor) {
        // Feed type "express"; count and anchor are passed through unchanged.
        this.serviceClient2.getService(ExpressShippingService.class).requestFeed(pId, count, anchor, "express", new FeedService.Listener<Object>() {
            @Override
            public void onFeedLoaded(final ArrayList<Object> items, final boolean hasMore, final int totalCount, final FeedService.FeedResponse response) {
                ProductDetailsPresenter.this.withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, ProductDetailsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) {
                        productDetailsFragment.onExpressFeedLoaded(items, hasMore, totalCount);
                        // The reward toaster is only considered after the fragment has received
                        // the items.
                        ProductDetailsPresenter.this.trackBaseProductFeed(response);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String message) {
                ProductDetailsPresenter.this.withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, ProductDetailsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) {
                        // The failure message is not forwarded, because onExpressFeedFailed takes
                        // no arguments.
                        productDetailsFragment.onExpressFeedFailed();
                    }
                }, "FragmentTagMainContent");
            }
        });
    }

    public void fetchExpressShipping(String productId, int limit, long sessionId) {
        // The same service with "express" is used as the self-ship call uses with "self_1p". Only
        // the type string differs.
        this.serviceClient2.getService(ExpressShippingService.class).requestItems(productId, limit, sessionId, "express", (relatedItemsSpec, count, moreResults) -> handleExpressOptions(relatedItemsSpec, count, moreResults), s -> showExpressError(s));
    }

    public void fetchSelfShipOptions(String productId, int limit, int offset) {
        // offset goes into the same slot that fetchExpressShipping fills with its long sessionId.
        this.serviceClient2.getService(ExpressShippingService.class).requestItems(productId, limit, offset, "self_1p", (relatedItemsSpec, count, moreResults) -> handleSelfOptions(relatedItemsSpec, count, moreResults), s -> showSelfError(s));
    }

    public void fetchShareProductPrompt() {
        resetCartSession();
        // Both outcomes hide progress. Success hands the CommentPrompt to the fragment, and
        // failure shows the generic popup.
        this.serviceClient2.getService(ReportProductSpecService.class).fetchReportProductSpec(new ReportProductSpecService.ReportProductSpecCallback() {
            @Override
            public void onReportSpecLoaded(final CommentPrompt shareResult) {
                // Progress is hidden before waiting for the main content, so it clears even if no
                // fragment ever becomes available.
                ProductDetailsPresenter.this.hideProgress();
                ProductDetailsPresenter.this.withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, ProductDetailsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) {
                        productDetailsFragment.onShareProductPromptLoaded(shareResult);
                    }
                });
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String s) {
                ProductDetailsPresenter.this.hideProgress();
                // The server message is dropped; the generic error popup is shown instead.
                ProductDetailsPresenter.this.showErrorPopup(null);
            }
        });
    }

    /**
     * A null product sends a null product id to the share info request instead of failing here.
     */
    public void shareProduct(final Product p, final ShareInfoPromptSpec cfg) {
        String productId;
        if (p != null) {
            productId = p.getProductId();
        } else {
            productId = null;
        }
        // cfg is passed to the request unchanged. Failure goes to handleShareError, which only
        // tells the fragment the flow is done.
        this.serviceClient2.getService(ShareInfoPromptRequest.class).fetchShareInfoPrompt(productId, cfg, new ShareInfoPromptRequest.ShareInfoListener() {
            @Override
            public void onShareInfoLoaded(final ProductShareSpec productShareSpec) {
                ProductDetailsPresenter.this.withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, ProductDetailsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) {
                        // A spec that says not to show a dialog is skipped silently; only a null
                        // spec is reported. In both cases the fragment is told the flow is done.
                        if (productShareSpec != null && productShareSpec.getShouldShowState()) {
                            // The dialog's action reports the share to the fragment with the
                            // source string click_share_dialog.
                            Dialog shareProductDialog = new ProductShareDialog(baseActivity).configure(productShareSpec, () -> productDetailsFragment.onShareClicked("click_share_dialog"));
                            // Checked because configure's return value is used directly as the
                            // dialog.
                            if (shareProductDialog != null) {
                                shareProductDialog.show();
                            }
                        } else if (productShareSpec == null) {
                            CrashReporter.INSTANCE.reportException(new Exception("Share product prompt bottom dialog: Null response from server"));
                        }
                        productDetailsFragment.onShareDialogHandled();
                    }
                });
            }
        }, (message, code) -> handleShareError(message, code));
    }

    /**
     * p must be non-null; its id is read before the request is made.
     */
    public void showShareProductPrompt(final Product p, String triggerSource) {
        // resetCartSession runs before p is read, so a null p throws only after the reset has
        // happened.
        resetCartSession();
        // triggerSource is passed on unchanged. Success and failure both reach the fragment
        // through untagged withMainContent.
        this.serviceClient2.getService(GetShareSpecService.class).requestService(p.getProductId(), triggerSource, new GetShareSpecService.SuccessCallback() {
            @Override
            public void onSuccess(final ProductShareSpec productShareSpec) {
                ProductDetailsPresenter.this.withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, ProductDetailsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, final ProductDetailsFragment productDetailsFragment) {
                        // Progress is hidden before any branch, so every outcome, including the
                        // crash-reported ones, clears it.
                        ProductDetailsPresenter.this.hideProgress();
                        if (productShareSpec != null) {
                            if (productShareSpec.getShouldShowState()) {
                                // With a dialog, sharing waits for the user's action. Without one,
                                // the link is shared at once. Either way, a null link is reported
                                // instead of shared.
                                baseActivity.showDialog(ProductShareFragment.newInstance(productShareSpec, () -> {
                                    // The link is read when the dialog's action fires, from the
                                    // same spec the dialog was built from.
                                    if (productShareSpec.getLink() != null) {
                                        productDetailsFragment.shareProductLink(p, productShareSpec.getLink());
                                    } else {
                                        CrashReporter.INSTANCE.reportException(new Exception("Share product prompt dialog: Null link fetched from server for dialog content"));
                                    }
                                }));
                            } else if (productShareSpec.getLink() != null) {
                                productDetailsFragment.shareProductLink(p, productShareSpec.getLink());
                            } else {
                                CrashReporter.INSTANCE.reportException(new Exception("Share product prompt dialog: Null link fetched from server for dialog content"));
                            }
                        } else {
                            CrashReporter.INSTANCE.reportException(new Exception("Share product prompt dialog: Null response fetched from server for dialog content"));
                        }
                    }
                });
            }
        }, new BaseApiService.CodeErrorListener() {
            @Override
            public void onCodeError(String message, int code) {
                // The failure's message and code are not passed on. The fragment hears of the
                // failure through onSharePromptFailed, after progress is hidden.
                ProductDetailsPresenter.this.withMainContent(new BaseWishFragment.MainContentCallback<BaseActivity, ProductDetailsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) {
                        ProductDetailsPresenter.this.hideProgress();
                        productDetailsFragment.onSharePromptFailed();
                    }
                });
            }
        });
    }

    public void clearSavedState(String productId) {
        // Fire and forget; both listeners are null.
        this.serviceClient2.getService(ClearSavedStateService.class).request(productId, null, null);
    }

    public void fetchOfferStatus(String offerId) {
        // Both outcomes are ignored; the request only triggers server-side effects.
        this.serviceClient2.getService(OfferStatusService.class).request(offerId, new BaseApiService.CompletionListener() {
            @Override
            public void onComplete() {
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String message) {
            }
        });
    }

    public void removePriceWatch(String productId) {
        // The returned item drives the confirmation. A null item still turns price watch off, but
        // no dialog is shown, because showPriceWatchAddedDialog ignores null.
        this.serviceClient2.getService(PriceWatchRemoveService.class).request(productId, new PriceWatchRemoveService.Listener() {
            @Override
            public void onRemoved(final PriceWatchItem priceWatchItem) {
                ProductDetailsPresenter.this.withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, ProductDetailsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) {
                        // Price watch is turned off before the confirmation dialog built from the
                        // returned item is shown.
                        productDetailsFragment.setPriceWatchEnabled(false);
                        ProductDetailsPresenter.this.showPriceWatchAddedDialog(priceWatchItem);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String message) {
                // The string is resolved from the application context, so it does not depend on
                // this fragment still being attached.
                final String failedToRemove = WishApplication.getInstance().getString(R.string.price_watch_failed_to_remove);
                ProductDetailsPresenter.this.runWhenReady(new BaseWishFragment.WishCallback<BaseActivity>() {
                    @Override
                    public void onReady(BaseActivity activity) {
                        // The error dialog always shows the fixed removal-failure text, never the
                        // server's message.
                        activity.showDialog(DialogFactory.createErrorDialog(failedToRemove));
                    }
                });
            }
        });
    }

    public void clearRecentViews(String source) {
        // Fire and forget; both listeners are null.
        this.serviceClient2.getService(RemoveRatingDownvote.class).removeDownvote(source, null, null);
    }

    public void clearVariation(String source) {
        // Success and failure are both ignored.
        this.serviceClient2.getService(VariationService.class).request(source, new BaseApiService.CompletionListener() {
            @Override
            public void onComplete() {
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String message) {
            }
        });
    }

    /**
     * The config flag chooses between the titled bottom sheet and the product list bottom sheet.
     * Both receive the same list.
     */
    public void showBadgeDetails(List<BadgeSpec> list) {
        // The flag is read on every call, so a config change applies from the next call on.
        if (AppConfig2.getInstance().isBadgeBottomSheetEnabled()) {
            // This ListView is configured but never shown; the sheet gets its own adapter below.
            ListView badgeListView = new ListView(getContext());
            badgeListView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
            badgeListView.setSelector(R.color.transparent);
            badgeListView.setAdapter(new BadgeDescriptionAdapter(getContext(), list));
            // The sheet is created from getContext(), and its title comes from string resources.
            // The adapter it shows is built from the same list.
            WishBottomSheet bottomSheet = WishBottomSheet.create(getContext());
            bottomSheet.setTitleText(getString(R.string.badge_details_title));
            bottomSheet.setListAdapter(new BadgeDescriptionAdapter(getContext(), list));
            bottomSheet.show();
            return;
        }
        // This path uses getWishActivity() directly, with no runWhenReady. show() is then called
        // on whatever ProductListBottomSheet.show returns.
        ProductListBottomSheet.show(getWishActivity(), list).show();
    }

    /**
     * A new dialog is built on each call from the product list and the cart item list.
     */
    public void showBundleAddedDialog(ArrayList<Product> products, ArrayList<CartItem> cartItems) {
        final BundleAddedDialog dialog = BundleAddedDialog.newInstance(products, cartItems);
        // Nothing is shown when no dialog is created.
        if (dialog != null) {
            runWhenReady(new BaseWishFragment.WishCallback<BaseActivity>() {
                @Override
                public void onReady(BaseActivity activity) {
                    // Dismissal, not the dialog's result, marks the cart as updated. The onResult
                    // below does nothing.
                    activity.showDialog(dialog, new BaseDialogFragment.DialogListener() {
                        @Override
                        public void onDismissed(BaseDialogFragment dialogFragment) {
                            ProductDetailsPresenter.this.runWhenReady(new BaseWishFragment.WishCallback<BaseActivity>() {
                                @Override
                                public void onReady(BaseActivity activity) {
                                    // Only marks the cart as changed; this screen stays open,
                                    // unlike addToCartAndOpenCart.
                                    activity.getCartNotifier().setCartUpdated(true);
                                }
                            });
                        }

                        @Override
                        public void onResult(BaseDialogFragment dialogFragment, int result, Bundle data) {
                        }
                    });
                }
            });
        }
    }

    public void showPriceWatchLimitDialog(final PriceWatchItem item) {
        // A null item shows nothing and logs no impression.
        if (item != null) {
            // The title and message come from the item, and the button label comes from the
            // price_watch_go_to string.
            final DialogFactory limitDialog = DialogFactory.createMultiButtonDialog(item.getTitle(), item.getMessage(), getResources().getString(R.string.price_watch_go_to), R.drawable.main_button_selector);
            // The impression is logged as soon as the dialog is built, before runWhenReady, so it
            // is counted before the dialog actually appears.
            EventTracker.logEvent(EventTracker.EventName.IMPRESSION_PRICE_WATCH_ITEM_LIMIT_DIALOG);
            runWhenReady(new BaseWishFragment.WishCallback<BaseActivity>() {
                @Override
                public void onReady(final BaseActivity activity) {
                    activity.showDialog(limitDialog, new BaseDialogFragment.DialogListener() {
                        @Override
                        public void onResult(BaseDialogFragment dialogFragment, int result, Bundle data) {
                            EventTracker.logEvent(EventTracker.EventName.CLICK_PRICE_WATCH_ITEM_LIMIT_DIALOG_ACTION);
                            Intent intent = new Intent();
                            intent.setClass(activity, PriceWatchActivity.class);
                            // The price watch screen is told to show a back button through the
                            // ExtraShowBackButton extra.
                            intent.putExtra("ExtraShowBackButton", true);
                            // Started through the presenter's startActivity, not through the
                            // activity captured in onReady.
                            ProductDetailsPresenter.this.startActivity(intent);
                        }

                        @Override
                        public void onDismissed(BaseDialogFragment dialogFragment) {
                        }
                    });
                }
            });
        }
    }

    public void showPriceWatchAddedDialog(final PriceWatchItem item) {
        if (item != null) {
            // Needs a non-null item and a created dialog; otherwise nothing is shown.
            final PriceWatchAddedDialog priceWatchAddedDialog = PriceWatchAddedDialog.newInstance(item.getTitle(), item.getMessage(), item.getImageUrl());
            if (priceWatchAddedDialog != null) {
                runWhenReady(new BaseWishFragment.WishCallback<BaseActivity>() {
                    @Override
                    public void onReady(BaseActivity activity) {
                        activity.showDialog(priceWatchAddedDialog);
                    }
                });
            }
        }
    }

    /**
     * The title, message and prompt are handed to ReportProductAction together with this
     * presenter, and the action runs once the activity is ready.
     */
    public void postShareResult(String title, String message, CommentPrompt shareResult) {
        // ReportProductAction receives this presenter together with the share details.
        runWhenReady(new ReportProductAction(this, title, message, shareResult));
    }

    public void fetchWishSaver() {
        // The "wish_saver" key is sent with a null second argument. Success opens the full-screen
        // subscription sheet.
        this.serviceClient2.getService(BottomSheetApi.class).fetchBottomSheet("wish_saver", null, data -> showBottomSheetDialog(data), this::showErrorPopup);
    }

    public void stopFeedRefresh() {
        // Removes only the runnable stored by the latest startFeedRefresh.
        getMainHandler().removeCallbacks(this.refreshRunnable);
    }

    void submitProductRating(String productId, String feedbackId, Product.VoteType feedback) {
        // The feedback is always tagged with the PDP source.
        this.serviceClient2.getService(TranslationFeedback.class).submit(productId, feedbackId, feedback, TranslationFeedback.TranslationSource.PDP);
    }

    public void fetchVariantOptions(String productId, String variationId, String source, String pId, BundledProductsView.ContentCallback callback) {
        // The caller's ContentCallback is wrapped with this presenter in a ProductContentCallback,
        // which receives the success result.
        resetCartSession();
        // The fixed arguments 1, true and false are passed through as given. A failure is logged
        // and shown as an add-to-cart error.
        this.serviceClient2.getService(ProductDataService.class).request(productId, variationId, source, 1, true, false, pId, new ProductContentCallback(this, callback), (message, errorDetail) -> showAddToCartFailure(message, errorDetail));
    }

    public void fetchShippingOptions(String pid, String product, AuctionPrice price, String identifier, String coordinates, UpsellAddToCartService.UpsellEntryPoint upsellentrypoint) {
        resetCartSession();
        // The parameter named product is passed as a String alongside pid; the price is kept for
        // the item-added dialog that follows a success.
        this.serviceClient2.getService(UpsellAddToCartService.class).addToCart(pid, product, identifier, coordinates, upsellentrypoint, cart -> handleAddToCart(price, cart), message -> showAddToCartError(message));
    }

    /**
     * Adds the products to the wishlist the user picked; the page's wishlist button shows a
     * spinner until the answer comes.
     */
    public void addToWishlist(ArrayList<String> productIds, String wishlistId, final Product product) {
        // The spinner is turned on before the request is sent. Success and failure both turn it
        // off again, and failure also shows the server's message.
        setWishlistUpdating(product, true);
        this.serviceClient2.getService(AddToWishlistService.class).addProducts(productIds, wishlistId,
                () -> onWishlistUpdated(product),
                message -> {
                    setWishlistUpdating(product, false);
                    showErrorPopup(message);
                });
    }

    /**
     * Asks for a new wishlist's name and creates it holding the products.
     */
    public void showCreateWishlistDialog(final ArrayList<String> productIds, final Product product) {
        // The naming dialog waits for a ready activity. The products are sent only after a name
        // comes back.
        runWhenReady(new BaseWishFragment.WishCallback<BaseActivity>() {
            @Override
            public void onReady(BaseActivity activity) {
                activity.showDialog(new CreateWishlistDialogFragment(), new BaseDialogFragment.DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle data) {
                        // A missing Bundle and a missing name both give null, and null ends the
                        // flow with no request and no feedback.
                        String name = data != null ? data.getString(CreateWishlistDialogFragment.RESULT_NAME) : null;
                        if (name != null) {
                            setWishlistUpdating(product, true);
                            // The false argument and the product's own id are passed as given,
                            // together with the id list and the chosen name. The spinner stays on
                            // until one of the two callbacks runs.
                            ProductDetailsPresenter.this.serviceClient2.getService(CreateWishlistService.class).createWishlist(
                                    productIds, product.getProductId(), false, name,
                                    album -> onWishlistUpdated(product),
                                    message -> {
                                        setWishlistUpdating(product, false);
                                        showErrorPopup(message);
                                    });
                        }
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialogFragment) {
                    }
                });
            }
        });
    }

    /**
     * Uses the tagged main content. A value of true shows the spinner for this product id, and
     * false clears it.
     */
    private void setWishlistUpdating(Product product, boolean updating) {
        withMainContentTag((BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) ->
                productDetailsFragment.setWishlistUpdating(product.getProductId(), updating), "FragmentTagMainContent");
    }

    /**
     * The Product is marked in place before the spinner clears, so any code holding the same
     * object sees it as in a wishlist.
     */
    private void onWishlistUpdated(Product product) {
        product.setInWishlist(true);
        setWishlistUpdating(product, false);
    }

    /**
     * A single request decides the outcome. Success delivers the item along with whether the limit
     * was reached.
     */
    public void togglePriceWatch(String productId) {
        this.serviceClient2.getService(PriceWatchToggleService.class).request(productId, new PriceWatchToggleService.Listener() {
            @Override
            public void onToggled(final PriceWatchItem priceWatchItem, final boolean isLimitReached) {
                ProductDetailsPresenter.this.withMainContentTag(new BaseWishFragment.MainContentCallback<BaseActivity, ProductDetailsFragment>() {
                    @Override
                    public void onMainContentReady(BaseActivity baseActivity, ProductDetailsFragment productDetailsFragment) {
                        // When the limit is reached, the toggle does not enable price watch. The
                        // limit dialog is shown instead, with an action that opens the price watch
                        // list.
                        if (!isLimitReached) {
                            productDetailsFragment.setPriceWatchEnabled(true);
                            ProductDetailsPresenter.this.showPriceWatchAddedDialog(priceWatchItem);
                            return;
                        }
                        ProductDetailsPresenter.this.showPriceWatchLimitDialog(priceWatchItem);
                    }
                }, "FragmentTagMainContent");
            }
        }, new BaseApiService.ValueListener() {
            @Override
            public void onValue(String message) {
                // Resolved from the application context before waiting for the activity, the same
                // way as on the removal failure path.
                final String failedToAdd = WishApplication.getInstance().getString(R.string.price_watch_failed_to_add);
                ProductDetailsPresenter.this.runWhenReady(new BaseWishFragment.WishCallback<BaseActivity>() {
                    @Override
                    public void onReady(BaseActivity activity) {
                        activity.showDialog(DialogFactory.createErrorDialog(failedToAdd));
                    }
                });
            }
        });
    }
}
