/*
 * Singleton with two credential actions: clearing the stored Facebook user id through
 * LoginCredentialStore, and saving a credential with the Google credentials client built on the
 * application context. It holds no state of its own.
 */
package com.dorrenia.wish.shoppingparty;

import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;

/**
 * Keeps the credentials a user saved for the social and Smart Lock logins in step with the
 * account: a password change or a deleted account drops the saved Facebook login, and the new
 * email credential is handed to Smart Lock.
 */
public class ShoppingPartyManager {
    private static final ShoppingPartyManager instance = new ShoppingPartyManager();

    private ShoppingPartyManager() {
    }

    public static ShoppingPartyManager getInstance() {
        return instance;
    }

    public void clearFacebookCredentials() {
        LoginCredentialStore.clearFbUserId();
    }

    /**
     * Saves the credential with Smart Lock; nothing is saved when there is none.
     */
    public void saveGoogleCredential(Credential credential) {
        if (credential == null) {
            return;
        }
        // The client is made from the application context on each call, so no activity is needed
        // to save.
        Credentials.getClient(WishApplication.getInstance()).save(credential);
    }
}
