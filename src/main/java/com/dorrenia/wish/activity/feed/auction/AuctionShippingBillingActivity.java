/*
 * Full-screen host for the auction shipping and billing sheet. createIntent packs an
 * AuctionShippingBilling's title, subtitle, address, billing info and processor, plus a
 * DisplayMode, into extras. createMainFragment reads them back into a CartInfo and an
 * AuctionShippingBillingFragment, and createPresenter pairs that fragment with
 * AuctionInfoUpdateFragment, which performs the saves. The action bar is hidden, the status bar is
 * transparent, and the screen slides up.
 */
package com.dorrenia.wish.activity.feed.auction;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.cart.CartInfo;
import com.dorrenia.wish.model.AchBillingInfo;
import com.dorrenia.wish.model.AuctionShippingBilling;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.data.model.ShippingAddress;

public class AuctionShippingBillingActivity extends BaseActivity2 {

    /**
     * These keys are written by createIntent and read by createMainFragment; renaming one on only
     * one side silently yields null extras.
     */
    public static String EXTRA_SHIPPING_BILLING_TITLE = "ExtraShippingBillingTitle";
    public static String EXTRA_SHIPPING_BILLING_SUBTITLE = "ExtraShippingBillingSubtitle";
    public static String EXTRA_SHIPPING_INFO = "ExtraShippingInfo";
    public static String EXTRA_BILLING_INFO = "ExtraBillingInfo";
    public static String EXTRA_PAYMENT_PROCESSOR = "ExtraPaymentProcessor";
    public static String EXTRA_VIEW_CONTENT = "ExtraViewContent";

    public static Intent createIntent(Context context,
                                      AuctionShippingBilling auctionShippingBilling,
                                      AuctionShippingBillingFragment.DisplayMode displayMode) {
        Intent intent = new Intent();
        intent.setClass(context, AuctionShippingBillingActivity.class);
        intent.putExtra(EXTRA_SHIPPING_BILLING_TITLE, auctionShippingBilling.getTitle());
        intent.putExtra(EXTRA_SHIPPING_BILLING_SUBTITLE, auctionShippingBilling.getSubtitle());
        intent.putExtra(EXTRA_SHIPPING_INFO, auctionShippingBilling.getShippingAddress());
        intent.putExtra(EXTRA_BILLING_INFO, auctionShippingBilling.getBillingInfo());
        // The cast selects the Parcelable overload of putExtra, matching the getParcelableExtra
        // read as Cart.CreditCardProcessor.
        intent.putExtra(EXTRA_PAYMENT_PROCESSOR, (Parcelable) auctionShippingBilling.getPaymentProcessor());
        // An enum goes through the Serializable overload, which is why it is read back with
        // getSerializableExtra.
        intent.putExtra(EXTRA_VIEW_CONTENT, displayMode);
        return intent;
    }

    public int getStatusBarColor() {
        return ContextCompat.getColor(getBaseContext(), R.color.transparent);
    }

    @Override
    public void initializeActionBarManager(ActionBarManager actionBarManager) {
        super.initializeActionBarManager(actionBarManager);

        Window window = getWindow();
        // The window can be null at this point, so the status bar color is only set when one
        // exists.
        if (window != null) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public boolean shouldShowActionBar() {
        return false;
    }

    @Override
    protected BaseActivity.AnimationType getAnimationType() {
        return BaseActivity.AnimationType.SLIDE_UP;
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        // Any missing extra reads as null and is passed to CartInfo as it is.
        ShippingAddress shippingAddress = getIntent().getParcelableExtra(EXTRA_SHIPPING_INFO);
        AchBillingInfo achBillingInfo = getIntent().getParcelableExtra(EXTRA_BILLING_INFO);
        Cart.CreditCardProcessor processor =
                getIntent().getParcelableExtra(EXTRA_PAYMENT_PROCESSOR);
        CartInfo cartInfo = new CartInfo();
        cartInfo.updateData(processor, shippingAddress, achBillingInfo);
        final AuctionShippingBillingFragment.DisplayMode defaultDisplayMode = AuctionShippingBillingFragment.DisplayMode.BOTH;
        // Falls back to BOTH when the extra is missing or is not a DisplayMode. Example: an intent
        // built without EXTRA_VIEW_CONTENT gives null, instanceof is false, and the mode is BOTH.
        AuctionShippingBillingFragment.DisplayMode displayMode = getIntent().getSerializableExtra(EXTRA_VIEW_CONTENT) instanceof AuctionShippingBillingFragment.DisplayMode ?
                (AuctionShippingBillingFragment.DisplayMode) getIntent().getSerializableExtra(EXTRA_VIEW_CONTENT) :
                defaultDisplayMode;
        AuctionShippingBillingFragment fragment = new AuctionShippingBillingFragment();
        // setParams must be called here, before the fragment is activated, because onActivate
        // reads these fields.
        fragment.setParams(displayMode, cartInfo, getIntent().getStringExtra(EXTRA_SHIPPING_BILLING_TITLE), getIntent().getStringExtra(EXTRA_SHIPPING_BILLING_SUBTITLE));
        return fragment;
    }

    @Override
    protected MainPresenter createPresenter() {
        // The presenter that the fragment's withMainFragment callbacks receive.
        return new AuctionInfoUpdateFragment();
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.COMMERCE_AUCTION;
    }
}
