/*
 * Shows a daily-login header card, a vertical and centered layout with a title, a body text and a
 * row of stamps. The constructor inflates the card and keeps its three children, and setup then
 * fills them from one daily-login model, so setup must come after construction.
 */
package com.dorrenia.wish.feed.giftsplash;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.dailybonus.StampRowView;
import com.dorrenia.wish.model.GiftPackPromoSpec;
import com.dorrenia.wish.model.TextSpec;
import com.dorrenia.wish.application.WishApplication;

public class DailyLoginHeaderView extends LinearLayout {
    private TextView titleText;
    private TextView bodyText;
    private StampRowView stampRow;
    public DailyLoginHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // With this view as the root and attach on, the card's content becomes this layout's
        // children, so the lookups below search that hierarchy.
        View view = LayoutInflater.from(context).inflate(R.layout.gift_pack_feed_header_daily_login_card_view, this);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        titleText = view.findViewById(R.id.gift_pack_feed_header_card_title);
        bodyText = view.findViewById(R.id.gift_pack_feed_header_card_body);
        stampRow = view.findViewById(R.id.gift_pack_feed_stamp_row_view);
    }
    public void setup(GiftPackPromoSpec.DailyLoginModel spec){
        TextSpec.applyTo(titleText, spec.getTitle());
        TextSpec.applyTo(bodyText, spec.getBody());
        // Stamp size and margin are read from the application's resources, not this view's
        // context, and the one size value is passed for two of the stamp row's arguments.
        int size = WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.daily_login_new_user_gift_pack_header_stamp_size);
        int margin = WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.daily_login_new_user_gift_pack_header_stamp_margin);
        stampRow.bindStamps(spec.getStamps(), true, margin, size, size);
    }
}
