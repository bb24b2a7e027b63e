/*
 * Lays out a horizontal, centred row of seven DailyLoginBonusStampView views from a StampSpec.
 * Each call to bindStamps clears the row and rebuilds it. The stamp's position sets its number,
 * and the spec's filled count decides which stamps are filled.
 */
package com.dorrenia.wish.activity.dailybonus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.data.model.DailyBonusInfo;
import com.dorrenia.wish.model.StampSpec;

/**
 * A row of daily login stamps, numbered from 1, with the first ones filled as the spec counts.
 */
public class StampRowView extends LinearLayout {
    /**
     * The row always has seven stamps, whatever the spec holds.
     */
    private static final int STAMP_COUNT = 7;

    /** A screen that shows the daily bonus itself instead of the splash dialog. */
    public interface DailyBonusHost {
        void showDailyBonus(DailyBonusInfo bonusInfo);
    }

    public StampRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * Builds the row: every stamp is width by height with margin on each side; when lastIsFiller
     * is set the last stamp shows the spec's prize text instead of its number.
     */
    public void bindStamps(StampSpec stamps, boolean lastIsFiller, int margin, int width, int height) {
        // Clears first, so binding again replaces the row, and a null spec leaves it empty.
        removeAllViews();
        if (stamps == null) {
            return;
        }
        for (int i = 0; i < STAMP_COUNT; i++) {
            DailyLoginBonusStampView stamp = new DailyLoginBonusStampView(getContext());
            boolean filler = lastIsFiller && i == STAMP_COUNT - 1;
            if (filler) {
                stamp.setFillerStamp(R.dimen.daily_login_bonus_dashboard_filler_size,
                        R.dimen.daily_login_bonus_dashboard_stamp_size, stamps.getFillerStamp(), i + 1);
            } else {
                stamp.setStampNumber(i + 1);
            }
            // Fills by position. For example, a filled count of 3 fills stamps 1 to 3; a count of
            // 7 or more fills all seven, the filler included.
            if (i < stamps.getFilledStampCount()) {
                if (filler) {
                    stamp.setFilledFiller();
                } else {
                    stamp.setFilled();
                }
            }
            // The caller's width and height become the stamp's layout params, with the same margin
            // on all four sides.
            LayoutParams params = new LayoutParams(width, height);
            params.setMargins(margin, margin, margin, margin);
            addView(stamp, params);
        }
    }
}
