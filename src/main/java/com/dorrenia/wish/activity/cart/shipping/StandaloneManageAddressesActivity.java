/*
 * Hosts address management as a standalone activity, giving BaseActivity2 a
 * ManageAddressesController as main fragment and a ShippingAddressSaveFragment as presenter. The
 * action bar shows an X icon instead of a back button, takes its title from the ExtraActivityTitle
 * intent extra when set, and uses gray6; MANAGE_ADDRESSES is reported as the impression screen.
 */
package com.dorrenia.wish.activity.cart.shipping;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.actionbar.ActionBarManager;

public class StandaloneManageAddressesActivity extends BaseActivity2 {

    @Override
    public void initializeActionBarManager(ActionBarManager bar) {
        super.initializeActionBarManager(bar);
        bar.setHomeButtonMode(ActionBarManager.HomeButtonMode.X_ICON);
    }

    @Override
    protected ManageAddressesController createMainFragment() {
        return new ManageAddressesController();
    }

    @Override
    protected ShippingAddressSaveFragment createPresenter() {
        return new ShippingAddressSaveFragment();
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.MANAGE_ADDRESSES;
    }

    @Override
    protected boolean shouldShowBackButton() {
        return false;
    }

    @Override
    public String getActionBarTitle() {
        String activityTitle = getIntent().getStringExtra("ExtraActivityTitle");
        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike, so both fall
        // back to the shipping_info title.
        return TextUtils.isEmpty(activityTitle) ? getString(R.string.shipping_info) : activityTitle;
    }

    @Override
    public int getToolbarColor() {
        return ContextCompat.getColor(this, R.color.gray6);
    }

}
