/*
 * The dashboard's points header shows a large number above its description, both centred. setup
 * fills them from RewardsPointsInfo.
 */
package com.dorrenia.wish.activity.rewards.redesign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.wish.data.model.RewardsPointsInfo;

/**
 * The head of the rewards dashboard: the user's points and what they mean.
 */
public class RewardsDashboardHeaderPointsView extends LinearLayout {
    private final TextView pointsView;
    private final TextView descriptionView;

    public RewardsDashboardHeaderPointsView(Context context) {
        this(context, null);
    }

    public RewardsDashboardHeaderPointsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        pointsView = new TextView(context);
        // The size is in sp, the unit TextView.setTextSize(float) uses.
        pointsView.setTextSize(32);
        descriptionView = new TextView(context);
        addView(pointsView);
        addView(descriptionView);
    }

    public void setup(RewardsPointsInfo pointsInfo) {
        // A null info leaves whatever text was shown before.
        if (pointsInfo == null) {
            return;
        }
        // Points are shown as a plain decimal number without grouping, for example 1250 as "1250".
        pointsView.setText(String.valueOf(pointsInfo.getPoints()));
        descriptionView.setText(pointsInfo.getDescription());
    }
}
