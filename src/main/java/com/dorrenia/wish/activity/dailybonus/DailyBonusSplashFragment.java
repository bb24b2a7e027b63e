/*
 * Adds a cancelable flag to the base card's arguments and reports it through isDialogCancelable.
 */
package com.dorrenia.wish.activity.dailybonus;

import com.dorrenia.wish.data.model.DailyBonusInfo;

/**
 * The daily login bonus card shown right after the new-user splash; when not cancelable it
 * closes only through its OK button.
 */
public class DailyBonusSplashFragment extends DailyBonusFragment {
    private static final String ARGUMENT_CANCELABLE = "ArgumentCancelable";

    public static DailyBonusSplashFragment newInstance(DailyBonusInfo bonusInfo, boolean cancelable) {
        DailyBonusSplashFragment fragment = withInfo(new DailyBonusSplashFragment(), bonusInfo);
        // The bundle made by withInfo is already set here, so getArguments is non-null.
        fragment.getArguments().putBoolean(ARGUMENT_CANCELABLE, cancelable);
        return fragment;
    }

    @Override
    public boolean isDialogCancelable() {
        // Defaults to not cancelable when there are no arguments or the flag was never set.
        return getArguments() != null && getArguments().getBoolean(ARGUMENT_CANCELABLE);
    }
}
