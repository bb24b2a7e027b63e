/*
 * Maps each CreateAccountFragment.LoginStep constant to a fixed 1-based case number, so switch
 * statements on a step use numbers that do not depend on the enum's declaration order. The array
 * has one slot per constant, is indexed by ordinal and is filled once in the static initializer;
 * any constant not assigned keeps 0.
 */
package com.dorrenia.wish.activity.login.createaccount;

public final class CreateAccountFieldSwitchMap {
    public static final int[] $SwitchMap$com$dorrenia$wish$activity$login$createaccount$CreateAccountFragment$LoginStep =
            new int[CreateAccountFragment.LoginStep.values().length];

    static {
        // The six steps are numbered 1 to 6 in the order NAME_AND_PASSWORD, PASSWORD, SIGN_IN,
        // NAME, EMAIL, ALL.
        $SwitchMap$com$dorrenia$wish$activity$login$createaccount$CreateAccountFragment$LoginStep[CreateAccountFragment.LoginStep.NAME_AND_PASSWORD
                .ordinal()] = 1;
        $SwitchMap$com$dorrenia$wish$activity$login$createaccount$CreateAccountFragment$LoginStep[CreateAccountFragment.LoginStep.PASSWORD
                .ordinal()] = 2;
        $SwitchMap$com$dorrenia$wish$activity$login$createaccount$CreateAccountFragment$LoginStep[CreateAccountFragment.LoginStep.SIGN_IN
                .ordinal()] = 3;
        $SwitchMap$com$dorrenia$wish$activity$login$createaccount$CreateAccountFragment$LoginStep[CreateAccountFragment.LoginStep.NAME
                .ordinal()] = 4;
        $SwitchMap$com$dorrenia$wish$activity$login$createaccount$CreateAccountFragment$LoginStep[CreateAccountFragment.LoginStep.EMAIL
                .ordinal()] = 5;
        $SwitchMap$com$dorrenia$wish$activity$login$createaccount$CreateAccountFragment$LoginStep[CreateAccountFragment.LoginStep.ALL
                .ordinal()] = 6;
    }
}
