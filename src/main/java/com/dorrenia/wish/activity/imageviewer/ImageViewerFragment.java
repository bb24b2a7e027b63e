/*
 * Shows a swipeable full-screen pager of product photos and videos, with the uploader, comment,
 * rating, votes and buy bar for the current item. It runs in several modes: a plain viewer, a
 * community video, a UGC feed item, a cart-abandonment or video-notification item, and a carousel.
 * The mode flags are copied from ImageViewerActivity by loadActivityState before onActivate looks
 * up views and picks a layout. Page changes and chevron clicks go through refreshCurrentItem into
 * bindMediaItem, which fills the details panel from the shared mediaSources list. Extra media,
 * votes, products and share specs are requested through ImageViewerPresenter via withMainFragment,
 * and loaded media is appended in onMediaSourcesLoaded. On exit, finishWithResult sends the list
 * and its paging state (mediaLoadingType, mediaNextOffset, noMoreMedia) back to the caller.
 */
package com.dorrenia.wish.activity.imageviewer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.cart.CartActionHelper;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.LoadMediaSourcesListener;
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.LoadMediaSourcesSuccessSpec;
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.PhotoVideoViewerActivity;
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.PhotoVideoViewerCallbacks;
import com.dorrenia.wish.activity.productdetails.HelpfulVoteLayout;
import com.dorrenia.wish.activity.productdetails.ProductBuyBarView;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.activity.productdetails.ProductDetailsFragment;
import com.dorrenia.wish.activity.productdetails.VoteActions;
import com.dorrenia.wish.activity.profile.ProfileActivity;
import com.dorrenia.wish.analytics.EventTracker;
import com.dorrenia.wish.logging.CrashReporter;
import com.dorrenia.wish.application.ProductBuyBarStore;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.BaseWishFragment;
import com.dorrenia.wish.actionbar.ActionBarItem;
import com.dorrenia.wish.data.config.AppConfig2;
import com.dorrenia.wish.model.AuctionPrice;
import com.dorrenia.wish.model.CommunityTvVideo;
import com.dorrenia.wish.model.InitialProduct;
import com.dorrenia.wish.model.MediaSource;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.ProductBuyBarInfo;
import com.dorrenia.wish.model.ProductShareSpec;
import com.dorrenia.wish.model.Rating;
import com.dorrenia.wish.model.VideoInfo;
import com.dorrenia.wish.dialog.addtocart.AddToCartSource;
import com.dorrenia.wish.http.ImagePrefetcher;
import com.dorrenia.wish.util2.CountryFlags;
import com.dorrenia.wish.util2.DateUtil;
import com.dorrenia.wish.util2.DrawableUtil;
import com.dorrenia.wish.util2.IntentUtils;
import com.dorrenia.wish.ui.image.AutoReleasableImageView;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.starrating.RedesignedPrimaryStarRatingView;
import com.dorrenia.wish.ui.starrating.StarRatingBase;
import com.dorrenia.wish.ui.text.ExpandableTextView;
import com.dorrenia.wish.ui.text.ThemedTextView;
import com.dorrenia.wish.ui.view.ProfileImageView;
import com.dorrenia.wish.ui.viewpager.SafeViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Receives both viewer callbacks (PhotoVideoViewerCallbacks) and loaded-media callbacks
 * (LoadMediaSourcesListener), so the adapter and the presenter report to the same instance that
 * owns mediaSources.
 */
public class ImageViewerFragment extends BaseMainFragment<ImageViewerActivity>
        implements PhotoVideoViewerCallbacks,
                   LoadMediaSourcesListener {
    /**
     * Pager indices that have already had an impression logged. The set is created in onActivate,
     * and trackItemImpression does nothing while it is still null.
     */
    private HashSet<Integer> seenPositions;
    /**
     * One-shot flag: the scroll event is logged the first time a page other than the starting one
     * is selected, and never again for this fragment.
     */
    private boolean hasZoomed;

    /**
     * Used by navigateMedia; UNCHANGED re-applies the current index without a bounds check and
     * without logging an impression.
     */
    private enum ScrollDirection {
        LEFT,
        RIGHT,
        UNCHANGED
    }

    /**
     * Copied from the activity in loadActivityState. When set together with referrerId, onActivate
     * asks the presenter for the cart-abandonment item.
     */
    private boolean isCartAbandonment;
    private String referrerId;

    private LinearLayout uploaderLayout;
    private LinearLayout uploaderContainer;
    private LinearLayout commentContainer;

    private AutoReleasableImageView thanksIcon;
    private ThemedTextView uploadDate;
    private ThemedTextView dateView;
    private ThemedTextView thanksText;
    private ThemedTextView uploaderName;
    private ThemedTextView commentToggle;
    private ThemedTextView upvoteCount;

    private View uploaderDivider;
    private ProfileImageView uploaderImage;
    private RelativeLayout uploaderActions;
    private ExpandableTextView commentView;
    /**
     * Rating handed to setupFromCartAbandonment or setupVideoNotification. addMediaItem,
     * setReviewDateIcon and openProfile read it, so it has to be assigned before addMediaItem
     * runs.
     */
    private Rating notificationItem;
    private CommunityTvVideo communityVideo;
    private boolean isCommunityVideo;
    private String videoId;
    private boolean isUgcFeed;
    private boolean isVideo;
    /**
     * Rating for UGC feed mode. onActivate reads its rating, date and tracking params directly
     * when isUgcFeed is set, and openProfile reads its author.
     */
    private Rating ugcItem;
    protected String mediaId;
    protected String productId;
    private Product product;
    private boolean isVideoNotification;
    private HelpfulVoteLayout helpfulVote;
    private ConstraintLayout detailsContainer;
    /**
     * Set only by the gallery button. finishWithResult adds the gallery extra only when this is
     * set and the viewer is a carousel.
     */
    private boolean galleryClicked = false;
    private boolean isCarousel;
    /**
     * Keeps the merchant full-screen impression to at most one event per fragment, whichever page
     * triggers it first.
     */
    private boolean isMerchantVideoTracked;
    private ImageView chevronLeft;
    private ImageView chevronRight;
    private ImageView shareButton;
    private ImageView galleryButton;
    private ProductBuyBarView buyBarView;

    private AutoReleasableImageView closeButton;
    private ProfileImageView communityUploaderImage;
    private ThemedTextView communityUploaderName;
    private ThemedTextView viewCountText;
    private NetworkImageView productImage;
    private RedesignedPrimaryStarRatingView starRating;

    // List of media sources that belong to this image viewer
    private ArrayList<MediaSource> mediaSources;

    // Tracking loading of media objects
    private boolean isLoadingMedia;
    /**
     * Paging state that travels with mediaSources through intents. Only value 1 makes
     * onMediaRequested call the presenter, and onMediaSourcesLoaded append the returned extra
     * images.
     */
    private int mediaLoadingType;
    /**
     * Offset passed to the next loadMoreMedia request; replaced by each loaded page and by the
     * result of the full-screen viewer.
     */
    private int mediaNextOffset;
    /**
     * When true, maybeLoadMore stops asking for more media.
     */
    private boolean noMoreMedia;

    /**
     * Assigned in onActivate, partway through setup. Before that, getCurrentIndex falls back to
     * the saved or start index.
     */
    private SafeViewPager viewPager;
    private ImageViewerPagerAdapter adapter;
    private Toolbar toolbar;
    private ImagePrefetcher imagePrefetcher;


    @Override
    protected int getLayoutId() {
        return R.layout.image_viewer_fragment;
    }

    /**
     * Only ever turns looping off and autoplay on; it never undoes whatever the adapter defaults
     * to.
     */
    private void syncAdapterWithActivity(final ImageViewerActivity activity) {
        if (activity.isSlideshow()) {
            adapter.setLoopEnabled(false);
        }
        if (activity.isAutoPlay()) {
            adapter.setAutoPlay(true);
        }
    }

    /**
     * Formats the date relative to now and makes the date view visible. Mode-specific code calls
     * this once or per page.
     */
    private void showUploadDate(Date date) {
        dateView.setText(DateUtil.formatRelative(getContext(), date));
        dateView.setVisibility(View.VISIBLE);
    }

    /**
     * When the config flag is off, the button stays in its layout default state and gets no
     * listener.
     */
    private void showShareButton() {
        if (!AppConfig2.getInstance().isUgcShareEnabled()) return;
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(view -> {
                onShareClick(view);
        });
    }

    @Override
    public void onSaveExtras(Bundle savedState) {
        // Stores the current page under the key that onActivate and getCurrentIndex read back, so
        // recreation returns to the same item.
        savedState.putInt("SavedStateIndex", viewPager.getCurrentItem());
    }

    @Override
    protected void onActivate() {
        // Has to run first, because the mode flags, productId and mediaSources it fills are read
        // by every branch below.
        loadActivityState();
        seenPositions = new HashSet<>();
        toolbar = (Toolbar) findMainView(R.id.image_viewer_fragment_toolbar);
        if (isSpecialViewer()) {
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
        }
        buyBarView = (ProductBuyBarView) findMainView(R.id.buy_bar);
        // Only special viewers that already know their productId get the buy bar here. A carousel
        // binds it but keeps it hidden until updateProduct shows it. The carousel passes an empty
        // source set, while the other modes pass MYSTERY_BOX.
        if (buyBarView != null && isSpecialViewer() && productId != null) {
            if (!isCarousel) {
                buyBarView.setVisibility(View.VISIBLE);
            }
            buyBarView.bind(
                    this,
                    ProductBuyBarStore.INSTANCE.getBuyBarLiveData(),
                    productId,
                    isCarousel ? Collections.emptySet() : Collections.singleton(AddToCartSource.MYSTERY_BOX)
            );
        }
        toolbar.setTitleTextColor(WishApplication.getInstance().getResources().getColor(android.R.color.white));
        toolbar.setBackgroundColor(WishApplication.getInstance().getResources().getColor(R.color.dark_translucent_toolbar));

        shareButton = (ImageView) findMainView(R.id.share_media_button);
        galleryButton = (ImageView) findMainView(R.id.gallery_button);
        chevronLeft = (ImageView) findMainView(R.id.chevron_left);
        chevronRight = (ImageView) findMainView(R.id.chevron_right);
        // runSafely may defer this, so the chevron listeners and the view-all item are set only
        // once the activity content is available.
        runSafely(new BaseWishFragment.WishCallback<ImageViewerActivity>() {
            @Override
            public void onReady(ImageViewerActivity activity) {
                // Single-media viewers and carousels get no "view all" item. Only the carousel
                // wires the chevrons, so they stay unbound in the single-media case.
                if (activity.isSingleMedia() || isCarousel) {
                    if (isCarousel) {
                        chevronLeft.setOnClickListener(view -> {
                                onLeftClick(view);
                        });

                        chevronRight.setOnClickListener(view -> {
                                onRightClick(view);
                        });
                        updateChevrons();
                    }
                }
                else {
                    // Multi-media, non-carousel viewers get the opaque nav-bar color. The action
                    // item added below is handled in onOptionsItemSelected, which calls
                    // finishViewing.
                    toolbar.setBackgroundColor(WishApplication.getInstance().getResources().getColor(R.color.photo_video_viewer_nav_bar));
                    // 4001 is the id of the "view all" action bar item
                    activity.getActionBarManager().addItem(new ActionBarItem(getString(R.string.view_all), 4001, R.drawable.view_all_grid_icon));
                }
                // The action bar is hidden in both branches, even after the item was added.
                activity.getActionBarManager().setVisible(false);
            }
        });

        uploaderLayout = (LinearLayout) findMainView(R.id.fragment_product_photos_uploader_layout_v2);
        uploaderImage = (ProfileImageView) findMainView(R.id.fragment_product_photos_uploader_image_v2);
        uploaderName = (ThemedTextView) findMainView(R.id.fragment_product_photos_uploader_name);
        communityUploaderImage = (ProfileImageView) findMainView(R.id.fragment_product_photos_community_tv_uploader_image);
        communityUploaderName = (ThemedTextView) findMainView(R.id.fragment_product_photos_community_tv_uploader_name);
        thanksText = (ThemedTextView) findMainView(R.id.fragment_product_photos_uploader_thanks_text);
        thanksIcon = (AutoReleasableImageView) findMainView(R.id.fragment_product_photos_uploader_thanks_icon);
        uploaderContainer = (LinearLayout) findMainView(R.id.fragment_product_photos_uploader_container);
        helpfulVote = (HelpfulVoteLayout) findMainView(R.id.helpful_vote_container);
        starRating = (RedesignedPrimaryStarRatingView) findMainView(R.id.star_ratings_view);
        dateView = (ThemedTextView) findMainView(R.id.review_date);
        closeButton = (AutoReleasableImageView) findMainView(R.id.x_button);
        // Picks one of three chrome setups. Example: a carousel that is not a UGC feed takes the
        // first branch (close icon, no uploader layout). A community video or UGC feed takes the
        // second. A plain viewer keeps the back arrow and hides the community uploader views.
        if ((!isCommunityVideo && !isUgcFeed) && (isCartAbandonment || isCarousel || isVideoNotification)) {
            toolbar.setNavigationIcon(R.drawable.actionbar_close_x);
            uploaderLayout.setVisibility(View.GONE);
            thanksText.setVisibility(View.GONE);
        } else if (isCommunityVideo || isUgcFeed) {
            toolbar.setNavigationIcon(R.drawable.actionbar_close_x);
            uploaderLayout.setVisibility(View.GONE);
            // viewCountText and productImage are looked up only in this branch and stay null in
            // other modes. bindMediaItem reads viewCountText only for community video, and
            // releaseImages and restoreImages null-check productImage.
            viewCountText = (ThemedTextView) findMainView(R.id.fragment_product_photos_community_tv_view_count);
            productImage = (NetworkImageView) findMainView(R.id.fragment_product_photos_community_tv_product_image);
            thanksText.setVisibility(View.GONE);
        } else {
            toolbar.setNavigationIcon(R.drawable.action_bar_back);
            communityUploaderImage.setVisibility(View.GONE);
            communityUploaderName.setVisibility(View.GONE);
        }
        uploadDate = (ThemedTextView) findMainView(R.id.fragment_product_photos_upload_date);
        commentContainer = (LinearLayout) findMainView(R.id.fragment_product_photos_comment_container);
        commentView = (ExpandableTextView) findMainView(R.id.fragment_product_photos_comment);
        commentToggle = (ThemedTextView) findMainView(R.id.fragment_product_photos_comment_expansion_button);

        uploaderDivider = findMainView(R.id.fragment_product_photos_uploader_divider);
        uploaderActions = (RelativeLayout) findMainView(R.id.fragment_product_photos_uploader_actions);
        upvoteCount = (ThemedTextView) findMainView(R.id.fragment_product_photos_uploader_upvote_count);
        detailsContainer = (ConstraintLayout) findMainView(R.id.fragment_product_photos_details_container);

        // These start hidden. bindMediaItem shows the divider, then either the helpful-vote layout
        // or the thanks actions, when the activity has likes.
        uploaderDivider.setVisibility(View.GONE);
        uploaderActions.setVisibility(View.GONE);
        helpfulVote.setVisibility(View.GONE);

        // A UGC feed item is bound once from ugcItem. A carousel binds from the current
        // mediaSources entry here and again per page in showUploaderInfo.
        if (isUgcFeed || isCarousel) {
            if (!isCarousel) {
                setStarRating(ugcItem.getRating(), StarRatingBase.StarRatingSize.SMALL, null);
                setCloseButton(EventTracker.EventName.CLICK_UGC_MEDIA_CLOSE, ugcItem.getTrackingParams());
                productImage.setVisibility(View.VISIBLE);
                productImage.setOnClickListener(view -> {
                        onProductThumbClick(view);
                });
                showUploadDate(ugcItem.getDate());
            }
            else {
                setCloseButton(null, null);
                // viewPager has not been assigned yet on this path, so getCurrentIndex returns the
                // saved or activity start index, matching startIndex below.
                int index = getCurrentIndex();
                setStarRating(mediaSources.get(index).getRating(),  StarRatingBase.StarRatingSize.SMALL, null);
                showUploadDate(mediaSources.get(index).getDate());
                runSafely(activity -> showGalleryButton(activity));
                showShareButton();
            }
            setReviewDateIcon();
        }

        // Saved state wins over the activity's start index. Example: after rotation on page 3, the
        // saved value 3 is used instead of the launch index.
        int startIndex;
        if (getSavedState() != null) {
            startIndex = getSavedState().getInt("SavedStateIndex", 0);
        } else {
            startIndex = getWishActivity().getStartIndex();
        }

        viewPager = (SafeViewPager) findMainView(R.id.image_viewer_fragment_view_pager);
        // The adapter receives startIndex, and the pager is moved there further down with
        // setCurrentItem.
        adapter = new ImageViewerPagerAdapter(getWishActivity(), this, startIndex);
        runSafely(activity -> syncAdapterWithActivity(activity));

        // The adapter and this fragment share one prefetcher, and releaseImages and restoreImages
        // release and resume it together with the adapter.
        imagePrefetcher = new ImagePrefetcher();
        adapter.setImagePrefetcher(imagePrefetcher);

        viewPager.setAdapter(adapter);

        // Swipe callbacks are attached only in the plain viewer. Community and special viewers get
        // no page listener, so in the carousel the chevrons and navigateMedia drive rebinding and
        // tracking.
        if (!isCommunityVideo && !isSpecialViewer()) {
            final int initialIndex = startIndex;
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // No-op
                }

                @Override
                public void onPageSelected(int position) {
                    if (position != initialIndex && !hasZoomed) {
                        hasZoomed = true;
                        EventTracker.logEvent(EventTracker.EventName.CLICK_SCROLL_ZOOMED_PRODUCT_IMAGE);
                    }
                    // On each swipe the title, details panel, adapter playback and both impression
                    // trackers follow the new position, in that order.
                    updateToolbarTitle(position);
                    refreshCurrentItem();
                    adapter.onPageSelected(position);
                    trackItemImpression();
                    trackFullScreenImpression(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // No-op
                }
            });
            trackItemImpression();
        }

        // Both notification modes fetch their item by referrerId. The presenter call is deferred
        // through runWhenReady until the activity is ready.
        if (isCartAbandonment && referrerId != null) {
            runWhenReady(activity -> requestCartAbandonmentItem(activity));
        }
        if (isVideoNotification && referrerId != null) {
            runWhenReady(activity -> requestVideoNotificationItem(activity));
        }

        // Only image entries are prefetched; video and other media types are left to the adapter.
        if (mediaSources != null) {
            for (final MediaSource mediaSource : mediaSources) {
                if (mediaSource.getType() == MediaSource.MediaType.Image) {
                    imagePrefetcher.prefetch(mediaSource.url());
                }
            }
        }
        viewPager.setCurrentItem(startIndex);
        // Checked for the start page here, because the page listener fires only on later
        // selections.
        trackFullScreenImpression(startIndex);
        // Example for the load check: with 3 items and start index 0, 0 > 3 - 5 holds, so a
        // request for more is issued at once if paging allows it.
        if (isCarousel) {
            viewPager.setupPager();
            maybeLoadMore(startIndex);
        }
        updateToolbarTitle(startIndex);
    }

    @Override
    public void onMediaSourcesLoaded(LoadMediaSourcesSuccessSpec spec) {
        if (spec == null) {
            return;
        }
        isLoadingMedia = true;
        ArrayList<MediaSource> extraImages = new ArrayList<>();
        switch (mediaLoadingType) {
            case 1:
                extraImages.addAll(spec.getExtraImages());
                break;
        }
        noMoreMedia = spec.getNoMoreMedia();
        mediaNextOffset = spec.getNextOffset();
        mediaSources.addAll(extraImages);
        adapter.notifyDataSetChanged();
        updateChevrons();
        isLoadingMedia = false;
    }

    @Override
    public boolean onOptionsItemSelected(int id) {
        // Same id as the action item added in onActivate.
        if (id == 4001) {
            finishViewing();
            return true;
        }
        return super.onOptionsItemSelected(id);
    }

    /**
     * Community videos finish without a result. Every other mode returns RESULT_OK with the media
     * list and its paging state, so the caller can keep paging from where this viewer stopped.
     */
    public void finishWithResult() {
        runSafely(new BaseWishFragment.WishCallback<ImageViewerActivity>() {
            @Override
            public void onReady(ImageViewerActivity activity) {
                if (isCommunityVideo) {
                    activity.finish();
                } else {
                    Intent resultIntent = new Intent();
                    // Standalone and carousel callers receive the list wrapped under the
                    // updated-wrapped key, and only when it is non-null. Other callers receive it
                    // as a plain list extra, which may be null.
                    if (activity.isStandalone() || isCarousel) {
                        // If the media sources were accessed from a standalone activity, put the
                        // potentially updated values into the intent.
                        if (mediaSources != null) {
                            IntentUtils.putObjectExtra(
                                    resultIntent,
                                    "ArgExtraUpdatedWrappedMediaSources",
                                    new WrappedMediaSources(mediaSources)
                            );
                        }
                        if (isCarousel && galleryClicked == true) {
                            resultIntent.putExtra("ExtraUserClickedGallery", true);
                        }
                    } else {
                        IntentUtils.putListExtra(
                                resultIntent,
                                "ArgExtraUpdatedMediaSources",
                                mediaSources
                        );
                    }
                    // The paging fields are always included, even when the list itself was not.
                    resultIntent.putExtra(
                            "ArgExtraMediaLoadingType",
                            mediaLoadingType
                    );
                    resultIntent.putExtra(
                            "ArgExtraNoMoreMediaSources",
                            noMoreMedia
                    );
                    resultIntent.putExtra(
                            "ArgExtraMediaSourcesNextOffset",
                            mediaNextOffset
                    );
                    activity.setResult(Activity.RESULT_OK, resultIntent);
                    activity.finish();
                }
            }
        });
    }

    @Override
    public void handleResume() {
        super.handleResume();
        if (adapter != null) {
            updateToolbarTitle(viewPager.getCurrentItem());
            adapter.onPageSelected(viewPager.getCurrentItem());
            if (isCarousel) {
                navigateMedia(ScrollDirection.UNCHANGED);
            } else {
                refreshCurrentItem();
            }
            // Progress tracking is restarted on every resume for community videos and for video
            // notifications that have a second media source.
            if (isCommunityVideo && communityVideo != null) {
                adapter.setLoopEnabled(false);
                adapter.startProgressTracking(
                        communityVideo.getTrackingParams(),
                        EventTracker.EventName.IMPRESSION_COMMUNITY_TV_VIDEO_VIEW,
                        EventTracker.EventName.IMPRESSION_COMMUNITY_TV_VIDEO_FINISHED
                );
            }
            if (isVideoNotification && notificationItem != null && notificationItem.getSecondMediaSource() != null) {
                adapter.setLoopEnabled(true);
                adapter.setAutoPlay(true);
                adapter.startProgressTracking(
                        notificationItem.getNotificationParams(),
                        EventTracker.EventName.IMPRESSION_UGC_VIDEO_NOTIF_VIDEO_VIEW,
                        EventTracker.EventName.IMPRESSION_UGC_VIDEO_NOTIF_VIDEO_FINISHED
                );
            }
        }
        // Runs even when adapter is null; it does nothing until a product has been stored by one
        // of the notification setup methods.
        showPendingBuyBar();
    }

    @Override
    public boolean onBackPressed() {
        finishWithResult();
        return true;
    }

    public String getMediaId() {
        return mediaId;
    }

    @Override
    public void releaseImages() {
        if (adapter != null) {
            adapter.release();
        }
        if (imagePrefetcher != null) {
            imagePrefetcher.release();
        }
        if (productImage != null) {
            productImage.releaseImages();
        }
        if (uploaderImage != null) {
            uploaderImage.onPause();
        }
        if (communityUploaderImage != null) {
            communityUploaderImage.onPause();
        }
    }

    /**
     * Returns the field itself, so callers see and share the same list the adapter is showing.
     */
    public ArrayList<MediaSource> getMediaSources() {
        return mediaSources;
    }

    public void onMediaLoadFailed() {
        // Nothing to undo: paging asks again once the failed request is no longer pending.
    }

    /**
     * Loading type 0 never fetches. Type 1 forwards the request to the presenter. Any other value
     * does nothing.
     */
    @Override
    public void onMediaRequested(String productId, int offset, int count) {
        switch (mediaLoadingType) {
            case 0:
                break;
            case 1:
                withMainFragment((BaseActivity activity, ImageViewerPresenter serviceFragment) ->
                        serviceFragment.loadMoreMedia(productId, offset, count)
                );
                break;
        }
    }

    public void showShareSheet(final ProductShareSpec productShareSpec) {
        // Passes only the spec's title and body to the activity's share sheet.
        runSafely(activity -> activity.showShareSheet(productShareSpec.getTitle(), productShareSpec.getBody()));
    }

    /**
     * Stores the rating and product before addMediaItem, which reads notificationItem. fromNotif
     * is false, so no progress tracking is started for cart abandonment.
     */
    void setupFromCartAbandonment(Rating ugcItem, Product product) {
        notificationItem = ugcItem;
        this.product = product;
        addMediaItem(AddToCartSource.UGC_CART_ABANDONMENT, EventTracker.EventName.CLICK_UGC_CART_ABANDONMENT_CLOSE, ugcItem.getFirstMediaSource(), false);
    }

    /**
     * Outside the carousel, the product thumbnail is updated; productImage exists only in
     * community or UGC feed layouts. In the carousel the buy bar is made visible instead. The
     * add-to-cart source is DEFAULT for the carousel and UGC_FEED otherwise.
     */
    public void updateProduct(Product product) {
        if (!isCarousel) {
            productImage.setImageUrl(product.getImageUrl());
        } else {
            buyBarView.setVisibility(View.VISIBLE);
        }
        if (buyBarView != null && productId != null) {
            setupBuyBar(
                    product,
                    isCarousel ? AddToCartSource.DEFAULT : AddToCartSource.UGC_FEED
            );
        }
    }

    /**
     * Prefers the second media source and starts progress tracking for it. It falls back to the
     * first source without tracking. If neither exists, it logs an exception and returns before
     * any layout change.
     */
    void setupVideoNotification(Rating ugcItem, Product product) {
        notificationItem = ugcItem;
        this.product = product;
        MediaSource mediaSource = notificationItem.getSecondMediaSource();

        if (mediaSource == null) {
            mediaSource = notificationItem.getFirstMediaSource();
            if (mediaSource == null) {
                CrashReporter.logException(new Throwable("Ugc Video Notification, no image/video received in media viewer."));
                return;
            }
            addMediaItem(AddToCartSource.UGC_VIDEO_NOTIF, EventTracker.EventName.CLICK_UGC_VIDEO_NOTIF_CLOSE, mediaSource, false);
        }
        else {
            addMediaItem(AddToCartSource.UGC_VIDEO_NOTIF, EventTracker.EventName.CLICK_UGC_VIDEO_NOTIF_CLOSE, mediaSource, true);
        }

        // Pins the pager's bottom to the top of the details panel so the video is not drawn under
        // it.
        applyLayoutConstraints();
    }

    /**
     * Wraps the community video as a single MediaSource carrying the uploader, upvote state, count
     * and id. When the cover image URL is empty, the product image is used as the video's media
     * image instead.
     */
    public void setCommunityVideo(CommunityTvVideo communityVideo) {
        this.communityVideo = communityVideo;
        adapter.setLoopEnabled(false);
        MediaSource mediaSource = new MediaSource(communityVideo.getVideoInfo());
        mediaSource.setThumbnail(communityVideo.getUser());
        mediaSource.setThanked(communityVideo.getUserUpvoted());
        mediaSource.setEngagementCount(communityVideo.getUpvoteCount());
        mediaSource.setRatingId(communityVideo.getId());
        if (communityVideo.getCoverImageUrl().isEmpty()) {
            mediaSource.setVideoMedia(communityVideo.getProduct().getImageUrl());
        } else {
            mediaSource.setVideoMedia(communityVideo.getCoverImageUrl());
        }
        if (mediaSources == null) {
            mediaSources = new ArrayList<>();
        }
        mediaSources.add(mediaSource);
        refreshCurrentItem();
        adapter.notifyDataSetChanged();

        // The adapter is told the current page again after the data change, then view and finish
        // tracking start with the video's params.
        adapter.onPageSelected(viewPager.getCurrentItem());
        adapter.startProgressTracking(
                this.communityVideo.getTrackingParams(),
                EventTracker.EventName.IMPRESSION_COMMUNITY_TV_VIDEO_VIEW,
                EventTracker.EventName.IMPRESSION_COMMUNITY_TV_VIDEO_FINISHED
                );

        setupCommunityLayout();
    }

    /**
     * Standalone and carousel viewers return their result directly. Otherwise the full
     * PhotoVideoViewerActivity is opened, and this viewer finishes when that activity returns OK.
     */
    public void finishViewing() {
        runSafely(new BaseWishFragment.WishCallback<ImageViewerActivity>() {
            @Override
            public void onReady(ImageViewerActivity activity) {
                if (activity.isStandalone() || isCarousel) {
                    // If the viewer is a standalone viewer, finish with the updated result.
                    finishWithResult();
                } else {
                    openFullscreenViewer();
                }
            }
        });
    }

    @Override
    public void restoreImages() {
        if (adapter != null) {
            adapter.resume();
        }
        if (imagePrefetcher != null) {
            imagePrefetcher.resume();
        }
        if (productImage != null) {
            productImage.restoreImages();
        }
        if (uploaderImage != null) {
            uploaderImage.onResume();
        }
        if (communityUploaderImage != null) {
            communityUploaderImage.onResume();
        }
    }

    /**
     * Copies the launch state from the activity. A wrapped list takes precedence over the plain
     * list. videoId is read only for community video and video notification.
     */
    public void loadActivityState() {
        runSafely(new BaseWishFragment.WishCallback<ImageViewerActivity>() {
            @Override
            public void onReady(ImageViewerActivity activity) {
                WrappedMediaSources wrappedMediaSources = activity.getWrappedMediaSources();
                mediaSources = wrappedMediaSources != null ? wrappedMediaSources.getMediaSources() : activity.getMediaSourcesList();
                mediaId = activity.getMediaId();
                productId = activity.getProductId();
                mediaLoadingType = activity.getMediaLoadingType();
                noMoreMedia = activity.isNoMoreMedia();
                mediaNextOffset = activity.getMediaNextOffset();
                isCommunityVideo = activity.isCommunityVideo();
                isUgcFeed = activity.isUgcFeed();
                isVideo = activity.isVideo();
                ugcItem = activity.getUgcItem();
                isVideoNotification = activity.isVideoNotification();
                if (isCommunityVideo || isVideoNotification) {
                    videoId = activity.getVideoId();
                }
                referrerId = activity.getReferrerId();
                isCartAbandonment = activity.isCartAbandonment();
                isCarousel = activity.isCarousel();
            }
        });

        // These run after runSafely. If runSafely deferred the callback, the flags are still
        // false here and no request is made.
        if (isCommunityVideo) {
            withMainFragment((BaseActivity activity, ImageViewerPresenter serviceFragment) -> requestCommunityVideo(activity, serviceFragment));
        }
        // UGC feed and carousel viewers need the full product (for the buy bar and thumbnail) and
        // request it only when a productId was supplied.
        if ((isUgcFeed || isCarousel) && productId != null) {
            withMainFragment((BaseActivity activity, ImageViewerPresenter serviceFragment) -> requestProduct(activity, serviceFragment));
        }
    }

    @Override
    public boolean isMediaLoading() {
        if (mediaLoadingType == 1) {
            // The holder starts as true. If withMainFragment does not run the callback
            // synchronously, the method reports "loading", and maybeLoadMore holds back rather
            // than issuing a duplicate request.
            final ProductDetailsFragment.BooleanHolder holder = new ProductDetailsFragment.BooleanHolder(true);
            withMainFragment((BaseActivity activity, ImageViewerPresenter serviceFragment) -> holder.value = serviceFragment.isLoadingMedia());
            return holder.value;
        }
        return false;
    }

    @Override
    public void handlePause() {
        super.handlePause();
        if (adapter != null) {
            adapter.pause();
        }
    }

    /**
     * Hands the whole list and its paging state to the full viewer, starting at index 0. On
     * RESULT_OK, the missing-extra defaults are "no more media" and offset 0, the list is replaced
     * only if a wrapped list came back, and this viewer then finishes too, passing the updated
     * state on.
     */
    public void openFullscreenViewer() {
        runSafely(new BaseWishFragment.WishCallback<ImageViewerActivity>() {
            @Override
            public void onReady(ImageViewerActivity activity) {
                Intent intent = new Intent(activity, PhotoVideoViewerActivity.class);
                IntentUtils.putObjectExtra(
                        intent,
                        "ArgExtraWrappedMediaSources",
                        new WrappedMediaSources(mediaSources)
                );
                intent.putExtra(
                    "ArgExtraMediaLoadingType",
                    mediaLoadingType
                );
                intent.putExtra(
                    "ArgExtraNoMoreMediaSources",
                    noMoreMedia
                );
                intent.putExtra(
                        "ArgExtraMediaSourcesNextOffset",
                        mediaNextOffset
                );
                intent.putExtra(
                    "ExtraStartIndex",
                    0
                );
                if (productId != null) {
                    intent.putExtra("ArgExtraProductId", productId);
                }
                activity.startActivityForResult(intent, activity.addActivityResultListener(new BaseActivity.ActivityResultListener() {
                    @Override
                    public void onActivityResult(
                            BaseActivity resultActivity,
                            int requestCode,
                            int resultCode,
                            Intent resultIntent
                    ) {
                        if (resultCode == Activity.RESULT_OK && resultIntent != null) {
                            WrappedMediaSources wrappedMediaSources = IntentUtils.getObjectExtra(
                                    resultIntent,
                                    "ArgExtraUpdatedWrappedMediaSources",
                                    WrappedMediaSources.class
                            );
                            noMoreMedia = resultIntent.getBooleanExtra(
                                "ArgExtraNoMoreMediaSources", true
                            );
                            mediaNextOffset = resultIntent.getIntExtra(
                                "ArgExtraMediaSourcesNextOffset", 0
                            );
                            if (wrappedMediaSources != null) {
                                mediaSources = wrappedMediaSources.getMediaSources();
                                adapter.notifyDataSetChanged();
                            }
                            finishWithResult();
                        }
                    }
                }));
            }
        });
    }

    /**
     * Single-media viewers that are not community videos return before any title or navigation
     * listener is set. Otherwise the title reads position + 1 of size: for example, position 2 in
     * a list of 5 gives 3 and 5. A non-null mediaId always gives 1 and 1.
     */
    private void updateToolbarTitle(int position) {
        if (getWishActivity().isSingleMedia() && !isCommunityVideo) {
            return;
        }
        if (!isCommunityVideo){
            if (mediaId != null) {
                toolbar.setTitle(getString(R.string.image_count_title, 1, 1));
            } else if (mediaSources != null && mediaSources.size() > 0) {
                toolbar.setTitle(getString(R.string.image_count_title, position + 1, mediaSources.size()));
            }
        }

        // Re-attached on every call; each new listener replaces the previous one.
        toolbar.setNavigationOnClickListener(view -> {
                onNavigationClick(view);
        });
    }

    /**
     * For community videos, the adapter's playback progress is merged into the video's tracking
     * params before the close event is logged. Every mode then leaves through onBackPressed.
     */
    private void onNavigationClick(View view) {
        if (isCommunityVideo) {
            if (communityVideo != null) {
                Map<String, String> trackingParams = communityVideo.getTrackingParams();
                trackingParams.putAll(adapter.getProgressParams());
                EventTracker.EventName.CLICK_COMMUNITY_TV_CLOSE.logWithMap(trackingParams);
            }
        }
        onBackPressed();
    }

    /**
     * Records the gallery click before finishing, so finishWithResult can add the gallery extra
     * for the carousel.
     */
    private void onGalleryClick(View view) {
        galleryClicked = true;
        finishViewing();
    }

    /**
     * Requires notificationItem to be set, because the rating, date and flag are read from it. If
     * productId is missing, it is taken from product and the buy bar is bound to it. The item is
     * appended, the adapter loops, and it autoplays only in video-notification mode. When
     * fromNotif is set, the first-view event is logged and progress tracking starts.
     */
    private void addMediaItem(
            final AddToCartSource fromSource,
            final EventTracker.EventName closeEvent,
            final MediaSource item,
            final boolean fromNotif
    ) {
        if (productId == null && product != null) {
            this.productId = product.getId();
            if (buyBarView != null) {
                buyBarView.bind(
                        this,
                        ProductBuyBarStore.INSTANCE.getBuyBarLiveData(),
                        productId,
                        Collections.singleton(AddToCartSource.MYSTERY_BOX)
                );
            }
        }
        if (buyBarView != null && product != null) {
            setupBuyBar(product, fromSource);
            buyBarView.setVisibility(View.VISIBLE);
        }

        setStarRating(notificationItem.getRating(), StarRatingBase.StarRatingSize.SMALL, null);
        setCloseButton(closeEvent, null);
        showUploadDate(notificationItem.getDate());
        setReviewDateIcon();

        if (mediaSources == null) {
            mediaSources = new ArrayList<>();
        }

        adapter.setLoopEnabled(true);
        adapter.setAutoPlay(isVideoNotification);
        mediaSources.add(item);
        refreshCurrentItem();
        adapter.notifyDataSetChanged();
        adapter.onPageSelected(viewPager.getCurrentItem());
        if (fromNotif) {
            EventTracker.EventName.IMPRESSION_UGC_VIDEO_NOTIF_VIDEO_FIRST_VIEW.log();
            adapter.startProgressTracking(
                    notificationItem.getTrackingParams(),
                    EventTracker.EventName.IMPRESSION_UGC_VIDEO_NOTIF_VIDEO_VIEW,
                    EventTracker.EventName.IMPRESSION_UGC_VIDEO_NOTIF_VIDEO_FINISHED
            );
        }
    }

    /**
     * Deferred through withMainFragment so the request reaches the presenter only when it is
     * available.
     */
    private void requestCartAbandonmentItem(ImageViewerActivity activity) {
        withMainFragment((BaseActivity baseActivity, ImageViewerPresenter serviceFragment) -> sendCartAbandonmentRequest(baseActivity, serviceFragment));
    }

    private void sendCartAbandonmentRequest(
            BaseActivity activity,
            ImageViewerPresenter serviceFragment
    ) {
        serviceFragment.loadCartAbandonmentItem(referrerId);
    }

    /**
     * Unlike the cart-abandonment request, this one also sends videoId, which loadActivityState
     * copies only in community-video and video-notification modes.
     */
    private void sendVideoNotificationRequest(
            BaseActivity activity,
            ImageViewerPresenter serviceFragment
    ) {
        serviceFragment.loadVideoNotificationItem(referrerId, videoId);
    }

    private void onCommunityProductClick(View view) {
        runSafely(activity -> openCommunityProductDetails(activity));
    }

    private void onCommunityImageClick(View view) {
        openProfile();
    }

    private void onUploaderImageClick(View view) {
        openProfile();
    }

    private void onUploaderNameClick(View view) {
        openProfile();
    }

    private void onUploadDateClick(View view) {
        openProfile();
    }

    /**
     * The details panel is bound only when the current item has a thumbnail with a name. An empty
     * list, a position past the end, or an anonymous item all hide the panel instead.
     */
    private void refreshCurrentItem() {
        int currentPosition = viewPager.getCurrentItem();
        if (mediaSources != null && mediaSources.size() > currentPosition) {
            MediaSource item = mediaSources.get(currentPosition);
            if (item != null &&
                    item.getThumbnail() != null &&
                    item.getThumbnail().getName() != null) {
                bindMediaItem(item, currentPosition);
                return;
            }
        }
        hideMediaDetails();
    }

    /**
     * product is set only by the two notification setup methods. If both flags are set, cart
     * abandonment wins. Other modes leave the buy bar as it is.
     */
    private void showPendingBuyBar() {
        if (product != null) {
            AddToCartSource source = null;
            if (isCartAbandonment) {
                source = AddToCartSource.UGC_CART_ABANDONMENT;
            } else if (isVideoNotification) {
                source = AddToCartSource.UGC_VIDEO_NOTIF;
            }
            if (source != null) {
                setupBuyBar(product, source);
            }
        }
    }

    /**
     * Community and special viewers use the community uploader views. UGC feed and carousel show
     * the store name, and the others show the user name. A carousel also refreshes the rating,
     * date and flag for each item. The plain viewer uses the regular uploader container instead.
     */
    private void showUploaderInfo(MediaSource item) {
        if (isCommunityVideo || isSpecialViewer()) {
            communityUploaderImage.setVisibility(View.VISIBLE);
            communityUploaderName.setVisibility(View.VISIBLE);
            communityUploaderImage.showProfile(
                    item.getThumbnail().getProfileImage(),
                    item.getThumbnail().getName()
            );
            String uploaderText = isUgcFeed || isCarousel ? item.getThumbnail().getStoreName() : item.getThumbnail().getName();
            communityUploaderName.setText(uploaderText);
            communityUploaderImage.setOnClickListener(view -> {
                onUploaderImageClick(view);
            });
            communityUploaderName.setOnClickListener(view -> {
                onUploaderNameClick(view);
            });
            dateView.setOnClickListener(view -> {
                onUploadDateClick(view);
            });
            if (isCarousel) {
                setStarRating(item.getRating(), StarRatingBase.StarRatingSize.SMALL, null);
                showUploadDate(item.getDate());
                setReviewDateIcon();
            }
        } else {
            uploaderContainer.setVisibility(View.VISIBLE);
            uploaderImage.setVisibility(View.VISIBLE);
            uploaderImage.showProfile(item.getThumbnail().getProfileImage(), item.getThumbnail().getName());
            uploaderName.setText(item.getThumbnail().getName());
        }
    }

    /**
     * Publishes the buy-bar info to the shared store under productId, which the bound
     * ProductBuyBarView observes. The InitialProduct is built from constant values. Only product,
     * its free-gift flag and the add source vary between calls.
     */
    private void setupBuyBar(Product product, final AddToCartSource addSource) {
        InitialProduct productSpec = new InitialProduct(
                "demo_product_name",
                "demo_product_url",
                new AuctionPrice(0.),
                new AuctionPrice(0.),
                false
        );
        ProductBuyBarInfo buyBarInfo = new ProductBuyBarInfo(
                productSpec,
                product,
                addSource,
                false,
                false,
                product.isFreeGift(),
                false
        );
        ProductBuyBarStore.INSTANCE.setBuyBarInfo(productId, buyBarInfo);
        buyBarView.setOnAddToCartClickListener((clickedProduct, addToCartSource) -> {
                onBuyClick(clickedProduct, addToCartSource);
        });
    }

    /**
     * Item text shows the comment block with its expand handling. Without text the block is hidden
     * but the date line is still filled. Example of the date line: the formatted date followed by
     * ", " and the size string when the item has a size.
     */
    private void bindMediaItem(MediaSource item, int index) {
        detailsContainer.setVisibility(View.VISIBLE);
        showUploaderInfo(item);

        if (!TextUtils.isEmpty(item.getText())) {
            commentContainer.setVisibility(View.VISIBLE);
            commentView.setText(item.getText());
            bindCommentSection(item, false);
            setupCommentExpand(item);
        } else {
            commentContainer.setVisibility(View.GONE);

            if (item.getDate() != null) {
                if (item.getSize() != null) {
                    uploadDate.setText(item.getFormattedDate() + ", " + getString(R.string.sizes_detail_lowercase, item.getSize()));
                } else {
                    uploadDate.setText(item.getFormattedDate());
                }
            }
        }

        // The badge is set for WishStar uploaders and cleared otherwise, so a badge from a
        // previous item never stays behind after a swipe.
        if (isCommunityVideo) {
            viewCountText.setVisibility(View.VISIBLE);
            viewCountText.setText(WishApplication.getInstance().getResources().getQuantityString(R.plurals.wishlist_view_count, communityVideo.getViewCount(), communityVideo.getViewCount()));
        } else if (item.getThumbnail().isWishStar()) {
            uploaderName.setCompoundDrawablePadding(WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.four_padding));
            uploaderName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.wishstar_badge_16), null);
        } else {
            uploaderName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // With likes enabled, non-community items use the helpful-vote layout when the activity
        // allows it. Otherwise the thanks button is used, with its liked state, click listener and
        // engagement label.
        if (getWishActivity().hasLikes()) {
            uploaderDivider.setVisibility(View.VISIBLE);

            if (getWishActivity().isHelpfulVoteEnabled() && !isCommunityVideo) {
                setupHelpfulVote(item);
            } else {
                uploaderActions.setVisibility(View.VISIBLE);

                setLikedState(item.isThanked());
                setupUpvoteButton(item, index);
                upvoteCount.setText(item.getEngagementLabel(isCommunityVideo));
            }
        }
    }

    /**
     * Must run before the thanked flag changes: an unthanked source means this click adds the
     * upvote. Community video events carry the video's params, while other events carry the rating
     * id and productId.
     */
    private void trackUpvoteClick(MediaSource mediaSource) {
        HashMap<String, String> extraInfo = new HashMap<>();
        extraInfo.put("rating_id", mediaSource.getRatingId());

        if (isCommunityVideo) {
            if (communityVideo != null) {
                if (!mediaSource.isThanked()) {
                    EventTracker.EventName.CLICK_COMMUNITY_TV_VIDEO_UPVOTE.logWithMap(communityVideo.getTrackingParams());
                } else {
                    EventTracker.EventName.CLICK_COMMUNITY_TV_VIDEO_REMOVE_UPVOTE.logWithMap(communityVideo.getTrackingParams());
                }
            }
        } else if (mediaSource.getType() == MediaSource.MediaType.Video) {
            if (!mediaSource.isThanked()) {
                EventTracker.logEventWithInfoAndExtras(EventTracker.EventName.CLICK_PHOTO_VIDEO_VIEWER_VIDEO_UPVOTE, productId, extraInfo);
            } else {
                EventTracker.logEventWithInfoAndExtras(EventTracker.EventName.CLICK_PHOTO_VIDEO_VIEWER_UNDO_VIDEO_UPVOTE, productId, extraInfo);
            }
        } else {
            if (!mediaSource.isThanked()) {
                EventTracker.logEventWithInfoAndExtras(EventTracker.EventName.CLICK_PHOTO_VIDEO_VIEWER_IMAGE_UPVOTE, productId, extraInfo);
            } else {
                EventTracker.logEventWithInfoAndExtras(EventTracker.EventName.CLICK_PHOTO_VIDEO_VIEWER_UNDO_IMAGE_UPVOTE, productId, extraInfo);
            }
        }
    }

    /**
     * The same listener serves the icon and the text. The presenter call picks community or rating
     * upvotes by mode, and only new upvotes animate.
     */
    private void setupUpvoteButton(final MediaSource mediaSource, final int index) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                trackUpvoteClick(mediaSource);

                boolean newUpvote = !mediaSource.isThanked();
                int upvoteCountIncrement = newUpvote ? 1 : -1;

                if (newUpvote) {
                    withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, ImageViewerPresenter>() {
                        @Override
                        public void onMainFragmentReady(BaseActivity activity, ImageViewerPresenter serviceFragment) {
                            if (isCommunityVideo) {
                                serviceFragment.upvoteCommunityVideo(communityVideo.getId());
                            } else {
                                serviceFragment.upvoteRating(mediaSource.getRatingId());
                            }
                        }
                    });
                    animateLikeButton();
                } else {
                    withMainFragment(new BaseWishFragment.MainFragmentCallback<BaseActivity, ImageViewerPresenter>() {
                        @Override
                        public void onMainFragmentReady(BaseActivity activity, ImageViewerPresenter serviceFragment) {
                            if (isCommunityVideo) {
                                serviceFragment.removeCommunityVideoUpvote(communityVideo.getId());
                            } else {
                                serviceFragment.removeRatingUpvote(mediaSource.getRatingId());
                            }
                        }
                    });
                }
                // Every entry sharing the rating id or video id gets the same new count and state.
                // Example: a count of 7 and a new upvote write 8 to every match. The local update
                // is skipped when index is past the end of the list.
                if (mediaSources != null && mediaSources.size() > index) {
                    int newUpvoteCount = mediaSource.getEngagementCount() + upvoteCountIncrement;
                    boolean userUpvoted = !mediaSource.isThanked();
                    for (MediaSource source : mediaSources) {
                        if ((source.getRatingId() != null && source.getRatingId().equals(mediaSource.getRatingId())) ||
                                (source.getVideoId() != null && source.getVideoId().equals(mediaSource.getVideoId()))) {
                            source.setEngagementCount(newUpvoteCount);
                            source.setThanked(userUpvoted);
                            upvoteCount.setText(mediaSource.getEngagementLabel(isCommunityVideo));
                        }
                    }
                    setLikedState(userUpvoted);
                }
            }
        };
        thanksIcon.setOnClickListener(clickListener);
        thanksText.setOnClickListener(clickListener);
    }

    private void setStarRating(
        double rating,
        StarRatingBase.StarRatingSize size,
        StarRatingBase.RatingListener listener
    ) {
        // Passes the rating, size and listener through to the view and always makes it visible.
        starRating.setRating(rating, size, listener);
        starRating.setVisibility(View.VISIBLE);
    }

    /**
     * closeEvent may be null, as for the carousel; onCloseClick then skips logging but still
     * navigates.
     */
    private void setCloseButton(
        EventTracker.EventName closeEvent,
        Map<String, String> trackingParams
    ) {
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(view -> {
                onCloseClick(closeEvent, trackingParams, view);
        });
    }

    /**
     * Notification modes leave for the cart. UGC feed and carousel go back with a result. Other
     * modes log at most and stay put.
     */
    private void onCloseClick(
        EventTracker.EventName closeEvent,
        Map ratingTrackingParams,
        View view
    ) {
        if (closeEvent != null) {
            closeEvent.logWithMap(ratingTrackingParams);
        }
        if (isCartAbandonment || isVideoNotification) {
            openCart();
        } else if (isUgcFeed || isCarousel) {
            onBackPressed();
        }
    }

    private void onProductThumbClick(View view) {
        runSafely(activity -> openUgcProductDetails(activity));
    }

    private void openUgcProductDetails(ImageViewerActivity activity) {
        // The event is chosen by the activity's isVideo flag, not by the current media type.
        if (isVideo) {
            EventTracker.EventName.CLICK_UGC_PRODUCT_DETAILS_VIDEO.logWithMap(ugcItem.getTrackingParams());
        } else {
            EventTracker.EventName.CLICK_UGC_PRODUCT_DETAILS_IMAGE.logWithMap(ugcItem.getTrackingParams());
        }

        // The product is built from this viewer's productId together with the UGC item's product
        // id.
        Product product = new Product(productId, ugcItem.getProductId());
        openProductDetails(product);
    }

    private void openCommunityProductDetails(ImageViewerActivity activity) {
        EventTracker.EventName.CLICK_COMMUNITY_TV_PRODUCT.logWithMap(communityVideo.getTrackingParams());
        openProductDetails(communityVideo.getProduct());
    }

    /**
     * Liked shows the main-primary tint on both the icon and the text; not liked shows white on
     * both.
     */
    private void setLikedState(boolean liked) {
        if (liked) {
            thanksIcon.setImageDrawable(DrawableUtil.getTintedDrawable(R.drawable.like_btn_black, R.color.main_primary));
            int color = WishApplication.getInstance().getResources().getColor(R.color.main_primary);
            thanksText.setTextColor(color);
        } else {
            thanksIcon.setImageDrawable(DrawableUtil.getTintedDrawable(R.drawable.like_btn_black, R.color.white));
            int color = WishApplication.getInstance().getResources().getColor(R.color.white);
            thanksText.setTextColor(color);
        }
    }

    private void animateLikeButton() {		// Zoom in; then move from 1.1 -> 1.0 to create a 'bounce'
        // Each step lasts 50 ms, and the second starts at offset 50, so the bounce runs for 100 ms
        // in total around the view's centre.
        ScaleAnimation zoomIn = new ScaleAnimation(1f, 1.10f, 1f, 1.10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        zoomIn.setDuration(50);

        ScaleAnimation moveBackBounce = new ScaleAnimation(1.1f, 1f, 1.1f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        moveBackBounce.setDuration(50);
        moveBackBounce.setStartOffset(50);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(zoomIn);
        animationSet.addAnimation(moveBackBounce);
        thanksText.startAnimation(animationSet);
    }

    /**
     * Clears the WishStar badge along with the panel, so it does not show up when the panel
     * returns for another uploader.
     */
    private void hideMediaDetails() {
        uploaderName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        detailsContainer.setVisibility(View.GONE);
    }

    /**
     * Each matching mode logs its own event, so more than one event can be logged per click before
     * the profile opens.
     */
    private void openProfileActivity(String userId, ImageViewerActivity activity) {
        if (isCommunityVideo) {
            EventTracker.EventName.CLICK_COMMUNITY_TV_PROFILE.logWithMap(communityVideo.getTrackingParams());
        }
        if (isUgcFeed) {
            EventTracker.EventName.CLICK_UGC_PROFILE.logWithMap(ugcItem.getTrackingParams());
        }
        if (isCartAbandonment) {
            EventTracker.EventName.CLICK_UGC_CART_ABANDONMENT_PROFILE.log();
        }
        if (isVideoNotification) {
            EventTracker.EventName.CLICK_UGC_VIDEO_NOTIF_PROFILE.log();
        }
        Intent intent = new Intent();
        intent.setClass(activity, ProfileActivity.class);
        intent.putExtra(ProfileActivity.EXTRA_USER_ID, userId);
        activity.startActivity(intent);
    }

    /**
     * Example: at index 0, a LEFT click moves to -1, logs the previous-chevron event and returns
     * without moving. At the last index, a RIGHT click returns the same way. UNCHANGED skips the
     * bounds check and the impression.
     */
    private void navigateMedia(ScrollDirection direction) {
        int currentIndex = getCurrentIndex();

        if (direction != ScrollDirection.UNCHANGED) {
            if (direction == ScrollDirection.LEFT) {
                currentIndex--;
                EventTracker.EventName.CLICK_ANDROID_UGC_RATING_MEDIA_PREV_CHEVRON.log();
            } else {
                currentIndex++;
                EventTracker.EventName.CLICK_ANDROID_UGC_RATING_MEDIA_NEXT_CHEVRON.log();
            }

            if (currentIndex < 0 || currentIndex >= mediaSources.size()) {
                return;
            }
        }
        // Checked before the pager moves, so a request can start as soon as the new index is near
        // the end.
        maybeLoadMore(currentIndex);
        if (viewPager != null) {
            viewPager.setCurrentItem(currentIndex);
            adapter.onPageSelected(currentIndex);
            updateChevrons();

            refreshCurrentItem();

            if (direction != ScrollDirection.UNCHANGED) {
                trackItemImpression();
            }
        }
    }

    /**
     * Loads only when paging is not finished and no request is in flight, on either the presenter
     * or this fragment. The index must also fall within the last four positions. Example: with 20
     * items, indices 16 to 19 ask for 30 more from mediaNextOffset.
     */
    private void maybeLoadMore(final int index) {
        boolean canLoadMoreImages = !noMoreMedia && !isMediaLoading() && !isLoadingMedia;
        if (canLoadMoreImages && index > (mediaSources.size() - 5)) {
            if (productId != null) {
                onMediaRequested(productId, mediaNextOffset, 30);
            }
        }
    }

    /**
     * The toggle label follows the collapse state after any change. The more-comment event is
     * logged only when a click in the carousel left the comment expanded.
     */
    private void bindCommentSection(MediaSource item, boolean fromClick) {
        detailsContainer.setBackgroundResource(R.drawable.photo_video_viewer_uploader_section_gradient);
        if (commentView.isExpandable()) {
            commentToggle.setVisibility(View.VISIBLE);
            commentToggle.setText(commentView.isCollapsed() ? R.string.more : R.string.less);
            if (fromClick && isCarousel && !commentView.isCollapsed()) {
                EventTracker.EventName.CLICK_ANDROID_UGC_RATING_MEDIA_MORE_COMMENT.log();
            }
        } else {
            commentToggle.setVisibility(View.GONE);
        }
        if (item.getDate() != null) {
            if (item.getSize() != null) {
                uploadDate.setText(item.getFormattedDate() + ", " + getString(R.string.sizes_detail_lowercase, item.getSize()));
            } else {
                uploadDate.setText(item.getFormattedDate());
            }
        }
    }

    /**
     * After toggling, the uploader and comment views are rebound, so the more or less label
     * reflects the new state.
     */
    private void setupCommentExpand(final MediaSource mediaSource) {
        commentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commentView.toggle(view);
                showUploaderInfo(mediaSource);
                bindCommentSection(mediaSource, true);
            }
        });
    }

    private void onRightClick(View view) {
        navigateMedia(ScrollDirection.RIGHT);
    }

    private void onLeftClick(View view) {
        navigateMedia(ScrollDirection.LEFT);
    }

    /**
     * Uses the pager's item when it is a valid list index. Otherwise it falls back to the saved or
     * start index, the same order onActivate uses.
     */
    private int getCurrentIndex() {
        int index;
        if (viewPager != null && mediaSources != null && viewPager.getCurrentItem() < mediaSources.size()) {
            index = viewPager.getCurrentItem();
        }
        else {
            if (getSavedState() != null) {
                index = getSavedState().getInt("SavedStateIndex", 0);
            } else {
                index = getWishActivity().getStartIndex();
            }
        }
        return index;
    }

    /**
     * Example: with 5 items at index 4, only the left chevron shows. With a single item, both are
     * hidden.
     */
    private void updateChevrons() {
        int index = getCurrentIndex();
        chevronLeft.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        chevronRight.setVisibility(index == mediaSources.size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Slideshow items cannot be shared. The creator id is empty when there is no thumbnail, and
     * images share their image id while every other type shares its video id.
     */
    private void onShareClick(View view) {
        final MediaSource mediaSource = mediaSources.get(getCurrentIndex());
        if (mediaSource.getType() == MediaSource.MediaType.Slideshow) {
            return;
        }

        Map<String, String> map = new HashMap<>();
        String creatorId = (mediaSource.getThumbnail()!=null)? mediaSource.getThumbnail().getUserId(): "";
        String shareId = mediaSource.getType() == MediaSource.MediaType.Image? mediaSource.getImageId(): mediaSource.getVideoId();
        map.put("creator_id", creatorId);
        map.put("media_type", mediaSource.getType() == MediaSource.MediaType.Image? "image": "video");
        EventTracker.EventName.CLICK_PDP_UGC_SHARE.logWithMap(map);

        final String finalShareId = shareId;

        withMainFragment((BaseActivity activity, ImageViewerPresenter serviceFragment) -> {
                serviceFragment.requestShareSpec(finalShareId, mediaSource.getType().getValue());
        });
    }

    /**
     * The gallery button appears only when the activity is neither standalone nor already has
     * gallery items.
     */
    private void showGalleryButton(ImageViewerActivity activity) {
        if (!activity.isStandalone() && !activity.hasGalleryItems()) {
            galleryButton.setVisibility(View.VISIBLE);
            galleryButton.setOnClickListener(view -> {
                onGalleryClick(view);
            });
        }
    }

    /**
     * Up and down votes exclude each other. Example: upvoted with a count of 4, a downvote click
     * lowers the count to 3, clears thanked, cancels the upvote, and then adds the downvote. Each
     * handler applies its delta and then flips its own flag.
     */
    private void setupHelpfulVote(final MediaSource mediaSource) {
        final Map<String, String> ratingInfo = Collections.singletonMap("rating_id", mediaSource.getRatingId());
        helpfulVote.setVisibility(View.VISIBLE);
        helpfulVote.setUpvoted(mediaSource.isThanked());
        helpfulVote.setUpvoteCount(mediaSource.getEngagementCount());
        helpfulVote.setDownvoted(mediaSource.isUserDownvoted());
        helpfulVote.setDownvoteCount(mediaSource.getDownvoteCount());
        helpfulVote.setOnVoteListener(new HelpfulVoteLayout.OnVoteListener() {
            @Override
            public void onUpvoteClicked(VoteActions actions) {
                int upvoteDelta = 0;
                if (mediaSource.isThanked()) {
                    EventTracker.EventName.CLICK_REMOVE_UPVOTE_USER_RATING.logWithMap(ratingInfo);
                    trackVoteEvent(EventTracker.EventName.CLICK_PHOTO_VIDEO_VIEWER_UNDO_IMAGE_UPVOTE, EventTracker.EventName.CLICK_PHOTO_VIDEO_VIEWER_UNDO_VIDEO_UPVOTE);
                    if (isUgcFeed) {
                        EventTracker.EventName.CLICK_UGC_REMOVE_UPVOTE.logWithMap(ugcItem.getTrackingParams());
                    }
                    if (isVideoNotification) {
                        EventTracker.EventName.CLICK_UGC_VIDEO_NOTIF_REMOVE_UPVOTE.log();
                    }

                    withMainFragment((BaseActivity activity, ImageViewerPresenter serviceFragment) -> {
                            serviceFragment.removeRatingUpvote(mediaSource.getRatingId());
                    });
                    actions.cancelUpvote();
                    upvoteDelta--;
                } else {
                    if (mediaSource.isUserDownvoted()) {
                        mediaSource.setDownvoteCount(mediaSource.getDownvoteCount() - 1);
                        mediaSource.setUserDownvoted(false);
                        actions.cancelDownvote();
                    }
                    if (isUgcFeed) {
                        EventTracker.EventName.CLICK_UGC_UPVOTE.logWithMap(ugcItem.getTrackingParams());
                    }
                    if (isVideoNotification) {
                        EventTracker.EventName.CLICK_UGC_VIDEO_NOTIF_UPVOTE.log();
                    }
                    EventTracker.EventName.CLICK_UPVOTE_USER_RATING.logWithMap(ratingInfo);
                    trackVoteEvent(EventTracker.EventName.CLICK_PHOTO_VIDEO_VIEWER_IMAGE_UPVOTE, EventTracker.EventName.CLICK_PHOTO_VIDEO_VIEWER_VIDEO_UPVOTE);

                    withMainFragment((BaseActivity activity, ImageViewerPresenter serviceFragment) -> {
                            serviceFragment.upvoteRating(mediaSource.getRatingId());
                    });
                    actions.upvote();
                    upvoteDelta++;
                }
                mediaSource.setEngagementCount(mediaSource.getEngagementCount() + upvoteDelta);
                mediaSource.setThanked(!mediaSource.isThanked());
            }

            @Override
            public void onDownvoteClicked(VoteActions actions) {
                int downvoteDelta = 0;
                if (mediaSource.isUserDownvoted()) {
                    if (isUgcFeed) {
                        EventTracker.EventName.CLICK_UGC_REMOVE_DOWNVOTE.logWithMap(ugcItem.getTrackingParams());
                    }
                    if (isVideoNotification) {
                        EventTracker.EventName.CLICK_UGC_VIDEO_NOTIF_REMOVE_DOWNVOTE.log();
                    }
                    EventTracker.EventName.CLICK_REMOVE_DOWNVOTE_USER_RATING.logWithMap(ratingInfo);
                    trackVoteEvent(EventTracker.EventName.CLICK_PHOTO_VIDEO_VIEWER_UNDO_IMAGE_DOWNVOTE, EventTracker.EventName.CLICK_PHOTO_VIDEO_VIEWER_UNDO_VIDEO_DOWNVOTE);

                    withMainFragment((BaseActivity activity, ImageViewerPresenter serviceFragment) -> {
                            serviceFragment.removeRatingDownvote(mediaSource.getRatingId());
                    });
                    actions.cancelDownvote();
                    downvoteDelta--;
                } else {
                    if (mediaSource.isThanked()) {
                        mediaSource.setEngagementCount(mediaSource.getEngagementCount() - 1);
                        mediaSource.setThanked(false);
                        actions.cancelUpvote();
                    }
                    if (isUgcFeed) {
                        EventTracker.EventName.CLICK_UGC_DOWNVOTE.logWithMap(ugcItem.getTrackingParams());
                    }
                    if (isVideoNotification) {
                        EventTracker.EventName.CLICK_UGC_VIDEO_NOTIF_DOWNVOTE.log();
                    }
                    EventTracker.EventName.CLICK_DOWNVOTE_USER_RATING.logWithMap(ratingInfo);
                    trackVoteEvent(EventTracker.EventName.CLICK_PHOTO_VIDEO_VIEWER_IMAGE_DOWNVOTE, EventTracker.EventName.CLICK_PHOTO_VIDEO_VIEWER_VIDEO_DOWNVOTE);

                    withMainFragment((BaseActivity activity, ImageViewerPresenter serviceFragment) -> {
                            serviceFragment.downvoteRating(mediaSource.getRatingId());
                    });
                    actions.downvote();
                    downvoteDelta++;
                }
                mediaSource.setDownvoteCount(mediaSource.getDownvoteCount() + downvoteDelta);
                mediaSource.setUserDownvoted(!mediaSource.isUserDownvoted());
            }

            // Media types other than video and image log nothing here; the rating-level events
            // above are still sent.
            private void trackVoteEvent(EventTracker.EventName imageEvent, EventTracker.EventName videoEvent) {
                if (mediaSource.getType() == MediaSource.MediaType.Video) {
                    videoEvent.logWithMap(ratingInfo);
                } else if (mediaSource.getType() == MediaSource.MediaType.Image) {
                    imageEvent.logWithMap(ratingInfo);
                }
            }
        });
    }

    /**
     * The country code comes from ugcItem first, then from notificationItem, then from the current
     * carousel item. An unknown code (flag id 0) leaves no icon but still applies the padding. No
     * code at all clears the icons.
     */
    private void setReviewDateIcon() {
        Drawable countryDrawable = null;
        String countryCode = null;
        if (ugcItem != null) {
            countryCode = ugcItem.getAuthor().getCountryCode();
        } else if (notificationItem != null) {
            countryCode = notificationItem.getAuthor().getCountryCode();
        }
        else if (isCarousel) {
            countryCode = mediaSources.get(getCurrentIndex()).getThumbnail().getCountryCode();
        }

        if (countryCode != null) {
            int flagResId = CountryFlags.getFlagResourceId(countryCode);
            if (flagResId != 0) {
                countryDrawable = ContextCompat.getDrawable(this.getContext(), flagResId);
                countryDrawable.setBounds(0, 0, countryDrawable.getIntrinsicWidth(), countryDrawable.getIntrinsicHeight());
            }
            dateView.setCompoundDrawables(countryDrawable, null, null, null);
            dateView.setCompoundDrawablePadding(WishApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.six_padding));
        } else {
            dateView.setCompoundDrawables(null, null, null, null);
            dateView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Wires the product thumbnail and uploader clicks for a community video. Adding a rule with 0
     * removes it, which moves the thanks icon to the start, places the count after it, and resizes
     * the icon.
     */
    private void setupCommunityLayout() {
        productImage.setImageUrl(communityVideo.getProduct().getImageUrl());
        productImage.setVisibility(View.VISIBLE);
        productImage.setOnClickListener(view -> {
                onCommunityProductClick(view);
        });

        communityUploaderImage.setOnClickListener(view -> {
                onCommunityImageClick(view);
        });
        communityUploaderName.setOnClickListener(view -> {
                onCommunityUploaderClick(view);
        });

        // Modify uploader layout
        RelativeLayout.LayoutParams thanksLayout = (RelativeLayout.LayoutParams) thanksIcon.getLayoutParams();
        thanksLayout.addRule(RelativeLayout.START_OF, 0);
        thanksLayout.addRule(RelativeLayout.ALIGN_PARENT_START);
        thanksIcon.setLayoutParams(thanksLayout);

        RelativeLayout.LayoutParams upvoteLayout = (RelativeLayout.LayoutParams) upvoteCount.getLayoutParams();
        upvoteLayout.addRule(RelativeLayout.END_OF, R.id.fragment_product_photos_uploader_thanks_icon);
        upvoteLayout.addRule(RelativeLayout.ALIGN_PARENT_START, 0);
        upvoteCount.setLayoutParams(upvoteLayout);

        int size = (int) getResources().getDimension(R.dimen.twenty_padding);
        RelativeLayout.LayoutParams thanksIconLayout = (RelativeLayout.LayoutParams) thanksIcon.getLayoutParams();
        thanksIconLayout.width = size;
        thanksIconLayout.height = size;
        thanksIconLayout.setMarginEnd((int)getResources().getDimension(R.dimen.eight_padding));
        thanksIcon.setLayoutParams(thanksIconLayout);
    }

    private void onCommunityUploaderClick(View view) {
        openProfile();
    }

    /**
     * The user id is chosen by mode in this order: UGC feed author, notification author, current
     * carousel uploader, and otherwise the community video's user.
     */
    private void openProfile() {
        String userId;
        if (isUgcFeed) {
            userId = ugcItem.getAuthor().getUserId();
        }
        else if (isCartAbandonment || isVideoNotification) {
            userId = notificationItem.getAuthor().getUserId();
        } else if (isCarousel) {
            userId = mediaSources.get(getCurrentIndex()).getThumbnail().getUserId();
        }
        else {
            userId = communityVideo.getUserId();
        }

        runSafely(activity -> openProfileActivity(userId, activity));
    }

    private void openCart() {
        Intent intent = new Intent(getWishActivity(), CartActivity.class);
        // NEW_TASK together with CLEAR_TASK clears the existing task, so the cart starts as the
        // root of a new task and this viewer does not remain behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getWishActivity().startActivity(intent);
    }

    /**
     * A missing videoId shows an error message instead of sending a request.
     */
    private void requestCommunityVideo(BaseActivity activity, ImageViewerPresenter serviceFragment) {
        if (videoId != null) {
            serviceFragment.loadCommunityVideo(videoId);
        } else {
            serviceFragment.showErrorMessage(getString(R.string.community_tv_video_error_message));
        }
    }

    private void requestProduct(BaseActivity activity, ImageViewerPresenter serviceFragment) {
        serviceFragment.loadProduct(productId);
    }

    /**
     * The generic buy event is always logged. Both notification sources log their own event and
     * open the cart; video notifications count as video when videoId is non-empty. Everything else
     * goes to the cart action helper.
     */
    private void onBuyClick(Product product, AddToCartSource cartSource) {
        EventTracker.EventName.CLICK_BUY_BUTTON_RATING_VIEW.log();
        if (cartSource == AddToCartSource.UGC_CART_ABANDONMENT) {
            EventTracker.EventName.CLICK_UGC_CART_ABANDONMENT_BUY_BUTTON.log();
            openCart();
            return;
        }
        if (cartSource == AddToCartSource.UGC_VIDEO_NOTIF) {
            if (videoId != null && !videoId.isEmpty()) {
                EventTracker.EventName.CLICK_UGC_VIDEO_NOTIF_BUY_BUTTON_VIDEO.log();
            } else {
                EventTracker.EventName.CLICK_UGC_VIDEO_NOTIF_BUY_BUTTON_IMAGE.log();
            }
            openCart();
            return;
        }

        if (isUgcFeed) {
            if (isVideo) {
                EventTracker.EventName.CLICK_UGC_BUY_BUTTON_VIDEO.logWithMap(ugcItem.getTrackingParams());
            } else {
                EventTracker.EventName.CLICK_UGC_BUY_BUTTON_IMAGE.logWithMap(ugcItem.getTrackingParams());
            }
        }

        CartActionHelper.showCartActions(getWishActivity(), product, cartSource);
    }

    private void requestVideoNotificationItem(ImageViewerActivity activity) {
        withMainFragment((BaseActivity baseActivity, ImageViewerPresenter serviceFragment) -> sendVideoNotificationRequest(baseActivity, serviceFragment));
    }

    /**
     * Stops after the first merchant video is logged. The event records the position at which that
     * video was first shown.
     */
    private void trackFullScreenImpression(final int position) {
        if (isMerchantVideoTracked) {
            return;
        }
        if (mediaSources != null && position < mediaSources.size()) {
            VideoInfo videoInfo = mediaSources.get(position).getVideo();
            if (videoInfo != null && videoInfo.isMerchantVideo()) {
                Map<String, String> map = new HashMap<>();
                map.put("position", String.valueOf(position));
                EventTracker.EventName.IMPRESSION_MERCHANT_VIDEO_FULL_SCREEN.logWithMap(map);
                isMerchantVideoTracked = true;
            }
        }
    }

    /**
     * True for every mode except the plain viewer and community video. The toolbar, buy bar,
     * uploader views and page listener all depend on this.
     */
    private boolean isSpecialViewer() {
        return isUgcFeed || isCartAbandonment || isVideoNotification || isCarousel;
    }

    /**
     * Logs each index at most once per fragment. Items without a rating id log nothing but are
     * still marked seen. Carousel items also log a detailed carousel event built from the same
     * map.
     */
    private void trackItemImpression() {
        int index = viewPager.getCurrentItem();
        if (mediaSources == null || index >= mediaSources.size()) {
            return;
        }
        MediaSource mediaSource = mediaSources.get(index);
        if (seenPositions == null || seenPositions.contains(index)) {
            return;
        }
        if (mediaSource.getRatingId() != null) {
            HashMap<String, String> trackingParams = new HashMap<>();
            trackingParams.put("rating_id", mediaSource.getRatingId());
            if (mediaSource.getType() == MediaSource.MediaType.Video) {
                EventTracker.logEventWithInfoAndExtras(EventTracker.EventName.IMPRESSION_IMAGE_VIEWER_UGC_VIDEO, productId, trackingParams);
            } else {
                EventTracker.logEventWithInfoAndExtras(EventTracker.EventName.IMPRESSION_IMAGE_VIEWER_UGC_IMAGE, productId, trackingParams);
            }
            if (isCarousel) {
                trackingParams.put("product_id", productId);
                trackingParams.put("index", String.valueOf(index));
                trackingParams.put("num_displayed", String.valueOf(mediaSources.size()));
                trackingParams.put("user_id", mediaSource.getThumbnail().getUserId());
                trackingParams.put("in_carousel", "false");
                trackingParams.put("image_id", mediaSource.getImageId() != null ? mediaSource.getImageId() : "");
                trackingParams.put("video_id", mediaSource.getVideoId() != null ? mediaSource.getVideoId() : "");
                trackingParams.put("media_type", mediaSource.getType().toString());
                EventTracker.EventName.IMPRESSION_ANDROID_UGC_RATING_CAROUSEL_ITEM.logWithInfoMap(productId, trackingParams);
            }
        }
        seenPositions.add(index);
    }

    /**
     * Clone, connect and apply rewrites only the pager's bottom constraint. Without the parent
     * layout, nothing changes.
     */
    private void applyLayoutConstraints() {
        ConstraintLayout parent = (ConstraintLayout) findMainView(R.id.image_viewer_fragment_parent);
        if (parent == null) {
            return;
        }

        ConstraintSet set = new ConstraintSet();
        set.clone(parent);
        set.connect(viewPager.getId(), ConstraintSet.BOTTOM, detailsContainer.getId(), ConstraintSet.TOP, getResources().getDimensionPixelSize(R.dimen.ugc_video_media_margin));
        set.applyTo(parent);
    }

    /**
     * The UGC_FEED source extra is added only in UGC feed mode; every mode passes the product
     * through putProductExtras.
     */
    private void openProductDetails(Product product) {
        Intent intent = new Intent();
        if (isUgcFeed) {
            intent.putExtra(
                "ArgExtraSource",
                AddToCartSource.UGC_FEED
            );
        }
        intent.setClass(getWishActivity(), ProductDetailsActivity.class);
        ProductDetailsActivity.putProductExtras(intent, product);
        getWishActivity().startActivity(intent);
    }
}
