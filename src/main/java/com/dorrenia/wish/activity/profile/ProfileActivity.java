/*
 * Hosts ProfileFragment and resolves whose profile to show, using the intent's user id or else the
 * logged-in user's id. isOwnProfile compares the resolved id with the logged-in id.
 */
package com.dorrenia.wish.activity.profile;

import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.data.datacenter.ProfileDataCenter;

/**
 * A user's profile with their wishlists (ProfileFragment); opened with EXTRA_USER_ID, or without
 * it for the logged-in user's own profile.
 */
public class ProfileActivity extends BaseActivity2 {
    public static final String EXTRA_USER_ID = "ExtraUserId";

    @Override
    protected BaseMainFragment createMainFragment() {
        return new ProfileFragment();
    }

    public String getProfileUserId() {
        String userId = getIntent().getStringExtra(EXTRA_USER_ID);
        // With no extra, the logged-in user's id is used.
        return userId != null ? userId : ProfileDataCenter.getInstance().getUserId();
    }

    public boolean isOwnProfile() {
        String userId = getProfileUserId();
        // True when there is no extra or the extra names the logged-in user; a null resolved id
        // gives false.
        return userId != null && userId.equals(ProfileDataCenter.getInstance().getUserId());
    }
}
