/*
 * Shows a seven-stamp daily login bonus screen and opens the rewards screen when its coupon link
 * is tapped. On activation it binds the views, pushes the text below the action bar, and logs a
 * badge-section view event while a stored flag is still unset. Its disableScroll override asks
 * DailyLoginBonusPresenter to fetch the bonus data. The presenter later passes the result back
 * through showBonusData, which numbers the stamps, fills them and formats the expiry text.
 */
package com.dorrenia.wish.activity.dailybonus;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.rewards.RewardsActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.actionbar.BarTheme;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.application.AppServices;
import com.dorrenia.wish.auth.tracking.Constants;
import com.dorrenia.wish.model.StampSpec;
import com.dorrenia.wish.util2.PreferenceStore;
import com.dorrenia.wish.util2.SpanUtils;

import java.util.ArrayList;

public class DailyLoginBonusFragment2 extends BaseMainFragment<DailyLoginBonusActivity> {
    private FrameLayout textHolder;
    private TextView titleText;
    private TextView subtitleText;
    private TextView expiryDateText;
    private TextView viewCouponText;

    private DailyLoginBonusStampView stamp1;
    private DailyLoginBonusStampView stamp2;
    private DailyLoginBonusStampView stamp3;
    private DailyLoginBonusStampView stamp4;
    private DailyLoginBonusStampView stamp5;
    private DailyLoginBonusStampView stamp6;
    private DailyLoginBonusStampView stamp7;

    /**
     * Holds the stamps in display order so that index i is stamp number i+1, and the last entry is
     * the filler stamp; showBonusData relies on this order.
     */
    private ArrayList<DailyLoginBonusStampView> stampViews;

    @Override
    protected int getLayoutId() {
        return R.layout.daily_login_bonus_fragment;
    }

    @Override
    protected void onActivate() {
        getWishActivity().getActionBarManager().applyTheme(new BarTheme.ActionBarStyleBase());

        textHolder = (FrameLayout) findMainView(R.id.daily_login_bonus_fragment_text_holder);
        
        // Adds a top margin equal to the action bar height so the text holder starts below the
        // bar. The margin is left unchanged when the activity has no support action bar.
        if (getWishActivity().getSupportActionBar() != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textHolder.getLayoutParams();
            layoutParams.setMargins(0, getWishActivity().getSupportActionBar().getHeight(), 0, 0);
        }
        
        // The flag is stored before the event is sent, so the badge-section event is tracked only
        // while the flag has not yet been set.
        if (!PreferenceStore.getBoolean("SawDailyLoginScreen")) {
            PreferenceStore.putBoolean("SawDailyLoginScreen", true);
            AppServices.get().trackEvent(
                    AppServices.EventType.BADGE_SECTION_VIEWED,
                    Constants.BADGE_SECTION_ID,
                    null
            );
        }

        subtitleText = (TextView) findMainView(R.id.daily_login_bonus_subtitle_text);
        expiryDateText = (TextView) findMainView(R.id.daily_login_bonus_expiry_date_text);
        titleText = (TextView) findMainView(R.id.daily_login_bonus_title_text);
        viewCouponText = (TextView) findMainView(R.id.daily_login_bonus_view_coupon_text);
        viewCouponText.setText(R.string.daily_login_bonus_view_coupons_wallet);
        viewCouponText.setOnClickListener(view -> onViewCouponClick(view));

        stamp1 = (DailyLoginBonusStampView) findMainView(R.id.daily_login_bonus_stamp_1);
        stamp2 = (DailyLoginBonusStampView) findMainView(R.id.daily_login_bonus_stamp_2);
        stamp3 = (DailyLoginBonusStampView) findMainView(R.id.daily_login_bonus_stamp_3);
        stamp4 = (DailyLoginBonusStampView) findMainView(R.id.daily_login_bonus_stamp_4);
        stamp5 = (DailyLoginBonusStampView) findMainView(R.id.daily_login_bonus_stamp_5);
        stamp6 = (DailyLoginBonusStampView) findMainView(R.id.daily_login_bonus_stamp_6);
        stamp7 = (DailyLoginBonusStampView) findMainView(R.id.daily_login_bonus_stamp_7);

        // A new list is built on each activation, so views bound earlier are not reused.
        stampViews = new ArrayList<>();

        stampViews.add(stamp1);
        stampViews.add(stamp2);
        stampViews.add(stamp3);
        stampViews.add(stamp4);
        stampViews.add(stamp5);
        stampViews.add(stamp6);
        stampViews.add(stamp7);
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHide() {

    }

    @Override
    protected void disableScroll() {
        super.disableScroll();
        // Starts the data load from here: once the presenter is ready, fetchBonusData runs, and
        // its result comes back through showBonusData.
        withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, DailyLoginBonusPresenter>() {
            @Override
            public void onMainFragmentReady(BaseActivity activity, DailyLoginBonusPresenter presenter) {
                presenter.fetchBonusData();
            }
        });
    }

    /**
     * A null spec leaves the title, subtitle and stamps exactly as they were.
     */
    public void showBonusData(StampSpec stampSpec) {
        if (stampSpec == null) {
            return;
        }

        titleText.setText(stampSpec.getTitle());
        subtitleText.setText(stampSpec.getSubtitle());

        Resources resources = getResources();
        // Puts the expiry date into the "complete by" string resource, then spans the first place
        // the date appears in that text.
        String expiryDate = resources.getString(R.string.daily_login_complete_by_text, stampSpec.getExpiryDate());
        expiryDateText.setText(SpanUtils.spanFirstOccurrence(expiryDate, stampSpec.getExpiryDate()));

        // Stamps 1 to 6 get their number only. Stamp 7 becomes the filler stamp, with the filler
        // and stamp size dimensions, the spec's filler stamp and number 7.
        for(int i = 0; i < stampViews.size(); i++) {
            // The last stamp is the filler stamp
            if (i == (stampViews.size() - 1)) {
                stampViews.get(i).setFillerStamp(
                        R.dimen.daily_login_bonus_dashboard_filler_size,
                        R.dimen.daily_login_bonus_dashboard_stamp_size,
                        stampSpec.getFillerStamp(),
                        i+1);
            } else {
                stampViews.get(i).setStampNumber(i+1);
            }
        }
        // Fills stamps from the first one, capped at the view count. For example, a count of 3
        // fills stamps 1 to 3, and a count of 9 fills all seven, with the last one filled as the
        // filler. A count of zero or less fills none.
        for(int i = 0; i < stampSpec.getFilledStampCount() && i < stampViews.size(); i++) {
            if (i < (stampViews.size()-1)) {
                stampViews.get(i).setFilled();
            } else {
                stampViews.get(i).setFilledFiller();
            }
        }
    }

    private void onViewCouponClick(View view) {
        openRewards();
    }

    private void openRewards() {
        // Waits until the hosting activity is ready, then starts RewardsActivity from it.
        runWhenReady(new BaseWishFragment.WishCallback<DailyLoginBonusActivity>() {
            @Override
            public void onReady(DailyLoginBonusActivity dailyLoginBonusActivity) {
                Intent intent = new Intent();
                intent.setClass(dailyLoginBonusActivity, RewardsActivity.class);
                dailyLoginBonusActivity.startActivity(intent);
            }
        });
    }
}
