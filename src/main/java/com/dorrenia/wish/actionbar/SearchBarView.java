/*
 * Inflates a search bar layout into this LinearLayout and styles it from a BarTheme. The
 * constructor finds the bar, text and icon views once and applies the theme with no search term.
 * Callers may call applyTheme again to switch themes or show a term. The inflated layout must
 * contain all three ids, or applyTheme fails on a null view.
 */
package com.dorrenia.wish.actionbar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.util2.DrawableUtil;
import com.dorrenia.wish.util2.TypefaceUtil;

public class SearchBarView extends LinearLayout {
    private TextView searchText;
    private ImageView searchIcon;

    private View searchBar;

    public SearchBarView(Context context, BarTheme barTheme) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutInflater.from(context).inflate(R.layout.action_search_bar_menu_item, this);

        searchBar = findViewById(R.id.home_page_search_bar);
        searchText = (TextView) findViewById(R.id.home_page_search_text);
        searchIcon = (ImageView) findViewById(R.id.home_page_search_icon);

        // Passing null keeps whatever text the inflated layout already holds.
        applyTheme(barTheme, null);
    }

    /**
     * Only LIGHT mode counts as light. For example, DarkTheme reports DEFAULT and gets
     * search_bar_background, the light hint and white text.
     */
    public void applyTheme(BarTheme barTheme, String searchTerm) {
        boolean isLight = barTheme.getMode() == BarTheme.ThemeMode.LIGHT;

        searchBar.setVisibility(View.VISIBLE);
        // Light themes get the branded background only when AppConfig2 enables it; otherwise they
        // get the white one.
        if (isLight && AppConfig2.getInstance().shouldShowBrandedSearchBar()) {
            searchBar.setBackground(getResources().getDrawable(R.drawable.branded_search_bar_background));
        } else {
            searchBar.setBackground(getResources().getDrawable(isLight ? R.drawable.white_search_bar_background : R.drawable.search_bar_background));
        }

        int hintTextColorResId = isLight ? R.color.action_search_hint_dark : R.color.action_search_hint_light;
        int hintTextColor = ContextCompat.getColor(getContext(), hintTextColorResId);
        // The search icon is tinted with the same colour as the hint, so both follow the theme
        // together.
        DrawableUtil.tint(searchIcon.getDrawable(), hintTextColor);

        float barTextSize;
        Typeface barTypefaceStyle;
        // Converted to pixels by getDimension, hence COMPLEX_UNIT_PX below.
        barTextSize = getContext().getResources().getDimension(R.dimen.search_bar_title_size);
        barTypefaceStyle = TypefaceUtil.getTypeface(0);
        searchText.setTextSize(TypedValue.COMPLEX_UNIT_PX, barTextSize);
        searchText.setTypeface(barTypefaceStyle);
        searchText.setHintTextColor(hintTextColor);
        searchText.setTextColor(ContextCompat.getColor(getContext(), isLight ? R.color.gray2 : R.color.white));
        searchText.setHint(getContext().getString(R.string.search_bar_hint_im_shopping_for));

        // A null term leaves the current text untouched, so reapplying a theme does not clear what
        // is shown.
        if (searchTerm != null) {
            searchText.setText(searchTerm);
        }
    }
}
