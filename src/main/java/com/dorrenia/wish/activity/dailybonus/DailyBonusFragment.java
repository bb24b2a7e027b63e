/*
 * Builds the daily-login-bonus card in code. It stacks the title, the subtitle, a StampRowView of
 * stamps and an OK button in a vertical white layout. The bonus info travels as a parcelable
 * argument set by withInfo, which the subclasses' factories share. The stamp row gets the info's
 * StampSpec and draws the last stamp as the filler.
 */
package com.dorrenia.wish.activity.dailybonus;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.DailyBonusInfo;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.model.StampSpec;

/**
 * The daily login bonus card: its title and subtitle over the row of stamps (the last one the
 * prize), closed with OK.
 */
public class DailyBonusFragment extends BaseDialogFragment<BaseActivity> {
    protected static final String ARGUMENT_BONUS_INFO = "ArgumentDailyBonusInfo";

    public static DailyBonusFragment newInstance(DailyBonusInfo bonusInfo) {
        return withInfo(new DailyBonusFragment(), bonusInfo);
    }

    /**
     * Generic so each subclass factory gets its own type back while the argument bundle is built
     * in one place.
     */
    protected static <T extends DailyBonusFragment> T withInfo(T fragment, DailyBonusInfo bonusInfo) {
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_BONUS_INFO, bonusInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /** The card takes the screen's width, so that its row of seven stamps shows whole. */
    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments or info give a null spec. The title and subtitle then stay empty, and
        // bindStamps leaves the stamp row with no stamps.
        DailyBonusInfo bonusInfo = getArguments() == null ? null : (DailyBonusInfo) getArguments().getParcelable(ARGUMENT_BONUS_INFO);
        StampSpec stamps = bonusInfo == null ? null : bonusInfo.getStamps();
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundResource(R.color.white);
        int padding = getResources().getDimensionPixelSize(R.dimen.sixteen_padding);
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(inflater.getContext());
        TextView subtitle = new TextView(inflater.getContext());
        if (stamps != null) {
            title.setText(stamps.getTitle());
            subtitle.setText(stamps.getSubtitle());
        }
        layout.addView(title);
        layout.addView(subtitle);
        StampRowView stampRow = new StampRowView(inflater.getContext(), null);
        int stampSize = getResources().getDimensionPixelSize(R.dimen.daily_login_bonus_dashboard_stamp_size);
        // Passes a margin of a quarter of the padding, so with 32 px padding each stamp has 8 px
        // on every side, and every stamp gets the same square size.
        stampRow.bindStamps(stamps, true, padding / 4, stampSize, stampSize);
        layout.addView(stampRow);
        Button okButton = new Button(inflater.getContext());
        okButton.setText(R.string.ok);
        okButton.setOnClickListener(v -> dismissDialog());
        layout.addView(okButton);
        return layout;
    }
}
