/*
 * Issues this viewer's network requests through serviceClient2 and sends their results to the
 * ImageViewerFragment. It does so through withMainContent or withMainContentTag with the main
 * content tag. Successful loads update the fragment: product, media sources, community video or
 * share sheet. Several failures open a dialog that finishes the activity however it closes. Others
 * show an error popup, and media load failures also notify the fragment. The vote methods pass
 * null callbacks, so their outcomes are not observed here.
 */
package com.dorrenia.wish.activity.imageviewer;

import android.os.Bundle;

import com.dorrenia.home.R;
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.LoadMediaSourcesListener;
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.LoadMediaSourcesSuccessSpec;
import com.dorrenia.wish.api.service.commerce.ApplyOptionService;
import com.dorrenia.wish.api.service.commerce.RatingDownvoteRequest;
import com.dorrenia.wish.api.service.commerce.CommunityTvVideoService;
import com.dorrenia.wish.api.service.commerce.RatingUpvoteService;
import com.dorrenia.wish.api.service.commerce.MediaSourcesService;
import com.dorrenia.wish.api.service.commerce.ProductRatingService;
import com.dorrenia.wish.api.service.commerce.ProductVideoService;
import com.dorrenia.wish.api.service.commerce.RemoveRatingDownvote;
import com.dorrenia.wish.api.service.commerce.RemoveVideoUpvote;
import com.dorrenia.wish.api.service.commerce.RemoveRatingUpvote;
import com.dorrenia.wish.api.service.commerce.VideoUpvote;
import com.dorrenia.wish.auth.BaseActivity;
import com.dorrenia.wish.feed.MainPagePresenter;
import com.dorrenia.wish.model.CommunityTvVideo;
import com.dorrenia.wish.data.model.Product;
import com.dorrenia.wish.model.ProductShareSpec;
import com.dorrenia.wish.model.Rating;
import com.dorrenia.wish.dialog.BaseDialogFragment;
import com.dorrenia.wish.dialog.multibutton.DialogFactory;

public class ImageViewerPresenter extends MainPagePresenter {

    /**
     * The fragment is set up before the progress indicator is hidden.
     */
    private void deliverAddToCartResult(Rating rating, Product product, BaseActivity baseActivity, ImageViewerFragment imageViewerFragment) {
        imageViewerFragment.setupFromCartAbandonment(rating, product);
        hideProgress();
    }

    private void deliverAddItemWithVariantResult(Rating rating, Product product, BaseActivity baseActivity, ImageViewerFragment imageViewerFragment) {
        imageViewerFragment.setupVideoNotification(rating, product);
        hideProgress();
    }

    /**
     * Both outcomes, a result or a dismissal, finish the activity, so the error always closes the
     * viewer.
     */
    private void showErrorDialog(String message, BaseActivity baseActivity, ImageViewerFragment imageViewerFragment) {
        baseActivity.showDialog(DialogFactory.createErrorDialog(message), new BaseDialogFragment.DialogListener() {
            @Override
            public void onResult(BaseDialogFragment baseDialogFragment, int resultCode, Bundle bundle) {
                baseActivity.finish();
            }

            @Override
            public void onDismissed(BaseDialogFragment baseDialogFragment) {
                baseActivity.finish();
            }
        });
    }

    /**
     * This matches showErrorDialog but uses a message dialog: closing it in either way finishes
     * the activity.
     */
    private void showMessageDialog(String message, BaseActivity baseActivity, ImageViewerFragment imageViewerFragment) {
        baseActivity.showDialog(DialogFactory.createMessageDialog(message), new BaseDialogFragment.DialogListener() {
            @Override
            public void onResult(BaseDialogFragment baseDialogFragment, int resultCode, Bundle bundle) {
                baseActivity.finish();
            }

            @Override
            public void onDismissed(BaseDialogFragment baseDialogFragment) {
                baseActivity.finish();
            }
        });
    }

    /**
     * A null video shows the community video error message in a dialog that closes the viewer.
     */
    private void onVideoLoaded(CommunityTvVideo communityTvVideo) {
        if (communityTvVideo == null) {
            showUgcFeed(getString(R.string.community_tv_video_error_message));
        } else {
            withMainContentTag((BaseActivity baseActivity, ImageViewerFragment imageViewerFragment) -> imageViewerFragment.setCommunityVideo(communityTvVideo), "FragmentTagMainContent");
        }
    }

    private void onAddToCartSuccess(Rating rating, Product product) {
        withMainContent((BaseActivity baseActivity, ImageViewerFragment imageViewerFragment) -> deliverAddToCartResult(rating, product, baseActivity, imageViewerFragment));
    }

    /**
     * The progress indicator is hidden first, then showTagFeed opens the error dialog, which
     * finishes the activity.
     */
    private void onAddToCartFailure(String message) {
        hideProgress();
        showTagFeed(message);
    }

    private void onOptionApplied(Product product, ApplyOptionService.Status status) {
        withMainContent((BaseActivity baseActivity, ImageViewerFragment imageViewerFragment) -> imageViewerFragment.updateProduct(product));
    }

    private void onOptionFailure(String message, int code) {
        showErrorPopup(message);
    }

    private void onAddItemWithVariantSuccess(Rating rating, Product product) {
        withMainContent((BaseActivity baseActivity, ImageViewerFragment imageViewerFragment) -> deliverAddItemWithVariantResult(rating, product, baseActivity, imageViewerFragment));
    }

    private void onAddItemWithVariantFailure(String message) {
        hideProgress();
        showTagFeed(message);
    }

    /**
     * On success the result goes to the fragment through onMediaSourcesLoaded. On failure,
     * requestType decides in handleFailure whether a popup also appears.
     */
    public void loadMoreMedia(String id, int requestType, int offset) {
        this.serviceClient2.getService(MediaSourcesService.class).request(id, requestType, offset, loadMediaSourcesSuccessSpec -> onPhotoVideoUpdated(loadMediaSourcesSuccessSpec), message -> onFailureWithCode(requestType, message));
    }

    public void requestShareSpec(String id, int index) {
        // The cart session is reset before the share spec request is sent.
        resetCartSession();
        this.serviceClient2.getService(ProductVideoService.class).request(id, index, productShareSpec -> onResponse(productShareSpec), this::showErrorPopup);
    }

    public void upvoteRating(String id) {
        // The null callbacks mean neither success nor failure is handled for this vote.
        this.serviceClient2.getService(RatingUpvoteService.class).upvoteRating(id, null, null);
    }

    public void removeRatingUpvote(String id) {
        this.serviceClient2.getService(RemoveRatingUpvote.class).removeUpvote(id, null, null);
    }

    public void removeCommunityVideoUpvote(String id) {
        this.serviceClient2.getService(RemoveVideoUpvote.class).removeUpvote(id, null, null);
    }

    public void removeRatingDownvote(String id) {
        this.serviceClient2.getService(RemoveRatingDownvote.class).removeDownvote(id, null, null);
    }

    public void downvoteRating(String id) {
        this.serviceClient2.getService(RatingDownvoteRequest.class).downvoteRating(id, null, null);
    }

    public void showTagFeed(final String message) {
        withMainContentTag((BaseActivity baseActivity, ImageViewerFragment imageViewerFragment) -> showErrorDialog(message, baseActivity, imageViewerFragment), "FragmentTagMainContent");
    }

    public void showUgcFeed(final String message) {
        withMainContentTag((BaseActivity baseActivity, ImageViewerFragment imageViewerFragment) -> showMessageDialog(message, baseActivity, imageViewerFragment), "FragmentTagMainContent");
    }

    public void upvoteCommunityVideo(String id) {
        this.serviceClient2.getService(VideoUpvote.class).upvote(id, null, null);
    }

    public void loadCommunityVideo(String id) {
        this.serviceClient2.getService(CommunityTvVideoService.class).requestService(id, communityTvVideo -> onVideoLoaded(communityTvVideo), this::showUgcFeed);
    }

    /**
     * This shares ProductRatingService with loadVideoNotificationItem but passes no variant id,
     * and its results set up the fragment for cart abandonment.
     */
    public void loadCartAbandonmentItem(String id) {
        resetCartSession();
        this.serviceClient2.getService(ProductRatingService.class).fetchRatingInfo(id, null, (rating, product) -> onAddToCartSuccess(rating, product), message -> onAddToCartFailure(message));
    }

    public void loadProduct(String id) {
        this.serviceClient2.getService(ApplyOptionService.class).requestService(id, null, (product, status) -> onOptionApplied(product, status), (message, code) -> onOptionFailure(message, code));
    }

    public void loadVideoNotificationItem(String id, String variantId) {
        resetCartSession();
        this.serviceClient2.getService(ProductRatingService.class).fetchRatingInfo(id, variantId, (rating, product) -> onAddItemWithVariantSuccess(rating, product), message -> onAddItemWithVariantFailure(message));
    }

    /**
     * This reports whether a MediaSourcesService request is still pending.
     */
    public boolean isLoadingMedia() {
        return this.serviceClient2.getService(MediaSourcesService.class).isRequestPending();
    }

    private void onPhotoVideoUpdated(final LoadMediaSourcesSuccessSpec loadMediaSourcesSuccessSpec) {
        // The main fragment must implement LoadMediaSourcesListener, otherwise this cast throws
        // ClassCastException.
        withMainContent((baseActivity, baseMainFragment) -> ((LoadMediaSourcesListener) baseMainFragment).onMediaSourcesLoaded(loadMediaSourcesSuccessSpec));
    }

    private void onFailureWithCode(final int requestType, final String message) {
        withMainContent((BaseActivity baseActivity, ImageViewerFragment imageViewerFragment) -> handleFailure(requestType, message, baseActivity, imageViewerFragment));
    }

    /**
     * hideProgress runs right after the fragment work is queued, not inside the lambda.
     */
    private void onResponse(ProductShareSpec productShareSpec) {
        withMainContent((BaseActivity baseActivity, ImageViewerFragment imageViewerFragment) -> imageViewerFragment.showShareSheet(productShareSpec));
        hideProgress();
    }

    private void handleFailure(int requestType, String message, BaseActivity baseActivity, ImageViewerFragment imageViewerFragment) {
        // Request type 0 shows no popup. For example, a failed type 0 load only calls
        // onMediaLoadFailed, while any other type shows the message first. The fragment is
        // notified in every case.
        if (requestType != 0) {
            showErrorPopup(message);
        }
        imageViewerFragment.onMediaLoadFailed();
    }
}
