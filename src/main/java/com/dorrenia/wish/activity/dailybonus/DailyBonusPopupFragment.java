/*
 * Exists as its own fragment type for the popup case, built the same way as the base card.
 */
package com.dorrenia.wish.activity.dailybonus;

import com.dorrenia.wish.data.model.DailyBonusInfo;

/**
 * The daily login bonus card shown as the login popup (behind its experiment).
 */
public class DailyBonusPopupFragment extends DailyBonusFragment {
    public static DailyBonusPopupFragment newInstance(DailyBonusInfo bonusInfo) {
        return withInfo(new DailyBonusPopupFragment(), bonusInfo);
    }
}
