package com.dorrenia.wish.checkout.braintree;

import com.braintreepayments.api.a_2;
import com.braintreepayments.api.p.d_2;
import com.dorrenia.wish.model.BraintreeConfig;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Tracks listeners per fragment, keyed by the fragment's hashCode, so two fragments with equal
 * hashes share one set.
 */
public class BraintreeManager {
    private static BraintreeManager instance = new BraintreeManager();

    private BraintreeConfig config;
    private HashMap<Integer, HashSet<d_2>> listeners;

    public static BraintreeManager getInstance() {
        return instance;
    }

    private BraintreeManager() {
        this.listeners = new HashMap<>();
    }

    public void addListener(a_2 fragment, d_2 listener) {
        HashSet<d_2> fragmentListeners = listeners.get(fragment.hashCode());
        if (fragmentListeners == null) {
            fragmentListeners = new HashSet<>();
        }
        // A listener already tracked is not registered again with the fragment, which prevents
        // double delivery.
        if (!fragmentListeners.contains(listener)) {
            fragmentListeners.add(listener);
            listeners.put(fragment.hashCode(), fragmentListeners);
            fragment.T3(listener);
        }
    }

    /**
     * Detaches the listeners from the fragment but keeps them in the map, so adding one again
     * later is skipped as a duplicate.
     */
    public void removeListeners(a_2 fragment) {
        HashSet<d_2> fragmentListeners = listeners.get(fragment.hashCode());
        if (fragmentListeners != null) {
            for (d_2 listener : fragmentListeners) {
                fragment.m4(listener);
            }
        }
    }

    public BraintreeConfig getConfig() {
        return config;
    }

    public void setConfig(BraintreeConfig config) {
        this.config = config;
    }
}
