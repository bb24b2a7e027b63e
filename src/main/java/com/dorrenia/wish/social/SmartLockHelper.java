/*
 * Hands out one shared helper created when the class loads. requestCredentials answers every
 * listener at once with onComplete, whatever the retry flag, so callers never receive
 * onCredentialRetrieved or onResolutionRequired from it and always continue from their completion
 * path.
 */
package com.dorrenia.wish.social;

import com.dorrenia.wish.auth.BaseActivity;
import com.google.android.gms.auth.api.credentials.Credential;

/**
 * Stand-in for the saved-credentials (Smart Lock) sign-in service, which is not rebuilt here: a
 * request finds no saved credential and completes at once, so the login screen goes on to its
 * own sign-in choices.
 */
public class SmartLockHelper {
    private static final SmartLockHelper instance = new SmartLockHelper();

    public interface Listener {
        void onComplete();

        void onResolutionRequired(Resolution resolution);

        void onCredentialRetrieved(Credential credential);
    }

    /**
     * A step the user has to confirm (choosing among saved accounts) before a credential is
     * handed over.
     */
    public interface Resolution {
        void resolve(BaseActivity activity);
    }

    public static SmartLockHelper getInstance() {
        return instance;
    }

    public void requestCredentials(Listener listener, boolean retry) {
        listener.onComplete();
    }
}
