package com.dorrenia.wish.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.dorrenia.home.R;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.dialog.custom.CustomContentDialog;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.util2.ScreenUtil;

import java.util.Locale;

/**
 * Helper class represents a standard WishDialog fragment.
 * <p/>
 * Extend this class and implement <code>createContentView(...)</code> to
 * provide a
 * dialog
 */
public abstract class BaseDialogFragment<A extends BaseActivity> extends DialogFragment {

    /**
     * The progress view, for showing a spinner and hiding content.
     */
    private FrameLayout progressView;

    /**
     * The container for the content view
     */
    private LinearLayout contentContainer;

    /**
     * The content view itself
     */
    private View contentView;

    /**
     * The main thread handler used to run delayed tasks
     */
    private Handler handler;

    /**
     * Flag to specify whether the dialog has been dismissed. This is used to
     * determine whether <code>onDismiss</code> should notify the activity
     */
    protected boolean dismissed;

    /**
     * Posted by onCreateView when isContentDelayed() is true, and run after getContentShowDelay()
     * milliseconds.
     */
    private Runnable hideContentTask = new Runnable() {
        @Override
        public void run() {
            onContentHidden();
        }
    };

    /**
     * Notifies the activity that this dialog has been dismissed
     */
    private void notifyDismissed() {
        // Captured so the anonymous callback can pass this fragment, not itself, to the activity.
        final BaseDialogFragment<A> _this = this;
        runWithActivity(new BaseWishFragment.WishCallback<A>() {
            @Override
            public void onReady(A currentActivity) {
                currentActivity.handleDialogDismissed(_this);
            }
        });
    }

    /**
     * Notifies the activity that this dialog has received data
     *
     * @param resultCode
     *            the result code to be returned
     * @param data
     *            bundle containing the data
     */
    private void notifyResultReceived(final int resultCode, final Bundle data) {
        final BaseDialogFragment<A> _this = this;
        runWithActivity(new BaseWishFragment.WishCallback<A>() {
            @Override
            public void onReady(A currentActivity) {
                currentActivity.handleDialogResult(_this, resultCode, data);
            }
        });
    }

    /**
     * Called when the content of the dialog (behind the alpha) is clicked, used
     * to dismiss the alert
     *
     * @return the on click listener
     */
    private View.OnClickListener createDismissClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Background clicks reach the activity only for cancelable dialogs. The activity
                // decides what happens next.
                if (isDialogCancelable()) {
                    runWithActivity(new BaseWishFragment.WishCallback<A>() {
                        @Override
                        public void onReady(A currentActivity) {
                            currentActivity.onDialogBackgroundClicked();
                        }
                    });
                }
            }
        };
    }

    private int getThemeResId() {
        // The fullscreen themes are used only when neither keyboard adjustment nor the fullscreen
        // requirement is requested.
        boolean fullscreen = !shouldAdjustForKeyboard() && !isFullscreenRequired();
        boolean animated = isAnimated();
        if (fullscreen) {
            return animated ? R.style.Theme_Wish_Dialog_Transparent_Fullscreen_Animated
                    : R.style.Theme_Wish_Dialog_Transparent_Fullscreen;
        } else {
            return animated ? R.style.Theme_Wish_Dialog_Transparent_Animated
                    : R.style.Theme_Wish_Dialog_Transparent;
        }
    }

    protected boolean shouldAdjustForKeyboard() {
        return false;
    }

    protected boolean isFullscreenRequired() {
        return false;
    }

    public boolean isAnimated() {
        return false;
    }

    /**
     * Close the dialog
     */
    private void onContentHidden() {
        // contentView is null when createContentView returned null, so the guard avoids a crash on
        // that path.
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        onBeforeHide();
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Create content view for this dialog. This must be overriden for subclass
     * implementations to provide a base content view for the dialog.
     *
     * @param inflater
     *            the layout inflater used to initialize the view
     * @param container
     *            the parent view that the view layout may be attached to
     * @param savedInstanceState
     *            the saved instance state
     * @return the generated content view
     */
    public abstract View createContentView(LayoutInflater inflater, ViewGroup container,
                                           Bundle savedInstanceState);

    /**
     * Generate layout params for a view
     *
     * @param view
     *            the view to update
     * @param width
     *            the width layout param
     * @param height
     *            the height layout param
     */
    private void applyLayoutParams(View view, int width, int height, Margins margins) {
        // Existing params are updated in place. New ones are created as MarginLayoutParams so that
        // margins can still be applied below.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.MarginLayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        // Margins are silently ignored when the existing params type does not support them.
        if (margins != null && params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            marginParams.setMargins(margins.left, margins.top, margins.right, margins.bottom);
        }
        view.setLayoutParams(params);
    }

    @Override
    public void onResume() {
        super.onResume();

        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        android.view.WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        if (isFullScreen()) {
            // When fullscreen, the window takes the computed dialog size and gravity; otherwise
            // only its width is widened to the full screen.
            params.width = getDialogWidth();
            params.height = getDialogHeight();
            params.gravity = getGravity();
        } else {
            params.width = ScreenUtil.getScreenWidth(getContext());
        }

        dialog.getWindow().setAttributes(params);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only the key-up of Back is handled, so onBackKeyPressed runs once per press
                    // rather than on both down and up. Returning false lets the default back
                    // handling continue.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        return onBackKeyPressed();
                    }
                }
                return false;
            }
        });
    }

    /**
     * Initializes the dialog style, cancelability and handler.
     *
     * @param savedInstanceState
     *            the saved instance state
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style must be set here, before the dialog is created, for the theme to take effect.
        setStyle(STYLE_NO_FRAME, getThemeResId());
        setCancelable(isDialogCancelable());

        // Bound to the main looper, so delayed tasks posted through getHandler() run on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        if (isFullScreen()) {
            // NOT_TOUCH_MODAL lets touches outside the window go to the windows behind it instead
            // of being swallowed by the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
        return dialog;
    }

    /**
     * The key under which the dialog keeps its state, as BaseWishFragment does.
     */
    public String getStateKey() {
        return getClass().getSimpleName();
    }

    /**
     * The user dragged the sheet away: it closes like any other dismissal.
     */
    public void onSheetHidden() {
        dismissDialog();
    }

    public void dismissDialog() {
        // The activity is notified first, and dismissed is then set so the later onDismiss does
        // not notify a second time.
        notifyDismissed();
        dismissed = true;
        onBeforeHide();
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * To override so that subclasses can perform actions before the hide is
     * performed.
     */
    public void onBeforeHide() {
    }

    public void dismissWithResultCode(int resultCode) {
        dismissWithResult(resultCode, new Bundle());
    }

    public void dismissWithResult(int resultCode, Bundle data) {
        // The activity receives the result instead of a dismissal. Because dismissed is set,
        // onDismiss will not also report a dismissal.
        notifyResultReceived(resultCode, data);
        dismissed = true;
        onBeforeHide();
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Dismiss the dialog, and pass data to the activity
     *
     * @param data
     *            the data to pass to the activity
     */
    public void dismissWithData(Bundle data) {
        // A result code of 0 is used for plain data delivery.
        dismissWithResult(0, data);
    }

    /**
     * Called when pressing the back key, used to call <code>onBeforeHide</code>
     * before performing the back action.
     */
    public boolean onBackKeyPressed() {
        onBeforeHide();
        return false;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Called when the content is to be created. Any setup of the view should
     * happen here, as all state should have been populated by this point.
     */
    public void onContentCreated() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // update layout parameters on configuration change
        if (contentView instanceof LayoutRefreshable) {
            ((LayoutRefreshable) contentView).relayout();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This covers dismissals that bypass this class, such as cancel or back, so the activity
        // is told exactly once.
        if (!dismissed) {
            // not dismissed through this class, so fire the dismiss event
            notifyDismissed();
            dismissed = true;
        }
        super.onDismiss(dialog);
    }

    /**
     * Returning false installs an empty click listener on the content view. That consumes clicks
     * so they do not fall through to the container's dismiss listener.
     */
    protected boolean shouldConsumeContentClicks() {
        // Unless we override this, consume clicks in the content view, so that
        // they don't continue going through
        return false;
    }

    /**
     * Determines whether the content should be hidden and the dialog closed
     * after a delay once the view is created
     *
     * @return whether the content should be hidden after a delay
     */
    @Deprecated
    public boolean isContentDelayed() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        LinearLayout contentWrapper = (LinearLayout) inflater
                .inflate(R.layout.base_dialog_fragment, container, false);
        contentContainer = (LinearLayout) contentWrapper
                .findViewById(R.id.base_dialog_content);
        contentContainer.setOnClickListener(createDismissClickListener());
        contentContainer.setBackgroundColor(WishApplication.getInstance().getResources().getColor(getBackgroundColorRes()));
        contentContainer.setGravity(getGravity());

        progressView = (FrameLayout) contentWrapper
                .findViewById(R.id.base_dialog_fragment_progress);

        // Set up the content view
        contentView = createContentView(inflater, container, savedInstanceState);

        // No content view means there is nothing to show. The exception is reported and the bare
        // wrapper is returned so inflation still succeeds.
        if (contentView == null) {
            dismiss();
            setShowsDialog(false);
            CrashReporter.INSTANCE.reportException(new ContentViewNullException(String.format(Locale.US,
                    "ContentView of %s is null", this.getClass().getSimpleName())));
            return contentWrapper;
        }

        if (isFullScreen()) {
            // Apply layout params for container
            applyLayoutParams(contentWrapper, getDialogWidth(), getDialogHeight(), null);
            applyLayoutParams(contentContainer, getDialogWidth(), getDialogHeight(), null);
        }
        // The content view is always sized, with margins, even when the container is not
        // fullscreen.
        applyLayoutParams(contentView, getDialogWidth(), getDialogHeight(), createContentMargins());

        if (!shouldConsumeContentClicks()) {
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        contentContainer.addView(contentView);

        // CustomContentDialog does not get onContentCreated or the delayed hide here.
        if (!(this instanceof CustomContentDialog)) {
            // skipped for CustomContentDialog
            onContentCreated();

            // Hide the content after a delay when requested
            if (isContentDelayed() && getWishActivity() != null && !getWishActivity().isFinishing()) {
                getHandler().postDelayed(hideContentTask, getContentShowDelay());
            }
        }

        if (shouldAdjustForKeyboard()) {
            getDialog().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Reset on each view creation so a recreated dialog reports its next dismissal again.
        dismissed = false;
        return contentWrapper;
    }

    private int getContentShowDelay() {
        // Delay in milliseconds before hideContentTask runs.
        return 2000;
    }

    /**
     * The callback interface notified on dialog completion
     */
    public interface DialogListener {
        void onResult(BaseDialogFragment dialogFragment, int resultCode, Bundle data);
        void onDismissed(BaseDialogFragment dialogFragment);
    }

    /**
     * Implemented by content views that need to update their layout on
     * configuration change
     */
    public interface LayoutRefreshable {
        void relayout();
    }

    private static class ContentViewNullException extends Exception {
        ContentViewNullException(String msg) {
            super(msg);
        }
    }

    /**
     * Returns whether or not this dialog should be full-screen
     *
     * @return whether or not this dialog should be full-screen
     */
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Get the height of the dialog, can override if not using full-screen view
     *
     * @return the dialog height
     */
    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Get the width of the dialog
     *
     * @return the width of the dialog
     */
    public int getDialogWidth() {
        // Worked example: with a screen width of 1000 px and a fraction of 0.9, the width is 900
        // px, capped at getMaxDialogWidth(). The minor or major fraction is chosen by comparing
        // the screen width with the breakpoint. Returns 0 in the other case.
        if (getDialog() != null) {
            int screenWidth = ScreenUtil.getScreenWidth(getContext());
            boolean isMinor = screenWidth < ScreenUtil.getMinWidthBreakpoint(getContext());
            float percentWidth = isMinor ? getResources().getFraction(R.fraction.dialog_min_width_minor, 1, 1)
                    : getResources().getFraction(R.fraction.dialog_min_width_major, 1, 1);
            int maxWidth = getMaxDialogWidth();
            return Math.min((int) (screenWidth * percentWidth), maxWidth);
        }
        return 0;
    }

    /**
     * Get the max width of the dialog
     *
     * @return the width of the dialog
     */
    public int getMaxDialogWidth() {
        return Integer.MAX_VALUE;
    }

    public boolean isDialogCancelable() {
        return true;
    }

    /**
     * Get margins for the contentView
     *
     * @return a margin object
     */
    public Margins createContentMargins() {
        return new Margins(0, 0, 0, 0);
    }

    public int getBackgroundColorRes() {
        return R.color.dark_translucent_window_background;
    }

    /**
     * This is a non-static inner class, so instances need an enclosing fragment, as
     * createContentMargins provides.
     */
    public class Margins {
        public int left;
        public int top;
        public int right;
        public int bottom;

        public Margins(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    /**
     * Get the handler to be used for delayed tasks
     *
     * @return the handler to use
     */
    protected Handler getHandler() {
        return handler;
    }

    /**
     * Show the content view and hide the progress view.
     */
    public void showContent() {
        // These must only be called after onCreateView; before that, both views are null.
        progressView.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Show the progress view and hide the content view.
     */
    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.GONE);
    }

    /**
     * Runs a method, passing in the WishActivity instance
     */
    public void runWithActivity(BaseWishFragment.WishCallback<A> callback) {
        // When there is no activity, the callback is dropped silently, with no queueing or retry.
        A activity = getWishActivity();
        if (activity != null) {
            callback.onReady(activity);
        }
    }

    /**
     * Runs a method, passing in the WishActivity instance and current state
     */
    @SuppressWarnings("unchecked")
    public <A extends BaseActivity, S extends MainPresenter> void runWithActivityState(BaseWishFragment.MainFragmentCallback<A, S> callback) {
        A activity = (A) getWishActivity();
        if (activity != null) {
            MainPresenter mainFragment = activity.getMainPresenter();
            if (mainFragment != null) {
                callback.onMainFragmentReady(activity, (S) mainFragment);
            }
        }
    }

    /**
     * Return the wish activity. Can override if there is additional logic
     * required.
     */
    public A getWishActivity() {
        return (A) getActivity();
    }
}
