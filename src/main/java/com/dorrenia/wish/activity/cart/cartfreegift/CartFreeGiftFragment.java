/*
 * Shows a grid of free-gift products under a banner header, which has a large form that scrolls as
 * the grid's header and a small form laid over the top of the screen. On setup it reads the banner
 * spec from the host activity, builds headers when that spec is present, wires impression logging
 * and scroll forwarding, then asks the presenter to set up main content. Products arrive later
 * through setItems, which either builds the adapter or ends loading with none. An image click
 * opens product details, and an OK result from that screen closes this one. A claim click shows a
 * confirmation dialog whose button leads to handleItemClaim, which claims directly or asks for a
 * variation first.
 */
package com.dorrenia.wish.activity.cart.cartfreegift;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActionHelper;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.feed2.FeedData;
import com.dorrenia.wish.feed2.FeedTileLoggerData;
import com.dorrenia.wish.feed2.ProductEventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.LoadingBaseFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.brandfreegift.BrandFreeGiftBannerSpec;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.ButtonSpec;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.ui.grid.StaggeredGridView;
import com.dorrenia.wish.util.FeedUtilsKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CartFreeGiftFragment extends LoadingBaseFragment<CartFreeGiftActivity>
        implements CartFreeGiftAdapter.FreeGiftListener, StaggeredGridView.OnScrollListener {
    private StaggeredGridView gridView;


    /**
     * Owns both header views; the large one becomes the grid header and the small one is added to
     * the root frame.
     */
    private FreeGiftExpandableHeader expandableHeader;
    private FreeGiftLargeHeaderView expandedHeader;
    private FreeGiftSmallHeaderView collapsedHeader;

    /**
     * Set by loadHeaderData from the activity; while null, no headers are built.
     */
    private BrandFreeGiftBannerSpec headerData;
    private CartFreeGiftAdapter adapter;
    /**
     * The same list the adapter holds; the visible-view listener indexes it by grid position.
     */
    private List<Product> products;
    /**
     * Passed to every logImpression call; a new set is made each time the content view is
     * initialised.
     */
    private HashSet<String> impressedProductIds;

    @Override
    public int getLoadingContentLayoutResourceId() {
        return R.layout.cart_free_gift_fragment;
    }

    @Override
    public boolean canPullToRefresh() {
        return false;
    }

    @Override
    public void releaseImages() {
    }

    @Override
    public void restoreImages() {
    }

    @Override
    public void initializeLoadingContentView(View view) {
        impressedProductIds = new HashSet<>();
        // The null check below reads headerData right after this call, so headers are built only
        // when the spec is set by then.
        runWhenReady(this::loadHeaderData);

        if (headerData != null) {
            setupHeaders(view);
        }

        gridView = view.findViewById(R.id.cart_free_gift_grid);
        // The header views exist only after setupHeaders ran; without them the grid has no header
        // and nothing is overlaid.
        if (expandedHeader != null && expandableHeader != null) {
            gridView.setHeaderView(expandedHeader);

            // WRAP_CONTENT height with TOP gravity pins the small header to the top edge of the
            // root frame, above the grid.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            lp.gravity = Gravity.TOP;
            collapsedHeader.setLayoutParams(lp);

            FrameLayout frameLayout = view.findViewById(R.id.cart_free_gift_root);
            frameLayout.addView(collapsedHeader);
        }

        gridView.setOnViewVisibleListener(new StaggeredGridView.OnViewVisibleListener() {
            @Override
            public void onViewVisible(int position, View view) {
                // The grid position indexes products directly, matching the adapter, which is
                // built on this same list.
                Product product = products.get(position);
                FeedUtilsKt.logImpression(impressedProductIds, position, product,
                        ProductEventTracker.FeedType.FREE_BRAND_GIFT.toString(), "free_gift_feed");
                // A second, tap-style "impression" event is logged for the same view alongside
                // logImpression.
                FeedUtilsKt.trackProductTap("impression", position,
                        product);
            }
        });

        // Scroll changes reach the expandable header through onScrollChanged.
        gridView.setOnScrollListener(this);

        // Logs the screen impression and asks the presenter to set up main content.
        trackScreenImpression();
    }

    @Override
    public void handleReload() {
        // Clearing products makes hasItems false until setItems supplies a new list, then the same
        // impression and setup call as the first load runs again.
        products = null;
        trackScreenImpression();
    }

    @Override
    public void onClaimClicked(Product product) {
        // A claim click never claims directly; it first asks for confirmation in a dialog.
        trackEvent(EventTracker.EventName.CLICK_MOBILE_BRAND_FREE_GIFT_FEED_CLAIM_BUTTON, null);

        showClaimEligibleModal(product);
    }

    @Override
    public void onImageClicked(Product product, int position) {
        trackEvent(EventTracker.EventName.CLICK_MOBILE_BRAND_FREE_GIFT_FEED_PRODUCT_IMAGE, product.getLogInfo());
        // Opening details needs the activity to register a result listener and start it, so it
        // waits for runWhenReady.
        runWhenReady(activity -> openProductDetails(product, position, activity));
    }

    /**
     * Reached from the confirmation dialog's claim button. Null does nothing, out of stock shows
     * an error dialog, and a claimable product is claimed, with or without a variation choice.
     */
    public void handleItemClaim(Product product) {
        if (product == null) {
            return;
        }

        if (!product.isInStock()) {
            runWhenReady(activity -> activity.showDialog(
                    DialogFactory.createErrorDialog(
                            activity.getString(R.string.this_item_is_out_of_stock))));
            return;
        }

        // An in-stock product that is not claimable falls through with no action or message.
        if (product.isClaimable()) {
            // When a variation must be chosen, the cart action picker supplies the id to claim;
            // otherwise the default variation is claimed at once.
            if (product.requiresVariationSelection(AddToCartSource.FREE_BRAND_GIFT)) {
                addItemToCartFlow(product);
            } else {
                // Holds the default variation id, which is passed as the variation to claim.
                final String productName = product.getDefaultVariationId();
                withMainFragment(((activity, mainFragment) -> {
                    mainFragment.claimBrandFreeGift(product.getProductId(), productName, product.getListPrice());
                }));
            }
        }
    }

    private void addItemToCartFlow(Product product) {
        withMainFragment(((activity, mainFragment) -> {
            addToCartForFreeGift(product, activity, mainFragment);
        }));
    }

    /**
     * Callback for runWhenReady; stores the activity's spec for setupHeaders.
     */
    private void loadHeaderData(CartFreeGiftActivity cartFreeGiftActivity) {
        headerData = cartFreeGiftActivity.getBannerSpec();
    }

    @Override
    public boolean hasItems() {
        return products != null && !products.isEmpty();
    }

    /**
     * Scroll offset fed to the expandable header; 0 before the grid view has been found.
     */
    public int getGridScrollY() {
        if (gridView != null) {
            return gridView.getScrollY();
        } else {
            return 0;
        }
    }

    /**
     * Ends the loading state without giving the grid an adapter.
     */
    public void showEmptyState() {
        getLoadingPageView().markLoadingComplete();
    }

    public void setItems(List<Product> itemsList) {
        // A null or empty list ends loading with no adapter and leaves products unchanged.
        if (itemsList == null || itemsList.isEmpty()) {
            showEmptyState();
            return;
        }
        this.products = itemsList;
        // Each call makes a new adapter and prefetcher, replacing whatever adapter the grid had.
        adapter = new CartFreeGiftAdapter(this, products,
                new ImagePrefetcher());
        gridView.setAdapter(adapter);
        getLoadingPageView().markLoadingComplete();
    }

    @Override
    public void onScrollChanged(int l, int c, int t, int s) {
        // The scroll arguments are ignored; the header reads the grid's own scroll Y, and nothing
        // happens when no headers were built.
        if (expandableHeader != null) {
            expandableHeader.onScrolled(getGridScrollY());
        }
    }

    private void trackScreenImpression() {
        this.trackEvent(EventTracker.EventName.IMPRESSION_MOBILE_BRAND_FREE_GIFT_FEED_SCREEN, null);
        this.withMainFragment((CartFreeGiftActivity activity,
                               CartFreeGiftPresenter mainPresenter) -> mainPresenter.setupMainContent());
    }

    /**
     * Logs through the event enum itself; info may be null, as the screen and claim events pass.
     */
    public void trackEvent(EventTracker.EventName eventName, String info) {
        eventName.logWithInfo(info);
    }

    /**
     * The intent carries the product extras, CLICKED tracking data for this feed position with no
     * video, and the free-gift source.
     */
    private void openProductDetails(Product product, int position, CartFreeGiftActivity activity) {
        final Intent intent = new Intent();
        intent.setClass(activity, ProductDetailsActivity.class);
        FeedTileLoggerData trackingData = new FeedTileLoggerData(ProductEventTracker.FeedAction.CLICKED,
                product.getLoggingFields(),
                position,
                Product.ProductVideoStatus.NO_VIDEO,
                new FeedData(ProductEventTracker.FeedType.FREE_BRAND_GIFT.toString(), null));
        ProductDetailsActivity.putFeedTileLoggerData(intent, trackingData);
        ProductDetailsActivity.putProductExtras(intent, product);
        intent.putExtra("ArgExtraSource", AddToCartSource.FREE_BRAND_GIFT);
        // Registered under the same request code before the activity starts, so the result is
        // caught. Only an OK result sets this screen's result to OK with the intent returned from
        // details and closes it; any other result leaves the screen open.
        activity.addActivityResultListener(new BaseActivity.ActivityResultListener() {
            @Override
            public void onActivityResult(BaseActivity w, int requestCode, int resultCode, Intent data) {
                if (requestCode == CartFreeGiftActivity.PRODUCT_DETAILS_REQUEST) {
                    if (resultCode == Activity.RESULT_OK) {
                        final Intent dataResult = new Intent();
                        dataResult.putExtra("ExtraRequiresReload", true);
                        activity.setResult(Activity.RESULT_OK, data);
                        activity.closeScreen();
                    }
                }
            }
        }, CartFreeGiftActivity.PRODUCT_DETAILS_REQUEST);
        activity.startActivityForResult(intent, CartFreeGiftActivity.PRODUCT_DETAILS_REQUEST);
    }

    /**
     * Needs headerData set, since the header views read the spec's titles. The casts hold because
     * FreeGiftExpandableHeader.setup creates a large and a small header view.
     */
    public void setupHeaders(View rootView) {
        expandableHeader = new FreeGiftExpandableHeader(rootView.getContext());
        expandableHeader.setup(headerData);
        expandedHeader = (FreeGiftLargeHeaderView) expandableHeader.getExpandedView();
        collapsedHeader =
                (FreeGiftSmallHeaderView) expandableHeader.getCollapsedView();
    }

    /**
     * The picker reports the chosen variation id, which is claimed at list price; source and
     * quantity are ignored, and dismissal claims nothing.
     */
    private void addToCartForFreeGift(final Product product, BaseActivity parent,
                                      MainPresenter mainFragment) {
        CartActionHelper.CartActionCallback addToCartCallback = new CartActionHelper.CartActionCallback() {
            @Override
            public void onItemChosen(String source, String id,
                                     int quantity) {
                mainFragment.claimBrandFreeGift(product.getProductId(), id, product.getListPrice());
            }

            @Override
            public void onDismissed() {
                // Do nothing.
            }
        };

        CartActionHelper.dispatchCallback(parent, product, AddToCartSource.FREE_BRAND_GIFT,
                addToCartCallback);
    }

    private void showEligibleModal(BaseDialogFragment dialogFragment, Product product,
                                   CartFreeGiftActivity activity) {
        activity.showDialog(dialogFragment, new BaseDialogFragment.DialogListener() {
            @Override
            public void onResult(BaseDialogFragment f, int index, Bundle result) {
                // Index 0 is the dialog's only button, the claim button; dismissal does nothing.
                if (index == 0) {
                    trackEvent(
                            EventTracker.EventName.CLICK_MOBILE_BRAND_FREE_GIFT_FEED_ELIGIBLE_MODAL_CLAIM,
                            null);
                    // The claim waits for the presenter via withMainFragment, then runs the checks
                    // in handleItemClaim.
                    withMainFragment(((baseActivity, freeGiftFragment) -> {
                        handleClaim(product, baseActivity, freeGiftFragment);
                    }));
                }
            }

            @Override
            public void onDismissed(BaseDialogFragment f) {
            }

            private void handleClaim(Product product, BaseActivity activity,
                                     MainPresenter fragment) {
                handleItemClaim(product);
            }
        });
    }

    /**
     * Builds a cancelable dialog with the product image, title, subtitle and one claim button, and
     * shows it once the activity is ready.
     */
    public void showClaimEligibleModal(Product product) {
        ButtonSpec positiveButtonSpec = new ButtonSpec(0,
                getString(R.string.cart_free_gift_feed_item_claim_eligible_positive_button), R.color.white,
                R.drawable.main_dark_button_selector, ButtonSpec.ButtonIconType.DRAWABLE,
                ButtonSpec.ButtonStyle.DEFAULT);

        ArrayList<ButtonSpec> buttonSpecs = new ArrayList<>();
        buttonSpecs.add(positiveButtonSpec);

        DialogFactory.Builder builder = new DialogFactory.Builder();
        builder.setImage(product.getImage());
        builder.setTitle(getString(R.string.cart_free_gift_feed_item_claim_eligible_title));
        builder.setSubtitle(getString(R.string.cart_free_gift_feed_item_claim_eligible_subtitle));
        builder.setButtons(buttonSpecs);
        builder.setCancelable(true);
        final BaseDialogFragment dialogFragment = builder.build();

        runWhenReady(activity -> showEligibleModal(dialogFragment, product, activity));
    }
}
