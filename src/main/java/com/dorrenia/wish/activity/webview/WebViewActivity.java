/*
 * Reads all of its settings from the launch intent's extras and exposes them as getters for the
 * web fragment and the base activity. When an extra is absent, each getter falls back to its own
 * default. The static helpers build site URLs through ServerConfig, encoding ids and query values
 * on the way. WebViewFragment renders the page and WebViewFileChooserFragment acts as the
 * presenter; back presses go to the page history first unless the propagate extra is set.
 */
package com.dorrenia.wish.activity.webview;

import android.net.Uri;

import com.dorrenia.wish.actionbar.ActionBarManager;
import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.http.ServerConfig;

import java.util.HashMap;

/**
 * The in-app web page: loads "ExtraUrl" (posted with "ExtraPostRequestParams" when given) in a
 * WebViewFragment, with WebViewFileChooserFragment serving its file choosers and uploads. The other
 * extras set the title, the home button, the slide animation, the action bar items and what a
 * page's app link does.
 */
public class WebViewActivity extends BaseActivity2 {
    public static final String EXTRA_URL = "ExtraUrl";
    public static final String EXTRA_POST_REQUEST_PARAMS = "ExtraPostRequestParams";
    public static final String EXTRA_ACTION_BAR_TITLE = "ExtraActionBarTitle";
    public static final String EXTRA_HOME_BUTTON_MODE = "ExtraHomeButtonMode";
    public static final String EXTRA_SOURCE = "ExtraSource";
    public static final String EXTRA_ANIMATE_SLIDE_UP_DOWN = "ExtraAnimateSlideUpDown";
    public static final String EXTRA_HIDE_ACTION_BAR_ITEMS = "ExtraHideActionBarItems";
    public static final String EXTRA_FORCE_CLOSE_EXTERNAL_DEEPLINK = "ExtraForceCloseExternalDeeplink";
    public static final String EXTRA_FORCE_PROPAGATE_BACK_ACTION = "ExtraForcePropagateBackAction";

    /**
     * Who opened the page; a cart page hands its result back to the cart instead of following an
     * app link.
     */
    public enum WebViewSource {
        DEFAULT,
        CART
    }

    public static String buildUrl(String path) {
        // Every URL helper below goes through here, so they all use the host that ServerConfig
        // generates.
        return ServerConfig.getInstance().generateUrl(path);
    }

    /**
     * A link of the site's own pages becomes absolute; absolute links stay as they are.
     */
    public static String formatUrl(String url) {
        return buildUrl(url);
    }

    /**
     * The order history page.
     */
    public static String getUrl() {
        return buildUrl("/transaction");
    }

    public static String getOrderHistoryUrl(String transactionId) {
        // Uri.encode escapes reserved characters such as '/', so an id "a/b" stays one path
        // segment, "a%2Fb".
        return buildUrl("/transaction/" + Uri.encode(transactionId));
    }

    public static String createOrderDetailsUrl(String transactionId) {
        return getOrderHistoryUrl(transactionId);
    }

    public static String createBoletoUrl(String transactionId) {
        return buildUrl("/boleto/" + Uri.encode(transactionId));
    }

    public static String createOxxoVoucherUrl(String transactionId) {
        return buildUrl("/oxxo-voucher/" + Uri.encode(transactionId));
    }

    public static String getSupportUrl() {
        return buildUrl("/help");
    }

    public static String getContactSupportUrl() {
        return buildUrl("/help/contact");
    }

    public static String getContactMerchantUrl(String merchantId, String productId, String productName) {
        // For merchant "m1" and name "Red Mug" with no product id, this gives
        // .../help/contact-merchant?merchant_id=m1&product_name=Red%20Mug; null optional values
        // are left out.
        Uri.Builder builder = Uri.parse(buildUrl("/help/contact-merchant")).buildUpon()
                .appendQueryParameter("merchant_id", merchantId);
        if (productId != null) {
            builder.appendQueryParameter("product_id", productId);
        }
        if (productName != null) {
            builder.appendQueryParameter("product_name", productName);
        }
        return builder.build().toString();
    }

    @Override
    protected BaseMainFragment createMainFragment() {
        return new WebViewFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new WebViewFileChooserFragment();
    }

    /**
     * The create-account screen links the terms and privacy pages here: a page opens with or
     * without a user, and the server answers each page for the session it gets.
     */
    @Override
    protected boolean requiresAuthentication() {
        return false;
    }

    @Override
    public String getActionBarTitle() {
        return getIntent().getStringExtra(EXTRA_ACTION_BAR_TITLE);
    }

    @Override
    public void initializeActionBarManager(ActionBarManager actionBarManager) {
        super.initializeActionBarManager(actionBarManager);
        ActionBarManager.HomeButtonMode mode =
                (ActionBarManager.HomeButtonMode) getIntent().getSerializableExtra(EXTRA_HOME_BUTTON_MODE);
        // A missing extra keeps the mode the superclass set.
        if (mode != null) {
            actionBarManager.setHomeButtonMode(mode);
        }
    }

    @Override
    protected AnimationType getAnimationType() {
        // Without the extra, the superclass animation applies.
        return getIntent().getBooleanExtra(EXTRA_ANIMATE_SLIDE_UP_DOWN, false)
                ? AnimationType.SLIDE_UP : super.getAnimationType();
    }

    @Override
    protected boolean showsActionBarItems() {
        // Both must allow it: the extra can hide the items, but it cannot show them when the
        // superclass would not.
        return !getIntent().getBooleanExtra(EXTRA_HIDE_ACTION_BAR_ITEMS, false) && super.showsActionBarItems();
    }

    @Override
    public void onBackPressed() {
        // The page's own history is tried first; if goBack returns false, or the propagate extra
        // is set, the press goes to the default back handling.
        BaseMainFragment fragment = findMainFragmentByTag(FRAGMENT_TAG_MAIN_CONTENT);
        if (!shouldPropagateBackAction() && fragment instanceof WebViewFragment
                && ((WebViewFragment) fragment).goBack()) {
            return;
        }
        super.onBackPressed();
    }

    public String getInitialUrl() {
        // Null when the launcher gave no URL.
        return getIntent().getStringExtra(EXTRA_URL);
    }

    @SuppressWarnings("unchecked")
    public HashMap<String, String> getPostRequestParams() {
        // Null when no parameters were given; the unchecked cast assumes a map from String to
        // String.
        return (HashMap<String, String>) getIntent().getSerializableExtra(EXTRA_POST_REQUEST_PARAMS);
    }

    public WebViewSource getSource() {
        WebViewSource source = (WebViewSource) getIntent().getSerializableExtra(EXTRA_SOURCE);
        // An absent source means DEFAULT.
        return source != null ? source : WebViewSource.DEFAULT;
    }

    /**
     * Whether the screen closes once a page has opened one of the app's own links.
     */
    public boolean shouldCloseOnAppLink() {
        // Defaults to true: unless the launcher says otherwise, an app link closes the screen.
        return getIntent().getBooleanExtra(EXTRA_FORCE_CLOSE_EXTERNAL_DEEPLINK, true);
    }

    /**
     * Whether back leaves the screen at once rather than going back in the page's history.
     */
    public boolean shouldPropagateBackAction() {
        // Defaults to false, so back normally walks the page history first.
        return getIntent().getBooleanExtra(EXTRA_FORCE_PROPAGATE_BACK_ACTION, false);
    }
}
