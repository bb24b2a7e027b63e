package com.dorrenia.wish.authentication;

/**
 * Ordinal lookup table for switch statements over {@link LoginMode}.
 */
public final class LoginTypeSwitchMap {
    public static final int[] $SwitchMap$com$dorrenia$wish$authentication$LoginType = new int[LoginMode.values().length];

    static {
        // EMAIL and any other constant keep 0 and so take the default branch of a switch using
        // this table.
        $SwitchMap$com$dorrenia$wish$authentication$LoginType[LoginMode.FACEBOOK.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType[LoginMode.GOOGLE.ordinal()] = 2;
    }
}
