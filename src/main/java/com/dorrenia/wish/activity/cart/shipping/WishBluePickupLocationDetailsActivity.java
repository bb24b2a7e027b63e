/*
 * Shows one pickup location's details by pairing a PickupLocationFragment with a
 * PickupLocationPresenter under BaseActivity2, and exposes the launching intent's extras through
 * getters. Each getter reads the intent on every call rather than caching the value.
 */
package com.dorrenia.wish.activity.cart.shipping;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;

public class WishBluePickupLocationDetailsActivity extends BaseActivity2 {
    @Override
    protected BaseMainFragment createMainFragment() {
        return new PickupLocationFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new PickupLocationPresenter();
    }

    public String getStoreId() {
        // Returns null when the launching intent carries no store id.
        return getIntent().getStringExtra("ExtraStoreId");
    }

    public boolean isSelectionEnabled() {
        return getIntent().getBooleanExtra("ExtraEnableSelection", false);
    }

    public boolean isPostPurchase() {
        // Unlike the other flags, a missing ExtraIsPostPurchase reads as true; the map activity's
        // factory methods all set it to false.
        return getIntent().getBooleanExtra("ExtraIsPostPurchase", true);
    }

    public boolean isCashPayment() {
        return getIntent().getBooleanExtra("ExtraCashPayment", false);
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.details);
    }

    @Override
    public int getToolbarColor() {
        // The color is resolved through the application instance rather than this activity.
        return ContextCompat.getColor(WishApplication.getInstance(), R.color.gray7);
    }
}
