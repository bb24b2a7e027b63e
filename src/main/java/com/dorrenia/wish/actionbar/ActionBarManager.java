/*
 * Stores per-activity bar state (theme, title alpha, header style, scroll fraction, bar alpha and
 * a list of MenuItemHandlers) and pushes it to the activity's support ActionBar. That bar may be
 * null, so every method that touches it checks first. applyTheme recomputes the background
 * whenever the theme, header style, scroll fraction or bar alpha changes. Menu items are never
 * added directly: changes to the list invalidate the options menu, and the activity's
 * onCreateOptionsMenu must call populateMenu to rebuild it.
 */
package com.dorrenia.wish.actionbar;

import com.dorrenia.wish.activity.feed.collections.savedcollections.SaveCollectionActionBarItem;
import com.dorrenia.wish.engagementreward.earn.EngagementRewardTimerMenuItem;
import com.dorrenia.wish.ui.view.TabStripView;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the title, home button, theme and menu items of one activity's action bar and applies
 * them to the support action bar.
 */
public class ActionBarManager {
    /**
     * NONE hides the home button, BACK_ARROW uses the theme's default up indicator, and the other
     * two swap in their own drawables.
     */
    public enum HomeButtonMode {
        NONE,
        BACK_ARROW,
        X_ICON,
        MENU_INDICATOR
    }

    private final BaseActivity activity;
    private final List<MenuItemHandler> items = new ArrayList<>();
    private BarTheme barTheme = BarTheme.createDefault();
    /**
     * Becomes true on the first setBarTheme and is never set back to false in this class, so from
     * then on every title is drawn in the theme's text colour.
     */
    private boolean themed;
    private float titleAlpha = 1f;
    private BarTheme headerStyle;
    /**
     * 1 means the header has scrolled away, so by default the bar uses barTheme even when a header
     * style is set.
     */
    private float scrollFraction = 1f;
    private float barAlpha = 1f;

    public ActionBarManager(BaseActivity activity) {
        this.activity = activity;
    }

    private ActionBar getActionBar() {
        return activity.getSupportActionBar();
    }

    public void setTitle(String title) {
        if (getActionBar() != null) {
            CharSequence text = title;
            // Only a faded title or a themed bar needs a colour span; otherwise the plain string
            // keeps the bar's own title colour. For example, titleAlpha 0.5 gives an alpha of
            // round(127.5) = 128 on the theme's text colour.
            if (title != null && (titleAlpha < 1f || themed)) {
                SpannableString faded = new SpannableString(title);
                int color = ColorUtils.setAlphaComponent(barTheme.getTextColor(activity), Math.round(255 * titleAlpha));
                faded.setSpan(new ForegroundColorSpan(color), 0, faded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                text = faded;
            }
            getActionBar().setTitle(text);
        }
    }

    /** While items are being selected, the title shows how many are. */
    public void setSelectedItemCount(int count) {
        // Going through setTitle gives the count the same fading and theme colour as a normal
        // title.
        setTitle(String.valueOf(count));
    }

    /**
     * Draws the title at this alpha (0..1), e.g. faint where an icon stands for it.
     */
    public void setTitleAlpha(float alpha) {
        titleAlpha = alpha;
        // The current title is read back as plain text, which drops its old span, and is then
        // coloured again with the new alpha.
        if (getActionBar() != null && getActionBar().getTitle() != null) {
            setTitle(getActionBar().getTitle().toString());
        }
    }

    /**
     * Shows the icon at the start of the bar, padding pixels away from the title.
     */
    public void setIcon(Drawable icon, int padding) {
        ActionBar actionBar = getActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowHomeEnabled(true);
        // The inset is on the right only, which puts padding pixels between the icon and the
        // title.
        actionBar.setIcon(new InsetDrawable(icon, 0, 0, padding, 0));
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
            // A null indicator restores the theme's default up arrow, which BACK_ARROW relies on.
            actionBar.setHomeAsUpIndicator(null);
        }
    }

    public void setBarTheme(BarTheme theme) {
        this.barTheme = theme;
        // setBarTheme does not redraw the title, so a title already shown keeps its colour until
        // setTitle or setTitleAlpha runs again.
        themed = true;
        applyTheme(theme);
    }

    public void applyTheme(BarTheme theme) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // While the bar still lies over a header, the header's style colours it.
            BarTheme shown = headerStyle != null && scrollFraction < 1f ? headerStyle : theme;
            // With a header style set, a scrollFraction of 0.4 gives the header's colours and 1
            // gives the theme's. The theme argument is only drawn here, never stored.
            ColorDrawable background = new ColorDrawable(shown.getPrimaryColor(activity));
            View content = activity.findViewById(R.id.base_activity_content);
            // If the content's background is not a ColorDrawable, an overlay bar keeps the shown
            // style's primary colour.
            if (shown.getBackgroundStyle() == BarTheme.BackgroundStyle.TRANSPARENT_OVERLAY && content != null
                    && content.getBackground() instanceof ColorDrawable) {
                // An overlay bar shows the ground of the content that it lies over.
                background = new ColorDrawable(((ColorDrawable) content.getBackground()).getColor());
            }
            // A barAlpha of 0.5 gives 128 of 255, applied to whichever colour was picked above.
            background.setAlpha(Math.round(255 * barAlpha));
            actionBar.setBackgroundDrawable(background);
        }
    }

    /**
     * Whether the bar hides while the content scrolls.
     */
    public void setCollapsible(boolean collapsible) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setHideOnContentScrollEnabled(collapsible);
        }
    }

    public BarTheme getTheme() {
        return barTheme;
    }

    /**
     * The style the bar takes while it lies over a screen's header (until the header has scrolled
     * away, see setScrollFraction).
     */
    public void setHeaderStyle(BarTheme style) {
        headerStyle = style;
        // This setter and the two below re-apply barTheme, not whatever theme was last passed to
        // applyTheme.
        applyTheme(barTheme);
    }

    /**
     * Whether the bar fades with the scrolling (a header style is set).
     */
    public boolean isScrollFadeEnabled() {
        return headerStyle != null;
    }

    /**
     * How far the header has scrolled away, 0 (all shown) to 1 (gone).
     */
    public void setScrollFraction(float fraction) {
        scrollFraction = fraction;
        applyTheme(barTheme);
    }

    /**
     * The opacity of the bar's background, 0 to 1.
     */
    public void setBarAlpha(float alpha) {
        barAlpha = alpha;
        applyTheme(barTheme);
    }

    /**
     * The collection save item in the bar, or null when there is none.
     */
    public SaveCollectionActionBarItem getSaveItem() {
        // If several items are of this type, the first one in list order is returned.
        for (MenuItemHandler item : items) {
            if (item instanceof SaveCollectionActionBarItem) {
                return (SaveCollectionActionBarItem) item;
            }
        }
        return null;
    }

    /**
     * Applies the bar's theme and menu items again after changes to them.
     */
    public void update() {
        applyTheme(barTheme);
        // The rebuilt menu comes from populateMenu, through the activity's onCreateOptionsMenu.
        activity.invalidateOptionsMenu();
    }

    /**
     * Back to the default theme with no custom views.
     */
    public void reset() {
        // setBarTheme marks the bar as themed even for the default theme, so titles keep getting a
        // colour span; the menu items and header style are left as they are.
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
        // Unlike attachTabStrip, this also selects the tab at position.
        tabStrip.selectTab(position);
    }

    public int getIconColor() {
        return barTheme.getAccentColor(activity);
    }

    public void addItem(MenuItemHandler item) {
        items.add(item);
        activity.invalidateOptionsMenu();
    }

    /**
     * Puts the item at the index among the bar's items.
     */
    public void addMenuItem(int index, MenuItemHandler item) {
        // List.add throws IndexOutOfBoundsException for an index above the current size, and an
        // index equal to the size appends.
        items.add(index, item);
        activity.invalidateOptionsMenu();
    }

    /**
     * The engagement reward timer item in the bar, or null when there is none.
     */
    public EngagementRewardTimerMenuItem getTimerMenuItem() {
        for (MenuItemHandler item : items) {
            if (item instanceof EngagementRewardTimerMenuItem) {
                return (EngagementRewardTimerMenuItem) item;
            }
        }
        return null;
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
            // The item's icon resource id doubles as its menu item id, so two items with the same
            // icon share one id. No order is given, so entries keep list order.
            MenuItem menuItem = menu.add(Menu.NONE, item.getIconResId(), Menu.NONE, item.getTitle());
            item.onMenuItemSelected(menuItem, activity);
        }
    }
}
