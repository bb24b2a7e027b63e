package com.dorrenia.wish.authentication;

/**
 * Ordinal lookup table for switch statements over {@link LoginType}.
 */
public final class LoginTypeSwitchMap {
    public static final int[] $SwitchMap$com$dorrenia$wish$authentication$LoginType = new int[LoginType.values().length];

    static {
        // EMAIL and any other constant keep 0 and so take the default branch of a switch using
        // this table.
        $SwitchMap$com$dorrenia$wish$authentication$LoginType[LoginType.FACEBOOK.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType[LoginType.GOOGLE.ordinal()] = 2;
    }
}
