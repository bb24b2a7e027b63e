/*
 * Builds a coupon dialog from a CouponInfo kept in the fragment arguments: newInstance stores it,
 * and createContentView lets the base class build the view and then binds the coupon's fields. The
 * arguments let the coupon survive the fragment being recreated.
 */
package com.dorrenia.wish.popup.coupon;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.CouponDialog;
import com.dorrenia.wish.model.CouponInfo;

/**
 * Tells the user a coupon was claimed for them: its discount, expiry, title and code to copy.
 */
public class CouponClaimedDialog extends CouponDialog<BaseActivity> {
    private static final String ARGUMENT_COUPON_INFO = "ArgumentCouponInfo";

    /**
     * Null when the coupon has no code to show.
     */
    public static CouponClaimedDialog newInstance(CouponInfo couponInfo) {
        // A missing coupon and a coupon without a code are treated alike, so callers must handle
        // null.
        if (couponInfo == null || couponInfo.getCode() == null) {
            return null;
        }
        CouponClaimedDialog dialog = new CouponClaimedDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_COUPON_INFO, couponInfo);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is built before binding, and that same view is returned.
        View view = super.createContentView(inflater, container, savedInstanceState);
        CouponInfo couponInfo = getArguments().getParcelable(ARGUMENT_COUPON_INFO);
        // The expiry uses the device's date format from the inflater's context; a missing expiry
        // shows as an empty string.
        String expiry = couponInfo.getExpiry() != null ? DateFormat.getDateFormat(inflater.getContext()).format(couponInfo.getExpiry()) : "";
        bindCoupon(couponInfo.getDiscount(), expiry, couponInfo.getTitle(), couponInfo.getCode(), "", "", null);
        return view;
    }

    @Override
    public void onCopyCodeClicked() {
    }

    @Override
    public void onActionClicked() {
    }

    @Override
    public void onCouponBound() {
    }
}
