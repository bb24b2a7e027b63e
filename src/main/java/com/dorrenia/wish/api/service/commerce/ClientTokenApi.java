/*
 * Declares only the callback that receives the token string once it is fetched.
 */
package com.dorrenia.wish.api.service.commerce;

/**
 * Where the card processor's client token comes from.
 */
public interface ClientTokenApi {

    interface TokenCallback {
        void onTokenReceived(String token);
    }
}
