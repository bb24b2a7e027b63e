/*
 * Wraps one GoogleApiClient configured for Google Sign-In, requesting an ID token and the user's
 * email, behind an eagerly created singleton. The constructor builds the sign-in options, which in
 * turn builds the client, and rebuildClient replaces that client after disconnecting the old one.
 * Callers queue work with runWhenConnected or runWhenConnectedOrFailed, which also starts a
 * connection. The client's callbacks then notify registered listeners and drain the connected or
 * failed queue. On failure the client is rebuilt, so the next connect() uses a fresh one.
 */
package com.dorrenia.wish.support;

import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.List;

public class GoogleSignInManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public static interface ConnectionListener {
        public void onConnected(Bundle connectionHint);
        public void onConnectionFailed(ConnectionResult result);
        public void onConnectionSuspended(int cause);
    }

    private static GoogleSignInManager instance = new GoogleSignInManager();

    private GoogleApiClient client;
    private GoogleSignInOptions signInOptions;

    private List<ConnectionListener> connectionListeners;
    private List<Runnable> connectedCallbacks;
    private List<Runnable> failedCallbacks;

    private GoogleSignInManager() {
        connectionListeners = new ArrayList<ConnectionListener>();
        connectedCallbacks = new ArrayList<Runnable>();
        failedCallbacks = new ArrayList<Runnable>();

        buildSignInOptions();
    }

    public static GoogleSignInManager getInstance() {
        return instance;
    }

    public void connect() {
        // Connects only an idle client, so queueing more work while an attempt is in flight does
        // not restart it.
        if (client != null && !client.isConnected() && !client.isConnecting()) {
            client.connect();
        }
    }

    public void disconnect() {
        if (client != null && (client.isConnected() || client.isConnecting())) {
            client.disconnect();
        }
    }

    public GoogleApiClient getClient() {
        return client;
    }

    public void buildSignInOptions() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);

        builder.requestIdToken(WishApplication.getInstance().getString(R.string.google_server_key));
        builder.requestEmail();
        rebuildClient(builder.build());
    }

    public void addConnectionListener(ConnectionListener listener) {
        if (connectionListeners != null) {
            connectionListeners.add(listener);
        }
    }

    public void runWhenConnected(Runnable runnable) {
        runWhenConnectedOrFailed(runnable, null);
    }

    /**
     * A null connectedCallback queues nothing, even when a failedCallback is given. When already
     * connected, the callback runs at once on the caller's thread and failedCallback is dropped.
     * Otherwise each non-null callback goes into its own list, so the two lists are not paired.
     */
    public void runWhenConnectedOrFailed(Runnable connectedCallback, Runnable failedCallback) {
        if (connectedCallback == null) {
            return;
        }

        if (client.isConnected()) {
            connectedCallback.run();
        } else {
            connectedCallbacks.add(connectedCallback);
            if (failedCallback != null) {
                failedCallbacks.add(failedCallback);
            }
            connect();
        }
    }

    /**
     * Disconnects the current client before its reference is overwritten, since the old one is
     * unreachable afterwards. The new client stays unconnected until connect() is called.
     */
    public void rebuildClient(GoogleSignInOptions options) {
        disconnect();

        signInOptions = options;

        GoogleApiClient.Builder builder =
                new GoogleApiClient.Builder(WishApplication.getInstance());
        builder.addApi(com.google.android.gms.auth.api.Auth.GOOGLE_SIGN_IN_API, signInOptions);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);

        client = builder.build();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        for (ConnectionListener listener : connectionListeners) {
            if (listener != null) {
                listener.onConnected(connectionHint);
            }
        }

        // Iterating over a copy lets each entry be removed as it runs without a
        // ConcurrentModificationException, and any entries a callback adds meanwhile stay queued.
        for (Runnable r : new ArrayList<Runnable>(connectedCallbacks)) {
            if (r != null) {
                r.run();
            }
            connectedCallbacks.remove(r);
        }
        // Failure handlers are discarded once connected, so a later failure never runs work left
        // over from earlier requests.
        failedCallbacks.clear();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Replaces the client, so a later connect() starts on a fresh instance, while the queued
        // failure work still runs below.
        buildSignInOptions();
        // Pending success work is dropped before anyone is notified. Work a handler queues again
        // waits for the next connect.
        connectedCallbacks.clear();

        for (ConnectionListener listener : connectionListeners) {
            if (listener != null) {
                listener.onConnectionFailed(result);
            }
        }

        for (Runnable r : new ArrayList<Runnable>(failedCallbacks)) {
            if (r != null) {
                r.run();
            }
            failedCallbacks.remove(r);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Suspension only notifies listeners, and both queues stay as they are until the next
        // onConnected or onConnectionFailed.
        for (ConnectionListener listener : connectionListeners) {
            if (listener != null) {
                listener.onConnectionSuspended(cause);
            }
        }
    }
}
