/*
 * Supplies MenuActivity with the feed fragment, the filter drawer and the presenter, and exposes
 * the launching intent's extras to them through getters. Every getter reads getIntent() at call
 * time, and onNewIntent replaces that intent, so relaunching the running activity changes what
 * they return. The error extra is consumed on its first read; the other extras stay until the
 * intent is replaced.
 */
package com.dorrenia.wish.activity.browse;

import android.content.Intent;

import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MenuActivity;
import com.dorrenia.wish.auth.navigation.Constants;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.data.model.PurchaseResult;
import com.dorrenia.wish.data.model.ShippingAddress;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;
import com.dorrenia.wish.feed.MainPagePresenter;
import com.dorrenia.wish.feed.filter.FilterFragment;
import com.dorrenia.wish.util2.IntentUtils;

import java.util.Collections;
import java.util.List;

/**
 * The home feed, the main screen of a logged-in user: BrowseFragment's tabbed product feeds with
 * MainPagePresenter. The launching intent may pick the tab, the title, an error to show instead
 * of the feed, or a free gift just claimed at sign-up.
 */
public class BrowseActivity extends MenuActivity {
    @Override
    protected BaseMainFragment createMainFragment() {
        return new BrowseFragment<BrowseActivity>();
    }

    @Override
    protected BaseMainFragment createDrawerFragment() {
        return new FilterFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPagePresenter();
    }

    @Override
    public int getBottomNavigationTabIndex() {
        // Position 1 in the bottom navigation is marked as this screen.
        return 1;
    }

    @Override
    public String getScreenKey() {
        return Constants.SCREEN_BROWSE;
    }

    public String getActivityTitle() {
        // Returns null when the extra is absent.
        return getIntent().getStringExtra("ExtraActionBarTitle");
    }

    /**
     * The feed tab asked for, such as "recently_viewed__tab".
     */
    public String getActivityFilterId() {
        return getIntent().getStringExtra("ExtraCategoryId");
    }

    public List<String> getRequestedFilterIds() {
        String filterId = getActivityFilterId();
        // No extra gives null, not an empty list; otherwise the result is an immutable one-element
        // list such as ["recently_viewed__tab"].
        return filterId == null ? null : Collections.singletonList(filterId);
    }

    /**
     * An error carried over from the screen that opened the feed is shown in a dialog, and the
     * feed is not loaded.
     */
    public boolean showErrorFromOtherActivityChange() {
        String errorMessage = getIntent().getStringExtra("ExtraErrorMessage");
        if (errorMessage == null) {
            return false;
        }
        // Removing the extra first makes later calls on this intent return false, so the dialog
        // shows only once.
        getIntent().removeExtra("ExtraErrorMessage");
        showDialog(DialogFactory.createErrorDialog(errorMessage));
        return true;
    }

    public boolean shouldShowMysteryBoxTab() {
        // Only the key's presence is checked; its value is not read here.
        return getIntent().hasExtra("ExtraMysteryBoxInfo");
    }

    /**
     * A free gift confirmed at sign-up is waiting to be announced on the feed.
     */
    public boolean hasPendingFilterUpdate() {
        // Keyed on the gift product extra alone, not on the cart or shipping extras.
        return getIntent().hasExtra("ExtraGiftConfirmedProduct");
    }

    public ShippingAddress getPurchaseShippingAddress() {
        // The cast expects a ShippingAddress under this key; any other Parcelable type there
        // throws ClassCastException.
        return (ShippingAddress) IntentUtils.getParcelableExtra(getIntent(), "ExtraOrderConfirmedShippingInfo");
    }

    public PurchaseResult getPurchaseResult() {
        return (PurchaseResult) IntentUtils.getParcelableExtra(getIntent(), "ExtraGiftConfirmedSignupCart");
    }

    public Product getPurchaseGiftProduct() {
        return (Product) IntentUtils.getParcelableExtra(getIntent(), "ExtraGiftConfirmedProduct");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the first launch intent, and the
        // getters above would read its extras.
        setIntent(intent);
    }
}
