/*
 * Opens, closes and handles back for a drawer on the end side, found by id base_activity_drawer.
 * Opening depends on isDrawerEnabled, closing does not, and back closes an open drawer instead of
 * leaving the screen.
 */
package com.dorrenia.wish.auth;

import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dorrenia.home.R;

/**
 * A screen whose content sits in a DrawerLayout with the drawer fragment (the feed's filters) on
 * the end side.
 */
public abstract class DrawerActivity extends BaseActivity2 {
    /**
     * Looked up on every call rather than cached, so the content view must already be set.
     */
    private DrawerLayout getDrawerLayout() {
        return findViewById(R.id.base_activity_drawer);
    }

    public void openDrawer() {
        if (isDrawerEnabled()) {
            getDrawerLayout().openDrawer(Gravity.END);
        }
    }

    public void closeDrawer() {
        getDrawerLayout().closeDrawer(Gravity.END);
    }

    @Override
    public void onBackPressed() {
        if (getDrawerLayout().isDrawerOpen(Gravity.END)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }
}
