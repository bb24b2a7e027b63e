/*
 * Shows the invite coupon view inside InviteCouponActivity and finishes that activity when the
 * view is dismissed.
 */
package com.dorrenia.wish.activity.invite;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.invitecoupon.InviteCouponView;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;

public class InviteCouponFragment extends BaseMainFragment<InviteCouponActivity> {
    @Override
    protected void onActivate() {
        InviteCouponView view = (InviteCouponView) this.findMainView(R.id.invite_coupon_fragment_view);
        // The dismiss listener is attached before reset and setup, and it reaches the activity
        // through withActivity instead of keeping a reference to it.
        view.setOnDismissListener(new InviteCouponView.DismissListener() {
            @Override
            public void onDismiss() {
                withActivity(new BaseWishFragment.WishCallback<InviteCouponActivity>() {
                    @Override
                    public void onReady(InviteCouponActivity inviteCouponActivity) {
                        inviteCouponActivity.finish();
                    }
                });
            }
        });
        view.reset();
        view.setup(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.invite_coupon_fragment;
    }

    /**
     * Pausing and resuming loading do nothing on this screen.
     */
    @Override
    public void pauseLoading() {
    }

    @Override
    public void resumeLoading() {
    }
}
