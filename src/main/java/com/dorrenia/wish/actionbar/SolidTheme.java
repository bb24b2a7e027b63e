/*
 * Solid main_primary bar with white text (-1) and the base tab strip colours, but reporting LIGHT
 * mode. Consumers that branch on getMode therefore treat it as light even though its colours match
 * the base.
 */
package com.dorrenia.wish.actionbar;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.ui.view.TabStripView;

public class SolidTheme extends BarTheme {
    @Override
    public int getPrimaryColor(Context context) {
        return ContextCompat.getColor(context, R.color.main_primary);
    }

    @Override
    public BackgroundStyle getBackgroundStyle() {
        return BackgroundStyle.SOLID;
    }

    @Override
    public ThemeMode getMode() {
        return ThemeMode.LIGHT;
    }

    /**
     * super already applies these same colours; they are repeated after it so this theme stays the
     * same if the base colours change.
     */
    @Override
    public void styleTabStrip(TabStripView tabStrip, Context context) {
        super.styleTabStrip(tabStrip, context);
        tabStrip.setBackgroundResource(R.color.main_primary);
        tabStrip.setIndicatorColorResource(R.color.white);
        tabStrip.setDividerColorResource(R.color.main_primary);
        tabStrip.setTextColorResource(R.color.white);
        tabStrip.setUnderlineHeight(0);
    }

    @Override
    public int getTextColor(Context context) {
        return -1;
    }
}
