/*
 * Stand-in for the Facebook SDK's Profile (facebook-core): the profile of the current Facebook
 * user. Profiles come only from Facebook's servers, so there is never a current one here.
 */
package com.facebook;

public final class Profile {
    private final String id;

    private Profile(String id) {
        this.id = id;
    }

    public static Profile getCurrentProfile() {
        return null;
    }

    public String getId() {
        return id;
    }
}
