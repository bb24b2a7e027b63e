/*
 * The host of the free-gift flow: it shows one FreeGiftSection at a time in its container and
 * passes pause, resume, back and destroy on to it. Subclasses decide which section comes next
 * through the abstract showBilling, showShipping and feed callbacks. refresh chooses between
 * shipping and billing from the cart context's address. The cart context, signup cart and gift
 * info are set from outside and read back by the sections. The address service is created on first
 * use and cancelled in onDestroy.
 */
package com.dorrenia.wish.activity.signup.freegift;

import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.api.service.commerce.AddressService;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.cart.CartContext;
import com.dorrenia.wish.data.model.FreeGiftInfo;
import com.dorrenia.wish.data.model.ClaimMysteryBoxResponse;
import com.dorrenia.wish.model.CheckoutAbandonment;
import com.dorrenia.wish.model.MysteryBoxInfo;

/**
 * The UI side of the free-gift screens: shows one FreeGiftSection at a time (gifts, shipping,
 * billing) and holds what the presenter (SignupFreeGiftFragment) hands it: the cart context, the
 * signup cart and the gift info.
 */
public abstract class FreeGiftBaseFragment extends BaseMainFragment<SignupFreeGiftActivity> {

    public enum Section {
        GIFTS,
        SHIPPING,
        BILLING
    }

    /**
     * Starts the section on screen once it is in place.
     */
    public class SectionHost {
        /**
         * Does nothing while no section is shown.
         */
        public void start() {
            if (currentSection != null) {
                currentSection.onStart();
            }
        }
    }

    /**
     * The section now in the container, and the only one that receives lifecycle calls.
     */
    protected FreeGiftSection currentSection;
    protected final SectionHost sectionHost = new SectionHost();
    private ViewGroup container;
    private CartContext cartContext;
    private ClaimMysteryBoxResponse freeGiftCart;
    private FreeGiftInfo freeGiftInfo;
    private AddressService verificationApiService;

    public abstract void showBilling(PaymentMode.CartBillingEvent section);

    public abstract void showShipping();

    /**
     * The gift feed again, after a cancelled shipping entry or a missing cart.
     */
    public abstract void onBackToFeed();

    public abstract void onCartReset();

    public abstract void onPaymentSectionSelected(PaymentMode.CartBillingEvent cartBillingEvent);

    @Override
    protected int getLayoutId() {
        return R.layout.free_gift_base_fragment;
    }

    @Override
    protected void onActivate() {
        container = findMainView(R.id.free_gift_base_fragment_container);
    }

    /**
     * Puts a section on screen in place of the one shown; the old one is paused and destroyed.
     */
    public void showSection(FreeGiftSection freeGiftSection, Section section) {
        // The old section is paused and then destroyed before it leaves the container, so it gets
        // no more lifecycle calls.
        if (currentSection != null) {
            currentSection.onPause();
            currentSection.onDestroy();
        }
        // container is looked up in onActivate, which has to run before any section is shown.
        container.removeAllViews();
        container.addView(freeGiftSection);
        currentSection = freeGiftSection;
        // The new section only receives onResume here; onStart comes through sectionHost.
        freeGiftSection.onResume();
    }

    public boolean onBackPressed() {
        // With no section on screen, the back press is left unhandled.
        return currentSection != null && currentSection.onBackPressed();
    }

    /**
     * A new signup cart goes to shipping unless the cart already has an address.
     */
    public void refresh() {
        // A null cart context counts as having no address, so the flow goes to shipping.
        if (cartContext != null && cartContext.getShippingAddress() != null) {
            showBilling(null);
        } else {
            showShipping();
        }
    }

    public void showPaymentTypes() {
        showBilling(null);
    }

    public void onBillingUpdated(PaymentMode.CartBillingEvent billingEvent) {
        onPaymentSectionSelected(billingEvent);
    }

    public void cancelShippingEntry() {
        onBackToFeed();
    }

    /**
     * The sections read the cart context when they bind, so an update needs no redraw here.
     */
    public void onCartUpdated() {
    }

    public void onCartContextChanged(CartContext cartContext) {
        this.cartContext = cartContext;
    }

    public void setCartContext(CartContext cartContext) {
        this.cartContext = cartContext;
    }

    public CartContext getCartContext() {
        return cartContext;
    }

    public void setSignupCart(ClaimMysteryBoxResponse cart) {
        this.freeGiftCart = cart;
    }

    public ClaimMysteryBoxResponse getFreeGiftCart() {
        return freeGiftCart;
    }

    public void setFreeGiftInfo(FreeGiftInfo info) {
        this.freeGiftInfo = info;
    }

    public FreeGiftInfo getFreeGiftInfo() {
        return freeGiftInfo;
    }

    public MysteryBoxInfo getMysteryBoxInfo() {
        // Always null in this class, so getCheckoutAbandonment gives null unless a subclass
        // overrides this method.
        return null;
    }

    /**
     * What the abandon dialog shows: the mystery box's info on the mystery-box screen.
     */
    public CheckoutAbandonment getCheckoutAbandonment() {
        return getMysteryBoxInfo();
    }

    /**
     * The abandon dialog's "leave" choice: the gift is given up and the screen closes.
     */
    public void onContentCreated() {
        runWhenReady(SignupFreeGiftActivity::closeScreen);
    }

    public AddressService verificationApiService() {
        // Created on first use only, so onDestroy has nothing to cancel when it was never needed.
        if (verificationApiService == null) {
            verificationApiService = new AddressService();
        }
        return verificationApiService;
    }

    @Override
    public void restoreImages() {
        if (currentSection != null) {
            // Image restore and release map to the current section's resume and pause.
            currentSection.onResume();
        }
    }

    @Override
    public void releaseImages() {
        if (currentSection != null) {
            currentSection.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (currentSection != null) {
            // The current section is destroyed and the address service's requests are cancelled
            // before super.onDestroy runs.
            currentSection.onDestroy();
        }
        if (verificationApiService != null) {
            verificationApiService.cancelAllRequests();
        }
        super.onDestroy();
    }
}
