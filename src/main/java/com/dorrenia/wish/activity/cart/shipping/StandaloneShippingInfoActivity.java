/*
 * Hosts the shipping-address form in its own activity, pairing a ShippingInfoFragment with a
 * ShippingInfoPresenter through the base activity's factory methods. The address to edit travels
 * as a parcelable intent extra, and both the action-bar title and getShippingAddress read it back
 * from the intent on every call. A missing extra means a new address. Back presses go to the
 * presenter when it is a ShippingInfoPresenter, so the form decides whether to leave.
 */
package com.dorrenia.wish.activity.cart.shipping;

import android.content.Context;
import android.content.Intent;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.util2.IntentUtils;

/**
 * The shipping-address form on a screen of its own: a new address, or the one passed in to edit.
 * It answers RESULT_OK with "ExtraRequiresReload" once the address is saved.
 */
public class StandaloneShippingInfoActivity extends BaseActivity2 {
    public static final String EXTRA_SHIPPING_ADDRESS = "ExtraShippingAddress";
    public static final String EXTRA_LEAVE_FORM_DESCRIPTION = "ExtraLeaveFormDescription";

    /**
     * Passing a null address leaves the extra unset, which puts the screen in add mode; any
     * address given switches the title to edit mode.
     */
    public static Intent createIntent(Context context, ShippingAddress shippingAddress) {
        Intent intent = new Intent(context, StandaloneShippingInfoActivity.class);
        if (shippingAddress != null) {
            IntentUtils.putParcelableExtra(intent, EXTRA_SHIPPING_ADDRESS, shippingAddress);
        }
        return intent;
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new ShippingInfoFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new ShippingInfoPresenter();
    }

    @Override
    public String getActionBarTitle() {
        // The title comes from whether an address extra is present, not from its contents, so an
        // empty address object still reads as an edit.
        return getString(getShippingAddress() != null ? R.string.edit_address : R.string.add_address);
    }

    /**
     * The address being edited; null for a new one.
     */
    public ShippingAddress getShippingAddress() {
        return (ShippingAddress) IntentUtils.getParcelableExtra(getIntent(), EXTRA_SHIPPING_ADDRESS);
    }

    public String getLeaveFormDescription() {
        return getIntent().getStringExtra(EXTRA_LEAVE_FORM_DESCRIPTION);
    }

    /**
     * Leaving asks first, so an entered address is not lost by accident.
     */
    @Override
    public void onBackPressed() {
        MainPresenter presenter = getMainPresenter();
        if (presenter instanceof ShippingInfoPresenter) {
            ((ShippingInfoPresenter) presenter).requestLeave();
        } else {
            // Any other presenter type, or none, falls back to the base class's back handling
            // without asking first.
            super.onBackPressed();
        }
    }
}
