/*
 * Shows a card that sums up the shipping address and payment method for an auction, and opens the
 * screen that edits them. onContentViewAdded caches the child views from the inflated layout, so
 * setup can only run after it. setup fills in the texts and shows either one setup prompt or the
 * ship-to and pay-with rows. It then builds a CartInfo from the model, which getCartContext
 * exposes, and wires three click areas. Each click logs an event and starts
 * AuctionShippingBillingActivity with a DisplayMode that picks which form opens.
 */
package com.dorrenia.wish.activity.feed.auction;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.cart.CartInfo;
import com.dorrenia.wish.model.AuctionShippingBilling;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.WishCardView;

public class AuctionHeaderShippingBillingView extends WishCardView {
    /**
     * Replaced on every setup call, so getCartContext returns null until setup has run once.
     */
    private CartInfo cartContext;

    private ThemedTextView titleText;
    private ThemedTextView subtitleText;
    private AutoReleasableImageView titleLockIcon;
    private View subtitleDivider;
    private ThemedTextView shipToTitle;
    private ThemedTextView shipToText;
    private View shipToChevron;
    private View shipToClickArea;
    private ThemedTextView payWithTitle;
    private ThemedTextView payWithText;
    private View payWithChevron;
    private View payWithClickArea;
    private View setupClickArea;
    private ThemedTextView shipToSetupText;

    public AuctionHeaderShippingBillingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getContentLayoutResourceId() {
        return R.layout.auction_header_shipping_billing_view;
    }

    @Override
    protected void onContentViewAdded(View rootView) {
        // All lookups happen once, here; setup uses these fields with no null checks, so a layout
        // id that no longer matches leaves a null field that setup then dereferences.
        titleText = rootView.findViewById(R.id.auction_header_shipping_billing_title);
        subtitleText = rootView.findViewById(R.id.auction_header_shipping_billing_subtitle);
        shipToTitle = rootView.findViewById(R.id.auction_header_shipping_billing_ship_to_title);
        shipToText = rootView.findViewById(R.id.auction_header_shipping_billing_ship_to_text);
        shipToChevron = rootView.findViewById(R.id.auction_header_shipping_billing_ship_to_chevron);
        shipToClickArea = rootView.findViewById(R.id.auction_header_shipping_billing_ship_to_click_area);
        payWithTitle = rootView.findViewById(R.id.auction_header_shipping_billing_pay_with_title);
        payWithText = rootView.findViewById(R.id.auction_header_shipping_billing_pay_with_text);
        payWithChevron = rootView.findViewById(R.id.auction_header_shipping_billing_pay_with_chevron);
        payWithClickArea = rootView.findViewById(R.id.auction_header_shipping_billing_pay_with_click_area);
        shipToSetupText = rootView.findViewById(R.id.auction_header_shipping_billing_ship_to_setup);
        setupClickArea = rootView.findViewById(R.id.auction_header_shipping_billing_setup_click_area);
        subtitleDivider = rootView.findViewById(R.id.auction_header_shipping_billing_subtitle_divider);
        titleLockIcon = rootView.findViewById(R.id.auction_header_shipping_billing_title_lock_icon);
    }

    public CartInfo getCartContext() {
        return this.cartContext;
    }

    /**
     * Safe to call again with new data: every text, visibility and listener is set again on each
     * call, and setOnClickListener replaces the listener from the previous call.
     */
    void setup(final AuctionShippingBilling auctionShippingBilling) {
        // Forces the card visible, whatever state it was left in before.
        setVisibility(View.VISIBLE);
        titleText.setText(auctionShippingBilling.getTitle());
        subtitleText.setText(auctionShippingBilling.getSubtitle());
        // The lock icon is shown unless the model asks to hide it.
        titleLockIcon.setVisibility(auctionShippingBilling.shouldHideLockIcon() ? View.GONE : View.VISIBLE);
        shipToSetupText.setText(auctionShippingBilling.getSetupText());
        // A setup prompt replaces the ship-to and pay-with rows
        boolean shouldDisplaySetup = (auctionShippingBilling.getSetupText() != null);
        // With a setup text, the setup click area and prompt become VISIBLE, and the divider and
        // all eight row views become GONE. With a null setup text it is the reverse, so the two
        // layouts never show together.
        setupClickArea.setVisibility(shouldDisplaySetup ? View.VISIBLE : View.GONE);
        shipToSetupText.setVisibility(shouldDisplaySetup ? View.VISIBLE : View.GONE);
        subtitleDivider.setVisibility(shouldDisplaySetup ? View.GONE : View.VISIBLE);
        shipToTitle.setVisibility(shouldDisplaySetup ? View.GONE : View.VISIBLE);
        shipToText.setVisibility(shouldDisplaySetup ? View.GONE : View.VISIBLE);
        shipToChevron.setVisibility(shouldDisplaySetup ? View.GONE : View.VISIBLE);
        shipToClickArea.setVisibility(shouldDisplaySetup ? View.GONE : View.VISIBLE);
        payWithTitle.setVisibility(shouldDisplaySetup ? View.GONE : View.VISIBLE);
        payWithText.setVisibility(shouldDisplaySetup ? View.GONE : View.VISIBLE);
        payWithChevron.setVisibility(shouldDisplaySetup ? View.GONE : View.VISIBLE);
        payWithClickArea.setVisibility(shouldDisplaySetup ? View.GONE : View.VISIBLE);

        // A new CartInfo is built on each call from this model's processor, address and billing
        // info, so the fallback texts below only reflect the latest data.
        cartContext = new CartInfo();
        cartContext.updateData(auctionShippingBilling.getPaymentProcessor(),
                auctionShippingBilling.getShippingAddress(),
                auctionShippingBilling.getBillingInfo());

        // Text supplied by the model wins; otherwise the text comes from the address held in
        // cartContext.
        if (auctionShippingBilling.getShipToText() != null) {
            shipToText.setText(auctionShippingBilling.getShipToText());
        } else {
            shipToText.setText(cartContext.getShippingAddressText());
        }

        // Same rule as the ship-to row: the model's text first, the cartContext text as the
        // fallback.
        if (auctionShippingBilling.getPayWithText() != null) {
            payWithText.setText(auctionShippingBilling.getPayWithText());
        } else {
            payWithText.setText((cartContext.getPaymentMethodText(true)));
        }

        // The setup prompt opens BOTH mode, in which the shipping form comes first and then moves
        // on to billing. Each listener captures this call's model, so the intent always carries
        // the most recently bound data.
        setupClickArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_AUCTIONS_BILLING_AND_SHIPPING_UPDATE);
                Intent intent = AuctionShippingBillingActivity.createIntent(getContext(),
                        auctionShippingBilling,
                        AuctionShippingBillingFragment.DisplayMode.BOTH);
                getContext().startActivity(intent);
            }
        });

        // Ship-to row: opens the shipping form alone.
        shipToClickArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_AUCTIONS_SHIPPING_UPDATE);
                Intent intent = AuctionShippingBillingActivity.createIntent(getContext(),
                        auctionShippingBilling,
                        AuctionShippingBillingFragment.DisplayMode.SHIPPING_VIEW);
                getContext().startActivity(intent);
            }
        });

        // Pay-with row: opens the billing form alone.
        payWithClickArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_AUCTIONS_BILLING_UPDATE);
                Intent intent = AuctionShippingBillingActivity.createIntent(getContext(),
                        auctionShippingBilling,
                        AuctionShippingBillingFragment.DisplayMode.BILLING_VIEW);
                getContext().startActivity(intent);
            }
        });
    }
}
