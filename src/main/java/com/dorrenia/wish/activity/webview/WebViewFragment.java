/*
 * Hosts a web page in a view built in code, with no layout resource. onViewCreated creates the
 * WebView and wires its clients to this fragment, then hands the view to the file-chooser
 * presenter. The page loads only when onWhitelistLoaded is called, and pageRequested makes that
 * happen once. From then on, shouldOverrideUrlLoading routes every link, and currentUrl follows
 * the pages loaded here. A file chooser's callback is held until setFileChooserResult answers it.
 * Upload results go back to the page through callPage as calls to window functions.
 */
package com.dorrenia.wish.activity.webview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.deeplink.DeepLink;
import com.dorrenia.wish.deeplink.DeepLinkNavigator;
import com.dorrenia.wish.http.ServerConfig;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The page of a WebViewActivity. The web view is set up first, then the whitelist of hosts that
 * may load inside it is fetched, and only then the page loads. App links open their screen,
 * links off the whitelist open in the browser, and file choosers go to the presenter.
 */
public class WebViewFragment extends BaseMainFragment<WebViewActivity> {
    /**
     * Created in onCreateView. The WebView is added to it later, in onViewCreated.
     */
    private FrameLayout container;
    private WebView webView;
    private String currentUrl;
    /**
     * Starts empty, so until setWebviewWhitelist runs, isWhitelisted accepts only the server's own
     * host.
     */
    private List<String> webviewWhitelist = new ArrayList<>();
    /**
     * At most one chooser is pending. It is cleared as soon as it has been answered once.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    /**
     * Set before the first load is posted, so repeated whitelist callbacks never load the page
     * twice.
     */
    private boolean pageRequested;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        container = new FrameLayout(layoutInflater.getContext());
        return container;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = new WebViewCreator().createWebView(requireContext());
        container.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Every navigation the page starts is passed to this fragment's own
        // shouldOverrideUrlLoading.
        webView.setWebViewClient(new AuthWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return WebViewFragment.this.shouldOverrideUrlLoading(url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // A chooser still open is answered with nothing before the new one takes its place.
                setFileChooserResult(null);
                fileChooserCallback = callback;
                withMainFragment((BaseWishFragment.MainFragmentCallback<BaseActivity, WebViewFileChooserFragment>)
                        (activity, presenter) -> presenter.chooseWithCamera(params));
                // Returning true tells the WebView that the app will answer the callback itself,
                // through setFileChooserResult.
                return true;
            }
        });
        // The view is captured here, so the presenter is given this exact instance.
        final WebView setupView = webView;
        withMainFragment((BaseWishFragment.MainFragmentCallback<BaseActivity, WebViewFileChooserFragment>)
                (activity, presenter) -> presenter.setWebView(setupView));
        // When the setup task finishes, the presenter loads its selected images into the page.
        new WebViewSetupTask(webView, () ->
                withMainFragment((BaseWishFragment.MainFragmentCallback<BaseActivity, WebViewFileChooserFragment>)
                        (activity, presenter) -> presenter.loadSelectedImages())).execute();
    }

    @Override
    protected void onActivate() {
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setWebviewWhitelist(List<String> urls) {
        // A null list becomes empty, so isWhitelisted can always iterate it.
        webviewWhitelist = urls != null ? urls : new ArrayList<>();
    }

    /**
     * The whitelist has arrived (or failed to): the first page loads now, once.
     */
    public void onWhitelistLoaded() {
        // If the view is not created yet, nothing happens and pageRequested stays false, so a
        // later call can still load the page.
        if (pageRequested || webView == null) {
            return;
        }
        pageRequested = true;
        runWhenReady(activity -> loadInitialUrl(activity));
    }

    private void loadInitialUrl(WebViewActivity activity) {
        String url = activity.getInitialUrl();
        // Without an initial url the view stays blank.
        if (url == null) {
            return;
        }
        currentUrl = url;
        Map<String, String> params = activity.getPostRequestParams();
        // With post parameters, the page is requested by POST with a form-encoded body built in
        // the map's iteration order. For example, {q: "a b"} gives the body q=a%20b.
        if (params != null) {
            Uri.Builder body = new Uri.Builder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            String encoded = body.build().getEncodedQuery();
            // An empty parameter map yields a null query, which is sent as an empty body.
            webView.postUrl(url, encoded == null ? new byte[0] : encoded.getBytes());
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * An entry matches either as a prefix of the whole url or as the exact host. A bare host name
     * therefore allows every page on that host, while a full url prefix allows only the pages
     * under it.
     */
    private boolean isWhitelisted(Uri uri) {
        String host = uri.getHost();
        if (host == null) {
            // A uri with no host, such as an opaque one, is never allowed.
            return false;
        }
        if (host.equals(ServerConfig.getInstance().getHost())) {
            return true;
        }
        String url = uri.toString();
        for (String allowed : webviewWhitelist) {
            if (url.startsWith(allowed) || host.equals(allowed)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Decides where a link opens. True means the fragment took it: an app link opens its screen, a
     * page on the whitelist loads here (and becomes the current url), anything else opens in the
     * browser.
     */
    protected boolean shouldOverrideUrlLoading(String url) {
        if (url == null) {
            return false;
        }
        final Uri uri = Uri.parse(url);
        // Links in the app's own scheme never load in the page. They act on the activity once it
        // is ready, while this method returns true at once.
        if (WishApplication.getDeepLinkScheme().equals(uri.getScheme())) {
            runWhenReady(activity -> {
                // Coming from the cart, an app link only ends this screen with RESULT_OK. No
                // navigation happens.
                if (activity.getSource() == WebViewActivity.WebViewSource.CART) {
                    // The cart reads the outcome itself once this screen returns.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return;
                }
                DeepLinkNavigator.navigate(activity, new DeepLink(url));
                if (activity.shouldCloseOnAppLink()) {
                    activity.finish();
                }
            });
            return true;
        }
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            if (isWhitelisted(uri)) {
                // currentUrl is updated before the load, so getCurrentUrl already reports the new
                // page.
                currentUrl = url;
                webView.loadUrl(url);
            } else {
                // A web link off the whitelist opens in another app, and the page itself stays
                // where it is.
                runWhenReady(activity -> activity.startActivity(new Intent(Intent.ACTION_VIEW, uri)));
            }
            return true;
        }
        // Any other scheme opens only if some installed app can handle it. Otherwise it is
        // dropped. The method still returns true, so the WebView never tries to load it.
        runWhenReady(activity -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }
        });
        return true;
    }

    /**
     * Answers the page's open file chooser; null means nothing was chosen.
     */
    public void setFileChooserResult(Uri[] uris) {
        if (fileChooserCallback != null) {
            // The callback is answered once, and the field is cleared so a second answer cannot
            // reach it.
            fileChooserCallback.onReceiveValue(uris);
            fileChooserCallback = null;
        }
    }

    public void handleImageUploaded(String photoKey, String imageUrl, String imageId) {
        callPage("onImageUploaded", photoKey, imageUrl, imageId);
    }

    public void handleFileUploaded(String fileUrl) {
        callPage("onFileUploaded", fileUrl);
    }

    private void callPage(String function, String... args) {
        if (webView == null) {
            return;
        }
        // This builds, for example, window.onFileUploaded && window.onFileUploaded("x"). A page
        // without the function does nothing. JSONObject.quote makes each argument a JSON string
        // literal, and a null argument is sent as "".
        StringBuilder script = new StringBuilder("window.").append(function).append(" && window.").append(function).append('(');
        for (int i = 0; i < args.length; i++) {
            script.append(i == 0 ? "" : ",").append(JSONObject.quote(args[i] == null ? "" : args[i]));
        }
        // The script's return value is ignored.
        webView.evaluateJavascript(script.append(')').toString(), null);
    }

    /**
     * Steps back in the page's history; false when there is none left.
     */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void pauseLoading() {
        // Forwards the pause to the WebView, if one exists, and resumeLoading below forwards the
        // resume the same way.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void resumeLoading() {
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void restoreImages() {
    }

    @Override
    public void releaseImages() {
    }
}
