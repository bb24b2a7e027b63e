package com.dorrenia.wish.api.service.commerce;

/**
 * Hands a new push token to the server (SavePushTokenService) when the messaging service gets one.
 */
public final class PushTokenUpdater {

    private PushTokenUpdater() {
    }

    public static void updateToken(String token) {
        if (token != null) {
            new SavePushTokenService().savePushToken(token, null, null);
        }
    }
}
