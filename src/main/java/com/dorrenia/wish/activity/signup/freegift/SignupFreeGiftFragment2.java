/*
 * Drives the signup free-gift screen as a series of sections swapped into the base fragment's
 * section slot: the gifts once the gift options are known, then shipping and billing once a signup
 * cart exists. Each show method first checks the type of the current section, so asking for the
 * step already on screen does nothing. It also checks its precondition (options or cart), so a
 * step cannot appear before its data. Back presses walk the steps in reverse, and tab-area calls
 * from the gift pages reach the feed view only while it is the current section.
 */
package com.dorrenia.wish.activity.signup.freegift;

import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.activity.signup.freegift.tabbed.SignupFreeGiftFeedView;
import com.dorrenia.wish.activity.signup.mysterybox.MysteryBoxBillingView;
import com.dorrenia.wish.activity.signup.mysterybox.MysteryBoxShippingFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.data.model.FreeGiftInfo;
import com.dorrenia.wish.ui.viewpager.TabAreaHost;

/**
 * The content of the signup free-gift screen; its presenter is SignupFreeGiftFragment. It asks
 * for the gift options, shows the gifts (SignupFreeGiftFeedView), and once a claimed gift's
 * signup cart is there, the shipping and then the billing step. The gift step's header is the
 * tab area that the gift pages slide while they scroll.
 */
public class SignupFreeGiftFragment2 extends FreeGiftBaseFragment implements TabAreaHost {

    @Override
    protected void onActivate() {
        super.onActivate();
        // The gifts appear only once setFreeGiftInfo delivers the options; until then the screen
        // has no step.
        withServiceFragment((activity, presenter) -> presenter.loadGiftSignupOptions(false));
    }

    /**
     * The gift options arrived: the gifts are shown.
     */
    @Override
    public void setFreeGiftInfo(FreeGiftInfo info) {
        super.setFreeGiftInfo(info);
        showGifts();
    }

    private void showGifts() {
        // Without gift options the feed view could not be built, since it reads the gift list from
        // them; when the feed is already on screen, nothing is rebuilt.
        if (getFreeGiftInfo() == null || currentSection instanceof SignupFreeGiftFeedView) {
            return;
        }
        showSection(new SignupFreeGiftFeedView(this), Section.GIFTS);
        sectionHost.start();
    }

    @Override
    public void showShipping() {
        // Shipping and billing both need the signup cart, so while it is null (as after
        // onCartReset) these calls are ignored.
        if (currentSection instanceof MysteryBoxShippingFragment || getFreeGiftCart() == null) {
            return;
        }
        showSection(new MysteryBoxShippingFragment(this), Section.SHIPPING);
    }

    @Override
    public void showBilling(PaymentMode.CartBillingEvent section) {
        if (currentSection instanceof MysteryBoxBillingView || getFreeGiftCart() == null) {
            return;
        }
        showSection(new MysteryBoxBillingView(this, section), Section.BILLING);
    }

    @Override
    public void onBackToFeed() {
        showGifts();
    }

    /**
     * The signup cart is gone, so the gift is chosen again.
     */
    @Override
    public void onCartReset() {
        setSignupCart(null);
        showGifts();
    }

    @Override
    public void onPaymentSectionSelected(PaymentMode.CartBillingEvent cartBillingEvent) {
        // Outside billing, the selection is dropped.
        if (currentSection instanceof MysteryBoxBillingView) {
            ((MysteryBoxBillingView) currentSection).setSelectedSection(cartBillingEvent);
        }
    }

    /**
     * Back steps from billing to shipping and from shipping to the gifts; on the gifts it leaves.
     */
    @Override
    public boolean onBackPressed() {
        // The current step gets the first chance at back; the feed view never takes it, so on the
        // gifts this falls through to false.
        if (currentSection != null && currentSection.onBackPressed()) {
            return true;
        }
        if (currentSection instanceof MysteryBoxBillingView) {
            showShipping();
            return true;
        }
        if (currentSection instanceof MysteryBoxShippingFragment) {
            showGifts();
            return true;
        }
        return false;
    }

    /**
     * The header's "no thanks": the user leaves without a gift.
     */
    public void skipGift() {
        runWhenReady(SignupFreeGiftActivity::closeScreen);
    }

    /**
     * The gift options a claim is made under.
     */
    public FreeGiftInfo getClaimSource() {
        return getFreeGiftInfo();
    }

    /**
     * Narrows withMainFragment to this screen's activity and presenter types, so callbacks receive
     * a SignupFreeGiftFragment without casts.
     */
    public void withServiceFragment(BaseWishFragment.MainFragmentCallback<SignupFreeGiftActivity, SignupFreeGiftFragment> callback) {
        withMainFragment(callback);
    }

    /**
     * Null whenever another step is on screen, which turns every tab-area call below into a no-op
     * or an answer of 0.
     */
    private SignupFreeGiftFeedView feedView() {
        return currentSection instanceof SignupFreeGiftFeedView ? (SignupFreeGiftFeedView) currentSection : null;
    }

    @Override
    public void animateTabArea(boolean finish) {
        if (feedView() != null) {
            feedView().animateTabArea(finish);
        }
    }

    @Override
    public void snapTabArea(boolean finish) {
        if (feedView() != null) {
            feedView().snapTabArea(finish);
        }
    }

    @Override
    public void setTabAreaOffset(int offset) {
        if (feedView() != null) {
            feedView().setTabAreaOffset(offset);
        }
    }

    @Override
    public int getTabAreaOffset() {
        return feedView() == null ? 0 : feedView().getTabAreaOffset();
    }

    @Override
    public int getTabAreaSize() {
        return feedView() == null ? 0 : feedView().getTabAreaSize();
    }

    @Override
    public int getCurrentIndex() {
        return feedView() == null ? 0 : feedView().getCurrentIndex();
    }
}
