/*
 * Light white action bar with a gray1 indicator and white accent, and wish_saver_green text.
 */
package com.dorrenia.wish.actionbar;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;

public class WishSaverTheme extends BarTheme {
    @Override
    public int getPrimaryColor(Context context) {
        return ContextCompat.getColor(context, R.color.white);
    }

    /**
     * Without this override the indicator would take the green text colour, because the base
     * indicator colour follows getTextColor.
     */
    @Override
    public int getIndicatorColor(Context context) {
        return ContextCompat.getColor(context, R.color.gray1);
    }

    @Override
    public int getAccentColor(Context context) {
        return ContextCompat.getColor(context, R.color.white);
    }

    @Override
    public ThemeMode getMode() {
        return ThemeMode.LIGHT;
    }

    @Override
    public int getTextColor(Context context) {
        return ContextCompat.getColor(context, R.color.wish_saver_green);
    }

}
