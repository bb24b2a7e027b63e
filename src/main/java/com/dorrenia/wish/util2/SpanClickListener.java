/*
 * Link spans call this with the tapped view, the link text and whether the link is a deep link.
 * The view's context then starts the chosen screen.
 */
package com.dorrenia.wish.util2;

import android.content.Intent;
import android.view.View;

import com.dorrenia.wish.activity.webview.WebViewActivity;
import com.dorrenia.wish.util.ViewUtils;

/**
 * Follows a tapped link span: an app deep link is navigated to, a web link opens in the app's web
 * view.
 */
public class SpanClickListener {

    public void onLinkClicked(View widget, String link, boolean isDeeplink) {
        if (isDeeplink) {
            ViewUtils.openDeepLink(widget, link);
            return;
        }
        Intent intent = new Intent(widget.getContext(), WebViewActivity.class);
        // The link goes through WebViewActivity.formatUrl before it is passed as the URL extra.
        intent.putExtra(WebViewActivity.EXTRA_URL, WebViewActivity.formatUrl(link));
        widget.getContext().startActivity(intent);
    }
}
