/*
 * Hosts the empty-cart screen: the base activity gets its main fragment (an EmptyCartFeedFragment)
 * and presenter (a MainPagePresenter) from the factory methods here. The activity also reports the
 * cart screen and empty-cart analytics source and sets the action-bar title and home-button mode.
 * The cart model arrives as an intent extra, and the fragment reads it through getCart. On back
 * press it can hand a result back to the caller saying the cart changed.
 */
package com.dorrenia.wish.activity.cart.emptycartfeed;

import android.content.Intent;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.feed.MainPagePresenter;
import com.dorrenia.wish.auth.navigation.Constants;
import com.dorrenia.wish.data.config.AppConfig;
import com.dorrenia.wish.model.Cart;
import com.dorrenia.wish.cart.CartContext;

import java.util.HashMap;

public class EmptyCartActivity extends BaseActivity2 {
    @Override
    public Screen getImpressionScreen() {
        return Screen.CART;
    }

    @Override
    public void initializeActionBarManager(ActionBarManager actionBar) {
        actionBar.setTitle(getResources().getString(R.string.cart));
        updateCloseIcon();
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new EmptyCartFeedFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPagePresenter();

    }

    /**
     * Reads the Cart parcelable under the key "WishCart"; Android returns null when the intent has
     * no such extra.
     */
    public Cart getCart() {
        return getIntent().getParcelableExtra("WishCart");
    }

    @Override
    public boolean isDrawerEnabled() {
        return true;
    }

    @Override
    public String getScreenKey() {
        return Constants.SCREEN_CART;
    }

    /**
     * The menu indicator appears only when extras exist, are non-empty, carry
     * EXTRA_SHOW_MENU_INDICATOR as true, and AppConfig reports the cart as not active. Any other
     * case, including missing extras or a missing flag (read as false), gets the X icon.
     */
    public void updateCloseIcon() {
        // The null and empty checks run first, so getBoolean is never called on missing extras.
        if (getIntent().getExtras() != null && !getIntent().getExtras().isEmpty() && getIntent().getExtras().getBoolean(CartActivity.EXTRA_SHOW_MENU_INDICATOR) && !AppConfig.getInstance().isCartActive()) {
            getActionBarManager().setHomeButtonMode(ActionBarManager.HomeButtonMode.MENU_INDICATOR);
        } else {
            getActionBarManager().setHomeButtonMode(ActionBarManager.HomeButtonMode.X_ICON);
        }
    }

    @Override
    protected BaseActivity.AnimationType getAnimationType() {
        // Slides only while the activity is finishing, so opening the screen has no animation but
        // closing it slides.
        return isFinishing() ? BaseActivity.AnimationType.SLIDING : BaseActivity.AnimationType.NONE;
    }

    @Override
    public AnalyticsContext.AnalyticsSource getAnalyticsSource() {
        return AnalyticsContext.AnalyticsSource.EMPTY_CART;
    }

    @Override
    public boolean shouldShowBackButton() {
        return true;
    }

    public boolean shouldShowTabBar() {
        return false;
    }

    @Override
    public void onCloseButtonClicked() {
        // Runs the base close handling first, then logs the close click tagged with the
        // commerce-goods cart type.
        super.onCloseButtonClicked();
        HashMap<String, String> extraInfo = new HashMap<>();
        extraInfo.put("cart_type", CartContext.CartType.COMMERCE_GOODS.toString());
        EventTracker.logEventWithExtras(EventTracker.EventName.CLICK_CART_CLOSE, extraInfo);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive it. When the cart is not active, no result is set here.
        if (AppConfig.getInstance().isCartActive()) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra(CartActivity.EXTRA_CART_UPDATED, true);
            setResult(RESULT_OK, resultIntent);
        }
        super.onBackPressed();
    }
}
