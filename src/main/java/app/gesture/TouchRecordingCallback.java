/*
 * Wraps an existing Window.Callback so touch events can be recorded before the window handles
 * them. dispatchTouchEvent feeds each new event to recordTouch. recordTouch reports touch down and
 * touch up to the static TouchTracker methods, then passes the event to a GestureDetector whose
 * listener is the shared AppConfig.touchTracker. Every other callback goes straight to the wrapped
 * delegate. The GestureDetector is built later on the main thread, so it stays null until that
 * posted task runs.
 */
package app.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.logging.Logger;
import app.config.AppConfig;

public class TouchRecordingCallback implements Window.Callback {

    /**
     * The callback that was in place before this wrapper; every override returns its result.
     */
    private Window.Callback delegate;
    private GestureDetector gestureDetector;
    private String sessionId;
    private String screenName;

    // Hash codes of events currently being recorded, so nested callbacks don't record an event twice.
    private static Set<Integer> dispatchingEvents = Collections.synchronizedSet(new HashSet<>());

    /**
     * AppConfig.touchTracker is created only on first use, so every wrapper built afterwards
     * shares one TouchTracker and its gesture state.
     */
    public TouchRecordingCallback(Window.Callback callback, Context context,String sessionId,String screenName) {
        this.delegate = callback;
        this.sessionId = sessionId;
        this.screenName = screenName;
        if (AppConfig.touchTracker == null) {
            AppConfig.touchTracker = new TouchTracker(context);
        }
        initGestureDetector(context, AppConfig.touchTracker);
    }

    private void initGestureDetector(final Context context, final TouchTracker touchTracker) {
        // Posted to the main looper instead of built inline. Until it runs, the gestureDetector
        // call in recordTouch throws; dispatchTouchEvent catches and logs that, and still forwards
        // the event.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                gestureDetector = new GestureDetector(context, touchTracker);
            }
        });
    }

    private void recordTouch(MotionEvent event) {
        // getAction() is compared whole, so only plain ACTION_UP and ACTION_DOWN match. Other
        // actions, such as moves or secondary pointers, go only to the GestureDetector.
        if (event.getAction() == MotionEvent.ACTION_UP){
            TouchTracker.onTouchUp(event, sessionId);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            TouchTracker.onTouchDown(screenName);
        }
        gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        // Non-touch callbacks are passed through unchanged and are not recorded.
        return delegate.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return delegate.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // added records whether this call put the hash code into the set, so only this call
        // removes it. An inner call for the same event finds it present, skips recording and
        // leaves the entry in place.
        boolean added = false;
        try {
            if (!dispatchingEvents.contains(event.hashCode())) {
                dispatchingEvents.add(event.hashCode());
                added = true;
                recordTouch(event);
            }
        } catch (Exception e) {
            Logger.logException(e, "dispatchTouchEvent failed");
        }

        // The delegate is called whether or not recording failed. The hash code is removed only
        // after the delegate returns, so it covers nested dispatches of the same event.
        try {
            return delegate.dispatchTouchEvent(event);
        } finally {
            if (added) {
                dispatchingEvents.remove(event.hashCode());
            }
        }
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return delegate.dispatchTrackballEvent(event);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        delegate.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        delegate.onActionModeStarted(mode);
    }

    @Override
    public void onAttachedToWindow() {
        delegate.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        delegate.onContentChanged();
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return delegate.onCreatePanelView(featureId);
    }

    @Override
    public void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View v, Menu menu) {
        return delegate.onPreparePanel(featureId, v, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return delegate.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return delegate.onSearchRequested(searchEvent);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return delegate.onWindowStartingActionMode(callback, type);
    }
}
