/*
 * Joins a city and a state into one line of text, leaving out any part that is null or empty.
 */
package com.dorrenia.wish.util2;

/**
 * Parts of an address joined for one line of text.
 */
public class AddressFormatter {

    /**
     * "City, State"; a missing part is left out.
     */
    public static String formatCityState(String city, String state) {
        boolean hasCity = city != null && !city.isEmpty();
        boolean hasState = state != null && !state.isEmpty();
        if (hasCity && hasState) {
            return city + ", " + state;
        }
        // With only one part present, that part is returned without a comma. With neither, the
        // result is an empty string, never null.
        return hasCity ? city : hasState ? state : "";
    }
}
