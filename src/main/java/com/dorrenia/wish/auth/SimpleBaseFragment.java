/*
 * Subclasses of BaseActivity2 built on this can never enable the drawer.
 */
package com.dorrenia.wish.auth;

public abstract class SimpleBaseFragment extends BaseActivity2 {
    @Override
    public final boolean isDrawerEnabled() {
        return false;
    }

}
