/*
 * Configures a cart screen for one commerce loan: it supplies its own fragment and presenter,
 * reports its own analytics source and impression screen, and draws over a transparent window with
 * no checkout button. The loan id and success-sheet title come from the launching intent's extras.
 */
package com.dorrenia.wish.activity.cart.commerceloan;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.analytics.AnalyticsContext.AnalyticsSource;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;

public class CommerceLoanCartActivity extends CartActivity {
    @Override
    protected BaseMainFragment createMainFragment() {
        return new CommerceLoanCartFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new CommerceLoanCartPresenter();
    }

    @Override
    public AnalyticsSource getAnalyticsSource() {
        return AnalyticsSource.COMMERCE_LOAN_CART;
    }

    /**
     * Returns null when the intent lacks this extra; the fragment passes the result to the
     * presenter's loadCommerceLoanCart.
     */
    public final String getCommerceLoanId() {
        return getIntent().getStringExtra("ArgCommerceLoanId");
    }

    public final String getSuccessSheetTitle() {
        return getIntent().getStringExtra("ArgSuccessSheetTitle");
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.COMMERCE_LOAN_CART;
    }

    /**
     * Changes window flags as a side effect, so each call reapplies them; the transparent color
     * goes with isTransparentBackground returning true.
     */
    @Override
    public int getStatusBarColor() {
        // 512 = FLAG_LAYOUT_NO_LIMITS, lets the window extend past the screen bounds
        getWindow().setFlags(512, 512);

        return getResources().getColor(R.color.transparent);
    }

    @Override
    public boolean isTransparentBackground() {
        return true;
    }

    @Override
    public boolean showsCheckoutButton() {
        return false;
    }
}
