/*
 * Network-video popup that adds a close button to the base layout. A tap logs a manual-exit event
 * with timing extras and then dismisses the dialog. Image pause and resume calls are passed on to
 * the close button once it exists.
 */
package com.dorrenia.wish.video;

import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.ImageLifecycle;

public class VideoPopupDialog extends BaseVideoPopupDialog implements ImageLifecycle {
    /**
     * Stays null until createContentView runs, which is why the loading callbacks check for null.
     */
    protected AutoReleasableImageView closeButton;

    public VideoPopupDialog(final BaseDialogFragment dialogFragment) {
        super(dialogFragment);
    }

    @Override
    public void pauseLoading() {
        if (closeButton != null) {
            closeButton.pauseLoading();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.video_popup_dialog_view;
    }

    @Override
    public View createContentView() {
        View contentView = super.createContentView();
        // Looked up in the view returned by the superclass, built from the layout chosen by
        // getLayoutResourceId.
        closeButton = contentView.findViewById(R.id.video_popup_dialog_fragment_x);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Logged before dismiss, so the extras give the elapsed time at the moment of the
                // tap.
                EventTracker.logEventWithExtras(EventTracker.EventName.IMPRESSION_VIDEO_SPLASH_MANUAL_EXIT,
                    getTimeElapsedLoggingExtras());
                dismiss();
            }
        });
        return contentView;
    }

    @Override
    public BaseVideoPopupDialog.VideoMode getVideoMode() {
        return BaseVideoPopupDialog.VideoMode.NETWORK_VIDEO;
    }

    @Override
    public void resumeLoading() {
        if (closeButton != null) {
            closeButton.resumeLoading();
        }
    }
}
