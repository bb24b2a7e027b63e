/*
 * Handles download-complete broadcasts for one download id and, while the helper's activity and
 * anchor view are still set, shows a snackbar with an Open action.
 */
package com.dorrenia.wish.util2;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorrenia.home.R;
import com.google.android.material.snackbar.Snackbar;

class DownloadCompleteReceiver extends BroadcastReceiver {
    final DownloadHelper downloadHelper;
    final long downloadId;

    DownloadCompleteReceiver(DownloadHelper downloadHelper, long downloadId) {
        this.downloadHelper = downloadHelper;
        this.downloadId = downloadId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores other actions and other downloads' ids; a missing id extra reads as 0. The
        // helper's fields are checked first because the snackbar needs both.
        if (downloadHelper.hostActivity == null || downloadHelper.anchorView == null || !DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction()) || downloadId != intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)) {
            return;
        }

        Snackbar bar = Snackbar.make(downloadHelper.anchorView, R.string.webview_download_complete, Snackbar.LENGTH_LONG);
        bar.setAction(downloadHelper.hostActivity.getString(R.string.open), new OpenDownloadClickListener(this));
        // styleSnackbar also shows the bar, so no show() call is needed here.
        downloadHelper.styleSnackbar(bar);
    }
}
