package com.dorrenia.wish.actionbar;

import com.dorrenia.wish.ui.view.TabStripView;

import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the title, home button, theme and menu items of one activity's action bar and applies
 * them to the support action bar.
 */
public class ActionBarManager {
    public enum HomeButtonMode {
        NONE,
        BACK_ARROW,
        X_ICON,
        MENU_INDICATOR
    }

    private final BaseActivity activity;
    private final List<MenuItemHandler> items = new ArrayList<>();
    private BarTheme barTheme = BarTheme.createDefault();

    public ActionBarManager(BaseActivity activity) {
        this.activity = activity;
    }

    private ActionBar getActionBar() {
        return activity.getSupportActionBar();
    }

    public void setTitle(String title) {
        if (getActionBar() != null) {
            getActionBar().setTitle(title);
        }
    }

    public void setVisible(boolean visible) {
        if (getActionBar() == null) {
            return;
        }
        if (visible) {
            getActionBar().show();
        } else {
            getActionBar().hide();
        }
    }

    public void setHomeButtonMode(HomeButtonMode mode) {
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(mode != HomeButtonMode.NONE);
        if (mode == HomeButtonMode.X_ICON) {
            actionBar.setHomeAsUpIndicator(AppCompatResources.getDrawable(activity, R.drawable.ic_close));
        } else if (mode == HomeButtonMode.MENU_INDICATOR) {
            actionBar.setHomeAsUpIndicator(AppCompatResources.getDrawable(activity, R.drawable.ic_menu));
        } else {
            actionBar.setHomeAsUpIndicator(null);
        }
    }

    public void setBarTheme(BarTheme theme) {
        this.barTheme = theme;
        applyTheme(theme);
    }

    public void applyTheme(BarTheme theme) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(theme.getPrimaryColor(activity)));
        }
    }

    /**
     * Back to the default theme with no custom views.
     */
    public void reset() {
        setBarTheme(BarTheme.createDefault());
        clearCustomViews();
    }

    public void clearCustomViews() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(false);
            actionBar.setCustomView(null);
        }
    }

    /**
     * The tab strip under the bar takes the bar's theme.
     */
    public void attachTabStrip(TabStripView tabStrip) {
        barTheme.styleTabStrip(tabStrip, activity);
    }

    public void bindTabStrip(TabStripView tabStrip, int position) {
        barTheme.styleTabStrip(tabStrip, activity);
        tabStrip.selectTab(position);
    }

    public int getIconColor() {
        return barTheme.getAccentColor(activity);
    }

    public void addItem(MenuItemHandler item) {
        items.add(item);
        activity.invalidateOptionsMenu();
    }

    public void clearMenu() {
        items.clear();
        activity.invalidateOptionsMenu();
    }

    /**
     * Called from the activity's onCreateOptionsMenu: each item gets a menu entry under its id and
     * installs its view on it.
     */
    public void populateMenu(Menu menu) {
        for (MenuItemHandler item : items) {
            MenuItem menuItem = menu.add(Menu.NONE, item.getIconResId(), Menu.NONE, item.getTitle());
            item.onMenuItemSelected(menuItem, activity);
        }
    }
}
