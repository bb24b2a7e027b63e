/*
 * Builds one pager page that holds a full-size white staggered grid of gift products and ties it
 * to the fragment's shared tab area through a FreeGiftScrollHelper. Grid scroll events go to the
 * helper, which also watches touches and moves the tab area while this page is the current one.
 * Tapping a cell looks up the product through the same grid adapter and asks the fragment's
 * service fragment to claim it, passing the tapped index and the fragment's claim source. Image
 * loading, page pause and resume, and scroll stops or resets arrive through LifecyclePage and
 * ImageLifecycle and are passed down to the grid or the helper.
 */
package com.dorrenia.wish.activity.signup.freegift.tabbed;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.signup.freegift.SignupFreeGiftFragment2;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.ui.grid.StaggeredGridView;
import com.dorrenia.wish.ui.image.ImageLifecycle;
import com.dorrenia.wish.ui.viewpager.LifecyclePage;

public class FreeGiftPageView extends LinearLayout implements LifecyclePage, ImageLifecycle {
    private StaggeredGridView gridView;
    private FreeGiftScrollHelper scrollHelper;

    public FreeGiftPageView(int position,
                            BaseActivity activity,
                            SignupFreeGiftFragment2 fragment,
                            FreeGiftGridAdapter gridAdapter) {
        super(activity);
        // The position becomes the tab index that the helper compares with the host's current
        // index.
        scrollHelper = new FreeGiftScrollHelper(fragment, this, position);
        gridView = new StaggeredGridView(activity);
        gridView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gridView.setBackgroundResource(R.color.white);
        gridView.setAdapter(gridAdapter);
        addView(gridView);
        // The helper watches the grid's touches to settle the tab area once a scroll ends.
        scrollHelper.attachTouchListener(gridView);
        gridView.setOnScrollListener(new StaggeredGridView.OnScrollListener() {
            @Override
            public void onScroll(int verticalOffset, int elapsedDelta, int widthDelta, int heightDelta) {
                // Only the offset and the second value reach the helper, and the width and height
                // deltas are dropped.
                onGridScrolled(verticalOffset, elapsedDelta);
            }
        });
        gridView.setOnItemClickListener((clickedIndex, view) -> {
            Product clickedProduct = gridAdapter.getItem(clickedIndex);
            // Taps on positions past the product list get null from the adapter and do nothing.
            if (clickedProduct == null) {
                return;
            }
            // The claim is made through the host fragment's service fragment, with the product
            // captured from the tap.
            fragment.withServiceFragment((a, f) ->
                    f.claimFreeGift(clickedProduct, clickedIndex, fragment.getClaimSource())
            );
        });
    }

    public void onGridScrolled(int dy, int distanceFromBottom) {
        if (scrollHelper != null) {
            scrollHelper.onScrolled(dy,distanceFromBottom);
        }
    }

    @Override
    public int getCurrentScrollY() {
        if (gridView != null) {
            return gridView.getScrollY();
        }
        return 0;
    }

    @Override
    public void postDelayed(Runnable runnable, int delay) {
        gridView.postDelayed(runnable, delay);
    }

    @Override
    public void pauseLoading() {
        if (gridView != null) {
            gridView.pauseLoading();
        }
    }

    @Override
    public void resumeLoading() {
        if (gridView != null) {
            gridView.resumeLoading();
        }
    }

    @Override
    public void onPageResumed() {
        scrollHelper.resume();
    }

    @Override
    public void onPagePaused() {
        scrollHelper.pause();
    }

    @Override
    public void cancelScroll() {
        if (gridView != null) {
            gridView.fling(0);
        }
    }

    @Override
    public void resetScroll() {
        if (gridView != null) {
            gridView.scrollTo(0, 0);
        }
    }

    public void scrollBy(int amountY) {
        if (gridView != null) {
            // The sign is flipped, so scrollBy(40) calls scrollContentBy(0, -40).
            gridView.scrollContentBy(0, -amountY);
        }
    }

}
