/*
 * Builds four int tables, indexed by LoginMode ordinal, that map login modes to case numbers. All
 * are filled in the static initializer, and unassigned slots keep 0. The tables disagree on
 * numbering, so each must be read alongside the switch it was built for.
 */
package com.dorrenia.wish.authentication.login;

import com.dorrenia.wish.authentication.LoginMode;

/**
 * Ordinal lookup tables for switch statements over {@link LoginMode} and
 * {@link LoginMode}.
 */
public final class ServiceLoginSwitchMap {
    public static final int[] $SwitchMap$com$dorrenia$wish$authentication$LoginType = new int[LoginMode.values().length];
    /**
     * Sized by LoginMode rather than by a provider type, so it is indexed with a LoginMode ordinal
     * like the others.
     */
    public static final int[] $SwitchMap$com$dorrenia$wish$api$service$signin$LoginService$LoginProvider;
    public static final int[] $SwitchMap$com$dorrenia$wish$authentication$LoginType$;
    public static final int[] $SwitchMap$com$dorrenia$wish$authentication$LoginType$$;

    static {
        LoginMode facebook = LoginMode.FACEBOOK;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType[facebook.ordinal()] = 1;
        LoginMode google = LoginMode.GOOGLE;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType[google.ordinal()] = 2;
        // Here EMAIL is case 1, which differs from its 3 in the LoginMode tables.
        $SwitchMap$com$dorrenia$wish$api$service$signin$LoginService$LoginProvider = new int[LoginMode.values().length];
        $SwitchMap$com$dorrenia$wish$api$service$signin$LoginService$LoginProvider[LoginMode.EMAIL.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$api$service$signin$LoginService$LoginProvider[LoginMode.FACEBOOK.ordinal()] = 2;
        $SwitchMap$com$dorrenia$wish$api$service$signin$LoginService$LoginProvider[LoginMode.GOOGLE.ordinal()] = 3;
        // Reverses the first table: GOOGLE is 1 and FACEBOOK is 2, so reading FACEBOOK here gives
        // 2 where the first table gives 1. EMAIL stays 0 in this and the other two LoginType
        // tables.
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$ = new int[LoginMode.values().length];
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$[google.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$[facebook.ordinal()] = 2;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$$ = new int[LoginMode.values().length];
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$$[facebook.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$$[google.ordinal()] = 2;
    }
}
