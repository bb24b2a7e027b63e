/*
 * Holds four lookup tables that turn a mode into a small case number. Each is indexed by a
 * LoginMode ordinal and sized to the number of LoginMode constants. All are filled once in the
 * static initializer, and any mode not assigned in a table keeps the int array default of 0.
 */
package com.dorrenia.wish.authentication;

/**
 * Ordinal lookup tables for switch statements over {@link LoginMode}.
 */
public final class LoginSwitchMaps {
    public static final int[] $SwitchMap$com$dorrenia$wish$authentication$LoginType = new int[LoginMode.values().length];
    /**
     * Blank finals: each is assigned exactly once, in the static block, when its array is created.
     */
    public static final int[] $SwitchMap$com$dorrenia$wish$authentication$LoginType$;
    public static final int[] $SwitchMap$com$dorrenia$wish$authentication$LoginType$$;
    public static final int[] $SwitchMap$com$dorrenia$wish$authentication$LoginType$$$;

    static {
        LoginMode facebook = LoginMode.FACEBOOK;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType[facebook.ordinal()] = 1;
        LoginMode google = LoginMode.GOOGLE;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType[google.ordinal()] = 2;
        LoginMode email = LoginMode.EMAIL;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType[email.ordinal()] = 3;
        // This table and the last one map only FACEBOOK to 1 and GOOGLE to 2, so EMAIL reads as 0
        // here, unlike in the first and third tables where it is 3.
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$ = new int[LoginMode.values().length];
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$[facebook.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$[google.ordinal()] = 2;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$$ = new int[LoginMode.values().length];
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$$[facebook.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$$[google.ordinal()] = 2;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$$[email.ordinal()] = 3;
        // Reordering LoginMode constants is safe because slots are filled by ordinal() at class
        // load, not by fixed indices.
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$$$ = new int[LoginMode.values().length];
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$$$[facebook.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$$$[google.ordinal()] = 2;
    }
}
