/*
 * Coupon-style dialog for the daily login bonus. newInstance stores a StampSpec in the argument
 * bundle, and createContentView reads it back to fill the coupon through bindCoupon. onCouponBound
 * sets the bonus ticket and shadow drawables, and the two click hooks only log analytics events.
 */
package com.dorrenia.wish.activity.dailybonus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.model.StampDetails;
import com.dorrenia.wish.model.StampSpec;
import com.dorrenia.wish.dialog.CouponDialog;

public class DailyLoginBonusFragment<A extends BaseActivity> extends CouponDialog<A> {
    private static final String ARGUMENT_STAMP_SPEC = "ArgumentStampSpec";

    public static DailyLoginBonusFragment<BaseActivity> newInstance(StampSpec stampSpec) {
        DailyLoginBonusFragment<BaseActivity> daily_login_bonus_fragment = new DailyLoginBonusFragment<>();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_STAMP_SPEC, stampSpec);
        daily_login_bonus_fragment.setArguments(args);
        return daily_login_bonus_fragment;

    }

    @Override
    public void onCouponBound() {
        // Only the ticket and shadow drawables are replaced here; the text comes from bindCoupon
        // in createContentView.
        setTicketImageDrawable(getResources().getDrawable(R.drawable.daily_login_bonus_coupon));
        setTicketShadowDrawable(getResources().getDrawable(R.drawable.daily_login_bonus_coupon_shadow));
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View content_view = super.createContentView(inflater, container, savedInstanceState);
        // Needs the bundle set by newInstance, because getArguments() is used without a null
        // check; a bundle without the key yields a null spec.
        StampSpec stampSpec = getArguments().getParcelable(ARGUMENT_STAMP_SPEC);
        if (stampSpec != null) {
            StampDetails stampDetails = stampSpec.getStampDetails();
            // The seven StampDetails values are passed by position, so their order must match
            // bindCoupon's parameters.
            bindCoupon(stampDetails.getTitle(), stampDetails.getMessage(), stampDetails.getCouponCode(), stampDetails.getDiscountText(),
                    stampDetails.getExpiryText(), stampDetails.getButtonText(), stampDetails.getCouponDescription());
        } else {
            // With no spec, the view built by the superclass is dropped and null is returned.
            return null;
        }
        return content_view;
    }

    @Override
    public void onCopyCodeClicked() {
        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_DAILY_LOGIN_BONUS_COPY_COUPON_CODE);
    }

    @Override
    public void onActionClicked() {
        EventTracker.logEvent(EventTracker.EventName.CLICK_MOBILE_DAILY_LOGIN_BONUS_START_SHOPPING);
    }

}
