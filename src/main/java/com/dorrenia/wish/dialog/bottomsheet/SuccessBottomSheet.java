/*
 * A success bottom sheet with a checkmark or custom image, a title, a subtitle and an action
 * button, built by create and configured by chained setters. It can dismiss itself after a delay
 * through a single tracked main-thread runnable, which dismiss and onStop cancel. Every dismiss
 * calls the optional listener and reports a description of the owning activity to CrashReporter,
 * even when the underlying dismiss throws IllegalArgumentException.
 */
package com.dorrenia.wish.dialog.bottomsheet;

import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.model.ImageSource;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SuccessBottomSheet extends BottomSheetDialog {

    public interface DismissListener {
        void onDismiss();
    }

    private View parentView;
    protected TextView titleView;
    private TextView subtitleView;
    private View checkView;
    private NetworkImageView imageView;
    private View actionButton;
    protected static long defaultDelayMillis = 3000;
    private DismissListener dismissListener;
    private Handler dismissHandler;
    private Runnable dismissRunnable;

    /**
     * The activity is recorded as owner so describeHostState can read it when the sheet is
     * dismissed.
     */
    SuccessBottomSheet(BaseActivity context) {
        super(context);
        setOwnerActivity(context);
        initViews();
    }

    /**
     * Builds one line about the owning activity, for example "Hosting activity = ..., orientation
     * = portrait, isFinishing = false, isDestroyed = false". Orientations other than landscape or
     * portrait print unknown.
     */
    private String describeHostState() {
        StringBuilder output = new StringBuilder();

        output.append("Hosting activity = " + getOwnerActivity().toString());

        switch (getOwnerActivity().getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                output.append(", orientation = landscape");
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                output.append(", orientation = portrait");
                break;
            default:
                output.append(", orientation = unknown");
                break;
        }

        output.append(", isFinishing = " + (getOwnerActivity().isFinishing() ? "true" : "false"));
        output.append(", isDestroyed = " + (getOwnerActivity().isDestroyed() ? "true" : "false"));

        return output.toString();
    }

    public static SuccessBottomSheet create(BaseActivity context) {
        SuccessBottomSheet sheet = new SuccessBottomSheet(context);
        BottomSheetUtils.bindDismissOnHide(sheet);
        return sheet;
    }

    private void cancelPendingDismiss() {
        // Nothing was scheduled if either field is null.
        if (dismissHandler == null || dismissRunnable == null) {
            return;
        }
        dismissHandler.removeCallbacks(dismissRunnable);
    }

    @Override
    public void dismiss() {
        // The listener runs first, on every call, before the sheet actually closes, including
        // calls that come from the timer or from hiding.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
        // Removing the timer stops a scheduled dismiss from firing again after an explicit one.
        cancelPendingDismiss();

        String description = describeHostState();

        // The message is reported on success and on failure alike; only the failure also reports
        // the exception, which is caught rather than rethrown.
        try {
            super.dismiss();
            CrashReporter.instance.reportMessage(description);
        } catch (IllegalArgumentException exception) {
            CrashReporter.instance.reportMessage(description);
            CrashReporter.instance.reportException(exception);
        }
    }

    public SuccessBottomSheet dismissAfterDefaultDelay() {
        return scheduleDismiss(defaultDelayMillis);
    }

    @Override
    public void onStop() {
        // A sheet stopped before its delay ends is not dismissed later by the timer.
        cancelPendingDismiss();
        super.onStop();
    }

    public SuccessBottomSheet scheduleDismiss(long delayMillis) {
        // Only the first positive delay is scheduled. The handler and runnable are kept after
        // cancelling, so later calls do nothing. With defaultDelayMillis of 3000, the sheet closes
        // 3 seconds after dismissAfterDefaultDelay.
        if (delayMillis > 0 && dismissRunnable == null && dismissHandler == null) {
            dismissHandler = new Handler(Looper.getMainLooper());
            dismissHandler.postDelayed(dismissRunnable = this::dismiss, delayMillis);
        }
        return this;
    }

    public SuccessBottomSheet hideCheckmark() {
        if (this.checkView != null) {
            this.checkView.setVisibility(View.GONE);
        }
        return this;
    }

    public SuccessBottomSheet hideActionButton() {
        if (this.actionButton != null) {
            this.actionButton.setVisibility(View.GONE);
        }
        return this;
    }

    protected void initViews() {
        setContentView(R.layout.success_bottom_sheet);
        parentView = findViewById(R.id.success_bottom_sheet_parent);
        parentView.setBackground(new ColorDrawable(getContext().getResources().getColor(R.color.white)));
        titleView = (TextView) findViewById(R.id.success_bottom_sheet_title);
        subtitleView = (TextView) findViewById(R.id.success_bottom_sheet_subtitle);
        checkView = findViewById(R.id.success_bottom_sheet_check);
        imageView = findViewById(R.id.success_bottom_sheet_custom_image);
        actionButton = findViewById(R.id.success_bottom_sheet_action_button);
    }

    public SuccessBottomSheet setParentClickListener(View.OnClickListener listener) {
        parentView.setOnClickListener(listener);
        return this;
    }

    public SuccessBottomSheet setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public SuccessBottomSheet setImage(ImageSource source) {
        // A custom image replaces the checkmark; a null source, or a layout without the image
        // view, leaves both as they are.
        if (imageView != null && source != null) {
            hideCheckmark();
            imageView.setVisibility(View.VISIBLE);
            imageView.setImage(source);
        }
        return this;
    }

    public SuccessBottomSheet setSubtitleText(String text) {
        // Null or empty subtitles are ignored; a real one is shown and centred.
        if (subtitleView != null && !TextUtils.isEmpty(text)) {
            subtitleView.setText(text);
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setGravity(Gravity.CENTER);
        }
        return this;
    }

    public SuccessBottomSheet setSubtitleColor(int color) {
        if (subtitleView != null) {
            subtitleView.setTextColor(color);
        }
        return this;
    }

    public SuccessBottomSheet setTitleText(String text) {
        if (titleView != null && !TextUtils.isEmpty(text)) {
            titleView.setText(text);
            titleView.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
