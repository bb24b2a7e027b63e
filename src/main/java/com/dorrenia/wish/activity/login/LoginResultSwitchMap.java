package com.dorrenia.wish.activity.login;

import com.dorrenia.wish.authentication.LoginResult;

public final class LoginResultSwitchMap {
    /**
     * Maps each LoginResult ordinal to a 1-based case number. Values not set here stay 0, so a
     * switch on them takes the default branch.
     */
    public static final int[] $SwitchMap$com$dorrenia$wish$authentication$LoginResult =
            new int[LoginResult.values().length];

    static {
        $SwitchMap$com$dorrenia$wish$authentication$LoginResult[LoginResult.LOGGED_IN.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$authentication$LoginResult[LoginResult.LOGIN_ERROR.ordinal()] = 2;
    }
}
