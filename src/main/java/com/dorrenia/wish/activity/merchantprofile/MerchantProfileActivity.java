/*
 * Hosts the merchant profile screen by supplying a MerchantProfilePresenter and a
 * MerchantProfileFragment to BaseActivity2. The action bar is fixed to a store title, one tab, no
 * subtitle and the MERCHANT_NEW page type. The merchant id and merchant string travel as intent
 * extras, written by createIntent and read back by the two getters.
 */
package com.dorrenia.wish.activity.merchantprofile;

import android.content.Intent;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.AnalyticsContext;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;

public class MerchantProfileActivity extends BaseActivity2 {

    public static String extraMerchant = "ExtraMerchant";
    public static String extraMerchantId = "ExtraMerchantId";

    @Override
    protected MainPresenter createPresenter() {
        return new MerchantProfilePresenter();
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new MerchantProfileFragment();
    }

    /**
     * The extras use the keys above, so getMerchant and getMerchantId return null for an intent
     * that was built elsewhere and lacks them.
     */
    public static Intent createIntent(String merchantId, String merchant) {
        Intent intent = new Intent();
        intent.setClass(WishApplication.getInstance(), MerchantProfileActivity.class);
        intent.putExtra(extraMerchant, merchant);
        intent.putExtra(extraMerchantId, merchantId);
        return intent;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.store);
    }

    @Override
    public boolean shouldShowActionBar() {
        return true;
    }

    @Override
    public int getTabCount() {
        return 1;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public AnalyticsContext.AnalyticsSource getPageType() {
        return AnalyticsContext.AnalyticsSource.MERCHANT_NEW;
    }

    public String getMerchant() {
        return getIntent().getStringExtra(extraMerchant);
    }

    public String getMerchantId() {
        return getIntent().getStringExtra(extraMerchantId);
    }
}
