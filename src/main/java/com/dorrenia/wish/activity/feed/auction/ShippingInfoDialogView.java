/*
 * Content of the shipping sheet: an address form, a title, a subtitle and a button. bind stores
 * the parent and mode, routes both the form's entry-completed callback and the button to
 * onEntryCompleted, and prefills any saved address. It labels the button "next" in BOTH mode and
 * "save" otherwise. onEntryCompleted rejects forms with missing fields through the parent's error
 * dialog. Otherwise it passes the entered address to saveShippingAddress, with saveWithBillingNext
 * true only in BOTH mode.
 */
package com.dorrenia.wish.activity.feed.auction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.shipping.ShippingAddressFormView;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.ui.text.ThemedTextView;

public class ShippingInfoDialogView extends FrameLayout {

    private AuctionShippingBillingFragment parentFragment;
    private ShippingAddressFormView addressForm;
    private AuctionShippingBillingFragment.DisplayMode displayMode;

    private ThemedTextView titleText;
    private ThemedTextView subtitleText;
    private ThemedTextView saveButton;

    public ShippingInfoDialogView(Context context) {
        this(context, null);
    }

    public ShippingInfoDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShippingInfoDialogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.auction_shipping_info_dialog_fragment, this);
        addressForm = rootView.findViewById(R.id.auction_shipping_info_view);
        titleText = rootView.findViewById(R.id.auction_shipping_info_title);
        subtitleText = rootView.findViewById(R.id.auction_shipping_info_subtitle);
        saveButton = rootView.findViewById(R.id.auction_shipping_info_button);

    }

    /**
     * Must run before onEntryCompleted, because parentFragment and displayMode are only set here.
     */
    public void bind(AuctionShippingBillingFragment parent,ShippingAddress savedShippingAddress, String title, String subtitle, AuctionShippingBillingFragment.DisplayMode bnMode) {
        this.displayMode = bnMode;
        this.parentFragment = parent;
        // The form can trigger the save itself through this callback; only the button path logs
        // the click event.
        addressForm.setEntryCompletedCallback(this::onEntryCompleted);
        addressForm.initForm();
        if (savedShippingAddress != null) {
            addressForm.populateAddress(savedShippingAddress);
        }

        titleText.setText(title);
        subtitleText.setText(subtitle);

        if (this.displayMode == AuctionShippingBillingFragment.DisplayMode.BOTH) {
            saveButton.setText(R.string.next);
        } else {
            saveButton.setText(R.string.save_info);
        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_AUCTIONS_SHIPPING_SAVE);

                onEntryCompleted();
            }
        });
    }

    public void onEntryCompleted() {

        if (addressForm != null) {
            // Example: if the form reports one missing field, the required-fields error is shown
            // and nothing is saved; an empty list lets the save go ahead.
            if (!addressForm.getMissingFields().isEmpty()) {
                parentFragment.showError(getResources().getString(R.string.please_provide_information_in_all_required_fields));
                return;
            }

            // In BOTH mode true is passed, so the presenter moves on to the billing form instead
            // of closing.
            parentFragment.saveShippingAddress(addressForm.getEnteredShippingAddress(), displayMode == AuctionShippingBillingFragment.DisplayMode.BOTH);
        }
    }
}
