/*
 * Caches one instance of each BaseApiService subclass, keyed by canonical class name, and creates
 * it through its no-argument constructor on the first getService call; cancelAll cancels every
 * cached service.
 */
package com.dorrenia.wish.api.service;

import java.util.AbstractMap;
import java.util.HashMap;

public class ServiceRegistry {

    private AbstractMap<String, BaseApiService> services;

    public ServiceRegistry() {
        services = new HashMap<>();
    }

    public void cancelAll() {
        for (BaseApiService service : services.values()) {
            service.cancelAll();
        }
    }

    public <T extends BaseApiService> T getService(Class<T> clazz) {
        String key = clazz.getCanonicalName();
        // Local and anonymous classes have no canonical name, so they cannot be used as keys.
        if (key == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ServiceProviders");
        }

        if (services.containsKey(key)) {
            return clazz.cast(services.get(key));
        }

        try {
            // Needs a concrete class with an accessible no-argument constructor; otherwise the
            // reflection error is rethrown as a RuntimeException.
            T service = clazz.newInstance();
            services.put(key, service);
            return service;
        } catch (InstantiationException e) {
            throw new RuntimeException("Cannot create an instance of " + clazz + " ensure it has a public default constructor", e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot create an instance of " + clazz + " ensure it has a public default constructor", e);
        }
    }
}
