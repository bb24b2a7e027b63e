/*
 * Hosts a promotion spec in a full-screen, non-cancelable dialog and lets the spec choose the view
 * to show. newInstance packs the spec into the arguments and logs the splash impression.
 * createContentView reads the spec back and asks it to build its view, passing this fragment as
 * the presenter. dismiss pauses that view before closing.
 */
package com.dorrenia.wish.dialog.promotion;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.model.BaseModuleSpec;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.analytics.EventTracker;

public class PromotionSplashDialogFragment<A extends BaseActivity> extends BaseDialogFragment<A> {

    private View contentView;

    public static PromotionSplashDialogFragment<BaseActivity> newInstance(BaseModuleSpec promotion) {
        PromotionSplashDialogFragment<BaseActivity> fragment = new PromotionSplashDialogFragment<>();

        Bundle args = new Bundle();
        // A null spec produces no fragment, so callers must handle a null return. The impression
        // is logged when the fragment is created, which is before it is shown.
        if (promotion != null) {
            args.putParcelable("ArgumentPromotion", promotion);
            fragment.setArguments(args);
            EventTracker.EventName.IMPRESSION_PROMO_SPLASH
                    .logWithMap(promotion.getTrackingData());

            return fragment;
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void dismiss() {
        releaseContent();
        // This dismissal does not throw if the host activity has already saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public View createContentView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        BaseModuleSpec promotion = getArguments().getParcelable("ArgumentPromotion");
        if (promotion == null) {
            Log.e(this.getClass().getName(), "getContentView: promotion was null");
            return null;
        }
        // The spec decides the concrete view, so this fragment works with any spec type that can
        // build one.
        contentView = promotion.createView(this);
        return contentView;
    }

    public void releaseContent() {
        // Only content views that implement ImageLifecycle are paused; other views are left alone.
        if (contentView != null && contentView instanceof ImageLifecycle) {
            ((ImageLifecycle) contentView).pause();
        }
    }

    @Override
    public int getDialogHeight() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getDialogWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white_dialog_dim;
    }

    @Override
    public boolean isDialogCancelable() {
        return false;
    }
}
