package com.dorrenia.wish.activity.login.createaccount;

public final class CreateAccountFieldSwitchMap {
    /**
     * Maps each CreateAccountField ordinal to a case number from 1 to 6 in the order listed.
     * Fields not set here stay 0 and fall to the default branch.
     */
    public static final int[] $SwitchMap$com$dorrenia$wish$activity$login$createaccount$CreateAccountFragment$CreateAccountField =
            new int[CreateAccountFragment.CreateAccountField.values().length];

    static {
        $SwitchMap$com$dorrenia$wish$activity$login$createaccount$CreateAccountFragment$CreateAccountField[CreateAccountFragment.CreateAccountField.NAME_AND_PASSWORD
                .ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$activity$login$createaccount$CreateAccountFragment$CreateAccountField[CreateAccountFragment.CreateAccountField.PASSWORD
                .ordinal()] = 2;
        $SwitchMap$com$dorrenia$wish$activity$login$createaccount$CreateAccountFragment$CreateAccountField[CreateAccountFragment.CreateAccountField.SIGN_IN
                .ordinal()] = 3;
        $SwitchMap$com$dorrenia$wish$activity$login$createaccount$CreateAccountFragment$CreateAccountField[CreateAccountFragment.CreateAccountField.NAME
                .ordinal()] = 4;
        $SwitchMap$com$dorrenia$wish$activity$login$createaccount$CreateAccountFragment$CreateAccountField[CreateAccountFragment.CreateAccountField.EMAIL
                .ordinal()] = 5;
        $SwitchMap$com$dorrenia$wish$activity$login$createaccount$CreateAccountFragment$CreateAccountField[CreateAccountFragment.CreateAccountField.ALL
                .ordinal()] = 6;
    }
}
