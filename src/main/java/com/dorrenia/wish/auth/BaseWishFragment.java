/*
 * Base for fragments that do work against their host activity only while one is attached.
 * withActivity runs a callback at once and drops it when there is no activity. runWhenReady queues
 * a callback until onAttach and then sends it through runSafely, which goes through
 * DeferredCallback, DeferredRunnable and the activity's runOnMainThread. activate marks the
 * fragment started on its first call and loads on every call. Only a started fragment saves state,
 * and onCreate keeps a restored bundle only when it carries the marker written then.
 */
package com.dorrenia.wish.auth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.dorrenia.wish.dialog.BaseDialogFragment;

public abstract class BaseWishFragment<A extends BaseActivity> extends Fragment {
    /**
     * Set by the first activate(); it gates onActivate and the saving of state.
     */
    private boolean isStarted;
    /**
     * Bound to the main looper in onCreate, so it is null before onCreate runs.
     */
    private Handler mainHandler;
    /**
     * The bundle restored in onCreate, kept only when it carries true under getStateKey().
     */
    private Bundle savedState;
    /**
     * Callbacks from runWhenReady that arrived with no activity attached; they are drained in
     * onAttach.
     */
    private final java.util.List<WishCallback<A>> pendingCallbacks = new java.util.ArrayList<>();

    /**
     * Runs once, on the first activate(); subclasses start their work here.
     */
    protected void onActivate() {
    }

    public abstract void onLoad();

    public void onSaveExtras(Bundle bundle) {
    }

    public A getWishActivity() {
        // The cast to A is unchecked, so a host of another type fails only where the result is
        // used as A; when detached this returns null.
        return (A) getActivity();
    }

    public BaseActivity getBaseActivity() {
        return getWishActivity();
    }

    /**
     * The string, also while the fragment is not attached (read from the application).
     */
    public String getStringResource(int resId) {
        return com.dorrenia.wish.application.WishApplication.getInstance().getString(resId);
    }

    protected String getStateKey() {
        // The marker key defaults to the simple class name; for example, a class named X saves
        // true under "X".
        return getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null bundle (a fresh create) leaves savedState as it was.
        if (bundle != null) {
            // getBoolean yields false for a missing key, so a bundle saved before activation is
            // dropped.
            if (bundle.getBoolean(getStateKey())) {
                this.savedState = bundle;
            } else {
                this.savedState = null;
            }
        }
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    // State is only saved once the fragment has been activated.
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Before activate() nothing is written, not even the superclass's part, so a later
        // onCreate finds no marker.
        if (this.isStarted) {
            super.onSaveInstanceState(bundle);
            // This marker is what onCreate checks to accept the bundle later.
            bundle.putBoolean(getStateKey(), true);
            onSaveExtras(bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on every resume of the fragment, after the framework's own work.
     */
    public void handleResume() {
    }

    public void handlePause() {
    }

    @Override
    public void onResume() {
        super.onResume();
        handleResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        handlePause();
    }

    /**
     * Called once the fragment's view exists, before the subclass fills it.
     */
    protected void initializeLayout() {
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeLayout();
    }

    /**
     * Runs the callback on the main thread once an activity is attached; a callback that comes
     * before the attachment waits for it.
     */
    public void runWhenReady(WishCallback<A> wishCallback) {
        // With an activity attached, the callback still goes through runSafely and so reaches the
        // activity's runOnMainThread rather than running inline.
        if (getWishActivity() != null) {
            runSafely(wishCallback);
        } else {
            pendingCallbacks.add(wishCallback);
        }
    }

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        // Loops over a copy so the loop is unaffected by changes to the list; clear then drops
        // every queued callback.
        for (WishCallback<A> callback : new java.util.ArrayList<>(pendingCallbacks)) {
            runSafely(callback);
        }
        pendingCallbacks.clear();
    }

    protected Handler getMainHandler() {
        return this.mainHandler;
    }

    public Bundle getSavedState() {
        return this.savedState;
    }

    /**
     * onActivate runs only on the first call, but onLoad runs on every call, so each activate
     * reloads.
     */
    public void activate() {
        if (!this.isStarted) {
            this.isStarted = true;
            onActivate();
        }
        onLoad();
    }

    public interface ContentCallback<A extends BaseActivity, D extends BaseDialogFragment> {
        void onContentReady(A activity, D dialog);
    }

    public interface MainContentCallback<A extends BaseActivity, U extends BaseMainFragment> {
        void onMainContentReady(A activity, U fragment);
    }

    public interface MainFragmentCallback<A extends BaseActivity, S extends MainPresenter> {
        void onMainFragmentReady(A activity, S presenter);
    }

    public interface WishCallback<A extends BaseActivity> {
        void onReady(A activity);
    }

    public <A extends BaseActivity, D extends BaseDialogFragment> void withContent(ContentCallback<A, D> contentCallback) {
        BaseDialogFragment currentDialog;
        A wishActivity = (A) getWishActivity();
        if (wishActivity != null) {
            // Any ClassCastException raised during the call is swallowed, including one thrown
            // inside the callback's own body.
            try {
                currentDialog = wishActivity.getCurrentDialog();
                if (currentDialog != null) {
                    ((ContentCallback) contentCallback).onContentReady(wishActivity, currentDialog);
                }
            } catch (ClassCastException e) {
                // The current dialog is not of the type the callback expects.
            }
        }
    }

    /**
     * Runs the callback with the main presenter only when both the activity and the presenter
     * exist, on the calling thread.
     */
    public <A extends BaseActivity, S extends MainPresenter> void withMainFragment(MainFragmentCallback<A, S> mainFragmentCallback) {
        A wishActivity = (A) getWishActivity();
        if (wishActivity != null) {
            MainPresenter mainPresenter = wishActivity.getMainPresenter();
            if (mainPresenter != null) {
                ((MainFragmentCallback) mainFragmentCallback).onMainFragmentReady(wishActivity, mainPresenter);
            }
        }
    }

    public <A extends BaseActivity, U extends BaseMainFragment> void withMainContent(MainContentCallback<A, U> mainContentCallback) {
        // Uses the fixed tag under which the main content fragment is looked up.
        withMainContentTag(mainContentCallback, "FragmentTagMainContent");
    }

    public <A extends BaseActivity, U extends BaseMainFragment> void withMainContentTag(final MainContentCallback<A, U> mainContentCallback, final String tag) {
        A wishActivity = (A) getWishActivity();
        if (wishActivity != null) {
            wishActivity.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The activity is read again inside the runnable because it may have detached
                    // by the time the runnable runs.
                    A wishActivity = (A) BaseWishFragment.this.getWishActivity();
                    if (wishActivity != null) {
                        BaseMainFragment mainFragment = wishActivity.findMainFragmentByTag(tag);
                        if (mainFragment != null) {
                            ((MainContentCallback) mainContentCallback).onMainContentReady(wishActivity, mainFragment);
                        }
                    }
                }
            });
        }
    }

    /**
     * Nothing happens if no activity is attached now; otherwise withActivity re-checks the
     * activity when DeferredRunnable runs.
     */
    public void runSafely(WishCallback<A> wishCallback) {
        withActivity(new DeferredCallback(this, wishCallback));
    }

    /**
     * Runs on the calling thread; with no activity the callback is dropped, not queued.
     */
    public void withActivity(WishCallback<A> wishCallback) {
        A wishActivity = getWishActivity();
        if (wishActivity != null) {
            wishCallback.onReady(wishActivity);
        }
    }
}
