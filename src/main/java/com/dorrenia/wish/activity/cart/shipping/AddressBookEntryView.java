/*
 * Renders one saved shipping address as a row and turns taps on it into calls on an
 * AddressBookAdapter.AddressBookListener. The constructors inflate the row layout and look up its
 * child views once. bind then fills the texts, picks which controls show for the given
 * AddressBookAdapter.AddressBookMode, wires the click handlers and stores the listener that later
 * taps report to. setChecked is driven from outside and is the only code here that checks the
 * radio button; the row click reads that state to skip an address that is already chosen.
 */
package com.dorrenia.wish.activity.cart.shipping;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.util.ViewUtils;
import com.dorrenia.wish.util2.AddressUtils;
import com.dorrenia.wish.util2.DrawableUtil;

public class AddressBookEntryView extends ConstraintLayout {

    /**
     * Replaced on every bind call and may be null. Each handler checks it before forwarding, so
     * with no listener a tap reaches nothing, though the edit and select paths still log their
     * events.
     */
    private AddressBookAdapter.AddressBookListener listener;

    private RadioButton radioButton;
    private ImageView locationTag;
    private TextView primaryIndicator;
    private TextView fullNameView;
    private TextView oneLineAddressView;
    private TextView lineTwoAddressView;
    private TextView cityStateView;
    private TextView countryView;
    private TextView zipcodeView;
    private TextView editButton;
    private TextView deleteButton;

    public AddressBookEntryView(Context context) {
        this(context, null);
    }

    public AddressBookEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors funnel here, so every construction path inflates the
     * layout before bind or setChecked can touch the child views.
     */
    public AddressBookEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void onDeleteClicked(@NonNull ShippingAddress address) {
        if (listener != null) {
            listener.onDeleteAddress(address);
        }
    }

    private void onEditClicked(@NonNull ShippingAddress address) {
        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_ADDRESS_CELL_EDIT_BUTTON);
        if (listener != null) {
            listener.onEditAddress(address);
        }
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout and
        // the findViewById calls below search them.
        inflater.inflate(R.layout.cart_fragment_address_book_entry, this, true);

        radioButton = findViewById(R.id.address_book_radio_button);
        locationTag = findViewById(R.id.address_book_location_tag);
        primaryIndicator = findViewById(R.id.address_book_primary_address_indicator);
        fullNameView = findViewById(R.id.address_book_entry_full_name);
        oneLineAddressView = findViewById(R.id.address_book_one_line_address);
        lineTwoAddressView = findViewById(R.id.address_book_line_two_address);
        cityStateView = findViewById(R.id.address_book_city_and_state);
        countryView = findViewById(R.id.address_book_country);
        zipcodeView = findViewById(R.id.address_book_zipcode);
        editButton = findViewById(R.id.address_book_edit_address);
        deleteButton = findViewById(R.id.address_book_delete_address);

        // Both action buttons get their drawables tinted with the same secondary color once per
        // view, not on each bind.
        DrawableUtil.tintDrawables(editButton, getResources().getColor(R.color.secondary));
        DrawableUtil.tintDrawables(deleteButton, getResources().getColor(R.color.secondary));
    }

    private void onEntryClicked(@NonNull ShippingAddress address) {
        // The radio button reflects the state last passed to setChecked. When it is already
        // checked the tap is ignored, so tapping the selected address again neither logs the
        // use-address event nor calls the listener.
        if (radioButton != null && !radioButton.isChecked()) {
            setAddress(address);
        }
    }

    private void setAddress(@NonNull ShippingAddress address) {
        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_NATIVE_USE_THIS_ADDRESS_BUTTON);
        if (listener != null) {
            listener.setAddress(address);
        }
    }

    public void bind(@NonNull final ShippingAddress address,
                     @NonNull AddressBookAdapter.AddressBookMode mode,
                     AddressBookAdapter.AddressBookListener listener) {
        this.listener = listener;
        fullNameView.setText(address.getFullName());
        oneLineAddressView.setText(address.getOneLineAddress());
        ViewUtils.setTextOrHide(lineTwoAddressView, address.getLineTwoAddress());
        cityStateView.setText(address.getCityAndState());
        // The country line shows the region name looked up from the country code rather than the
        // raw code.
        ViewUtils.setTextOrHide(countryView, AddressUtils.getRegionName(address.getCountryCode()));
        zipcodeView.setText(address.getZipCode());

        // Cart and standalone modes are selection lists: a row tap selects the address and only
        // edit is offered. Reward confirmation is display-only and wires no listeners. Any other
        // mode value falls to the manage branch with edit and delete.
        if (mode == AddressBookAdapter.AddressBookMode.cart
                || mode == AddressBookAdapter.AddressBookMode.standalone) {
            deleteButton.setVisibility(View.GONE);
            locationTag.setVisibility(View.GONE);
            radioButton.setVisibility(View.VISIBLE);
            // The radio button itself is not clickable, so taps land on the row's click listener
            // set below, which goes through onEntryClicked.
            radioButton.setClickable(false);

            editButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEditClicked(address);
                }
            });

            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEntryClicked(address);
                }
            });
        } else if (mode == AddressBookAdapter.AddressBookMode.rewardConfirmation) {
            deleteButton.setVisibility(View.GONE);
            locationTag.setVisibility(View.GONE);
            radioButton.setVisibility(View.GONE);
        } else {
            // manage address mode
            deleteButton.setVisibility(View.VISIBLE);
            locationTag.setVisibility(View.VISIBLE);
            radioButton.setVisibility(View.GONE);

            editButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEditClicked(address);
                }
            });

            deleteButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDeleteClicked(address);
                }
            });
        }
    }

    /**
     * Keeps the primary indicator and the radio button in step: checked shows the indicator,
     * unchecked removes it from layout.
     */
    public void setChecked(boolean checked) {
        primaryIndicator.setVisibility(checked ? View.VISIBLE : View.GONE);
        radioButton.setChecked(checked);
    }
}
