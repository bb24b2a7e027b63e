/*
 * Opens the shared web view screen on a fixed order history address with a localized title, and
 * hosts OrderHistoryWebViewFragment as its main content. For screen session tracking it declares
 * two screens and lets the current main fragment decide which one is active.
 */
package com.dorrenia.wish.activity.webview;

import android.content.Context;
import android.content.Intent;

import com.dorrenia.home.R;
import com.dorrenia.wish.device.Screen;
import com.dorrenia.wish.device.ScreenSessionProvider;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseMainFragment;

import java.util.Arrays;
import java.util.List;

public class OrderHistoryWebViewActivity extends WebViewActivity implements ScreenSessionProvider {
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OrderHistoryWebViewActivity.class);
        // The URL comes from the static WebViewActivity.getUrl, and the title is read from
        // application resources, so no activity context is needed for strings.
        intent.putExtra("ExtraUrl", WebViewActivity.getUrl());
        String title = WishApplication.getInstance().getResources().getString(R.string.order_history);
        intent.putExtra("ExtraActionBarTitle", title);
        return intent;
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new OrderHistoryWebViewFragment();
    }

    @Override
    public List<Screen> getScreenSessionIds() {
        return Arrays.asList(Screen.ORDER_HISTORY, Screen.REVIEW_FLOW);
    }

    @Override
    public Screen getCurrentScreenSessionId() {
        // Returns null when the fragment under this tag is missing or does not report screen
        // sessions itself.
        BaseMainFragment bmd = findMainFragmentByTag("FragmentTagMainContent");
        if (bmd instanceof ScreenSessionProvider) {
            return ((ScreenSessionProvider) bmd).getCurrentScreenSessionId();
        }
        return null;
    }
}
