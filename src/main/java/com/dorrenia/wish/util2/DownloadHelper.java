/*
 * Starts file downloads through the system DownloadManager, tells the user with snackbars, and
 * offers to open the file when it finishes. startDownload enqueues the request and registers a
 * DownloadCompleteReceiver for its id. onActivityEvent then unregisters that receiver when the
 * host activity pauses and registers it again when it resumes. The package-private hostActivity
 * and anchorView fields are shared with the receiver and OpenDownloadClickListener, which read
 * them through this helper.
 */
package com.dorrenia.wish.util2;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.ActivityLifecycleDispatcher;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.google.android.material.snackbar.Snackbar;

public class DownloadHelper implements ActivityLifecycleDispatcher.ActivityLifecycleListener {
    BaseActivity hostActivity;
    View anchorView;
    /**
     * Set by startDownload and replaced on each call; while it is null, onActivityEvent does
     * nothing.
     */
    private BroadcastReceiver receiver;

    /**
     * Registers with the lifecycle dispatcher at construction so onActivityEvent receives the
     * activity events it relies on.
     */
    public DownloadHelper(BaseActivity hostActivity, View anchorView) {
        this.hostActivity = hostActivity;
        this.anchorView = anchorView;
        ActivityLifecycleDispatcher.getInstance().addListener(this);
    }

    private DownloadManager.Request createDownloadRequest(String url, String userAgent, String mimetype, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Sends the WebView cookies stored for the URL, so the download carries the same session
        // as the page.
        request.addRequestHeader("cookie", CookieManager.getInstance().getCookie(url));
        request.addRequestHeader("User-Agent", userAgent);
        request.setMimeType(mimetype);
        request.setTitle(WishApplication.getAppName());
        request.allowScanningByMediaScanner();
        // The system notification stays visible during the download and after it completes; the
        // file goes to the public Downloads directory under the given name.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        return request;
    }

    private BroadcastReceiver createCompleteReceiver(long downloadId) {
        return new DownloadCompleteReceiver(this, downloadId);
    }

    private DownloadManager getDownloadManager() {
        return (DownloadManager) hostActivity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Prefers a view intent for the downloaded file with its MIME type; if DownloadManager has no
     * URI for the id, it falls back to the system downloads list.
     */
    final Intent createOpenDownloadIntent(long downloadId) {
        DownloadManager downloadManager = (DownloadManager) hostActivity.getSystemService(Context.DOWNLOAD_SERVICE);

        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);
        String mimeType = downloadManager.getMimeTypeForDownloadedFile(downloadId);
        Intent openBytesIntent;
        if (uri != null) {
            openBytesIntent = new Intent(Intent.ACTION_VIEW);
            openBytesIntent.setDataAndType(uri, mimeType);
            openBytesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            openBytesIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            openBytesIntent = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            openBytesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return openBytesIntent;
    }

    private String resolveMimeType(String filename, String mimetype) {
        // First check if there is an understood extension in this url
        // and then get the MIME type based on that extension.
        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(filename);
        // A known extension wins over the server-supplied type: "report.pdf" gives the map's type
        // for "pdf", while a name with no extension or an unknown one keeps the given mimetype.
        if (!TextUtils.isEmpty(fileExtension) && MimeTypeMap.getSingleton().hasExtension(fileExtension)) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        }

        return mimetype;
    }

    final void styleSnackbar(Snackbar snackbar) {
        try {
            // Any failure while styling is swallowed so the snackbar still shows.
            snackbar.setActionTextColor(ContextCompat.getColor(hostActivity, R.color.main_primary));
            snackbar.getView().setBackgroundResource(R.color.gray7);
            TextView snackbarText = (TextView) snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
            snackbarText.setTextColor(ContextCompat.getColor(hostActivity, R.color.text_primary));
        } catch (Throwable e) {
            // ignore
        }

        // show() sits outside the try, so the snackbar appears even when styling fails, and
        // callers never call show() themselves.
        snackbar.show();
    }

    @Override
    public void onActivityEvent(ActivityLifecycleDispatcher.ActivityLifecycleEvent event, Activity activity, Bundle savedInstanceState) {
        // Only events for the host activity count, and only once a download has set a receiver;
        // RESUMED registers, PAUSED unregisters, and other events are ignored.
        if (hostActivity != null && receiver != null && activity == hostActivity) {
            if (event == ActivityLifecycleDispatcher.ActivityLifecycleEvent.RESUMED) {
                hostActivity.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            } else if (event == ActivityLifecycleDispatcher.ActivityLifecycleEvent.PAUSED) {
                hostActivity.unregisterReceiver(receiver);
            }
        }
    }

    public void startDownload(String url, String userAgent, String contentDisposition, String mimetype) {
        // The file name is guessed from the URL and Content-Disposition header before the MIME
        // type, because the type is derived from that name.
        String filename = URLUtil.guessFileName(url, contentDisposition, null);
        mimetype = resolveMimeType(filename, mimetype);

        // Start download
        DownloadManager.Request request = createDownloadRequest(url, userAgent, mimetype, filename);
        long downloadId = getDownloadManager().enqueue(request);
        receiver = createCompleteReceiver(downloadId);
        // Registered at once instead of waiting for the next RESUMED event.
        hostActivity.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        Snackbar bar = Snackbar.make(anchorView, hostActivity.getString(R.string.webview_download_toast), Snackbar.LENGTH_LONG);
        styleSnackbar(bar);
    }
}
