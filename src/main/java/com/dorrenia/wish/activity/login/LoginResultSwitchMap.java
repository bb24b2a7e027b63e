package com.dorrenia.wish.activity.login;

import com.dorrenia.wish.authentication.LoginState;

public final class LoginResultSwitchMap {
    /**
     * Maps each LoginState ordinal (the state of a LoginResult) to a 1-based case number. Values not set here stay 0, so a
     * switch on them takes the default branch.
     */
    public static final int[] $SwitchMap$com$dorrenia$wish$authentication$LoginResult =
            new int[LoginState.values().length];

    static {
        $SwitchMap$com$dorrenia$wish$authentication$LoginResult[LoginState.LOGGED_IN.ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$authentication$LoginResult[LoginState.LOGIN_ERROR.ordinal()] = 2;
    }
}
