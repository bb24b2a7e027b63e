/*
 * Runs the mystery box flow as a chain of sections shown one at a time through currentSection: the
 * feed, then shipping, then billing. On activation it reads MysteryBoxInfo from the host activity
 * and shows the feed. Feed clicks reach the MysteryBoxFragment2 presenter. A returning user's
 * image click opens product details for result with request code 1, which MysteryBoxActivity turns
 * into a claim, and a claim click asks the presenter to load the product. Shipping and billing
 * need the free gift cart. Back gives the current section the first chance, then steps from
 * billing to shipping to the feed. Every section change also restyles the action bar.
 */
package com.dorrenia.wish.activity.signup.mysterybox;

import android.content.Intent;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.activity.signup.freegift.FreeGiftBaseFragment;
import com.dorrenia.wish.activity.signup.freegift.FreeGiftSection;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.actionbar.SolidTheme;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.actionbar.BarTheme;
import com.dorrenia.wish.model.MysteryBoxInfo;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;

public class MysteryBoxFragment extends FreeGiftBaseFragment {
    private MysteryBoxInfo mysteryBoxInfo;

    @Override
    protected void onActivate() {
        super.onActivate();
        // The cast requires the host activity to be a MysteryBoxActivity.
        mysteryBoxInfo = ((MysteryBoxActivity) getWishActivity()).getMysteryBoxInfo();
        showMysteryBoxFeed();
    }

    /**
     * Returns true when the cart is missing, after showing an error, going back to the feed and
     * reporting the problem. Callers stop when it returns true.
     */
    private boolean ensureCartAvailable() {
        if (getFreeGiftCart() == null) {
            withMainFragment((activity, presenter) -> presenter.showErrorPopup(activity.getString(R.string.something_went_wrong)));
            onBackToFeed();
            CrashReporter.INSTANCE.reportException(new Exception("WishSignupFreeGiftCart is null.\nCurrentUiView: " + currentSection));
            return true;
        }
        return false;
    }

    private void showMysteryBoxFeed() {
        // Does not rebuild the feed when it is already the current section.
        if (currentSection instanceof MysteryBoxFeedView) {
            return;
        }
        // Without mystery box data the feed is not built. The problem is reported and the cart
        // refreshed instead, and the current section stays as it was.
        if (mysteryBoxInfo == null) {
            CrashReporter.INSTANCE.reportException(new NullPointerException("MysteryBoxInfo is null!"));
            getWishActivity().refreshCart();
            return;
        }
        MysteryBoxFeedView mysteryBoxFeedView = new MysteryBoxFeedView(this);
        mysteryBoxFeedView.bindFeed(mysteryBoxInfo, new FreeGiftGridCellView.ItemClickListener() {
            @Override
            public void onImageClicked(Product product) {
                // Image clicks do nothing for users who are not returning users.
                if (mysteryBoxInfo != null && mysteryBoxInfo.isReturningUser()) {
                    EventTracker.EventName.CLICK_ITEM_PREVIEW_RETURNING_MYSTERY_BOX.log();
                    withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MysteryBoxFragment2>() {
                        @Override
                        public void onMainFragmentReady(BaseActivity baseActivity, MysteryBoxFragment2 mysteryBoxFragment2) {
                            // The product is stored on the presenter before launch. The result for
                            // request code 1 then comes back to
                            // MysteryBoxActivity.onActivityResult, which calls claimMysteryBox.
                            mysteryBoxFragment2.setSelectedGift(product);
                            Intent intent = new Intent(baseActivity, ProductDetailsActivity.class);
                            ProductDetailsActivity.putProductExtras(intent, product);
                            ProductDetailsActivity.putProductId(intent, product.getProductId());
                            intent.putExtra("ArgExtraSource", AddToCartSource.MYSTERY_BOX);
                            baseActivity.startActivityForResult(intent, 1);
                        }
                    });
                }
            }

            @Override
            public void onClaimClicked(Product product) {
                EventTracker.EventName.CLICK_MYSTERY_BOX_FEED_ITEM_CLAIM.log();
                withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, MysteryBoxFragment2>() {
                    @Override
                    public void onMainFragmentReady(BaseActivity baseActivity, MysteryBoxFragment2 mysteryBoxFragment2) {
                        // A claim only passes the product id to the presenter's loadProduct. The
                        // next section is left to the presenter.
                        mysteryBoxFragment2.loadProduct(product.getProductId());
                    }
                });
            }
        });
        showSection(mysteryBoxFeedView, Section.GIFTS);
        // The section host is started every time the feed is built, including after returning from
        // shipping.
        sectionHost.start();
    }

    private void configureToolbar(BaseActivity baseActivity, Section section) {
        // GIFTS and any unlisted section share one branch: default theme, mystery_box title and an
        // X home icon. SHIPPING and BILLING only switch to a solid theme and keep the title and
        // home mode already set.
        switch (section) {
            case GIFTS:
            default:
                baseActivity.getActionBarManager().setBarTheme(BarTheme.createDefault());
                baseActivity.getActionBarManager().setTitle(getString(R.string.mystery_box));
                baseActivity.getActionBarManager().setHomeButtonMode(ActionBarManager.HomeButtonMode.X_ICON);
                break;
            case SHIPPING:
            case BILLING:
                baseActivity.getActionBarManager().setBarTheme(new SolidTheme());
                break;
        }
    }

    @Override
    public void showBilling(PaymentMode.CartBillingEvent section) {
        // Showing billing while it is already current is a no-op. showShipping checks the same way
        // before rebuilding.
        if (currentSection instanceof MysteryBoxBillingView) {
            return;
        }
        if (ensureCartAvailable()) {
            return;
        }

        // The requested payment section becomes the billing view's initial selection. It may be
        // null.
        MysteryBoxBillingView billing = new MysteryBoxBillingView(this, section);
        showSection(billing, Section.BILLING);
    }

    @Override
    public void showShipping() {
        if (currentSection instanceof MysteryBoxShippingFragment) {
            return;
        }
        if (ensureCartAvailable()) {
            return;
        }

        MysteryBoxShippingFragment shippingFragment = new MysteryBoxShippingFragment(this);
        showSection(shippingFragment, Section.SHIPPING);
    }

    @Override
    public void showSection(FreeGiftSection freeGiftSection,
                            Section section) {
        super.showSection(freeGiftSection, section);
        // Runs after the base has switched sections, so every switch, whether forward or back,
        // restyles the toolbar.
        configureToolbar(getWishActivity(), section);
    }

    @Override
    public MysteryBoxInfo getMysteryBoxInfo() {
        return mysteryBoxInfo;
    }

    @Override
    public boolean onBackPressed() {
        if (currentSection != null) {
            // The section gets first say. The feed returns true, so back stops there. The billing
            // view's base returns false, so control falls through to the steps below.
            if (currentSection.onBackPressed()) {
                return true;
            }
        }
        // Billing goes back to shipping and shipping goes back to the feed. Anything else returns
        // false so the host can handle the press.
        if (currentSection instanceof MysteryBoxBillingView) {
            showShipping();
            return true;
        }
        if (currentSection instanceof MysteryBoxShippingFragment) {
            showMysteryBoxFeed();
            return true;
        }

        return false;
    }


    @Override
    public void onPaymentSectionSelected(PaymentMode.CartBillingEvent cartBillingEvent) {
        if (currentSection instanceof MysteryBoxBillingView) {
            ((MysteryBoxBillingView) currentSection).setSelectedSection(cartBillingEvent);
        }
    }

    @Override
    public void onCartReset() {
        // The cart refresh is deferred through runWhenReady until the activity is available.
        runWhenReady(BaseActivity::refreshCart);
    }


    @Override
    public void onBackToFeed() {
        showMysteryBoxFeed();
    }
}
