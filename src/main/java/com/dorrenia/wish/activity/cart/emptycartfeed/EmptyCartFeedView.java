/*
 * Builds the empty-cart feed: BaseProductTab supplies the product grid, and a header inflated from
 * EmptyCartFeedHeaderBinding sits above it. The header holds the installments and pay-in-four
 * banners, the guarantee and urgent-info banners, the empty-cart message, and two recent-products
 * strips that addRecentSections inserts later. The constructor reads the cart from the fragment
 * several times, so the activity's cart extra must be available by then. Image pause and resume
 * reach both the grid and the two strips.
 */
package com.dorrenia.wish.activity.cart.emptycartfeed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.cart.urgentinfobanner.UrgentInfoBannerView;
import com.dorrenia.wish.activity.recentwishlistproducts.RecentWishlistProductsActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.feed2.ProductEventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.feed.BaseProductTab;
import com.dorrenia.wish.feed.MainPagePresenter;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.model.InstallmentsLearnMoreInfo;
import com.dorrenia.wish.model.KlarnaPayInFourLearnMoreInfo;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.databinding.EmptyCartFeedHeaderBinding;
import com.dorrenia.wish.ui.loading.LoadingHelper;
import com.dorrenia.wish.cart.CartContext;

import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class EmptyCartFeedView extends BaseProductTab {
    private EmptyCartFeedFragment fragment;
    private EmptyCartFeedHeaderBinding binding;
    private EmptyCartRecentProductsView recentWishlistSection;
    private EmptyCartRecentProductsView recentlyViewedSection;

    public EmptyCartFeedView(BaseActivity2 activity, EmptyCartFeedFragment fragment) {
        // Uses the fragment's current index (0) and the "tabbed_feed_latest" feed tag, the same
        // tag the fragment uses for its first-page request.
        super(fragment.getCurrentIndex(), activity, fragment, "tabbed_feed_latest", ProductEventTracker.FeedType.EMPTY_CART_PRODUCT_FEED.toString());
        this.fragment = fragment;
        // Inflated without attaching; the header's titleText container is handed to
        // setCustomHeaderView below instead.
        binding = EmptyCartFeedHeaderBinding.inflate(LayoutInflater.from(getContext()), this, false);

        // The installments banner is only made visible here and is never hidden, so when
        // installments are off it keeps the visibility set in the layout.
        if (CartContext.shouldShowInstallments()) {
            binding.installmentsPromoBanner.setVisibility(VISIBLE);
            binding.installmentsPromoBanner.setIcon(R.drawable.cc_circle_icon);
            binding.installmentsPromoBanner.setTopLineColor(R.color.gray1);
            binding.installmentsPromoBanner.bindEmptyCartCondition(fragment, getResources().getString(R.string.installment_plan_condition, fragment.getCart().getInstallmentPlanCondition()));
        }

        if (AppConfig.getInstance().isPayInFourEnabled()) {
            binding.payInFourBanner.setVisibility(VISIBLE);
            binding.payInFourBanner.bindFeed(fragment, fragment.getCart().getMinCartAmountForPayInFourFormatted());
        } else {
            binding.payInFourBanner.setVisibility(GONE);
        }



        binding.guaranteeBanner.setup(fragment.getCart().getGuaranteeBannerSpec());


        // Fills the installments banner whether or not it was made visible above.
        setupInstallmentsPromoBanner(fragment.getCart());
        binding.urgentInfoBanner.bind(fragment.getCart().getUrgentInfoBannerSpec(), UrgentInfoBannerView.BannerSource.CART);

        binding.emptyCartMessage.setup(fragment);

        recentWishlistSection = new EmptyCartRecentProductsView(activity);
        recentWishlistSection.setup(fragment, R.string.recent_wishlist_items,
                EventTracker.EventName.CLICK_MOBILE_EMPTY_CART_RECENT_WISHLIST_PRODUCT,
                ProductEventTracker.FeedType.EMPTY_CART_RECENT_WISHLIST_STRIP,
                new EmptyCartRecentProductsView.ItemsCallback() {
                    @Override
                    public void onViewAll(final ArrayList<Product> products) {
                        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_EMPTY_CART_RECENT_WISHLIST_VIEW_ALL);
                        openRecentWishlist(products);
                    }
                });

        recentlyViewedSection = new EmptyCartRecentProductsView(activity);
        recentlyViewedSection.setup(fragment, R.string.recently_viewed,
                EventTracker.EventName.CLICK_MOBILE_EMPTY_CART_RECENTLY_VIEWED_PRODUCT,
                ProductEventTracker.FeedType.EMPTY_CART_RECENTLY_VIEWED_STRIP,
                new EmptyCartRecentProductsView.ItemsCallback() {
                    @Override
                    public void onViewAll(final ArrayList<Product> products) {
                        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_EMPTY_CART_RECENTLY_VIEWED_VIEW_ALL);
                        openRecentlyViewed();
                    }
                });

        binding.viewAllButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_EMPTY_CART_FEED_VIEW_ALL);
                fragment.runWhenReady(BaseActivity::goHome);
            }
        });

        // The titleText container of the binding serves as the feed header, and the recent strips
        // are inserted into it later.
        setCustomHeaderView(binding.titleText);
        // Search pills are requested once the main fragment is ready, not at construction time.
        fragment.withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MainPagePresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, MainPagePresenter mainFragment) {
                mainFragment.loadSearchPills();
            }
        });
    }

    /**
     * True when the view is not a direct child of the header container (indexOfChild returns -1).
     */
    private boolean isNotAttached(View view) {
        return (binding.titleText.indexOfChild(view) < 0);
    }

    private void openRecentWishlist(final ArrayList<Product> products) {
        fragment.runWhenReady(activity -> {
            Intent intent = new Intent();
            intent.setClass(activity, RecentWishlistProductsActivity.class);
            intent.putExtra("ExtraCategoryId", "recent_wishlist__tab");
            // Only the count of the wishlist items is passed on, not the products themselves.
            intent.putExtra("ExtraWishlistItemCount", products.size());
            activity.startActivity(intent);
        });
    }

    private void openRecentlyViewed() {
        fragment.runWhenReady(activity -> {
            Intent intent = new Intent();
            intent.setClass(activity, BrowseActivity.class);
            intent.putExtra("ExtraCategoryId", "recently_viewed__tab");
            activity.startActivity(intent);
        });
    }

    /**
     * Installments info wins when both are present; only the Klarna path zeroes the banner's
     * padding.
     */
    private void setupInstallmentsPromoBanner(Cart cart) {
        if (cart.getInstallmentsInfo() != null) {
            binding.installmentsPromoBanner.setupInstallments(cart.getInstallmentsInfo());
        } else if (cart.getKlarnaInfo() != null) {
            binding.installmentsPromoBanner.setupKlarna(cart.getKlarnaInfo());
            binding.installmentsPromoBanner.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Both strips are inserted at titleView's position, so each one lands just above the title.
     * When both are added in one call, the second inserted sits above the first.
     */
    public void addRecentSections(ArrayList<Product> recentlyPurchased, ArrayList<Product> recentlyViewed) {
        int titleIndex = binding.titleText.indexOfChild(binding.titleView);
        if (titleIndex < 0) {
            // Without the title there is no anchor index, so the problem is reported and neither
            // strip is touched.
            CrashReporter.INSTANCE.reportException(new Exception(("Cart Fragment Title index doesn't exist, index is:"
                    + titleIndex)));
            return;
        }
        // setItems returns true only for a non-empty list. The attach check keeps a repeat call
        // from adding a view that already has a parent, which Android rejects. A strip whose new
        // list is empty stays wherever it already is.
        if (recentlyViewedSection.setItems(recentlyPurchased)) {
            if (isNotAttached(recentlyViewedSection)) {
                binding.titleText.addView(recentlyViewedSection, titleIndex);
            }
        }

        if (recentWishlistSection.setItems(recentlyViewed)) {
            if (isNotAttached(recentWishlistSection)) {
                binding.titleText.addView(recentWishlistSection, titleIndex);
            }
        }
    }

    /**
     * This opens the banner's learn-more dialog rather than storing the info.
     */
    public void setInstallmentsInfo(InstallmentsLearnMoreInfo installmentsInfo) {
        binding.installmentsPromoBanner.showLearnMoreDialog(installmentsInfo);
    }

    public void setKlarnaInfo(KlarnaPayInFourLearnMoreInfo klarnaInfo) {
        binding.payInFourBanner.setKlarnaInfo(klarnaInfo);
    }

    /**
     * Pauses the grid's images first, then both strips' prefetchers and lists; resumeImages
     * mirrors this order.
     */
    @Override
    public void pauseImages() {
        super.pauseImages();
        recentlyViewedSection.pauseLoading();
        recentWishlistSection.pauseLoading();
    }

    @Override
    public void resumeImages() {
        super.resumeImages();
        recentlyViewedSection.resumeLoading();
        recentWishlistSection.resumeLoading();
    }

    @Override
    public View getLoadingContentDataBindingView() {
        return LoadingHelper.getLoadingContentDataBindingView(this);
    }
}
