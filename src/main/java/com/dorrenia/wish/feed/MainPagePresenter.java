/*
 * Loads the data behind the main shopping screen: feeds, wishlists, saved collections, free gifts,
 * coupons and info panels. Each public load method takes a service by class from the shared
 * serviceClient2 registry and passes it success and error callbacks. Those callbacks reach the
 * screen through withActivity, withMainContent, withMainContentTag or withContent, each typed to
 * the fragment the result is meant for, many under the tag FragmentTagMainContent. Failures end in
 * showPageError, showError or showErrorPopup, and fixed-size pages ask for 30 items. initServices
 * must build the registry before any load runs, onDestroyCleanup cancels its requests, and
 * currentPageId with the services' loading flags answers isLoadingFor.
 */
package com.dorrenia.wish.feed;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.browse.TypedBrowseItem;
import com.dorrenia.wish.activity.cart.emptycartfeed.EmptyCartFeedFragment;
import com.dorrenia.wish.activity.feed.collections.BaseCollectionFeedFragment;
import com.dorrenia.wish.activity.feed.collections.CollectionFeedFragment;
import com.dorrenia.wish.activity.feed.collections.CollectionTileProductsService;
import com.dorrenia.wish.activity.feed.collections.savedcollections.AddSavedCollectionService;
import com.dorrenia.wish.activity.feed.collections.savedcollections.GetSavedCollectionsTileService;
import com.dorrenia.wish.activity.feed.collections.savedcollections.RemoveSavedCollectionService;
import com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandFeedFragment;
import com.dorrenia.wish.activity.feed.newbranded.AuthorizedBrandProductsService;
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment;
import com.dorrenia.wish.activity.profile.wishlist.SelectWishlistDialogFragment;
import com.dorrenia.wish.activity.profile.wishlist.WishlistDialogFragment;
import com.dorrenia.wish.activity.profile.wishlist.WishlistFragment;
import com.dorrenia.wish.activity.search.pills.PopularSearchesSpec;
import com.dorrenia.wish.activity.subscription.SubscriptionActionLockDialogSpec;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.BaseApiService.CompletionListener;
import com.dorrenia.wish.api.service.BaseApiService.ValueListener;
import com.dorrenia.wish.api.service.commerce.KlarnaLearnMoreService;
import com.dorrenia.wish.api.service.ServiceRegistry;
import com.dorrenia.wish.api.service.commerce.ApplyPromoCodeService;
import com.dorrenia.wish.api.service.commerce.WishlistDeleteRequest;
import com.dorrenia.wish.api.service.commerce.FeedApi;
import com.dorrenia.wish.api.service.commerce.FollowWishlistService;
import com.dorrenia.wish.api.service.commerce.FreeGiftService;
import com.dorrenia.wish.api.service.commerce.GiftOptionsService;
import com.dorrenia.wish.api.service.commerce.GetPbRelated;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.api.service.InstallmentsLearnMoreService;
import com.dorrenia.wish.api.service.commerce.NonFilteredFeedApi;
import com.dorrenia.wish.api.service.commerce.PickupFeedService;
import com.dorrenia.wish.api.service.commerce.ProductDataService;
import com.dorrenia.wish.api.service.commerce.PromotedFeedService;
import com.dorrenia.wish.api.service.commerce.WishlistRenameApi;
import com.dorrenia.wish.api.service.commerce.SearchPillsService;
import com.dorrenia.wish.api.service.commerce.SecondaryFeedService;
import com.dorrenia.wish.api.service.commerce.StoriesFetcher;
import com.dorrenia.wish.api.service.commerce.UnfollowWishlistService;
import com.dorrenia.wish.api.service.commerce.WishlistFeedService;
import com.dorrenia.wish.api.service.commerce.WishlistFollowersService;
import com.dorrenia.wish.api.service.commerce.WishlistPageService;
import com.dorrenia.wish.api.service.commerce.WishlistService;
import com.dorrenia.wish.api.service.commerce.WishlistNameSuggestionService;
import com.dorrenia.wish.api.service.commerce.feed.FeedPageInfo;
import com.dorrenia.wish.api.service.commerce.feed.PaginatedFeedListener;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.feed.filter.FilterFragment;
import com.dorrenia.wish.data.datacenter.ConfigDataCenter;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.CartDiscountInfo;
import com.dorrenia.wish.data.model.CartExtraInfo;
import com.dorrenia.wish.model.CartItem;
import com.dorrenia.wish.model.CartPaymentInfo;
import com.dorrenia.wish.model.FeedFilter;
import com.dorrenia.wish.data.model.FeedSource;
import com.dorrenia.wish.model.GiftInCartFailureSpec;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.model.InstallmentsLearnMoreInfo;
import com.dorrenia.wish.model.KlarnaPayInFourLearnMoreInfo;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.model.PurchaseResult;
import com.dorrenia.wish.model.RowAdInfo;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.model.WishStoryHeaderSpec;
import com.dorrenia.wish.data.model.Wishlist;
import com.dorrenia.wish.dialog.bottomsheet.SuccessBottomSheet;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.BaseDialogFragment.DialogListener;
import com.dorrenia.wish.popup.freegift.FreeGiftAppliedDialog;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.shoppingparty.facebook.FacebookManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Bound to BaseActivity through MainPresenter. The helpers called without a receiver
 * (withActivity, withMainContent, withMainContentTag, withContent, getMainHandler, getString,
 * getResources, showOneClickBuy, addToCartWithSource, claimFreeGift, setIndexingParams,
 * checkDeferredDeepLinkOnLaunch) and the callback types WishCallback, MainContentCallback and
 * ContentCallback are inherited, since none is declared in this class.
 */
public class MainPagePresenter extends MainPresenter<BaseActivity> {
    /**
     * Every request in this class takes its service from this registry by class. In this class it
     * is assigned only in initServices, so a load method called before that would throw a
     * NullPointerException. onDestroyCleanup asks it to cancel all of its services.
     */
    protected ServiceRegistry serviceClient2;
    /**
     * Lets onPurchaseComplete show the free gift applied dialog at most once per presenter. It is
     * set to true before the dialog is requested, and nothing in this class sets it back to false.
     */
    private boolean purchaseCompleteShown = false;
    /**
     * Page id of the last load started by loadFeedPageWithCallback or loadWishlist; it stays 0
     * until one of them runs. isLoadingFor compares against it, and because both loads share this
     * one field, a later load for another page moves it for both.
     */
    private int currentPageId;

    /**
     * Handler.post places the deferred deep link check on the main thread's message queue instead
     * of calling it directly. It therefore runs after the dialog callback that triggered it has
     * returned.
     */
    private void refreshAfterPurchase() {
        getMainHandler().post(this::checkDeferredDeepLinkOnLaunch);
    }

    @Override
    protected void onDestroyCleanup() {
        // The base class cleans up first. Then every service taken from serviceClient2 is asked to
        // cancel its requests.
        super.onDestroyCleanup();

        serviceClient2.cancelAll();
    }

    @Override
    protected void initServices() {
        // Base services are initialised first, then a new registry is created. Every load method
        // below reads serviceClient2, so this must run before any of them.
        super.initServices();

        serviceClient2 = new ServiceRegistry();
    }

    @Override
    public void resetCartSession() {

        // Clearing is done on the activity. loadFreeGiftInfo, claimCouponBanner and the replace
        // choice in showGiftChoiceDialog call this before their cart requests go out.
        withActivity(new WishCallback<BaseActivity>() {

            @Override
            public void onReady(BaseActivity mainActivity) {
                mainActivity.clearCartSession();
            }
        });
    }

    public void loadRelatedFeed(int pageId, NonFilteredFeedApi.FeedRequest request) {
        // Asks for 30 items for pageId. The lambda passes the service's products, more flag, start
        // index and extra info on in that same order to showRelatedFeedContent. A failure goes to
        // showFeedError.
        serviceClient2.getService(NonFilteredFeedApi.class)
                .fetchFeed(pageId, 30, request,
                        (products, more, startIndex, extraInfo) -> showRelatedFeedContent(products, more, startIndex, extraInfo),
                        errorMessage -> showFeedError(pageId, errorMessage));
    }



    @Override
    public void showErrorPopup(final String errorMessage) {
        // Only an activity is needed here, not a particular fragment. The collection, branded
        // feed, saved collection, bottom sheet, coupon and info loaders send their errors through
        // this method.
        withActivity(new WishCallback<BaseActivity>() {

            @Override
            public void onReady(BaseActivity mainActivity) {
                mainActivity.showDialog(DialogFactory.createErrorDialog(errorMessage));
            }
        });
    }

    public void loadFeedPage(int pageId, int startIndex, FeedApi.FeedParams feedParams) {
        // Convenience form. With a null callback, results go into the main content feed, the right
        // drawer filters and the selection count instead of back to a caller.
        loadFeedPageWithCallback(pageId, startIndex, feedParams, null);
    }

    public void loadFeedPageWithCallback(int pageId, int startIndex, FeedApi.FeedParams feedParams,
                                         EmptyCartFeedFragment.FeedCallback feedCallback) {
        // A page other than 0 loads only when its params carry a header spec; page 0 skips the
        // check. The early return also leaves currentPageId unchanged. Example: pageId 3 with a
        // null headerSpec sends no request and returns.
        if ((pageId != 0) && (feedParams.headerSpec == null)) {
            return;
        }

        // Set before the request is sent, so that isLoadingFor(pageId) reports true while the
        // FeedApi call is in flight.
        currentPageId = pageId;

        serviceClient2.getService(FeedApi.class).fetchFeedWithCallback(
                startIndex, 30, feedParams,
                new FeedApi.FeedListener() {
                    @Override
                    public void onFeed(final ArrayList<Product> products, final int startIndex, final boolean more, final List<TypedBrowseItem> topCategories, final FeedApi.FeedExtraInfo extraInfo) {
                        // When the caller gave a callback, it alone receives the products, start
                        // index and more flag. The filters, both fragments and the selection count
                        // are left untouched in that case.
                        if (feedCallback != null) {
                            feedCallback.onFeed(products, startIndex, more);
                            return;
                        }

                        withMainContentTag(new MainContentCallback<BaseActivity, com.dorrenia.wish.feed.FeedFilter>() {
                            @Override
                            public void onMainContentReady(BaseActivity mainActivity, com.dorrenia.wish.feed.FeedFilter feedFragment) {
                                // The filter list counts only when it is non-null and non-empty. A
                                // single filter is applied only when the list gives nothing, and
                                // hasFilters passed to addProducts then stays false. Example: an
                                // empty list with singleFilter set calls setSingleFilter and then
                                // adds the products with hasFilters false.
                                boolean hasFilters = extraInfo.filters != null && extraInfo.filters.size() > 0;
                                if (hasFilters) {
                                    feedFragment.setFilters(extraInfo);
                                } else if (extraInfo.singleFilter != null) {
                                    feedFragment.setSingleFilter(extraInfo.singleFilter);
                                }
                                // The products go in at the page's startIndex with the more flag
                                // and the extra info. The two null slots are passed as given.
                                feedFragment.addProducts(pageId, products, startIndex, more, hasFilters, null, extraInfo, null);
                            }
                        }, "FragmentTagMainContent");

                        // The right drawer is found by the tag FragmentTagRightDrawer. It receives
                        // the same filters as the main feed, but as a plain list.
                        withMainContentTag(new MainContentCallback<BaseActivity, FilterFragment>() {
                            @Override
                            public void onMainContentReady(BaseActivity mainActivity, FilterFragment filterFragment) {
                                // Recomputed inside this separate callback using the same rule as
                                // the main feed's check.
                                boolean hasFilters = extraInfo.filters != null && extraInfo.filters.size() > 0;
                                if (hasFilters) {
                                    filterFragment.setFilters(extraInfo.filters);
                                } else if (extraInfo.singleFilter != null) {
                                    // The plain name FeedFilter here is the imported model class,
                                    // because a single-type import hides the same-package
                                    // com.dorrenia.wish.feed.FeedFilter; that is why the fragment
                                    // type is written out in full throughout this class. A lone
                                    // singleFilter becomes a one-item list, so an empty filter
                                    // list with singleFilter set gives a list of size 1.
                                    ArrayList<FeedFilter> filters = new ArrayList<>();
                                    filters.add(extraInfo.singleFilter);
                                    filterFragment.setFilters(filters);
                                }
                            }
                        }, "FragmentTagRightDrawer");
                        // Runs after a successful page and again on failure below, but not when
                        // feedCallback took the result.
                        updateSelectionCountAfterLoad();
                    }
                },
                new ValueListener() {
                    @Override
                    public void onValue(final String errorMessage) {

                        if (feedCallback != null) {
                            // With a caller callback, the error only reports the start index back.
                            // No dialog is shown and the feed is not marked as errored.
                            feedCallback.onError(startIndex);
                            return;
                        }

                        // showPageError shows a dialog only when startIndex is 0, and it always
                        // marks pageId as errored on the main feed.
                        showPageError(pageId, startIndex, errorMessage);
                        updateSelectionCountAfterLoad();
                    }
                });
    }

    public void loadSecondaryFeed(final FeedSource feedSource, final int startIndex, SecondaryFeedService.SecondaryFeedRequest request) {
        // Pages of 30 from feedSource. Items stay as plain objects and go to whatever
        // BaseFeedFragment the main content callback receives.
        serviceClient2.getService(SecondaryFeedService.class).fetchSecondaryFeed(
                feedSource,
                startIndex,
                30,
                request,
                new PaginatedFeedListener<Object>() {
                    @Override
                    public void onFeed(ArrayList<Object> items, boolean more, int startIndex, FeedPageInfo pageInfo) {
                        withMainContentTag(new MainContentCallback<BaseActivity, BaseFeedFragment>() {
                            @Override
                            public void onMainContentReady(BaseActivity mainActivity, BaseFeedFragment baseFeedFragment) {
                                // The page info is given to the fragment before the items, so it
                                // is already set when onItemsLoaded runs for list 0.
                                baseFeedFragment.onServiceResult(pageInfo);
                                baseFeedFragment.onItemsLoaded(0, items, startIndex, more);
                            }
                        }, "FragmentTagMainContent");
                    }                },
                new ValueListener() {
                    @Override
                    public void onValue(final String error) {
                        // showErrorFor reports the failure against page 0 and shows a dialog only
                        // when this startIndex is 0.
                        showErrorFor(startIndex, error);
                    }
                });
    }

    void loadHeaderBannerSection() {
        // Fetches the story header. A result is set on the main feed, and an error clears the
        // header without showing any message.
        serviceClient2.getService(StoriesFetcher.class)
                .fetchStories(
                        headerBannerSpec -> showHeaderBanner(headerBannerSpec),
                        error -> onHeaderBannerError(error));
    }

    public void showFreeGiftAppliedModal(final Product gifterProduct, final PurchaseResult purchaseResult,
                                         final DialogListener listener) {
        // The impression event is logged on every call. The first-success event goes through
        // logEventOnceIfSignedIn instead.
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MOBILE_FREE_GIFT_APPLIED_MODAL);
        EventTracker.logEventOnceIfSignedIn(EventTracker.EventName.IMPRESSION_FIRST_FREE_GIFT_SUCCESS);
        withActivity(new WishCallback<BaseActivity>() {
            @Override
            public void onReady(BaseActivity mainActivity) {
                // The dialog's title and its two text lines come from the purchase result's cart
                // id, payment id and order id, in that order. The caller's listener receives the
                // dialog's result.
                String title = purchaseResult.getCartId();
                String cartInformationText =
                        purchaseResult.getPaymentId();
                String additionalInformationText =
                        purchaseResult.getOrderId();
                mainActivity.showDialog(FreeGiftAppliedDialog.create(
                        gifterProduct, title, cartInformationText,
                        additionalInformationText), listener);
            }});
    }

    public void showAddedToWishlistSheet(final Product product, final String wishlistName) {
        // Runs inside a BaseFeedFragment main content callback but uses only the activity. The
        // fragment is not touched.
        withMainContent(new MainContentCallback<BaseActivity, BaseFeedFragment>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, BaseFeedFragment baseFeedFragment) {
                SuccessBottomSheet sheet = SuccessBottomSheet.create(mainActivity);
                // The title is the item_add_to_wishlist_popup_text string formatted with
                // wishlistName.
                sheet.setTitleText(mainActivity.getString(R.string.item_add_to_wishlist_popup_text, wishlistName));
                sheet.setImage(product.getImage());
                // The sheet schedules its own dismissal with 2000L. Its action button is hidden,
                // so it only shows the message and the product image.
                sheet.scheduleDismiss(2000L);
                sheet.hideActionButton();
                sheet.show();
            }
        });
    }

    public void loadWishlist(final int pageId, final String cid, final int startIndex, WishlistFeedService.WishlistFeedListener listener) {
        // Recorded before the request so isLoadingFor treats the wishlist feed as busy only for
        // this pageId.
        currentPageId = pageId;
        // Asks for 30 items of wishlist cid starting at startIndex. The caller's listener goes to
        // the service together with two lambdas: showWishlistPage for results and
        // onWishlistLoadError, which reuses showPageError, for failures.
        serviceClient2.getService(WishlistFeedService.class).fetchWishlistFeed(
                cid, startIndex, 30, listener,
                (productFeed, totalCount, productInfo) -> showWishlistPage(pageId, startIndex, cid, productFeed, totalCount, productInfo),
                error -> onWishlistLoadError(pageId, startIndex, error));
    }

    public void loadExpressInfo() {
        // Fetches learn-more info for the empty cart feed fragment. A failure shows a popup
        // through onExpressError.
        serviceClient2.getService(KlarnaLearnMoreService.class).fetchKlarnaLearnMore(
                expressInfo -> showExpressInfo(expressInfo),
                error -> onExpressError(error));
    }

    public void loadSubscriptions() {
        // Fetches installments learn-more info and hands it to the empty cart feed fragment
        // through showSubscriptionInfo. A failure shows a popup.
        serviceClient2.getService(InstallmentsLearnMoreService.class).getInstallmentsLearnMore(
                subscriptionInfo -> showSubscriptionInfo(subscriptionInfo),
                error -> onSubscriptionError(error));
    }

    public void loadSelfPickedFeed(final int pageId, final int startIndex, final int limit, FeedApi.FeedParams feedParams) {
       // Loads the pickup feed of kind self_1p with the caller's limit. Success filters the items
       // in showSelfPickedFeed, and failure goes through handleSelfPickedError to showPageError.
       serviceClient2.getService(PickupFeedService.class)
               .fetchPickupFeed(feedParams.headerSpec, startIndex, limit, "self_1p",
                       (feed, moreItems, totalResults, feedPageInfo) -> showSelfPickedFeed(pageId, feed, moreItems, totalResults, feedPageInfo),
                       error -> handleSelfPickedError(pageId, startIndex, error));
    }

    /**
     * Same as loadSelfPickedFeed, but for the "express" kind. Errors go to
     * ShowDetailsCallback rather than the self-picked handler.
     */
    public void loadExpressFeed(final int pageId, final int startIndex, final int limit, FeedApi.FeedParams feedParams) {
       serviceClient2.getService(PickupFeedService.class)
               .fetchPickupFeed(feedParams.headerSpec, startIndex, limit, "express",
                       new PaginatedFeedListener<Object>() {
                           @Override
                           public void onFeed(final ArrayList<Object> feed, final boolean moreItems, final int totalResults, final FeedPageInfo feedPageInfo) {
                               // The page info must be non-null, because its title is read here
                               // before any fragment is looked up.
                               final String title = feedPageInfo.title;
                               withMainContentTag(new MainContentCallback<BaseActivity, com.dorrenia.wish.feed.FeedFilter>() {
                                   @Override
                                   public void onMainContentReady(BaseActivity mainActivity, com.dorrenia.wish.feed.FeedFilter productFeedFragment) {
                                       ArrayList<Product> products = new ArrayList<>();
                                       // Only Product instances are kept, in their original order.
                                       // Example: a page of three items whose middle one is some
                                       // other type yields two products, while totalResults and
                                       // moreItems pass through unchanged.
                                       for (Object o : feed) {
                                           if (o instanceof Product) {
                                               products.add((Product) o);
                                           }
                                       }
                                       productFeedFragment.showProducts(pageId, products, totalResults, moreItems, title);
                                   }
                               }, "FragmentTagMainContent");
                           }
                       }, new ShowDetailsCallback(this, pageId, startIndex));
    }

    public void loadHeaderBanner(final int pageId, String entryTitle, final int startIndex, final int limit) {
        // Requests items related to entryTitle at startIndex with the caller's limit. Results go
        // to a FeedLoadCallback built from this presenter and the page values.
        serviceClient2.getService(GetPbRelated.class)
                .getPbRelated(entryTitle, startIndex, limit,
                        new FeedLoadCallback(this, pageId, startIndex, limit),
                        new ValueListener() {
                            @Override
                            public void onValue(String value) {
                                // Uses withMainContent without a tag. A failure marks pageId as
                                // errored on the feed and shows no dialog.
                                withMainContent(new MainContentCallback<BaseActivity, com.dorrenia.wish.feed.FeedFilter>() {
                                    @Override
                                    public void onMainContentReady(BaseActivity mainActivity, com.dorrenia.wish.feed.FeedFilter feedFragment) {
                                        feedFragment.handleLoadingErrored(pageId);
                                    }
                                });
                            }
                        });
    }

    public void loadBottomSheet(final String bottomSheetId) {
        // Sends bottomSheetId to the add-saved-collection request. On success showBottomSheet
        // shows a confirmation sheet and refreshes the saved state; on failure a popup is shown.
        serviceClient2.getService(AddSavedCollectionService.class)
                .addCollection(
                        bottomSheetId,
                        bottomSheetSpec -> showBottomSheet(bottomSheetSpec),
                        error -> onBottomSheetError(error));
    }

    public void loadProductDetails(final int pageId, final int startIndex, final FeedApi.FeedParams feedParams) {
        // The request is sent only from inside this ProductDetailsFragment callback, so nothing is
        // fetched unless that callback runs.
        withMainContentTag(new MainContentCallback<BaseActivity, ProductDetailsFragment>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, final ProductDetailsFragment productDetailsFragment) {
                // Asks for one page of 30, passed here as the long 30L, of the pickup feed under
                // the params' header spec.
                serviceClient2.getService(PickupFeedService.class).fetchPickupFeedPage(
                        feedParams.headerSpec,
                        startIndex,
                        30L,
                        new PaginatedFeedListener<Object>() {
                            @Override
                            public void onFeed(final ArrayList<Object> products, final boolean more,
                                               final int startIndex, FeedPageInfo pageInfo) {
                                // The result looks the fragment up again instead of reusing the
                                // one captured above, so it reaches whichever
                                // ProductDetailsFragment is current when the response arrives.
                                withMainContentTag(new MainContentCallback<BaseActivity, ProductDetailsFragment>() {
                                    @Override
                                    public void onMainContentReady(BaseActivity mainActivity, ProductDetailsFragment productDetailsFragment) {
                                        productDetailsFragment.setProducts(products, more, startIndex);
                                    }
                                }, "FragmentTagMainContent");
                            }
                        },
                        new ValueListener() {
                            @Override
                            public void onValue(String error) {
                                withMainContentTag(new MainContentCallback<BaseActivity, ProductDetailsFragment>() {
                                    @Override
                                    public void onMainContentReady(BaseActivity mainActivity, ProductDetailsFragment productDetailsFragment) {
                                        // A failed request leaves the details fragment in its
                                        // empty state, with no dialog.
                                        productDetailsFragment.showEmptyState();
                                    }
                                }, "FragmentTagMainContent");
                            }
                        });
            }
        }, "FragmentTagMainContent");
    }

    public void loadGiftOptions(final ArrayList<String> freeGiftProductIds,
                                final String gifterProductId,
                                final Product gifterProduct) {
        // Fetches options for the listed free gift product ids on behalf of gifterProductId.
        // Results go to a GiftOptionsListener holding this presenter and the gifter product;
        // errors go to showError.
        serviceClient2.getService(GiftOptionsService.class).fetchGiftOptions(
                freeGiftProductIds,
                gifterProductId,
                new GiftOptionsListener(this, gifterProduct),
                new ValueListener() {
                    @Override
                    public void onValue(String error) {
                        showError(error);
                    }
                });
    }

    public void loadSavedCollections(final int pageId, final int startIndex, final int limit) {
        // Loads saved collection tiles from startIndex with the caller's limit.
        // showSavedCollections adds them to the main feed for pageId, and errors show a popup.
        serviceClient2.getService(GetSavedCollectionsTileService.class).fetchCollections(
                startIndex,
                limit,
                savedCollectionsResponse -> showSavedCollections(pageId, savedCollectionsResponse),
                error -> onSavedCollectionsError(error));
    }

    public void loadSearchPills() {
        serviceClient2.getService(SearchPillsService.class).fetchSearchPills(
                new SearchPillsService.SearchPillsListener() {
                    @Override
                    public void onPills(final ArrayList<String> pills,
                                        final ArrayList<Product> topProducts,
                                        final ArrayList<Product> newProducts,
                                        final String newProductsTitle,
                                        final ArrayList<Product> trendingProducts,
                                        final RowAdInfo rowAdInfo,
                                        final PopularSearchesSpec popularSearchesSpec) {
                        // Of the whole pills response, only the top and trending product lists
                        // reach the empty cart feed fragment. An error is dropped by the empty
                        // handler below, with no feedback.
                        withMainContentTag(
                                new MainContentCallback<BaseActivity, EmptyCartFeedFragment>() {
                                    @Override
                                    public void onMainContentReady(BaseActivity mainActivity, EmptyCartFeedFragment emptyCartFeedFragment) {
                                        emptyCartFeedFragment.setRecentProducts(topProducts, trendingProducts);
                                    }
                                },
                                "FragmentTagMainContent");
                    }
                },
                new ValueListener() {
                    @Override
                    public void onValue(String error) {
                    }
                });
    }

    /**
     * A feed tile's add to cart (BaseFeedFragment.startAddToCart): the chosen variation goes in
     * with its quantity through the cart request that then shows one-click buy, priced from the
     * product's original price.
     */
    public void requestAddToCart(Product product, String variationId, String retailPrice, int quantity,
                                 String variationColor, String shippingOptionId, AddToCartSource source,
                                 String originalPrice, Bundle clickTrackingParams,
                                 com.dorrenia.wish.activity.cart.oneclickbuy.OneClickBuyFragment.DismissCallback dismissCallback,
                                 com.dorrenia.wish.activity.cart.CartServiceFragment.AddToCartCallback callback) {
        addToCartWithSource(product, variationId, null, quantity, null, product.getOriginalPrice(), source,
                null, clickTrackingParams, dismissCallback, callback);
    }

    /**
     * Claims a free gift store product picked from a feed (AddToCartSource.FREE_GIFT_STORE_UA);
     * the claim takes no shipping option and no price to show.
     */
    public void requestAddToCartFlow(String productId, String variationId, String shippingOptionId) {
        claimFreeGift(productId, variationId, null);
    }

    public void loadFreeGiftInfo(String giftId, String giftSource) {
        // The cart session is cleared before the gift is requested. The two boolean arguments are
        // passed as false and then true, and both outcomes start by hiding progress in their
        // handlers.
        resetCartSession();
        serviceClient2.getService(FreeGiftService.class).fetchFreeGift(
                giftId,
                giftSource,
                false,
                true,
                purchaseResult -> handleFreeGiftResult(purchaseResult),
                (failureSpec, errorMessage) -> handleFreeGiftError(giftId, giftSource, failureSpec, errorMessage));
    }

    public void loadWishlistItems(String wishlistId) {
        // Fetches one wishlist and its two share flags and passes all three to the
        // WishlistFragment. A failure reports page 0 with startIndex 0, so an error dialog is
        // shown.
        serviceClient2.getService(WishlistService.class).fetchWishlist(
                wishlistId,
                new WishlistService.WishlistListener() {
                    @Override
                    public void onWishlist(final Wishlist wishlist, final boolean shareable,
                                           final boolean shareShareable) {
                        withMainContentTag(new MainContentCallback<BaseActivity, WishlistFragment>() {
                            @Override
                            public void onMainContentReady(BaseActivity mainActivity, WishlistFragment wishlistFragment) {
                                wishlistFragment.updateWishlist(wishlist, shareable, shareShareable);
                            }
                        }, "FragmentTagMainContent");
                    }
                },
                new ValueListener() {
                    @Override
                    public void onValue(String error) {
                        showErrorFor(0, error);
                    }
                });
    }

    public void confirmDeleteWishlist(final Wishlist wishlist, final int itemCount) {
        withActivity(new WishCallback<BaseActivity>() {
            @Override
            public void onReady(BaseActivity mainActivity) {
                // A wishlist that still has items is refused with an error dialog. Only an
                // itemCount of 0 or less reaches the confirm dialog.
                if (itemCount > 0) {
                    mainActivity.showDialog(DialogFactory.createErrorDialog(getString(R.string.wishlist_deleted_error)));
                    return;
                }
                mainActivity.showDialog(DialogFactory.createConfirmDialog(
                        mainActivity.getString(R.string.delete_entire_wishlist),
                        mainActivity.getString(R.string.are_you_sure_delete_wishlist)), new DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialog, int which, Bundle results) {
                        // Only result 1 from the confirm dialog sends the delete; any other
                        // result, or a dismissal, does nothing. After success the main feed
                        // fragment is told the wishlist was deleted, and errors go to showError.
                        if (which == 1) {
                            serviceClient2.getService(WishlistDeleteRequest.class).deleteWishlist(
                                    wishlist.getId(),
                                    new CompletionListener() {
                                        @Override
                                        public void onComplete() {
                                            withMainContentTag(new MainContentCallback<BaseActivity, BaseFeedFragment>() {
                                                @Override
                                                public void onMainContentReady(BaseActivity mainActivity, BaseFeedFragment baseFeedFragment) {
                                                    baseFeedFragment.onWishlistDeleted();
                                                }
                                            }, "FragmentTagMainContent");
                                        }
                                    },
                                    new ValueListener() {
                                        @Override
                                        public void onValue(String error) {
                                            showError(error);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialog) {
                    }
                });
            }
        });
    }

    public void deleteWishlist(String wishlistId, boolean isFollowing) {
        // The flag chooses the request. True sends followWishlist and then calls
        // updateWishlist(null, true, true); false sends unfollowWishlist and then calls
        // updateWishlist(null, false, true). Either failure reports page 0 with startIndex 0, so
        // an error dialog appears.
        if (isFollowing) {
            serviceClient2.getService(FollowWishlistService.class).followWishlist(
                    wishlistId,
                    new CompletionListener() {
                        @Override
                        public void onComplete() {
                            withMainContentTag(new MainContentCallback<BaseActivity, WishlistFragment>() {
                                @Override
                                public void onMainContentReady(BaseActivity mainActivity, WishlistFragment wishlistFragment) {
                                    wishlistFragment.updateWishlist(null, true, true);
                                }
                            }, "FragmentTagMainContent");
                        }
                    },
                    new ValueListener() {
                        @Override
                        public void onValue(String error) {
                            showErrorFor(0, error);
                        }
                    });
        } else {
            serviceClient2.getService(UnfollowWishlistService.class).unfollowWishlist(
                    wishlistId,
                    new CompletionListener() {
                        @Override
                        public void onComplete() {
                            withMainContentTag(new MainContentCallback<BaseActivity, WishlistFragment>() {
                                @Override
                                public void onMainContentReady(BaseActivity mainActivity, WishlistFragment wishlistFragment) {
                                    wishlistFragment.updateWishlist(null, false, true);
                                }
                            }, "FragmentTagMainContent");
                        }
                    },
                    new ValueListener() {
                        @Override
                        public void onValue(String error) {
                            showErrorFor(0, error);
                        }
                    });
        }
    }

    public void loadWishlistPage(String wishlistId, final int startIndex) {
        // Pages of 30 from the wishlist fill list 0 of the main feed. A failure marks page 0 as
        // errored and shows a dialog only when startIndex is 0.
        serviceClient2.getService(WishlistPageService.class).fetchWishlistPage(
                wishlistId,
                startIndex,
                30,
                new WishlistPageService.WishlistPageListener() {
                    @Override
                    public void onPage(final ArrayList<Product> products, final boolean more,
                                       final int startIndex) {
                        withMainContentTag(new MainContentCallback<BaseActivity, com.dorrenia.wish.feed.FeedFilter>() {
                            @Override
                            public void onMainContentReady(BaseActivity mainActivity, com.dorrenia.wish.feed.FeedFilter feedFragment) {
                                feedFragment.onItemsLoaded(0, products, startIndex, more);
                            }
                        }, "FragmentTagMainContent");
                    }
                },
                new ValueListener() {
                    @Override
                    public void onValue(String error) {
                        showErrorFor(startIndex, error);
                    }
                });
    }

    public void openWishlistDialog(final ArrayList<String> extraInfo,
                                   final Product product) {
        // A new dialog is created on every call. extraInfo must hold at least one entry, because
        // its first entry becomes the dialog's wishlist id.
        final WishlistDialogFragment wishlistDialogFragment =
                new WishlistDialogFragment();
        withActivity(new WishlistMoveCallback(this,
                wishlistDialogFragment, extraInfo, product));
        // The id is set after withActivity has been given the WishlistMoveCallback carrying the
        // dialog, extraInfo and product.
        wishlistDialogFragment.setWishlistId(extraInfo.get(0));
    }

    public void openWishlistPicker(final ArrayList<String> extraInfo) {
        // A new picker dialog is passed, with extraInfo, to a WishlistAddCallback run through
        // withActivity.
        final SelectWishlistDialogFragment selectWishlistDialogFragment =
                new SelectWishlistDialogFragment();
        withActivity(new WishlistAddCallback(this, selectWishlistDialogFragment, extraInfo));
    }

    public void loadSavedCollectionItems(String id) {
        // Sends id to the remove-saved-collection request. On success hideWishlistLoading
        // refreshes the saved state with false; on failure a popup is shown.
        serviceClient2.getService(RemoveSavedCollectionService.class).removeCollection(
                id,
                () -> hideWishlistLoading(),
                error -> onCollectionsError(error));
    }

    public void showWishlistRename(final ArrayList<String> extraInfo, final String name) {
        // extraInfo and name are handed to a RemoveProductsCallback run through withActivity.
        withActivity(new RemoveProductsCallback(this, extraInfo, name));
    }

    /**
     * Loads the signed-in user's own wishlists, 30 per page. They are delivered only if the
     * dialog showing is a SelectWishlistDialogFragment.
     */
    public void loadWishlistFollowers(final int startIndex) {
        // The current user's id from the profile data center is what the request is sent for. The
        // values 1 and false are passed through as given.
        final String userId = ProfileDataCenter.getInstance().getUserId();
        serviceClient2.getService(WishlistFollowersService.class).fetchWishlistFollowers(
                userId,
                startIndex,
                30,
                1,
                false,
                new WishlistFollowersService.WishlistFollowersListener() {
                    @Override
                    public void onFollowers(final ArrayList<Wishlist> wishlists,
                                            final int totalCount, final boolean more) {
                        withContent(new ContentCallback<BaseActivity, BaseDialogFragment>() {
                            @Override
                            public void onContentReady(BaseActivity mainActivity, BaseDialogFragment baseDialogFragment) {
                                // The result is applied only when the current content is a
                                // SelectWishlistDialogFragment. The second argument is the next
                                // offset and the third is true once no more pages remain. Example:
                                // startIndex 30 with 12 wishlists and more false gives 42 and
                                // true.
                                if (baseDialogFragment instanceof SelectWishlistDialogFragment) {
                                    ((SelectWishlistDialogFragment) baseDialogFragment).showWishlists(
                                            wishlists, startIndex + wishlists.size(), !more);
                                }
                            }
                        });
                    }
                },
                new ValueListener() {
                    @Override
                    public void onValue(final String error) {
                        withContent(new ContentCallback<BaseActivity, BaseDialogFragment>() {
                            @Override
                            public void onContentReady(BaseActivity mainActivity, BaseDialogFragment baseDialogFragment) {
                                // The error dialog is requested first, then the current dialog is
                                // dismissed whatever its type.
                                showError(error);
                                baseDialogFragment.dismissDialog();
                            }
                        });
                    }
                });
    }

    public void loadWishlistTags(String id) {
        // Fetches name suggestions for id. They go to the current dialog only if it is a
        // WishlistDialogFragment, and errors are ignored.
        serviceClient2.getService(WishlistNameSuggestionService.class).fetchNameSuggestions(
                id,
                new WishlistNameSuggestionService.NameSuggestionCallback() {
                    @Override
                    public void onSuggestionsLoaded(final ArrayList<String> tags) {
                        withContent(new ContentCallback<BaseActivity, BaseDialogFragment>() {
                            @Override
                            public void onContentReady(BaseActivity mainActivity, BaseDialogFragment baseDialogFragment) {
                                if (baseDialogFragment instanceof WishlistDialogFragment) {
                                    ((WishlistDialogFragment) baseDialogFragment).setTags(tags);
                                }
                            }
                        });
                    }
                },
                new ValueListener() {
                    @Override
                    public void onValue(String error) {
                    }
                });
    }

    public void renameWishlist(final Wishlist wishlist) {
        final WishlistDialogFragment wishlistDialogFragment =
                new WishlistDialogFragment();
        withActivity(new WishCallback<BaseActivity>() {

            @Override
            public void onReady(BaseActivity mainActivity) {
                // The rename dialog is shown first, and its current name is filled in after the
                // showDialog call.
                mainActivity.showDialog(wishlistDialogFragment,
                        new DialogListener() {
                            @Override
                            public void onResult(final BaseDialogFragment dialog, final int which, final Bundle results) {
                                // Any result, whatever its which value, starts a rename with the
                                // string stored under ResultName. A dismissal alone does nothing.
                                final String newName = results.getString("ResultName");
                                serviceClient2.getService(WishlistRenameApi.class).renameWishlist(
                                        wishlist.getId(),
                                        newName,
                                        new CompletionListener() {
                                            @Override
                                            public void onComplete() {
                                                withMainContentTag(new MainContentCallback<BaseActivity, BaseFeedFragment>() {
                                                    @Override
                                                    public void onMainContentReady(BaseActivity mainActivity, BaseFeedFragment baseFeedFragment) {
                                                        // On success a done dialog shows the new name
                                                        // through the wishlist_renamed format string, and
                                                        // the main feed's title is changed to it.
                                                        mainActivity.showDialog(DialogFactory.createDialog(getString(R.string.done), String.format(getString(R.string.wishlist_renamed), newName)));
                                                        baseFeedFragment.onTitleChanged(newName);
                                                    }
                                                }, "FragmentTagMainContent");

                                            }
                                        },
                                        new ValueListener() {
                                            @Override
                                            public void onValue(String error) {
                                                showError(error);
                                            }
                                        });
                            }

                            @Override
                            public void onDismissed(final BaseDialogFragment dialog) {

                            }
                        });
                wishlistDialogFragment.setWishlist(wishlist.getName());
            }
        });
    }

    @Override
    public void hideProgress() {
        // The loading spinner is hidden on the activity. The free gift handlers and both coupon
        // outcomes call this once their request ends.
        withActivity(new WishCallback<BaseActivity>() {
            @Override
            public void onReady(BaseActivity mainActivity) {
                mainActivity.hideLoadingSpinner();
            }
        });
    }

    public boolean isLoadingFor(int pageId) {
        // FeedApi and WishlistFeedService count only when currentPageId equals pageId; every other
        // service listed counts for any page. Example: a wishlist load started for page 2 makes
        // isLoadingFor(2) true and isLoadingFor(5) false, unless another service is busy. The
        // pickup service is asked with isLoadingAny, and the brand and collection services with
        // hasPendingRequest.
        return (serviceClient2.getService(FeedApi.class).isLoading() && currentPageId == pageId)
                || serviceClient2.getService(WishlistPageService.class).isLoading()
                || (serviceClient2.getService(WishlistFeedService.class).isLoading() && currentPageId == pageId)
                || serviceClient2.getService(NonFilteredFeedApi.class).isLoading()
                || serviceClient2.getService(PromotedFeedService.class).isLoading()
                || serviceClient2.getService(SecondaryFeedService.class).isLoading()
                || serviceClient2.getService(PickupFeedService.class).isLoadingAny()
                || serviceClient2.getService(AuthorizedBrandProductsService.class).hasPendingRequest()
                || serviceClient2.getService(CollectionTileProductsService.class).hasPendingRequest();
    }

    public void loadBrandedFeed(final int pageId, final String source, String entryTitle,
                                final int startIndex, final int limit, final int extraInfo,
                                final Map<String, List<String>> extraSearchQueries) {
        // The source, title, paging values, extraInfo and extra search queries go straight to the
        // authorized-brand request. showBrandedFeed fills the AuthorizedBrandFeedFragment, and
        // onBrandedFeedError shows a popup.
        serviceClient2.getService(AuthorizedBrandProductsService.class).fetchAuthorizedProducts(
                source,
                entryTitle,
                startIndex,
                limit,
                extraInfo,
                extraSearchQueries,
                authorizedBrandsResponse -> showBrandedFeed(pageId, authorizedBrandsResponse),
                errorMessage -> onBrandedFeedError(errorMessage));
    }

    public void onPurchaseComplete(ShippingAddress address, PurchaseResult purchaseResult,
                                   Product gifterProduct) {
        // The dialog appears only when both the purchase result and the gifter product are present
        // and it has not been shown before. A call with either of them null does not use up that
        // one chance.
        if (purchaseResult != null && gifterProduct != null && !purchaseCompleteShown) {
            purchaseCompleteShown = true;
            // refreshAfterPurchase runs whether the dialog reports a result or is dismissed.
            showFreeGiftAppliedModal(gifterProduct, purchaseResult, new DialogListener() {
                @Override
                public void onResult(BaseDialogFragment dialog, int which, Bundle results) {
                    refreshAfterPurchase();
                }

                @Override
                public void onDismissed(BaseDialogFragment dialog) {
                    refreshAfterPurchase();
                }
            });
            // The purchase-complete impression is logged right after the dialog is requested,
            // inside the same guard.
            EventTracker.EventName.IMPRESSION_MOBILE_PURCHASE_COMPLETE_PAGE.log();
        }
    }

    public void loadCollectionsFeed(final int pageId, String feedTitle, final int startIndex, HashMap<String, String> pinnedSets, final int extraInfo, Map<String, List<String>> extraSearchQueries) {
        // Requests collection tile products for feedTitle from startIndex, with pinned sets and
        // extra queries. showCollectionsFeed fills the CollectionFeedFragment, and errors show a
        // popup.
        serviceClient2.getService(CollectionTileProductsService.class).fetchCollectionProducts(
                feedTitle, startIndex, extraInfo, pinnedSets, extraSearchQueries,
                collectionTileProductsResponse -> showCollectionsFeed(pageId, collectionTileProductsResponse),
                errorMessage -> loadCollectionsFeedError(errorMessage));
    }

    private void showRelatedFeedContent(final ArrayList products, final boolean more, final int startIndex, final NonFilteredFeedApi.ExtraInfo extraInfo) {
        withMainContentTag(new MainContentCallback<BaseActivity, com.dorrenia.wish.feed.FeedFilter>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, final com.dorrenia.wish.feed.FeedFilter feedFragment) {
                // The header title is set whenever it is non-null, even when empty. The subtitle
                // and footer are set only when TextUtils.isEmpty says they have text. The items
                // then go to list 0.
                if (extraInfo.headerTitle != null) {
                    feedFragment.setHeaderTitle(extraInfo.headerTitle);
                }

                if (!TextUtils.isEmpty(extraInfo.headerSubtitle)) {
                    feedFragment.setHeaderSubtitle(extraInfo.headerSubtitle);
                }

                if (!TextUtils.isEmpty(extraInfo.headerFooter)) {
                    feedFragment.setHeaderFooter(extraInfo.headerFooter);
                }

                feedFragment.onItemsLoaded(0, products, startIndex, more);
            }
        }, "FragmentTagMainContent");
    }

    private void showFeedError(int pageId, final String errorMessage) {
        showErrorFor(pageId, errorMessage);
    }

    /**
     * Returns null of type Unit so that it can be used as a lambda that returns a value; the value is
     * not used.
     */
    private Unit onBrandedFeedError(final String errorMessage) {
        showErrorPopup(errorMessage);
        return null;
    }

    /**
     * Same popup path as onBrandedFeedError, used for the collections request.
     */
    private Unit loadCollectionsFeedError(final String errorMessage) {
        showErrorPopup(errorMessage);
        return null;
    }

    private Unit showBrandedFeed(final int pageId, final AuthorizedBrandProductsService.GetAuthorizedBrandProductsServiceResponse response) {
        withMainContent(new MainContentCallback<BaseActivity, AuthorizedBrandFeedFragment>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, final AuthorizedBrandFeedFragment authorizedBrandFeedFragment) {
                // A new FeedExtraInfo is filled only from the response values that are non-null,
                // so the others keep their defaults. The header spec is copied here but not in
                // showCollectionsFeed, and the promo deal is reduced to its id.
                FeedApi.FeedExtraInfo extraInfo = new FeedApi.FeedExtraInfo();
                if (response.getHeaderSpec() != null) {
                    extraInfo.headerSpec = response.getHeaderSpec();
                }
                if (response.getPromoDealSpec() != null) {
                    extraInfo.promoDealId = response.getPromoDealSpec().getId();
                }
                if (response.getRotatingPromoFeedBanners() != null ) {
                    extraInfo.rotatingPromoBanners = response.getRotatingPromoFeedBanners();
                }
                if (response.getShowFlashSaleBannerCollectionId() != null) {
                    extraInfo.flashSaleCollectionId = response.getShowFlashSaleBannerCollectionId();
                }
                if (response.getClaimCouponBannerSpec() != null) {
                    extraInfo.claimCouponBannerSpec = response.getClaimCouponBannerSpec();
                }
                if (response.getExtraSearchQueries() != null) {
                    extraInfo.extraSearchQueries = response.getExtraSearchQueries();
                }
                // The action bar spec is set before the products are added, whether or not it is
                // null.
                authorizedBrandFeedFragment.setSavedCollection(response.getCollectionActionBarSpec());
                // The products are copied into a new ArrayList. The next offset is given as the
                // start index; there are more while the feed has not ended.
                authorizedBrandFeedFragment.addProducts(pageId, new ArrayList<>(response.getProducts()), response.getNextOffset(), !response.getFeedEnded(), false, null, extraInfo, null);
            }
        });
        return null;
    }

    private Unit showCollectionsFeed(final int pageId, final CollectionTileProductsService.GetCollectionTileProductsServiceResponse response) {
        withMainContent(new MainContentCallback<BaseActivity, CollectionFeedFragment>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, final CollectionFeedFragment collectionFeedFragment) {
                // Same shape as showBrandedFeed, except that a non-null feed title is set on the
                // fragment and no header spec is copied.
                if (response.getFeedTitle() != null) {
                    collectionFeedFragment.setFeedTitle(response.getFeedTitle());
                }
                FeedApi.FeedExtraInfo extraInfo = new FeedApi.FeedExtraInfo();
                if (response.getPromoDealSpec() != null) {
                    extraInfo.promoDealId = response.getPromoDealSpec().getId();
                }
                if (response.getRotatingPromoFeedBanners() != null ) {
                    extraInfo.rotatingPromoBanners = response.getRotatingPromoFeedBanners();
                }
                if (response.getShowFlashSaleBannerCollectionId() != null) {
                    extraInfo.flashSaleCollectionId = response.getShowFlashSaleBannerCollectionId();
                }
                if (response.getClaimCouponBannerSpec() != null) {
                    extraInfo.claimCouponBannerSpec = response.getClaimCouponBannerSpec();
                }
                if (response.getExtraSearchQueries() != null) {
                    extraInfo.extraSearchQueries = response.getExtraSearchQueries();
                }
                collectionFeedFragment.setSavedCollection(response.getCollectionActionBarSpec());
                // Example: a next offset of 60 with feedEnded false adds the products at 60 with
                // more true and no filters.
                collectionFeedFragment.addProducts(pageId, new ArrayList<>(response.getProducts()), response.getNextOffset(), !response.getFeedEnded(), false, null, extraInfo, null);
            }
        });
        return null;
    }

    private void handleFreeGiftResult(PurchaseResult purchaseResult) {
        hideProgress();
        // A logged-in user gets one-click buy for the cart's primary item, or its fallback item
        // when the primary is null. The item's own quantity and original price are used, along
        // with the result's cart. If both items are null, nothing is shown.
        if (ConfigDataCenter.getInstance().isLoggedIn()) {
            CartItem giftProduct = purchaseResult.getCart().getPrimaryItem();
            if (giftProduct == null) {
                giftProduct = purchaseResult.getCart().getFallbackItem();
            }
            if (giftProduct != null) {
                showOneClickBuy(giftProduct, null, giftProduct.getQuantity(),
                        giftProduct.getOriginalPrice(), purchaseResult.getCart(), null, null);
            }
        } else {
            // A user who is not logged in only gets addToCartSimpleDone on the main feed.
            withMainContentTag(new MainContentCallback<BaseActivity, BaseFeedFragment>() {
                @Override
                public void onMainContentReady(BaseActivity mainActivity, BaseFeedFragment baseFeedFragment) {
                    baseFeedFragment.addToCartSimpleDone();
                }
            }, "FragmentTagMainContent");
        }
    }

    private void handleFreeGiftError(String giftId, String giftSource,
                                     GiftInCartFailureSpec giftInCartFailureSpec,
                                     String message) {
        hideProgress();
        // The replacement dialog needs the product id, the variation id and the image url all
        // present. A null spec, or any one of the three missing, falls back to a plain error
        // dialog showing message.
        if (giftInCartFailureSpec == null || giftInCartFailureSpec.getProductId() == null
                || giftInCartFailureSpec.getVariationId() == null || giftInCartFailureSpec.getImageUrl() == null) {
            withMainContentTag(new MainContentCallback<BaseActivity, BaseFeedFragment>() {
                @Override
                public void onMainContentReady(BaseActivity mainActivity, BaseFeedFragment baseFeedFragment) {
                    mainActivity.showDialog(DialogFactory.createErrorDialog(message));
                }
            }, "FragmentTagMainContent");
        } else {
            showFreeGiftReplacementDialog(giftInCartFailureSpec.getProductId(),
                    giftInCartFailureSpec.getVariationId(),
                    giftInCartFailureSpec.getImageUrl(), giftId, giftSource);
        }
    }

    /**
     * Shows the saved collections error as a popup. It returns null as Unit so it can serve as the
     * service's error lambda.
     */
    private Unit onSavedCollectionsError(final String errorMessage) {
        showErrorPopup(errorMessage);
        return null;
    }

    private Unit onCollectionsError(final String errorMessage) {
        showErrorPopup(errorMessage);
        return null;
    }

    /**
     * The title is read from the page info before the fragment lookup, so feedPageInfo must be
     * non-null.
     */
    private void showSelfPickedFeed(int pageId, final ArrayList feed, final boolean more, final int totalResults, FeedPageInfo feedPageInfo) {
        final String title = feedPageInfo.title;
        withMainContentTag(new MainContentCallback<BaseActivity, com.dorrenia.wish.feed.FeedFilter>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, com.dorrenia.wish.feed.FeedFilter productFeedFragment) {
                ArrayList<Product> products = new ArrayList<>();
                // Keeps only Product instances, in order, as loadExpressFeed's inline listener
                // does. totalResults and more pass through unchanged.
                for (Object o : feed) {
                    if (o instanceof Product) {
                        products.add((Product) o);
                    }
                }
                productFeedFragment.showProducts(pageId, products, totalResults, more, title);
            }
        }, "FragmentTagMainContent");
    }

    private void showExpressInfo(KlarnaPayInFourLearnMoreInfo expressInfo) {
        // Hands the learn-more info to the empty cart feed fragment.
        withMainContentTag(new MainContentCallback<BaseActivity, EmptyCartFeedFragment>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, EmptyCartFeedFragment emptyCartFeedFragment) {
                emptyCartFeedFragment.setKlarnaInfo(expressInfo);
            }
        }, "FragmentTagMainContent");
    }

    private void onExpressError(final String errorMessage) {
        showErrorPopup(errorMessage);
    }

    private void handleSelfPickedError(int pageId, int startIndex, final String errorMessage) {
        // The main feed is looked up only to forward into showProductDetailsError, which ends in
        // showPageError with the same pageId and startIndex.
        withMainContentTag(new MainContentCallback<BaseActivity, com.dorrenia.wish.feed.FeedFilter>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, final com.dorrenia.wish.feed.FeedFilter productFeedFragment) {
                showProductDetailsError(pageId, startIndex, errorMessage, mainActivity, productFeedFragment);
            }
        }, "FragmentTagMainContent");
    }

    private void showProductDetailsError(int pageId, int startIndex, String message, BaseActivity mainActivity, com.dorrenia.wish.feed.FeedFilter productDetailsFragment) {
        showPageError(pageId, startIndex, message);
    }

    private void onSubscriptionError(final String errorMessage) {
        showErrorPopup(errorMessage);
    }

    private void showSubscriptionInfo(InstallmentsLearnMoreInfo subscriptionInfo) {
        // Hands the installments info to the empty cart feed fragment.
        withMainContentTag(new MainContentCallback<BaseActivity, EmptyCartFeedFragment>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, EmptyCartFeedFragment emptyCartFeedFragment) {
                emptyCartFeedFragment.setInstallmentsInfo(subscriptionInfo);
            }
        }, "FragmentTagMainContent");
    }

    public void loadPromotedFeed(final FeedSource feedSource, final int startIndex) {
        // Pages of 30 from feedSource fill list 0 of the main feed. An error dialog appears only
        // for startIndex 0, and page 0 is the one marked as errored.
        serviceClient2.getService(PromotedFeedService.class).fetchPromotedFeed(
                feedSource,
                startIndex,
                30,
                new PaginatedFeedListener<Object>() {
                    @Override
                    public void onFeed(final ArrayList<Object> feed, final boolean more, final int startIndex, final FeedPageInfo pageInfo) {
                        withMainContentTag(new MainContentCallback<BaseActivity, com.dorrenia.wish.feed.FeedFilter>() {
                            @Override
                            public void onMainContentReady(BaseActivity mainActivity, com.dorrenia.wish.feed.FeedFilter feedFragment) {
                                feedFragment.onItemsLoaded(0, feed, startIndex, more);
                            }
                        }, "FragmentTagMainContent");
                    }
                },
                new ValueListener() {
                    @Override
                    public void onValue(String error) {
                        showErrorFor(startIndex, error);
                    }
                });
    }

    void claimCouponBanner(final String claimCouponBannerCode) {
        // The cart session is cleared first. The code is then applied with the claim-coupon-banner
        // source; this service takes its callbacks before the code.
        resetCartSession();
        serviceClient2.getService(ApplyPromoCodeService.class).applyPromoCode(
                cart -> showCouponBanner(cart),
                (errorMessage, popup) -> onCouponError(errorMessage, popup),
                claimCouponBannerCode, ApplyPromoCodeService.ApplyCodeSource.CLAIM_COUPON_BANNER);
    }

    private void showCouponBanner(Cart cart) {
        withMainContentTag(new MainContentCallback<BaseActivity, com.dorrenia.wish.feed.FeedFilter>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, com.dorrenia.wish.feed.FeedFilter feedFragment) {
                // Success tells the main feed to show its coupon banner, then hides progress.
                onCouponBannerClaimed(mainActivity, feedFragment);
            }
        }, "FragmentTagMainContent");
    }

    private void onCouponError(final String errorMessage, final SubscriptionActionLockDialogSpec subscriptionActionLockDialogSpec) {
        // The message is shown as a popup first, then progress is hidden.
        showErrorPopup(errorMessage);
        hideProgress();
    }

    private void onCouponBannerClaimed(BaseActivity mainActivity, com.dorrenia.wish.feed.FeedFilter feedFragment) {
        feedFragment.showCouponBanner();
        hideProgress();
    }

    private void showHeaderBanner(WishStoryHeaderSpec  headerBannerSpec) {
        withMainContentTag(new MainContentCallback<BaseActivity, com.dorrenia.wish.feed.FeedFilter>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, com.dorrenia.wish.feed.FeedFilter feedFragment) {
                // Sets the fetched story header on the main feed.
                feedFragment.setStoryHeader(headerBannerSpec);
            }
        }, "FragmentTagMainContent");
    }

    private void onHeaderBannerError(final String errorMessage) {
        withMainContentTag(new MainContentCallback<BaseActivity, com.dorrenia.wish.feed.FeedFilter>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, com.dorrenia.wish.feed.FeedFilter feedFragment) {
                // A failed story fetch clears the header instead of reporting the error.
                feedFragment.clearStoryHeader();
            }
        }, "FragmentTagMainContent");
    }

    private Unit hideWishlistLoading() {
        // Runs after a saved collection is removed and asks the collection feed to refresh its
        // saved state with false. It returns null as Unit for the service's lambda.
        withMainContent(new MainContentCallback<BaseActivity, BaseCollectionFeedFragment>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, BaseCollectionFeedFragment feedFragment) {
                feedFragment.refreshSavedCollection(false);
            }
        });
        return null;
    }

    private Unit showSavedCollections(int pageId, final GetSavedCollectionsTileService.GetSavedCollectionsTileServiceResponse response) {
        withMainContent(new MainContentCallback<BaseActivity, com.dorrenia.wish.feed.FeedFilter>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, com.dorrenia.wish.feed.FeedFilter feedFragment) {
                // The collection tiles are added as items for pageId at the response's next
                // offset, and more is the inverse of noMore: noMore false gives more true. No
                // filters or extra info are passed.
                feedFragment.addProducts(pageId, new ArrayList<>(response.getCollections()), response.getNextOffset(), !response.getNoMore(), false, null, null, null);
            }
        });
        return null;
    }

    private void showReplaceGiftAction(String giftId, String giftSource, Cart cart,
                                       ShippingAddress shippingAddress,
                                       AchBillingInfo primaryPaymentEntry,
                                       CartDiscountInfo discountInfo, CartPaymentInfo paymentInfo,
                                       CartExtraInfo cartExtraInfo, List paymentTransactions) {
        // Once the chosen replacement's product data has loaded, the free gift request starts
        // again with the original giftId and giftSource.
        loadFreeGiftInfo(giftId, giftSource);
    }

    private Unit onBottomSheetError(final String errorMessage) {
        showErrorPopup(errorMessage);
        return null;
    }

    private Unit showBottomSheet(AddSavedCollectionService.AddToSavedCollectionsServiceResponse bottomSheetSpec) {
        withMainContent(new MainContentCallback<BaseActivity, BaseCollectionFeedFragment>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, BaseCollectionFeedFragment feedFragment) {
                // The sheet's title comes from the response, and its dismissal triggers the
                // fragment's refreshTooltip.
                SuccessBottomSheet sheet = SuccessBottomSheet.create(mainActivity);
                sheet.setTitleText(bottomSheetSpec.getTitle());
                sheet.setDismissListener(feedFragment::refreshTooltip);
                sheet.show();

                // The saved state is refreshed with true right after the sheet is shown, without
                // waiting for its dismissal.
                feedFragment.refreshSavedCollection(true);
            }
        });
        return null;
    }

    private void showGiftError(String errorCode, String errorMessage) {
        withMainContentTag(new MainContentCallback<BaseActivity, BaseFeedFragment>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, BaseFeedFragment baseFeedFragment) {
                // Shows errorMessage in an error dialog from inside the BaseFeedFragment main
                // content callback.
                mainActivity.showDialog(DialogFactory.createErrorDialog(errorMessage));
            }
        }, "FragmentTagMainContent");
    }

    private void showWishlistPage(final int pageId, final int startIndex, final String cid,
                                  final ArrayList productFeed, int totalCount,
                                  final WishlistFeedService.WishlistFeedInfo productInfo) {
        // The fragment update is requested first. The first-page bookkeeping below runs at once,
        // without depending on that callback.
        withMainContentTag(new MainContentCallback<BaseActivity, com.dorrenia.wish.feed.FeedFilter>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, com.dorrenia.wish.feed.FeedFilter feedFragment) {
                applyWishlistResult(productInfo, pageId, productFeed, totalCount, mainActivity, feedFragment);
            }
        }, "FragmentTagMainContent");
        // Only a non-empty first page is handed to the sharing and analytics helpers.
        boolean isFirstPage = startIndex == 0;
        if (!productFeed.isEmpty() && isFirstPage) {
            FacebookManager.getInstance().setWishlistItems(productFeed, cid);
            AnalyticsContext.getInstance().setSearchQuery(cid);
        }
    }

    private void onWishlistLoadError(int pageId, final int startIndex, final String errorMessage) {
        showPageError(pageId, startIndex, errorMessage);
    }

    /** After a feed page loads or fails, the feed shown re-reports how many of its products are selected. */
    private void updateSelectionCountAfterLoad() {
        withMainContentTag(new MainContentCallback<BaseActivity, com.dorrenia.wish.feed.FeedFilter>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, com.dorrenia.wish.feed.FeedFilter feedFragment) {
                feedFragment.onSelectionCountChanged(feedFragment.getSelectedProducts().size());
            }
        }, "FragmentTagMainContent");
    }

    final void showPageError(final int pageId, final int startIndex, final String errorMessage) {
        withMainContentTag(new MainContentCallback<BaseActivity, BaseFeedFragment>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, BaseFeedFragment baseFeedFragment) {
                // Only a first page, with startIndex 0, gets a dialog; later pages fail with just
                // handleLoadingErrored. Example: a failed load at startIndex 30 marks pageId as
                // errored with no dialog. The method is final, so subclasses cannot change this
                // rule.
                if (startIndex == 0) {
                    mainActivity.showDialog(DialogFactory.createErrorDialog(errorMessage));
                }
                baseFeedFragment.handleLoadingErrored(pageId);
            }
        }, "FragmentTagMainContent");
    }

    private void showErrorFor(int startIndex, String errorMessage) {
        // Reports the error against page 0 whichever page asked, and uses startIndex only to
        // decide whether a dialog appears.
        showPageError(0, startIndex, errorMessage);
    }

    public void showError(final String errorMessage) {
        // Unlike showErrorPopup, the dialog is requested from inside the BaseFeedFragment main
        // content callback, so it is shown only when that callback runs.
        withMainContentTag(new MainContentCallback<BaseActivity, BaseFeedFragment>() {
            @Override
            public void onMainContentReady(BaseActivity mainActivity, BaseFeedFragment baseFeedFragment) {
                mainActivity.showDialog(DialogFactory.createErrorDialog(errorMessage));
            }
        }, "FragmentTagMainContent");
    }


    private void applyWishlistResult(WishlistFeedService.WishlistFeedInfo wishlistResponse,
                                     int pageId, final ArrayList wishlistProducts, int totalCount,
                                     BaseActivity mainActivity, com.dorrenia.wish.feed.FeedFilter feedFragment) {
        // Indexing params are stored only when the response carries them.
        if (wishlistResponse.indexingParams != null) {
            setIndexingParams(wishlistResponse.indexingParams);
        }
        // totalCount is passed as the start index, and more is true when it exceeds the response's
        // own totalCount. Example: 40 against 30 gives more true, and 30 against 30 gives false.
        // The response goes in as the last argument.
        feedFragment.addProducts(pageId, wishlistProducts, totalCount, totalCount > wishlistResponse.totalCount, false, null, null, wishlistResponse);
    }

    private static DialogFactory buildFreeGiftReplaceDialog(Resources resources, String productImage) {
        ArrayList<ButtonSpec> buttons = new ArrayList<>();
        // Button ids 0 (replace_with_this_gift, purple_button_selector) and 1 (keep_original_gift,
        // white_button_selector) are the which values that showGiftChoiceDialog checks.
        buttons.add(new ButtonSpec(
                0,
                resources.getString(R.string.replace_with_this_gift),
                R.color.white,
                R.drawable.purple_button_selector,
                ButtonSpec.ButtonIconType.DRAWABLE,
                ButtonSpec.ButtonStyle.DEFAULT));

        buttons.add(new ButtonSpec(
                1,
                resources.getString(R.string.keep_original_gift),
                R.color.gray3,
                R.drawable.white_button_selector,
                ButtonSpec.ButtonIconType.DRAWABLE,
                ButtonSpec.ButtonStyle.DEFAULT));

        DialogFactory.Builder builder = new DialogFactory.Builder<>();
        // The dialog shows the gift image with small buttons, a free price label in black, and the
        // replace title and subtitle. applyDefaults runs last, just before build.
        builder.setImage(new ImageSource(productImage));
        builder.setButtonSize(DialogFactory.ButtonSize.SMALL);
        builder.setPriceLabel(resources.getString(R.string.free));
        builder.setPriceColor(R.color.black);
        builder.setTitle(resources.getString(R.string.replace_free_gift_dialog_title));
        builder.setSubtitle(resources.getString(R.string.replace_free_gift_dialog_subtitle));
        builder.setButtons(buttons);
        builder.applyDefaults();
        return builder.build();
    }


    private void showFreeGiftReplacementDialog(final String productId, final String variationId,
                                               final String giftImageUrl, final String giftId,
                                               final String giftSource) {
        // Success restarts the gift request through showReplaceGiftAction, and failure shows an
        // error dialog through showGiftError.
        ProductDataService.ProductDataSuccessListener successListener =
                (cart, shippingAddress, achBillingInfo, discountInfo, paymentInfo, cartExtraInfo, paymentTransactions) ->
                        showReplaceGiftAction(giftId, giftSource, cart, shippingAddress, achBillingInfo, discountInfo, paymentInfo, cartExtraInfo, paymentTransactions);

        ProductDataService.ProductDataErrorListener errorListener = (errorCode, errorMessage) -> showGiftError(errorCode, errorMessage);

        // The impression is logged before the dialog is requested through withActivity.
        EventTracker.EventName.IMPRESSION_FREE_GIFT_REPLACEMENT_DIALOG.log();
        withActivity(activity -> showGiftChoiceDialog(giftImageUrl, productId, variationId, successListener, errorListener, activity));
    }

    private void showGiftChoiceDialog(String giftImageUrl, String productId,
                                      String productVariationId,
                                      ProductDataService.ProductDataSuccessListener successListener,
                                      ProductDataService.ProductDataErrorListener errorListener,
                                      BaseActivity mainActivity) {
        // The dialog is built from the presenter's resources and the gift image url.
        mainActivity.showDialog(
                buildFreeGiftReplaceDialog(
                        getResources(),
                        giftImageUrl),
                new DialogListener() {
                    @Override
                    public void onResult(BaseDialogFragment dialog, int which, Bundle results) {
                        // Only button 0 clears the cart session and fetches the replacement's
                        // product data, using the listeners built by the caller; the null, 0,
                        // false, false and null values are passed as given. Button 1 has no action
                        // in onResult.
                        if (which == 0) {
                            resetCartSession();
                            serviceClient2.getService(ProductDataService.class).fetchProductData(
                                    productId,
                                    productVariationId,
                                    null,
                                    0,
                                    false,
                                    false,
                                    null,
                                    successListener,
                                    errorListener);
                            EventTracker.EventName.CLICK_FREE_GIFT_REPLACE_GIFT.log();
                        }
                    }

                    @Override
                    public void onDismissed(BaseDialogFragment dialog) {
                        // Every dismissal of this dialog logs the keep-gift click event.
                        EventTracker.EventName.CLICK_FREE_GIFT_KEEP_GIFT.log();
                    }
                });
    }
}
