/*
 * Static helpers around SavePushTokenService. Both methods share one PreferenceStore key, which
 * lets an upload be skipped when the token is already recorded as uploaded.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.util2.PreferenceStore;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Hands a new push token to the server (SavePushTokenService) when the messaging service gets one,
 * and the device's token after a login. The uploaded token is kept as "uploadedPushToken", which
 * a logout clears.
 */
public final class PushTokenUpdater {

    private PushTokenUpdater() {
    }

    public static void updateToken(String token) {
        if (token != null) {
            // The key is written inside the save callback, with the token that callback reports.
            // No error listener is passed.
            new SavePushTokenService().savePushToken(token,
                    savedToken -> PreferenceStore.setString("uploadedPushToken", savedToken), null);
        }
    }

    /**
     * After a login: the device's token goes to the server unless it is the one already uploaded.
     */
    public static void uploadTokenIfNeeded() {
        // getToken can return null before a token exists; in that case nothing is sent.
        String token = FirebaseInstanceId.getInstance().getToken();
        if (token != null && !token.equals(PreferenceStore.getString("uploadedPushToken"))) {
            updateToken(token);
        }
    }
}
