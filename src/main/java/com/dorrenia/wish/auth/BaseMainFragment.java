package com.dorrenia.wish.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.util.ViewUtils;

/**
 * Base for main screens; it shows and hides the root view and loads or frees images together,
 * guarded by isContentShown.
 */
public abstract class BaseMainFragment<A extends BaseActivity> extends BaseWishFragment<A> implements ImageLifecycle {
    private boolean isContentShown;
    private boolean isContentStopped;

    private void showMainContent() {
        if (getView() != null) {
            ViewUtils.show(getView());
        }
    }

    private void hideMainContent() {
        if (getView() != null) {
            ViewUtils.hide(getView());
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        onFragmentResume();
    }

    /**
     * The fragment resumed; subclasses refresh what may have changed meanwhile.
     */
    public void onFragmentResume() {
    }

    /**
     * A tap on a menu item of the action bar; true when handled.
     */
    public boolean onOptionsItemSelected(int itemId) {
        return false;
    }

    /**
     * Back was pressed; true when the fragment handled it and the screen stays.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.isContentStopped) {
            this.isContentStopped = false;
            enterMainContent();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // With lazy loading, content is released each time this callback runs and comes back in
        // onStart; subclasses that return false only get it in onDestroyView.
        if (isLazyLoadEnabled() && this.isContentShown) {
            exitMainContent();
            this.isContentStopped = true;
        }
    }

    protected abstract int getLayoutId();

    /**
     * The page is asked to load its content again (its error view was tapped).
     */
    public void handleReload() {
    }

    public boolean handleKeyEvent(int keyCode) {
        return false;
    }

    public boolean hasCustomBack() {
        return false;
    }

    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            onShow();
        } else {
            onHide();
        }
    }

    /**
     * The fragment's content came on screen.
     */
    public void onShow() {
    }

    public void onHide() {
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseState();
    }

    /**
     * The screen paused; subclasses stop timers and animations.
     */
    public void onPauseState() {
    }

    @Override
    public final void onLoad() {
        // Loading hides the content and turns off scrolling, but only while an activity is
        // attached.
        withActivity(new BaseWishFragment.WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                BaseMainFragment.this.exitMainContent();
                BaseMainFragment.this.disableScroll();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(getLayoutId(), viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        exitMainContent();
        // Content is exited before the view is prepared, so images are released with the
        // view.
        ViewUtils.prepareView(getView());
    }

    protected <T extends View> T findMainView(int id) {
        // Calls findViewById on the result of getView() with no null check, so this should only be
        // called once that view exists.
        return getView().findViewById(id);
    }

    protected boolean isLazyLoadEnabled() {
        return true;
    }

    protected void disableScroll() {
        withActivity(new BaseWishFragment.WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                activity.getActionBarManager().setCollapsible(false);
            }
        });
    }

    protected void enterMainContent() {
        // The flag makes repeated calls do nothing, so images are restored or released at most
        // once for each change.
        if (!this.isContentShown) {
            showMainContent();
            restoreImages();
            this.isContentShown = true;
        }
    }

    protected void exitMainContent() {
        if (this.isContentShown) {
            hideMainContent();
            releaseImages();
            this.isContentShown = false;
        }
    }

    protected void resetNavigation() {
        withActivity(new BaseWishFragment.WishCallback<A>() {
            @Override
            public void onReady(A activity) {
                activity.getActionBarManager().reset();
                activity.getActionBarManager().update();
            }
        });
    }
}
