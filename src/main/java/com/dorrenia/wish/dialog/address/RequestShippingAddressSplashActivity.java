/*
 * Host screen that pairs ShippingAddressServiceFragment as presenter with
 * RequestShippingAddressFragment as main content, hides the action bar and gives it a white
 * accent. getSpec reads the screen's spec from the intent extra "ExtraSpec".
 */
package com.dorrenia.wish.dialog.address;

import android.content.Context;
import android.graphics.Color;

import com.dorrenia.wish.data.model.RequestShippingAddressSpec;
import com.dorrenia.wish.auth.BaseBindingFragment;
import com.dorrenia.wish.auth.SimpleBaseFragment;
import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.actionbar.BarTheme;

public class RequestShippingAddressSplashActivity extends SimpleBaseFragment {

    @Override
    protected ShippingAddressServiceFragment createPresenter() {
        return new ShippingAddressServiceFragment();
    }

    @Override
    protected BaseBindingFragment createMainFragment() {
        return new RequestShippingAddressFragment();
    }

    @Override
    public boolean shouldShowActionBar() {
        return false;
    }

    @Override
    public void initializeActionBarManager(ActionBarManager lightThemeActionBarManager) {
        super.initializeActionBarManager(lightThemeActionBarManager);
        // The accent color is always white, whatever the context.
        lightThemeActionBarManager.setBarTheme(new BarTheme() {
            @Override
            public int getAccentColor(Context context) {
                return Color.WHITE;
            }
        });
    }

    public RequestShippingAddressSpec getSpec() {
        // Gives null when the intent has no "ExtraSpec"; RequestShippingAddressFragment reports
        // that case and carries on without a title.
        return (RequestShippingAddressSpec) getIntent().getParcelableExtra("ExtraSpec");
    }
}
