/*
 * Shows a splash ad as a full-size, cancelable dialog whose content is an AdLayout built from the
 * SplashAdInfo passed in the arguments bundle. newInstance stores the ad under the ArgumentAdInfo
 * key. createContentView reads it back and hands both the ad and this fragment to AdLayout.bind,
 * so the layout's click paths can call back into onBackKeyPressed, which releases the images and
 * then dismisses.
 */
package com.dorrenia.wish.adsplash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.model.SplashAdInfo;
import com.dorrenia.wish.util2.PreferenceStore;
import com.dorrenia.wish.ui.image.ImageLifecycle;

public class AdDialogFragment<A extends BaseActivity> extends BaseDialogFragment<A> {
    private AdLayout adView;

    /**
     * Returns null for a null ad. The shouldSeeSplashAd preference is cleared only once an
     * instance is actually built, so a null ad leaves it untouched.
     */
    public static AdDialogFragment<BaseActivity> newInstance(SplashAdInfo adInfo) {
        Bundle bundle = new Bundle();
        if (adInfo == null) {
            return null;
        }
        bundle.putParcelable("ArgumentAdInfo", adInfo);
        AdDialogFragment<BaseActivity> fragment = new AdDialogFragment<>();
        fragment.setArguments(bundle);
        PreferenceStore.setBoolean("shouldSeeSplashAd", false);
        return fragment;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    /**
     * Images are recycled before dismissing, so every close path that goes through
     * onBackKeyPressed frees them.
     */
    @Override
    public boolean onBackKeyPressed() {
        recycleImages();
        dismissDialog();
        return true;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SplashAdInfo adInfo = (SplashAdInfo) getArguments().getParcelable("ArgumentAdInfo");
        this.adView = new AdLayout(requireContext());
        this.adView.bind(adInfo, this);
        return this.adView;
    }

    /**
     * The instanceof test is false while adView is still null, so a call before createContentView
     * does nothing.
     */
    public void recycleImages() {
        if (this.adView instanceof ImageLifecycle) {
            this.adView.releaseImages();
        }
    }

    @Override
    public int getDialogHeight() {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT; getDialogWidth returns the same
        // value.
        return -1;
    }

    @Override
    public int getDialogWidth() {
        return -1;
    }
}
