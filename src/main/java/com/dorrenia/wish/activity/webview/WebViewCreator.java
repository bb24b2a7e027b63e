/*
 * Builds a WebView from the given context, and retries with the application context if
 * construction throws Resources.NotFoundException.
 */
package com.dorrenia.wish.activity.webview;

import android.content.Context;
import android.content.res.Resources;
import android.webkit.WebView;

public class WebViewCreator {
    public WebView createWebView(Context context) {
        try {
            return new WebView(context);
        } catch (Resources.NotFoundException e) {
            return new WebView(context.getApplicationContext());
        }
    }
}
