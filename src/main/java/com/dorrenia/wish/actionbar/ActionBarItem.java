/*
 * Describes one action bar menu entry and applies it to an Android MenuItem. The static factories
 * load a drawable through the application context, tint it with the manager's icon colour, and
 * pick a title and menu id. The constructor chosen decides whether the entry is a custom view, a
 * plain icon or a text-only overflow entry. When the activity builds its menu, onMenuItemSelected
 * installs the matching view and placement. Custom views can play a grow-then-bounce animation,
 * which the animate and animated flags limit to one run per instance.
 */
package com.dorrenia.wish.actionbar;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.persistence.CartState;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ActionBarItemView;

public class ActionBarItem implements MenuItemHandler {
    private String title;
    private int itemId;
    private Drawable icon;
    private int badgeCount;
    /**
     * When true, onMenuItemSelected sets SHOW_AS_ACTION_NEVER, so the entry lives in the overflow
     * menu; otherwise it is always shown in the bar.
     */
    private boolean overflow;
    private boolean customView;
    /**
     * animate asks for the entrance animation, and animated records that it already ran;
     * shouldAnimate needs the first set and the second clear.
     */
    private boolean animate;
    private boolean animated;

    /**
     * Builds a text-only item: with no icon and no custom view, onMenuItemSelected falls through
     * to setupTextView, and overflow is true.
     */
    public ActionBarItem(String title, int itemId) {
        this.title = title;
        this.itemId = itemId;

        this.icon = null;
        this.overflow = true;
        this.badgeCount = 0;
        this.animate = false;
        this.animated = false;
        this.customView = false;
    }

    /**
     * Delegates to the six-argument constructor, which never assigns overflow, so the field keeps
     * its default of false and the icon item shows in the bar.
     */
    public ActionBarItem(String title, int itemId, int iconId) {
        this(title, itemId,
                ContextCompat.getDrawable(WishApplication.getInstance(), iconId),
                0, false, false);
    }

    public ActionBarItem(String title, int itemId, Drawable icon) {
        this.title = title;
        this.itemId = itemId;
        this.icon = icon;

        this.overflow = false;
        this.badgeCount = 0;
        this.animate = false;
        this.animated = false;
        this.customView = false;
    }

    public ActionBarItem(String title, int itemId, Drawable icon, boolean customView) {
        this.title = title;
        this.itemId = itemId;
        this.icon = icon;

        this.overflow = false;
        this.badgeCount = 0;
        this.animate = false;
        this.animated = false;
        this.customView = customView;
    }

    /**
     * overflow is not assigned here and stays false, so items built this way, including the cart
     * item, always appear in the bar.
     */
    public ActionBarItem(String title, int itemId, Drawable icon, int badgeCount, boolean animate, boolean customView) {
        this.title = title;
        this.itemId = itemId;
        this.icon = icon;
        this.badgeCount = badgeCount;
        this.animate = animate;
        this.animated = false;
        this.customView = customView;
    }

    private void setupActionView(MenuItem menuItem, final BaseActivity activity) {
        menuItem.setActionView(new ActionBarItemView(activity, this));
        // The cast holds because the action view was just set to an ActionBarItemView on the line
        // above.
        menuItem.getActionView().setOnClickListener(view -> activity.onActionBarItemClicked((ActionBarItemView) view));

        // Checked after the view is attached, because animateView starts the animation on that
        // view.
        if (shouldAnimate()) {
            animateView(menuItem.getActionView());
        }
    }

    private void setupTextView(MenuItem menuItem, final BaseActivity activity) {
        ThemedTextView themedTextView = new ThemedTextView(activity);
        themedTextView.setText(getTitle());
        themedTextView.setTextAppearance(activity, R.style.Widget_Wish_ActionBar_Menu);
        themedTextView.setTypeface(Typeface.BOLD);

        int padding = activity.getResources().getDimensionPixelSize(R.dimen.eight_padding);
        themedTextView.setPadding(padding, 0, padding, 0);

        menuItem.setActionView(themedTextView);
        final MenuItem finalMenuItem = menuItem;
        // Routes the tap of a text view through onOptionsItemSelected, so it reaches the same
        // handler as an ordinary menu selection.
        menuItem.getActionView().setOnClickListener(view -> activity.onOptionsItemSelected(finalMenuItem));
    }

    private void animateView(final View view) {
        // Marked before anything starts, so a later menu rebuild with this same instance skips the
        // animation even if this run is cut short.
        markAnimated();

        // first make the view bigger
        final ScaleAnimation scaleUp = new ScaleAnimation(1, 2, 1, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleUp.setDuration(200);
        scaleUp.setInterpolator(new DecelerateInterpolator());

        // then bounce it back down to normal size
        final ScaleAnimation bounceDown = new ScaleAnimation(2, 1, 2, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        bounceDown.setDuration(500);
        bounceDown.setInterpolator(new BounceInterpolator());

        scaleUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // bounceDown is chained from scaleUp's end callback: 200 ms up, then 500 ms back
                // to 1x, about 700 ms in all.
                if (null != view) {
                    view.startAnimation(bounceDown);
                }
            }
        });

        if (null != view) {
            view.startAnimation(scaleUp);
        }
    }

    public static ActionBarItem createShowroomItem(ActionBarManager actionBarManager) {
        Drawable icon = ContextCompat.getDrawable(WishApplication.getInstance(), R.drawable.ic_showroom_icon);
        // SRC_ATOP keeps the icon's own alpha and paints the tint colour over its opaque pixels.
        icon.setColorFilter(actionBarManager.getIconColor(),
                PorterDuff.Mode.SRC_ATOP);
        return new ActionBarItem(WishApplication.getInstance().getString(R.string.filter),
                R.id.action_id_showroom, icon);
    }

    public static ActionBarItem createFilterItem(ActionBarManager actionBarManager) {
        Drawable icon = ContextCompat.getDrawable(WishApplication.getInstance(), R.drawable.action_bar_filter);
        icon.setColorFilter(actionBarManager.getIconColor(),
                PorterDuff.Mode.SRC_ATOP);
        return new ActionBarItem(WishApplication.getInstance().getString(R.string.filter),
                R.id.action_id_show_filter, icon);
    }

    public static ActionBarItem createSearchItem(ActionBarManager actionBarManager) {
        Drawable icon = ContextCompat.getDrawable(WishApplication.getInstance(), R.drawable.action_bar_search);
        icon.setColorFilter(actionBarManager.getIconColor(),
                PorterDuff.Mode.SRC_ATOP);
        return new ActionBarItem(WishApplication.getInstance().getString(R.string.search),
                R.id.action_id_search, icon);
    }


    public static ActionBarItem createShareItem(ActionBarManager actionBarManager) {
        Drawable icon = ContextCompat.getDrawable(WishApplication.getInstance(), R.drawable.share_button_icon_white);
        icon.setColorFilter(new PorterDuffColorFilter(actionBarManager.getIconColor(),
                PorterDuff.Mode.SRC_ATOP));
        return new ActionBarItem(WishApplication.getInstance().getString(R.string.share),
                R.id.action_id_share_collection, icon);
    }

    public static ActionBarItem createCartItem(ActionBarManager actionBarManager, boolean animate) {
        Drawable icon = ContextCompat.getDrawable(WishApplication.getInstance(), R.drawable.action_bar_cart_v2);
        icon.setColorFilter(actionBarManager.getIconColor(),
                PorterDuff.Mode.SRC_ATOP);
        // The badge count is read from CartState once, when the item is created. Later cart
        // changes need a new item. customView true means the item is drawn by ActionBarItemView.
        return new ActionBarItem(WishApplication.getInstance().getString(R.string.cart),
                R.id.action_id_show_cart, icon, CartState.getInstance().getCartCount(), animate, true);
    }

    public static ActionBarItem createLearnMoreItem(ActionBarManager actionBarManager, boolean animate, boolean shouldTintIcon) {
        // Here animate only selects which drawable is loaded; the three-argument constructor below
        // builds the item with animation off.
        int icon16dp = animate ? R.drawable.infooutline : R.drawable.learnmore_16;
        Drawable icon = ContextCompat.getDrawable(WishApplication.getInstance(), icon16dp);
        if (shouldTintIcon) {
            icon.setColorFilter(actionBarManager.getIconColor(),
                    PorterDuff.Mode.SRC_ATOP);
        }
        return new ActionBarItem(WishApplication.getInstance().getString(R.string.learn_more),
                R.id.action_id_learn_more, icon);
    }

    /**
     * No icon is given, so this becomes an overflow entry drawn as text.
     */
    public static ActionBarItem createReportProductItem() {
        return new ActionBarItem(WishApplication.getInstance().getString(R.string.report_product),
                R.id.action_id_report_product);
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem, final BaseActivity activity) {
        // Checks run in order: custom view first, then icon, then text. A custom-view item that
        // also has an icon therefore uses ActionBarItemView, and setIcon is never called for it.
        if (hasCustomView()) {
            setupActionView(menuItem, activity);
        } else if (getIcon() != null) {
            menuItem.setIcon(getIcon());
        } else {
            setupTextView(menuItem, activity);
        }
        menuItem.setShowAsAction(isOverflow() ? MenuItem.SHOW_AS_ACTION_NEVER : MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public int getIconResId() {
        // Returns the menu item id passed to the constructor, not a drawable resource id.
        return itemId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getBadgeCount() {
        // Caps the number shown in the badge: a count of 150 returns 99, and 42 returns 42. Values
        // at or below 99, including negatives, pass through unchanged.
        int max = 99;

        if (badgeCount > max) {
            return max;
        }

        return badgeCount;
    }

    /**
     * True only when animation was requested and markAnimated has not yet been called on this
     * instance.
     */
    public boolean shouldAnimate()  {
        return animate && !animated;
    }

    public boolean hasCustomView() {
        return customView;
    }

    public void markAnimated() {
        animated = true;
    }

    public boolean isOverflow() {
        return overflow;
    }
}
