/*
 * Supplies stored HTTP credentials to a WebView when a page asks for HTTP authentication.
 */
package com.dorrenia.wish.activity.webview;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrenia.wish.http.HttpAuthCredentials;

public class AuthWebViewClient extends WebViewClient {

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        HttpAuthCredentials httpAuthCredentials = HttpAuthCredentials.getInstance();
        String username = httpAuthCredentials.getUsername();
        String password = httpAuthCredentials.getPassword();

        // Both values are required; when either is missing, the default WebViewClient behaviour
        // cancels the authentication request.
        if (username != null && password != null) {
            handler.proceed(username, password);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }
}
