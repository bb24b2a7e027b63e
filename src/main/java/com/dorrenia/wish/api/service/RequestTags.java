/*
 * Looks up a request tag for a listener; tagOf returns null for every listener.
 */
package com.dorrenia.wish.api.service;

public final class RequestTags {

    public static String tagOf(BaseApiService.ResponseListener listener) {
        return null;
    }

}
