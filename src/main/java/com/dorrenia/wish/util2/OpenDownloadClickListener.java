/*
 * Snackbar action that starts, from the host activity, the open intent the helper builds for the
 * receiver's download id.
 */
package com.dorrenia.wish.util2;

import android.view.View;

class OpenDownloadClickListener implements View.OnClickListener {
    final DownloadCompleteReceiver receiver;

    OpenDownloadClickListener(DownloadCompleteReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onClick(View snackbar) {
        receiver.downloadHelper.hostActivity.startActivity(receiver.downloadHelper.createOpenDownloadIntent(receiver.downloadId));
    }
}
