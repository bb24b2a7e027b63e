/*
 * Hosts the cart and checkout screen. It pairs a CartServiceFragment presenter with a CartFragment
 * for the content, and in onCreate applies a window look built from small getters that variants
 * can override. The intent extras read here tell the fragment which section to open first and how
 * checkout should end. Back presses go to the cart fragment first, so a shipping or payment
 * section returns to the items before the activity itself may close. Pending checkout steps go
 * through to the service fragment, and finishCheckout reports the changed cart to the caller.
 */
package com.dorrenia.wish.activity.cart;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.activity.cart.billing.PaymentMode;
import com.dorrenia.wish.dialog.counter.CartCounter;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.auth.navigation.Constants;
import com.dorrenia.wish.device.Screen;

/**
 * The cart and checkout screen: the cart fragment shows the items, shipping and billing sections,
 * the cart service fragment loads the cart and places the order. The variants (one-click buy,
 * commerce cash, commerce loan) swap in their own fragments and window look.
 */
public class CartActivity extends BaseActivity2 {
    /**
     * Keys of the intent extras read by the getters below. A missing boolean extra reads as false
     * and a missing instruction type reads as -1.
     */
    public static final String EXTRA_SHOW_MENU_INDICATOR = "ExtraShowMenuIndicator";
    public static final String EXTRA_CART_UPDATED = "ExtraCartUpdated";
    public static final String EXTRA_SHOW_BILLING = "ExtraShowBilling";
    public static final String EXTRA_BILLING_SECTION = "ExtraBillingSection";
    public static final String EXTRA_SHOW_SHIPPING = "ExtraShowShipping";
    public static final String EXTRA_MANAGE_ADDRESSES = "ExtraManageAddresses";
    public static final String EXTRA_CLOSE_ON_PAYMENT_UPDATE = "ExtraCloseOnPaymentUpdate";
    public static final String EXTRA_INSTRUCTION_TYPE = "ExtraInstructionType";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the window and the support action bar are in place when
        // they are styled.
        onConfigureLayout(getActionBarManager());
    }

    /**
     * Applies the screen's window look: background, status bar and whether the toolbar shows.
     */
    protected void onConfigureLayout(ActionBarManager actionBarManager) {
        // With no window there is nothing to style, so every later step is skipped as well.
        if (getWindow() == null) {
            return;
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(getBackgroundColor()));
        getWindow().setStatusBarColor(getStatusBarColor());
        // A full-screen or see-through background lets the layout extend under the status bar.
        if (isFullScreen() || isTransparentBackground()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Full screen hides the toolbar even when showsToolbar returns true.
        if (getSupportActionBar() != null && (!showsToolbar() || isFullScreen())) {
            getSupportActionBar().hide();
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new CartServiceFragment();
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new CartFragment();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.cart);
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.CART;
    }

    @Override
    public int getBottomNavigationTabIndex() {
        return 3;
    }

    @Override
    public String getScreenKey() {
        return Constants.SCREEN_CART;
    }

    public boolean showsToolbar() {
        return true;
    }

    public int getBackgroundColor() {
        return ContextCompat.getColor(this, R.color.white);
    }

    public int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.status_bar);
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isTransparentBackground() {
        // For example, a background colour with alpha 128 counts as transparent because 128 < 255,
        // while a fully opaque colour (alpha 255) does not.
        return Color.alpha(getBackgroundColor()) < 255;
    }

    /**
     * A variant loses the bottom bar exactly when it is full screen.
     */
    public boolean hasBottomBar() {
        return !isFullScreen();
    }

    public boolean allowsBackNavigation() {
        return true;
    }

    public boolean showsCheckoutButton() {
        return true;
    }

    @Override
    public void onBackPressed() {
        CartFragment cartFragment = getCartFragment();
        // The fragment consumes back while a shipping or payment section is shown and swaps the
        // items back in.
        if (cartFragment != null && cartFragment.handleBack()) {
            return;
        }
        // When the fragment declines, a variant that returns false here swallows the press
        // entirely.
        if (allowsBackNavigation()) {
            super.onBackPressed();
        }
    }

    public CartFragment getCartFragment() {
        BaseMainFragment fragment = findMainFragmentByTag(FRAGMENT_TAG_MAIN_CONTENT);
        // Null when no main fragment is found or it is not a CartFragment, so callers must check
        // for null.
        return fragment instanceof CartFragment ? (CartFragment) fragment : null;
    }

    public void resetHomeButtonMode() {
        // The action bar manager is set up again first. Only when this activity is the root of its
        // task does the home button become the menu indicator.
        initializeActionBarManager(getActionBarManager());
        if (isTaskRoot()) {
            getActionBarManager().setHomeButtonMode(ActionBarManager.HomeButtonMode.MENU_INDICATOR);
        }
    }

    /**
     * The cart opened from the address book only manages addresses.
     */
    public boolean isManageAddressesMode() {
        return getIntent().getBooleanExtra(EXTRA_MANAGE_ADDRESSES, false);
    }

    public boolean shouldCloseOnPaymentUpdate() {
        return getIntent().getBooleanExtra(EXTRA_CLOSE_ON_PAYMENT_UPDATE, false);
    }

    public boolean shouldShowBilling() {
        return getIntent().getBooleanExtra(EXTRA_SHOW_BILLING, false);
    }

    public boolean shouldShowShipping() {
        return getIntent().getBooleanExtra(EXTRA_SHOW_SHIPPING, false);
    }

    public PaymentMode.CartBillingEvent getStartBillingSection() {
        // Null when the extra is absent. CartFragment.showBillingView then falls back to the
        // cart's own payment mode.
        return (PaymentMode.CartBillingEvent) getIntent().getSerializableExtra(EXTRA_BILLING_SECTION);
    }

    public int getInstructionType() {
        return getIntent().getIntExtra(EXTRA_INSTRUCTION_TYPE, -1);
    }

    /**
     * The checkout waits for the user to pick a way to pay.
     */
    public boolean hasPendingAction() {
        CartServiceFragment serviceFragment = getCartServiceFragment();
        return serviceFragment != null && serviceFragment.hasPendingAction();
    }

    public void performPendingAction() {
        CartServiceFragment serviceFragment = getCartServiceFragment();
        if (serviceFragment != null) {
            serviceFragment.performPendingAction();
        }
    }

    public CartServiceFragment getCartServiceFragment() {
        // Null unless the presenter is a CartServiceFragment, the same guard used by
        // getCartFragment.
        MainPresenter presenter = getMainPresenter();
        return presenter instanceof CartServiceFragment ? (CartServiceFragment) presenter : null;
    }

    /**
     * Shows the quantity picker of a saved-for-later item.
     */
    public void showCartCounter(CartCounter counter) {
        showDialog(counter);
    }

    /**
     * Leaves the cart after an order went through; the caller learns that the cart changed.
     */
    public void finishCheckout() {
        // RESULT_OK carrying EXTRA_CART_UPDATED=true tells the screen that started the cart,
        // through its activity result, that the cart changed. setResult must come before finish
        // for the result to be delivered.
        Intent result = new Intent();
        result.putExtra(EXTRA_CART_UPDATED, true);
        setResult(RESULT_OK, result);
        finish();
    }
}
