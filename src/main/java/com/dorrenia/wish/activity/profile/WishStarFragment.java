/*
 * Builds the badge explanation dialog. newInstance fills a DialogFactory builder with the badge
 * image, title and message, and copies the built dialog's arguments onto a fresh WishStarFragment.
 */
package com.dorrenia.wish.activity.profile;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

/**
 * Explains the Wish Star badge shown beside top reviewers' names.
 */
public class WishStarFragment extends DialogFactory<BaseActivity> {
    public static WishStarFragment newInstance() {
        WishStarFragment fragment = new WishStarFragment();
        // Only the argument bundle of the built dialog is kept. Both strings are resolved through
        // the application instance when newInstance runs.
        fragment.setArguments(new DialogFactory.Builder<BaseActivity>()
                .setImage(R.drawable.wishstar_badge_16)
                .setTitle(WishApplication.getInstance().getString(R.string.wish_star_title))
                .setMessage(WishApplication.getInstance().getString(R.string.wish_star_message))
                .applyDefaults().build().getArguments());
        return fragment;
    }
}
