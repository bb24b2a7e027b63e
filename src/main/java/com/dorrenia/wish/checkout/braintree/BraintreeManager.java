/*
 * Keeps one shared record of the Braintree listeners attached to each fragment, together with the
 * current Braintree config. addListener attaches each listener at most once per fragment, and
 * removeListeners detaches all of them. Fragments are keyed by their hashCode, so the same
 * fragment object must be passed to both calls.
 */
package com.dorrenia.wish.checkout.braintree;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.interfaces.BraintreeListener;
import com.dorrenia.wish.model.BraintreeConfig;

import java.util.HashMap;
import java.util.HashSet;

public class BraintreeManager {
    private static BraintreeManager instance = new BraintreeManager();

    private BraintreeConfig config;
    /**
     * Maps a fragment's hashCode to the listeners this manager has attached to that fragment.
     */
    private HashMap<Integer, HashSet<BraintreeListener>> listeners;

    public static BraintreeManager getInstance() {
        return instance;
    }

    private BraintreeManager() {
        this.listeners = new HashMap<>();
    }

    public void addListener(BraintreeFragment fragment, BraintreeListener listener) {
        HashSet<BraintreeListener> fragmentListeners = listeners.get(fragment.hashCode());
        // An untracked fragment gets a new set here, and the set is stored only once a listener is
        // actually added.
        if (fragmentListeners == null) {
            fragmentListeners = new HashSet<>();
        }
        // Skips a listener already recorded, so the fragment is not given the same listener twice.
        if (!fragmentListeners.contains(listener)) {
            fragmentListeners.add(listener);
            listeners.put(fragment.hashCode(), fragmentListeners);
            fragment.addListener(listener);
        }
    }

    /**
     * Detaches the listeners from the fragment and drops them from the map, so adding one again
     * later registers it with the fragment.
     */
    public void removeListeners(BraintreeFragment fragment) {
        HashSet<BraintreeListener> fragmentListeners = listeners.get(fragment.hashCode());
        if (fragmentListeners != null) {
            for (BraintreeListener listener : fragmentListeners) {
                fragment.removeListener(listener);
            }
            listeners.remove(fragment.hashCode());
        }
    }

    /**
     * Starts keeping the fragment's listeners, so removeListeners can detach them later.
     */
    public void track(BraintreeFragment fragment) {
        if (!listeners.containsKey(fragment.hashCode())) {
            // Leaves an existing set alone, so tracking again keeps the listeners already
            // recorded.
            listeners.put(fragment.hashCode(), new HashSet<BraintreeListener>());
        }
    }

    public BraintreeConfig getConfig() {
        return config;
    }

    public void setConfig(BraintreeConfig config) {
        // Not checked for null; getConfig returns whatever was last set, null before any call.
        this.config = config;
    }
}
