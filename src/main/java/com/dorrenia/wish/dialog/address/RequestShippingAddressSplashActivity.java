package com.dorrenia.wish.dialog.address;

import android.content.Context;
import android.graphics.Color;

import com.dorrenia.wish.data.model.RequestShippingAddressSpec;
import com.dorrenia.wish.auth.BaseBindingFragment;
import com.dorrenia.wish.auth.SimpleBaseFragment;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.actionbar.BarTheme;

/**
 * Hosts the request-shipping-address flow with no visible action bar. The spec arrives as an
 * intent extra.
 */
public class RequestShippingAddressSplashActivity extends SimpleBaseFragment {

    @Override
    protected ShippingAddressServiceFragment createPresenter() {
        return new ShippingAddressServiceFragment();
    }

    @Override
    protected BaseBindingFragment createBindingFragment() {
        return new RequestShippingAddressFragment();
    }

    @Override
    protected boolean showsActionBar() {
        return false;
    }

    @Override
    protected void configureActionBar(ActionBarManager lightThemeActionBarManager) {
        // Theme accent is forced to white after the base configuration runs.
        super.configureActionBar(lightThemeActionBarManager);
        lightThemeActionBarManager.setTheme(new BarTheme() {
            @Override
            public int getAccentColor(Context context) {
                return Color.WHITE;
            }
        });
    }

    public RequestShippingAddressSpec getSpec() {
        // Returns null when the intent has no "ExtraSpec"; RequestShippingAddressFragment reports
        // that case.
        return (RequestShippingAddressSpec) getIntent().getParcelableExtra("ExtraSpec");
    }
}
