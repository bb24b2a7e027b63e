/*
 * Hosts the promo code screen: it supplies a PromoCodeFragment as the main content and sets the
 * action bar theme, title, toolbar colour, log tag and impression screen. The title switches to a
 * promo-or-gift-card wording when the app config enables gift cards, the same flag the fragment
 * checks for its labels.
 */
package com.dorrenia.wish.activity.promocode;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.actionbar.BarTheme;
import com.dorrenia.wish.auth.config.Constants;
import com.dorrenia.wish.data.config.AppConfig2;

public class PromoCodeActivity extends BaseActivity2 {
    @Override
    public void initializeActionBarManager(ActionBarManager toolbar) {
        // The base setup runs first so the theme and header style set next replace whatever it
        // applied.
        super.initializeActionBarManager(toolbar);
        toolbar.setBarTheme(BarTheme.createDefault());
        toolbar.setHeaderStyle(new BarTheme.ActionBarStyleBase());
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new PromoCodeFragment();
    }

    @Override
    protected BaseActivity.AnimationType getAnimationType() {
        // No enter or exit transition is used for this screen.
        return BaseActivity.AnimationType.NONE;
    }

    @Override
    public Screen getImpressionScreen() {
        return Screen.APPLY_PROMO;
    }

    @Override
    public String getActionBarTitle() {
        // Checked on each call, so the title follows the config flag's value at that moment.
        if (AppConfig2.getInstance().shouldShowGiftCards()) {
            return getString(R.string.apply_promo_gift_cards);
        }
        return getString(R.string.apply_promo);
    }

    @Override
    public int getToolbarColor() {
        // The colour is looked up through the application context, not this activity's context.
        return ContextCompat.getColor(WishApplication.getInstance(), R.color.gray7);
    }

    @Override
    public String getLogTag() {
        return Constants.APPLY_PROMO_TAG;
    }

    @Override
    public int getToolbarType() {
        return 4;
    }
}
