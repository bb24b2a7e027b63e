/*
 * First section of the mystery box flow: a scrolling grid of products with a header and a blank
 * footer. bindView inflates the layout and sets up the grid. bindFeed then fills in the titles and
 * installs a MysteryBoxAdapter holding the products and the click listener. On each scroll, the
 * root layout's alpha follows the grid offset. Pause, resume and destroy go to the grid, and pause
 * and resume also go to the image prefetcher. Back press hands no-thanks to the presenter and
 * reports the event as consumed.
 */
package com.dorrenia.wish.activity.signup.mysterybox;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.signup.freegift.FreeGiftSection;
import com.dorrenia.wish.activity.signup.freegift.SignupFreeGiftActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.model.MysteryBoxInfo;
import com.dorrenia.wish.databinding.MysteryBoxFeedBinding;
import com.dorrenia.wish.databinding.MysteryBoxFeedHeaderViewBinding;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.ui.grid.StaggeredGridView;
import com.dorrenia.wish.ui.image.ImageLifecycle;

@SuppressLint("ViewConstructor")
public class MysteryBoxFeedView extends FreeGiftSection implements ImageLifecycle {
    private MysteryBoxAdapter adapter;
    private ImagePrefetcher imagePrefetcher;
    private MysteryBoxFeedBinding binding;
    private MysteryBoxFeedHeaderViewBinding headerBinding;
    /**
     * Pixel divisor for the scroll-to-alpha ratio, read from a dimension in bindView.
     */
    private int headerHeight;

    public MysteryBoxFeedView(MysteryBoxFragment freeGiftFragment) {
        super(freeGiftFragment, freeGiftFragment.verificationApiService(), null);
    }

    @Override
    public MysteryBoxFragment getFreeGiftFragment() {
        // The only constructor passes a MysteryBoxFragment to the base, so the cast matches what
        // was stored.
        return (MysteryBoxFragment) super.getFreeGiftFragment();
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MYSTERY_BOX_FEED);
        // The feed layout is attached to this view. The header below is inflated against the grid
        // for its layout params but not attached, because setHeaderView adds it.
        binding = MysteryBoxFeedBinding.inflate(LayoutInflater.from(getContext()), this, true);

        headerBinding = MysteryBoxFeedHeaderViewBinding.inflate(LayoutInflater.from(getContext()), binding.gridView, false);

        View footerView = new View(getContext());
        // The footer is an empty full-width view, sixteen_padding tall, that leaves space below
        // the last row.
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.sixteen_padding)));
        headerHeight = getResources().getDimensionPixelOffset(R.dimen.mystery_box_min_header_background_height);
        binding.gridView.setHeaderView(headerBinding.getRoot());
        binding.gridView.setFooterView(footerView);
        binding.gridView.setOnScrollListener(new StaggeredGridView.OnScrollListener() {
            @Override
            public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount, int headerHeightChanged) {
                onListScrolled(firstVisibleItem, visibleItemCount, totalItemCount, headerHeightChanged);
            }
        });
    }

    private void onListScrolled(int firstVisibleItem, int visibleItemCount, int totalItemCount, int headerHeightChanged) {
        // Every scroll argument is ignored. The alpha update is posted to the grid's queue, so it
        // reads getScrollY after the current scroll callback returns.
        binding.gridView.post(this::updateHeaderAlpha);
    }

    private void updateHeaderAlpha() {
        // Divides the grid's scroll offset in pixels by the header height. The alpha is capped at
        // 0.9, so the root layout never becomes fully opaque.
        float alpha = Math.abs(binding.gridView.getScrollY() / (float) headerHeight);
        // With a 200px header, an offset of -100 gives 0.5, while an offset of 400 gives 2.0,
        // which is clamped to 0.9.
        binding.rootLayout.setAlpha(Math.min(alpha, 0.9f));
    }

    @Override
    public void onPause() {
        // Guarded because lifecycle calls can arrive before bindView has inflated the binding.
        if (binding != null && binding.gridView != null) {
            binding.gridView.onPause();
        }
        if (imagePrefetcher != null) {
            imagePrefetcher.pause();
        }
    }

    @Override
    public void onResume() {
        if (binding != null && binding.gridView != null) {
            binding.gridView.onResume();
        }
        if (imagePrefetcher != null) {
            imagePrefetcher.resume();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        if (binding != null && binding.gridView != null) {
            binding.gridView.onDestroy();
        }
    }

    @Override
    public boolean onBackPressed() {
        EventTracker.logEvent(EventTracker.EventName.CLICK_MYSTERY_BOX_FEED_CLOSE);
        EventTracker.logEvent(EventTracker.EventName.IMPRESSION_MYSTERY_BOX_FEED_CONFIRM_CLOSE_MODAL);
        getFreeGiftFragment().withMainFragment(new BaseWishFragment.MainFragmentCallback<SignupFreeGiftActivity, MysteryBoxFragment2>() {
            @Override
            public void onMainFragmentReady(SignupFreeGiftActivity signupFreeGiftActivity, MysteryBoxFragment2 mainFragment) {
                mainFragment.onNoThanksClicked();
            }
        });
        // Returning true stops MysteryBoxFragment.onBackPressed from navigating further. The
        // presenter decides what happens next.
        return true;
    }

    /**
     * Dereferences binding and headerBinding, so bindView must already have run. A null
     * mysteryBoxInfo throws on the first line.
     */
    public void bindFeed(MysteryBoxInfo mysteryBoxInfo, FreeGiftGridCellView.ItemClickListener itemClickListener) {
        binding.titleText.setText(mysteryBoxInfo.getFeedTitle());
        // Each call makes a new prefetcher, and onPause and onResume act only on the latest one.
        imagePrefetcher = new ImagePrefetcher();
        headerBinding.subtitleText.setText(mysteryBoxInfo.getHeaderSubtitle());
        headerBinding.titleText.setText(mysteryBoxInfo.getHeaderTitle());


        adapter = new MysteryBoxAdapter(getContext());
        adapter.setImagePrefetcher(imagePrefetcher);
        adapter.setItems(mysteryBoxInfo.getProducts());
        adapter.setItemClickListener(itemClickListener);
        binding.gridView.setAdapter(adapter);
        // The adapter is installed and the grid relaid out before the change notification, so the
        // grid measures with the new items.
        binding.gridView.relayout();
        adapter.notifyDataSetChanged();
    }
}
