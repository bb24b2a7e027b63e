/*
 * Base for the vertical sections shown inside the cart screen: each subclass supplies its own
 * refresh, availability, title and setup, while this class keeps the owning CartFragment and
 * pushes the section's title and home-button mode to the activity's action bar once that activity
 * is ready.
 */
package com.dorrenia.wish.activity.cart;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.view.ViewLifecycleCallbacks;

import java.util.List;

public abstract class CartSectionView extends LinearLayout implements ImageLifecycle, ViewLifecycleCallbacks {

    private CartFragment cartFragment;

    public CartSectionView(CartFragment cartFragment, CartActivity activity, Bundle savedInstanceState) {
        super(activity);

        setOrientation(VERTICAL);

        this.cartFragment = cartFragment;
    }

    public CartFragment getCartFragment() { return cartFragment; }

    public void onBundleRestored(Bundle savedInstanceState) { }

    public abstract void refresh();
    public void setActive(boolean active) { }
    public abstract boolean isAvailable();
    public abstract int getActionBarTitleId();
    /**
     * Null is the default and makes updateActionBar reset the activity's home button instead of
     * setting a mode.
     */
    public ActionBarManager.HomeButtonMode getActionBarHomeButtonMode() { return null; }
    public abstract void initialize(Bundle savedInstanceState);

    /**
     * Does its work only when the fragment's withActivity callback fires, so the id from
     * getActionBarTitleId is resolved through that CartActivity's strings.
     */
    public void updateActionBar() {
        getCartFragment().withActivity(new BaseWishFragment.WishCallback<CartActivity>() {
            @Override
            public void onReady(CartActivity activity) {
                activity.getActionBarManager().setTitle(activity.getString((getActionBarTitleId())));
                ActionBarManager.HomeButtonMode buttonMode = getActionBarHomeButtonMode();
                if (buttonMode == null) {
                    activity.resetHomeButtonMode();
                } else {
                    activity.getActionBarManager().setHomeButtonMode(buttonMode);
                }
            }
        });
    }

    /**
     * The base returns null, not an empty list.
     */
    public List<EventTracker.EventName> getWishAnalyticImpressionEvents() {
        return null;
    }
}
