/*
 * Looks up the menu fragment by FRAGMENT_TAG_MENU in the support fragment manager; getMenuFragment
 * returns null while no fragment carries that tag.
 */
package com.dorrenia.wish.auth;

import com.dorrenia.wish.auth.menu.MenuFragment;
import com.dorrenia.wish.base.BottomNavigationActivity;

/**
 * A drawer screen whose drawer holds the navigation menu (a MenuFragment under FRAGMENT_TAG_MENU).
 */
public abstract class MenuActivity extends BottomNavigationActivity {
    public static final String FRAGMENT_TAG_MENU = "FragmentTagMenu";

    public MenuFragment getMenuFragment() {
        return (MenuFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG_MENU);
    }
}
