/*
 * Runnable that builds the init-session beacon, posts it, and passes the response to
 * RemoteConfig.handleDigest, so a changed client digest triggers a pointer refetch. Any failure is
 * logged and reported, not rethrown.
 */
package app.session;

import org.json.JSONObject;

import app.logging.Logger;
import belroria.sdk.ErrorTracker;
import network.http.HttpClientProvider;

public class InitSessionTask implements Runnable {
    @Override
    public void run() {
        try {
            JSONObject beaconJson = new InitRequestBuilder().buildTagJson();

            JSONObject responseJson = HttpClientProvider.getClient().sendInitSession(beaconJson.toString());

            RemoteConfig.getInstance().handleDigest(responseJson);
        } catch (Exception e) {
            Logger.logError("Failed to send initSession request. " + e.getMessage());
            ErrorTracker.getInstance().reportError(e, "Failed to send initSession request",
                    3000);
        }
    }
}
