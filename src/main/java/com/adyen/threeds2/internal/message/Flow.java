/*
 * A package-private wrapper that keeps a flow name exactly as given. fromName never validates, so
 * any string, or null, is accepted.
 */
package com.adyen.threeds2.internal.message;

/**
 * Named flow of a response, kept as given; an absent name stays null.
 */
final class Flow {

    private final String name;

    private Flow(String name) {
        this.name = name;
    }

    static Flow fromName(String name) {
        return new Flow(name);
    }

    String getName() {
        return name;
    }
}
