/*
 * Marks the bar background as GONE, with a gray7 accent and LIGHT mode; every other value comes
 * from BarTheme's defaults.
 */
package com.dorrenia.wish.actionbar;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;

public class GoneTheme extends BarTheme {

    @Override
    public BackgroundStyle getBackgroundStyle() {
        return BackgroundStyle.GONE;
    }

    @Override
    public int getAccentColor(Context context) {
        return ContextCompat.getColor(context, R.color.gray7);
    }

    @Override
    public ThemeMode getMode() {
        return ThemeMode.LIGHT;
    }
}
