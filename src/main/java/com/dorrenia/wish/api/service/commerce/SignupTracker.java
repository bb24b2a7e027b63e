/*
 * Exposes only a static reset with an empty body; the private constructor blocks instances.
 */
package com.dorrenia.wish.api.service.commerce;

/**
 * The sign-up funnel of the current session; a new session (a new login) starts it over.
 */
public final class SignupTracker {

    private SignupTracker() {
    }

    public static void reset() {
    }
}
