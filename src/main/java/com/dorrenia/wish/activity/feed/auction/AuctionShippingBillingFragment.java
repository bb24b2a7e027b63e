/*
 * Main fragment showing the shipping form, the billing form, or shipping followed by billing, as
 * chosen by DisplayMode. setParams must come before onActivate, which adds one form view tagged
 * "MAIN_VIEW" to the container. The form views call saveShippingAddress, saveBillingInfo and
 * showError, which forward to the AuctionInfoUpdateFragment presenter. In BOTH mode the presenter
 * then calls onShippingAddressSaved, which replaces the tagged shipping view with a billing view.
 * Tapping the background logs a cancel event for the current mode and goes back.
 */
package com.dorrenia.wish.activity.feed.auction;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.cart.CartInfo;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.util.ViewUtils;

public class AuctionShippingBillingFragment<A extends BaseActivity>  extends BaseMainFragment<A> {

    /**
     * SHIPPING_VIEW and BILLING_VIEW each open one form that saves and closes; BOTH starts with
     * shipping and moves on to billing.
     */
    enum DisplayMode {
        SHIPPING_VIEW,
        BILLING_VIEW,
        BOTH,
    }

    private DisplayMode displayMode;
    private String titleText;
    private String subtitleText;
    /**
     * The billing view holds this same instance, so updating it in onShippingAddressSaved is what
     * carries the new address into billing.
     */
    private CartInfo cartContext;

    @Override
    protected int getLayoutId() {
        return R.layout.auction_shipping_billing_fragment;
    }

    @Override
    protected void onActivate() {
        View backgroundView = findMainView(R.id.auction_shipping_billing_clickable_background);
        FrameLayout container = (FrameLayout) findMainView(R.id.auction_billing_shipping_container);

        FrameLayout mainView = null;

        // Defaults to BOTH when setParams was skipped or given null, so each switch below always
        // matches a case.
        if (displayMode == null) {
            displayMode = DisplayMode.BOTH;
        }

        backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                runWhenReady(new BaseWishFragment.WishCallback<A>() {
                    @Override
                    public void onReady(A activity) {
                        // Cancel events are logged per mode, so analytics can tell which form was
                        // abandoned.
                        switch (displayMode) {
                            case SHIPPING_VIEW:
                                EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_AUCTIONS_SHIPPING_CANCEL);
                                break;
                            case BILLING_VIEW:
                                EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_AUCTIONS_BILLING_CANCEL);
                                break;
                            case BOTH:
                                EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_AUCTIONS_BILLING_SHIPPING_CANCEL);
                                break;
                        }
                        activity.onBackPressed();
                    }
                });

            }
        });

        switch (displayMode) {
            case SHIPPING_VIEW:
                // Shipping-only form, prefilled from the saved address; its button reads "save"
                // rather than "next".
                ShippingInfoDialogView shippingInfoDialogView = new ShippingInfoDialogView(requireContext());
                mainView = shippingInfoDialogView;
                shippingInfoDialogView.bind(this, cartContext.getShippingAddress(), titleText, subtitleText, displayMode);
                break;
            case BILLING_VIEW:
                // Billing-only form; it shares cartContext with this fragment.
                BillingInfoDialogView billingInfoDialogView = new BillingInfoDialogView(requireContext());
                mainView = billingInfoDialogView;
                billingInfoDialogView.bindData(this, cartContext, titleText, subtitleText);
                break;
            case BOTH:
                ShippingInfoDialogView shippingInfoDialogView2 = new ShippingInfoDialogView(requireContext());
                mainView = shippingInfoDialogView2;
                // A null CartInfo or address leaves the form empty, because bind only prefills a
                // non-null address.
                shippingInfoDialogView2.bind(this, cartContext != null ? cartContext.getShippingAddress() : null, titleText, subtitleText, displayMode);
                break;
        }

        container.addView(mainView);
        // The tag lets onShippingAddressSaved find and remove this view later.
        mainView.setTag("MAIN_VIEW");
        // addView gave the child default FrameLayout params, so the cast holds. Height becomes
        // wrap content, pinned to the bottom with a top margin, so the form sits like a sheet over
        // the background.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mainView.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.commerce_cash_cart_fragment_top_margin);
        mainView.setLayoutParams(layoutParams);
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    /**
     * The sheet shows no network images.
     */
    @Override
    public void releaseImages() {
    }

    @Override
    public void restoreImages() {
    }

    /**
     * Called by the presenter after a BOTH-mode shipping save. An existing CartInfo keeps its
     * processor and billing info and takes the new address. Without one, a new CartInfo is made
     * with the Stripe processor and no billing info.
     */
    public void onShippingAddressSaved(ShippingAddress shippingAddress) {
        if (cartContext != null) {
            cartContext.updateData(cartContext.getCreditCardProcessor(), shippingAddress, cartContext.getBillingInfo());
        } else {
            cartContext = new CartInfo();
            cartContext.updateData(Cart.CreditCardProcessor.Stripe, shippingAddress, null);
        }
        FrameLayout container = (FrameLayout) findMainView(R.id.auction_billing_shipping_container);
        // If the container can't be found, only the cart data is updated and the shipping view
        // stays on screen.
        if (container != null) {
            // Replace the shipping form with the billing form
            BillingInfoDialogView billingInfoDialogView = new BillingInfoDialogView(requireContext());
            billingInfoDialogView.bindData(this, cartContext, titleText, subtitleText);
            // The billing view is added and laid out before the old view is removed by tag, then
            // faded in.
            container.addView(billingInfoDialogView);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) billingInfoDialogView.getLayoutParams();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.commerce_cash_cart_fragment_top_margin);
            billingInfoDialogView.setLayoutParams(layoutParams);


            View billingShippingMainView = container.findViewWithTag("MAIN_VIEW");
            container.removeView(billingShippingMainView);
            ViewUtils.fadeIn(billingInfoDialogView);
        }
    }

    /**
     * Runs once the presenter is available; the cart passed in is the billing view's own CartInfo.
     */
    public void saveBillingInfo(final Bundle paymentBundle, final CartContext cartContext) {
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, AuctionInfoUpdateFragment>() {
            @Override
            public void onMainFragmentReady(BaseActivity baseActivity, AuctionInfoUpdateFragment main) {
                main.updateBilling(paymentBundle, cartContext);
            }
        });
    }

    /**
     * saveWithBillingNext decides whether the presenter finishes the activity or calls back into
     * onShippingAddressSaved.
     */
    public void saveShippingAddress(final ShippingAddress shippingAddress, final boolean saveWithBillingNext) {
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, AuctionInfoUpdateFragment>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, AuctionInfoUpdateFragment fragment) {
                fragment.updateShippingAddress(shippingAddress, saveWithBillingNext);
            }
        });
    }

    public void setParams(
            DisplayMode displayMode,
            CartInfo cartInfo,
            String title,
            String subtitle) {
        // The values live only in these fields; onActivate and the form views read them.
        this.displayMode = displayMode;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.cartContext = cartInfo;
    }

    public void showError(String error) {
        runSafely(new BaseWishFragment.WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                // Errors from both form views end up in this dialog.
                activity.showDialog(DialogFactory.createErrorDialog(error));
            }
        });
    }
}
