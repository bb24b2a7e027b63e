/*
 * Base for feed fragments that turns an add-to-cart request into the right flow and supplies
 * default hooks for tabs, paging, refresh and bottom navigation. addItemToCartWithType checks the
 * subscription spec, stock and addability in turn. It then either shows the variation picker
 * through AddToCartAction or calls startAddToCart directly, and startAddToCart chooses a presenter
 * call or an activity result by AddToCartSource. Work that needs the activity or main page is
 * queued through runWhenReady or withMainFragment rather than run inline. Subclasses supply item
 * loading, variation selection and tab-area geometry; most other hooks are no-ops or fixed
 * defaults that richer feeds override.
 */
package com.dorrenia.wish.feed;

import android.content.Intent;
import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment;
import com.dorrenia.wish.activity.subscription.dialog.SubscriptionActionDialog;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.api.service.commerce.cart.UpdateCartCallback;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.base.BottomNavigationActivity;
import com.dorrenia.wish.auth.LoadingBaseFragment;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.dialog.bottomsheet.SuccessBottomSheet;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.ui.bottomnavigation.BottomNavigationHost;
import com.dorrenia.wish.ui.loading.LoadingPageView;
import com.dorrenia.wish.ui.viewpager.TabAreaHost;

import java.util.ArrayList;

public abstract class BaseFeedFragment<A extends BaseActivity> extends LoadingBaseFragment<A>
        implements TabAreaHost, BottomNavigationHost {

    /**
     * Dispatches on the source. The free-gift, mystery-box, store-UA and brand-gift sources send
     * only the product and variation, plus the shipping option for the last two. Any other source
     * goes through requestAddToCart with prices, quantity, color and the click-tracking bundle.
     * For those four special sources the prices, quantity, color and bundle are ignored.
     */
    public void startAddToCart(
            final Product product,
            final String variationId,
            final String retailPrice,
            final String originalPrice,
            final int variationQty,
            final String variationColor,
            final AddToCartSource addToCartSource,
            final Bundle clickTrackingParams) {
        if (addToCartSource == AddToCartSource.FREE_GIFT) {
            withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPagePresenter>() {
                @Override
                public void onMainFragmentReady(BaseActivity wishActivity, MainPagePresenter mainPagePresenter) {
                    mainPagePresenter.loadFreeGiftInfo(product.getProductId(), variationId);
                }
            });
        } else if (addToCartSource == AddToCartSource.MYSTERY_BOX) {
            runWhenReady(new BaseWishFragment.WishCallback<A>() {
                @Override
                public void onReady(A baseActivity) {
                    // The mystery-box flow adds nothing itself: it returns result code 1001 with
                    // the product id and variation id to the activity's caller, then finishes the
                    // activity.
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("ExtraProductId", product.getProductId());
                    resultIntent.putExtra("ExtraVariationid", variationId);
                    baseActivity.setResult(1001, resultIntent);
                    baseActivity.finish();
                }
            });
        } else if (addToCartSource == AddToCartSource.FREE_GIFT_STORE_UA) {
            withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPagePresenter>() {
                @Override
                public void onMainFragmentReady(BaseActivity wishActivity, MainPagePresenter mainPagePresenter) {
                    mainPagePresenter.requestAddToCartFlow(product.getProductId(), variationId, product.getShippingOptionId());
                }
            });
        } else if (addToCartSource == AddToCartSource.FREE_BRAND_GIFT) {
            withMainFragment((wishActivity, mainPagePresenter) -> mainPagePresenter.requestDailyPromo(product.getProductId(), variationId, product.getShippingOptionId()));
        } else {
            // Branded products log their add-to-cart click immediately, before the request is
            // queued for the main fragment.
            if (product.getAuthorizedBrand() != null) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_BRANDED_PRODUCT_ADD_TO_CART);
            }
            withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPagePresenter>() {
                @Override
                public void onMainFragmentReady(BaseActivity wishActivity, MainPagePresenter mainPagePresenter) {
                    mainPagePresenter.requestAddToCart(
                            product,
                            variationId,
                            retailPrice,
                            variationQty,
                            variationColor,
                            product.getShippingOptionId(),
                            addToCartSource,
                            originalPrice,
                            clickTrackingParams,
                            null,
                            null);
                }
            });
        }
    }

    /**
     * The picker is deferred until the activity is ready because it needs a BaseActivity to
     * present on.
     */
    private void showAddToCartDialog(final Product product,
                                     final AddToCartSource source,
                                     final Bundle params) {
        runWhenReady(new AddToCartAction(this, product, source, params));
    }

    @Override
    public void setBottomNavVisible(final boolean visible) {
        runWhenReady(new BaseWishFragment.WishCallback<A>() {
            @Override
            public void onReady(A wishActivity) {
                // Only an active BottomNavigationActivity is changed. Any other host activity
                // ignores the request, and the check runs when the activity is ready, not at call
                // time.
                if (wishActivity instanceof BottomNavigationActivity && wishActivity.isActive()) {
                    BottomNavigationActivity bottomNavigationActivity = (BottomNavigationActivity) wishActivity;
                    bottomNavigationActivity.setBottomNavigationVisible(visible);
                }
            }
        });
    }

    @Override
    public void setSwipeEnabled(final boolean enabled) {
        // Same deferred, guarded pattern as setBottomNavVisible, applied to swiping between pages.
        runWhenReady(new BaseWishFragment.WishCallback<A>() {
            @Override
            public void onReady(A wishActivity) {
                if (wishActivity instanceof BottomNavigationActivity && wishActivity.isActive()) {
                    BottomNavigationActivity bottomNavigationActivity = (BottomNavigationActivity) wishActivity;
                    bottomNavigationActivity.setSwipeEnabled(enabled);
                }
            }
        });
    }

    public void addItemToCart(final Product product, final Bundle params) {
        addItemToCartWithType(product, AddToCartSource.DEFAULT, params);
    }

    /**
     * A null product does nothing. Order matters: a subscription dialog spec wins over stock
     * state, and out-of-stock shows an error before addability is checked. A product that is in
     * stock but cannot be added to the cart does nothing at all.
     */
    public void addItemToCartWithType(final Product product, AddToCartSource source, Bundle params) {
        if (product == null) {
            return;
        }

        if (product.getSubscriptionDialogSpec() != null) {
            // For products that carry a subscription spec, the subscription dialog replaces the
            // whole cart flow.
            runWhenReady(wishActivity ->
                    SubscriptionActionDialog.Companion.create(wishActivity, product.getSubscriptionDialogSpec(),
                            "lqd_add_to_cart").show());
        } else if (!product.isInStock()) {
            runWhenReady(new BaseWishFragment.WishCallback<A>() {
                @Override
                public void onReady(A baseActivity) {
                    baseActivity.showDialog(DialogFactory.createErrorDialog(baseActivity.getString(R.string.this_item_is_out_of_stock)));
                }
            });
        } else if (product.canBeAddedToCart()) {
            // Products needing a choice get the picker; the rest go straight in with the selected
            // variation and quantity 1.
            if (product.requiresVariationSelection(source)) {
                showAddToCartDialog(product, source, params);
            } else {
                // Both prices and the color come from the product's current selection. The source
                // and bundle pass through unchanged, so startAddToCart's dispatch by source still
                // applies.
                startAddToCart(
                        product,
                        product.getSelectedVariationId(),
                        product.getRetailPrice(product.getSelectedVariationId()),
                        product.getOriginalPrice(product.getSelectedVariationId()),
                        1,
                        product.getSelectedColor(),
                        source,
                        params);
            }
        }
    }

    /**
     * DEFAULT unless a subclass overrides it. BaseProductAdapter reads this to choose its click
     * logging and the source it puts on the product-details intent.
     */
    public AddToCartSource getAddToCartSource() {
        return AddToCartSource.DEFAULT;
    }

    public abstract void onVariationSelected(int position, String productId, int quantity);

    /**
     * Default no-op hooks. BaseProductAdapter calls prepareIntent on the product-details intent
     * just before launch, so a subclass can add its own extras there.
     */
    public void onServiceResult(UpdateCartCallback executor) {}

    public void prepareIntent(Intent intent) {}
    public void onPageSelected(int position) {}
    public void onScrollPosition(int position) {}
    public void onTitleChanged(String title) {}
    public void onLoadMore() {}
    public void selectableTilesVisible() {}
    public void onRefresh() {}
    public void onClearItems() {}
    /** The wishlist the page shows was deleted. */
    public void onWishlistDeleted() {}

    /** A page request of the feed failed; the page shows its error and retry. */
    public void handleLoadingErrored(int pageId) {
        // Without a loading page view the failure is not shown.
        LoadingPageView loadingPageView = getLoadingPageView();
        if (loadingPageView != null) {
            loadingPageView.markLoadingErrored();
        }
    }
    /**
     * With a null data mode, the adapter's wishlist and brand-story click logging never applies.
     */
    public FeedFilter.DataMode getDataMode() {
        return null;
    }
    public FeedPageData getPageData(int pageIndex) {
        return null;
    }
    public ProductDetailsFragment.Callback getItemClickListener() { return null; }
    public void onEditModeChanged(boolean editMode) {}
    public Bundle getPageExtras(int pageIndex) {
        return null;
    }

    /** The item went into the cart without the one-click-buy sheet: a short confirmation shows. */
    public void addToCartSimpleDone() {
        // Deferred until the activity is ready; the sheet dismisses itself after its default
        // delay.
        runWhenReady(wishActivity -> SuccessBottomSheet.create(wishActivity)
                .setTitleText(wishActivity.getString(R.string.item_added_to_cart))
                .dismissAfterDefaultDelay()
                .show());
    }

    public void openCart() {
        // The application context is used only to build the component; the launch goes through
        // this fragment's startActivity.
        Intent intent = new Intent();
        intent.setClass(WishApplication.getInstance(), CartActivity.class);
        startActivity(intent);
    }

    /** The feed's tabs (FeedPagerAdapter's pages): one untitled tab unless a tabbed feed says more. */
    public int getTabCount() {
        return 1;
    }

    public String getTabTitle(int position) {
        return null;
    }

    public String getTabName(int position) {
        // Defaults to the tab title, so a subclass that overrides getTabTitle changes the name as
        // well.
        return getTabTitle(position);
    }

    /** The feed query the tab's page loads; null for the feed's own. */
    public String getTabQuery(int position) {
        return null;
    }

    /** The title the tab's page is created with. */
    public String getTabData(int position) {
        // Also falls back to getTabTitle, which is null for the single default tab.
        return getTabTitle(position);
    }

    /** The key a tab's page state is saved under. */
    public String getTabStateKey(int position) {
        // Example: position 2 gives "SavedStateTab2", so each tab position gets its own key.
        return "SavedStateTab" + position;
    }

    /** A feed with a collapsing header or toolbar expands it; the plain feed has none. */
    public void setHeaderExpanded(boolean expanded) {}

    public void setToolbarExpanded(boolean expanded) {}

    public boolean isTabAreaEnabled() {
        return true;
    }

    public void onTabAreaScrolled(int translateY) {}

    public void onProductSelected(Product product, String feedName) {}

    /** Whether the user may swipe between the feed's pages. */
    public boolean isSwipeEnabled() {
        // Both swipe and tab area default to enabled, while pull-to-refresh defaults to off.
        return true;
    }

    public boolean isPullToRefreshEnabled() {
        return false;
    }

    @Override
    public boolean canPullToRefresh() {
        // Pull-to-refresh stays off unless a subclass overrides isPullToRefreshEnabled.
        return isPullToRefreshEnabled();
    }

    /** Called once the page's content view exists. */
    public void onViewCreated(android.view.View view) {}

    @Override
    public void initializeLoadingContentView(android.view.View view) {
        // Forwards to the one-argument onViewCreated above, an overload and not Fragment's
        // two-argument onViewCreated.
        onViewCreated(view);
    }

    public void setTabAreaVisible(boolean visible) {}

    /** Whether the feed can load more pages. */
    public boolean hasMoreItems() {
        return true;
    }
    /**
     * Subclasses receive each loaded batch with the total count, its products, the parallax
     * adjustment and whether more items remain.
     */
    public abstract void onItemsLoaded(int total, ArrayList<Product> items, int parallaxScrollAdjustment, boolean hasMore);
    @Override
    public abstract int getTabAreaOffset();
    @Override
    public abstract int getTabAreaSize();
}
