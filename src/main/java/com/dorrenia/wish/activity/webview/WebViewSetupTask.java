/*
 * Marks WebView setup as started on the shared HttpClientManager, waits about half a second off
 * the main thread, then marks it ended, notifies the callback once and turns on the WebView's
 * settings.
 */
package com.dorrenia.wish.activity.webview;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorrenia.wish.http.HttpClientManager;

public class WebViewSetupTask extends AsyncTask<Void, Void, Boolean> {
    private SetupCallback listener;
    private WebView webView;

    public WebViewSetupTask(WebView webView, SetupCallback listener) {
        this.listener = listener;
        this.webView = webView;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // A fixed half-second pause on the background thread; nothing else happens here.
        SystemClock.sleep(500);
        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        HttpClientManager.getInstance().endWebViewSetup();
        // The listener is cleared after its call, so it fires at most once for this task.
        if (this.listener != null) {
            this.listener.onSetupComplete();
            this.listener = null;
        }

        if (this.webView != null) {
            // Settings are applied only after the callback, so the callback runs before
            // JavaScript, DOM storage and file access are switched on.
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
            this.webView.getSettings().setDomStorageEnabled(true);
            this.webView.getSettings().setAllowFileAccess(true);

            this.webView.getSettings().setLoadWithOverviewMode(true);
            this.webView.getSettings().setUseWideViewPort(true);

            this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        }
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so beginWebViewSetup comes before the
        // endWebViewSetup call in onPostExecute.
        HttpClientManager.getInstance().beginWebViewSetup();
        super.onPreExecute();
    }

    public interface SetupCallback {
        void onSetupComplete();
    }
}
