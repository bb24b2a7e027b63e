/*
 * Resolves action bar and tab strip colours, background style and light/dark mode for a screen.
 * BarTheme holds the defaults, and each nested or separate subclass overrides only the values that
 * differ. The static factories pick a subclass from an application flag or a darkness boolean.
 * Colour getters take a Context so resources resolve against it. styleTabStrip pushes sizes and
 * colours onto a TabStripView, and subclasses call super first and then overwrite colours. Colour
 * ints such as -1 and 0 are ARGB values: opaque white and fully transparent.
 */
package com.dorrenia.wish.actionbar;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.ui.view.TabStripView;

public abstract class BarTheme {

    /**
     * Tells the bar how to draw its background: SOLID by default, TRANSPARENT_OVERLAY or GONE in
     * the matching subclasses.
     */
    public enum BackgroundStyle {
        SOLID,
        TRANSPARENT_OVERLAY,
        GONE
    }

    /**
     * Consumers such as SearchBarView treat only LIGHT as a light bar; DEFAULT and TRANSPARENT get
     * the dark-bar treatment.
     */
    public enum ThemeMode {
        DEFAULT,
        LIGHT,
        TRANSPARENT
    }

    /**
     * Chooses LightUnderlineTheme when the application reports the light action bar as enabled,
     * and falls back to base defaults otherwise.
     */
    public static BarTheme createDefault() {
        if (WishApplication.getInstance().isLightActionBarEnabled()) {
            return new LightUnderlineTheme();
        }
        // Plain theme that uses all base defaults
        return new BarTheme() {};
    }

    public static BarTheme createLight() {
        return createByDarkness(false);
    }

    /**
     * Maps true to DarkTheme and false to createDefaultConfig. The argument is unboxed, so callers
     * must pass a non-null value.
     */
    public static BarTheme createByDarkness(Boolean isDarkBar) {
        if (isDarkBar) {
            return new DarkTheme();
        } else {
            return new createDefaultConfig();
        }
    }

    /**
     * Uses wish_plus_blue as the primary colour and the same colour as accent, so the accent
     * ignores the AppConfig2 flag used by the base.
     */
    public static class WishPlusTheme extends BarTheme {

        @Override
        public int getPrimaryColor(Context context) {
            return ContextCompat.getColor(context, R.color.wish_plus_blue);
        }

        @Override
        public int getAccentColor(Context context) {
            return getPrimaryColor(context);
        }
    }

    /**
     * Inherits the gray7 background, text colours, tab strip styling and isLightTheme true from
     * createDefaultConfig. It changes only the accent to black and reports DEFAULT mode.
     */
    public static class DarkTheme extends createDefaultConfig {

        @Override
        public int getAccentColor(Context context) {
            return ContextCompat.getColor(context, R.color.black);
        }

        @Override
        public ThemeMode getMode() {
            return ThemeMode.DEFAULT;
        }
    }

    /**
     * Gray7 bar and accent with text_primary text. Because getIndicatorColor is not overridden,
     * the indicator also becomes text_primary.
     */
    public static class createDefaultConfig extends BarTheme {

        @Override
        public int getPrimaryColor(Context context) {
            return ContextCompat.getColor(context, R.color.gray7);
        }

        @Override
        public int getAccentColor(Context context) {
            return WishApplication.getInstance().getResources().getColor(R.color.gray7);
        }

        @Override
        public ThemeMode getMode() {
            return ThemeMode.LIGHT;
        }

        @Override
        public int getTextColorFor(Context context, boolean active) {
            return ContextCompat.getColor(context, active ? R.color.text_primary : R.color.text_secondary);
        }

        @Override
        public int getTextColor(Context context) {
            return ContextCompat.getColor(context, R.color.text_primary);
        }

        /**
         * super runs first so its sizes stay and its main_primary and white colours are then
         * overwritten. Reversing the order would leave the base colours. The underline height
         * comes from the thin_separator dimension.
         */
        @Override
        public void styleTabStrip(TabStripView tabStrip, Context context) {
            super.styleTabStrip(tabStrip, context);
            tabStrip.setBackgroundResource(R.color.gray7);
            tabStrip.setIndicatorColorResource(R.color.black);
            tabStrip.setDividerColorResource(R.color.gray7);
            tabStrip.setTextColorResource(R.color.text_primary);
            tabStrip.setUnderlineHeight(context.getResources().getDimensionPixelSize(R.dimen.thin_separator));
        }

        @Override
        public boolean isLightTheme(Context context) {
            return true;
        }
    }

    /**
     * Same transparent overlay as its parent, but the text is -1, opaque white, rather than
     * text_primary.
     */
    public static class ActionBarStyleBase extends TransparentOverlayTheme {
        @Override
        public int getTextColor(Context context) {
            return -1;
        }
    }

    /**
     * Transparent overlay bar whose text uses text_primary.
     */
    public static class TransparentOverlayTheme extends BarTheme {
        @Override
        public BackgroundStyle getBackgroundStyle() {
            return BackgroundStyle.TRANSPARENT_OVERLAY;
        }

        /**
         * Zero is fully transparent, matching the overlay background style.
         */
        @Override
        public int getPrimaryColor(Context context) {
            return 0;
        }

        @Override
        public int getTextColor(Context context) {
            return ContextCompat.getColor(context, R.color.text_primary);
        }

        /**
         * Sets only indicator height and text size and does not call super. The tab strip's
         * background, indicator, divider and text colours therefore keep whatever they held
         * before.
         */
        @Override
        public void styleTabStrip(final TabStripView tabStrip, Context context) {
            int barTextSize;

            barTextSize = context.getResources().getDimensionPixelOffset(R.dimen.tab_strip_indicator_height);
            tabStrip.setIndicatorHeight(barTextSize);

            final int finalbarTextSize;
            finalbarTextSize = context.getResources().getDimensionPixelOffset(R.dimen.tab_strip_text_size);
            tabStrip.setTextSize(finalbarTextSize);
        }
    }

    /**
     * White bar with a gray6 underline and main_primary tab indicator, chosen by createDefault
     * when the light action bar flag is on.
     */
    public static class LightUnderlineTheme extends BarTheme {

        /**
         * -1 is the ARGB int for opaque white, used for both background and accent.
         */
        @Override
        public int getPrimaryColor(Context context) {
            return -1;
        }

        @Override
        public int getAccentColor(Context context) {
            return -1;
        }

        @Override
        public int getUnderlineColor(Context context) {
            return ContextCompat.getColor(context, R.color.gray6);
        }

        @Override
        public ThemeMode getMode() {
            return ThemeMode.LIGHT;
        }

        @Override
        public int getTextColorFor(Context context, boolean active) {
            return ContextCompat.getColor(context, active ? R.color.text_primary : R.color.text_secondary);
        }

        @Override
        public int getTextColor(Context context) {
            return ContextCompat.getColor(context, R.color.text_primary);
        }

        @Override
        public void styleTabStrip(TabStripView tabStrip, Context context) {
            super.styleTabStrip(tabStrip, context);
            tabStrip.setBackgroundResource(R.color.white);
            tabStrip.setIndicatorColorResource(R.color.main_primary);
            tabStrip.setDividerColorResource(R.color.white);
            tabStrip.setUnderlineColorResource(R.color.gray6);
            tabStrip.setTextColorResource(R.color.text_primary);
            // Passes a literal 1 rather than a dimension resource as createDefaultConfig does.
            tabStrip.setUnderlineHeight(1);
        }
    }

    public int getPrimaryColor(Context context) {
        return ContextCompat.getColor(context, R.color.main_primary);
    }
    /**
     * Follows getTextColor, so a subclass that changes only the text colour also changes the
     * indicator unless it overrides this too.
     */
    public int getIndicatorColor(Context context) {
        return getTextColor(context);
    }
    public BackgroundStyle getBackgroundStyle() {
        return BackgroundStyle.SOLID;
    }
    /**
     * Reads the AppConfig2 flag on every call, so the accent switches between main_primary and
     * main_dark without recreating the theme.
     */
    public int getAccentColor(Context context) {
        return ContextCompat.getColor(context, AppConfig2.getInstance().usePrimaryColorForAccent() ? R.color.main_primary : R.color.main_dark);
    }
    /**
     * Zero, transparent, so the base draws no visible underline colour; only LightUnderlineTheme
     * sets one.
     */
    public int getUnderlineColor(Context context) {
        return 0;
    }
    public ThemeMode getMode() {
        return ThemeMode.DEFAULT;
    }
    public int getTextColorFor(Context context, boolean active) {
        return ContextCompat.getColor(context, active ? R.color.white : R.color.dark_translucent_white);
    }
    /**
     * -1 is opaque white text on the main_primary bar.
     */
    public int getTextColor(Context context) {
        return -1;
    }

    public boolean isLightTheme(Context context) {
        return false;
    }

    /**
     * Applies the indicator height and text size from dimension resources, then the
     * main_primary/white colour set with no underline. Subclasses calling super rely on these
     * sizes.
     */
    public void styleTabStrip(TabStripView tabStrip, Context context) {
        int barTextSize;

        barTextSize = context.getResources().getDimensionPixelOffset(R.dimen.tab_strip_indicator_height);
        tabStrip.setIndicatorHeight(barTextSize);

        final int finalbarTextSize;
        finalbarTextSize = context.getResources().getDimensionPixelOffset(R.dimen.tab_strip_text_size);
        tabStrip.setTextSize(finalbarTextSize);

        tabStrip.setBackgroundResource(R.color.main_primary);
        tabStrip.setIndicatorColorResource(R.color.white);
        tabStrip.setDividerColorResource(R.color.main_primary);
        tabStrip.setTextColorResource(R.color.white);
        tabStrip.setUnderlineHeight(0);
    }
    /**
     * Auction screens use auction_dark_blue as the bar. The accent is either the same blue or its
     * clicked shade, depending on the same AppConfig2 flag the base reads.
     */
    public static class AuctionTheme extends BarTheme {
        @Override
        public int getPrimaryColor(Context context) {
            return ContextCompat.getColor(context, R.color.auction_dark_blue);
        }

        @Override
        public int getAccentColor(Context context) {
            if (AppConfig2.getInstance().usePrimaryColorForAccent()) {
                return getPrimaryColor(context);
            }
            return ContextCompat.getColor(context, R.color.auction_dark_blue_clicked);
        }

        @Override
        public void styleTabStrip(TabStripView tabStrip, Context context) {
            super.styleTabStrip(tabStrip, context);
            tabStrip.setBackgroundResource(R.color.auction_dark_blue);
            tabStrip.setIndicatorColorResource(R.color.white);
            tabStrip.setDividerColorResource(R.color.auction_dark_blue);
            tabStrip.setTextColorResource(R.color.white);
            tabStrip.setUnderlineHeight(0);
        }
    }
}
