package com.dorrenia.wish.authentication.login;

import com.dorrenia.wish.api.service.signin.LoginService;
import com.dorrenia.wish.authentication.LoginType;

/**
 * Ordinal lookup tables for switch statements over {@link LoginType} and
 * {@link LoginService.LoginProvider}.
 */
public final class ServiceLoginSwitchMap {
    /**
     * Case numbers are local to each table: GOOGLE is 2 in the first table but 1 in the third, so
     * a switch must use the table it was written against.
     */
    public static final int[] $SwitchMap$com$dorrenia$wish$authentication$LoginType = new int[LoginType.values().length];
    public static final int[] $SwitchMap$com$dorrenia$wish$api$service$signin$LoginService$LoginProvider;
    public static final int[] $SwitchMap$com$dorrenia$wish$authentication$LoginType$;
    public static final int[] $SwitchMap$com$dorrenia$wish$authentication$LoginType$$;

    static {
        LoginType facebook = LoginType.FACEBOOK;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType[facebook.ordinal()] = 1;
        LoginType google = LoginType.GOOGLE;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType[google.ordinal()] = 2;
        // Here EMAIL is case 1, which differs from its 3 in the LoginType tables.
        $SwitchMap$com$dorrenia$wish$api$service$signin$LoginService$LoginProvider = new int[LoginService.LoginProvider.values().length];
        $SwitchMap$com$dorrenia$wish$api$service$signin$LoginService$LoginProvider[LoginService.LoginProvider.EMAIL.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$api$service$signin$LoginService$LoginProvider[LoginService.LoginProvider.FACEBOOK.ordinal()] = 2;
        $SwitchMap$com$dorrenia$wish$api$service$signin$LoginService$LoginProvider[LoginService.LoginProvider.GOOGLE.ordinal()] = 3;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$ = new int[LoginType.values().length];
        // GOOGLE is listed before FACEBOOK here, so case 1 means GOOGLE in this table only.
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$[google.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$[facebook.ordinal()] = 2;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$$ = new int[LoginType.values().length];
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$$[facebook.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$authentication$LoginType$$[google.ordinal()] = 2;
    }
}
