package com.dorrenia.wish.activity.imageviewer;

import android.content.Intent;

import com.dorrenia.wish.auth.BaseActivity2;
import com.dorrenia.wish.auth.BaseMainFragment;
import com.dorrenia.wish.auth.MainPresenter;
import com.dorrenia.wish.model.MediaSource;
import com.dorrenia.wish.model.Rating;

import java.util.ArrayList;

/**
 * Full-screen viewer of product photos, videos and review media. The intent says which media to
 * show and how {@link ImageViewerFragment} pages through them.
 */
public class ImageViewerActivity extends BaseActivity2 {

    @Override
    protected BaseMainFragment createMainFragment() {
        return new ImageViewerFragment();
    }

    @Override
    protected MainPresenter createPresenter() {
        return new ImageViewerPresenter();
    }

    public WrappedMediaSources getWrappedMediaSources() {
        return getIntent().getParcelableExtra("ArgExtraWrappedMediaSources");
    }

    public ArrayList<MediaSource> getMediaSourcesList() {
        return getIntent().getParcelableArrayListExtra("ExtraMediaSources");
    }

    public boolean hasGalleryItems() {
        ArrayList<MediaSource> sources = getMediaSourcesList();
        return sources != null && sources.size() > 1;
    }

    public String getMediaId() {
        return getIntent().getStringExtra("ExtraMediaId");
    }

    public String getProductId() {
        return getIntent().getStringExtra("ExtraProductId");
    }

    public String getVideoId() {
        return getIntent().getStringExtra("ExtraVideoId");
    }

    public String getReferrerId() {
        return getIntent().getStringExtra("ExtraReferrerId");
    }

    public Rating getUgcItem() {
        return getIntent().getParcelableExtra("ExtraUgcRating");
    }

    public int getStartIndex() {
        return getIntent().getIntExtra("ExtraStartIndex", 0);
    }

    public int getMediaLoadingType() {
        return getIntent().getIntExtra("ArgExtraMediaLoadingType", 0);
    }

    public int getMediaNextOffset() {
        return getIntent().getIntExtra("ArgExtraMediaSourcesNextOffset", 0);
    }

    public boolean isNoMoreMedia() {
        return getIntent().getBooleanExtra("ArgExtraNoMoreMediaSources", false);
    }

    public boolean isSingleMedia() {
        return getIntent().getBooleanExtra("ExtraShowSingleImage", false);
    }

    public boolean isStandalone() {
        return getIntent().getBooleanExtra("ExtraIsStandalone", false);
    }

    public boolean isCarousel() {
        return getIntent().getBooleanExtra("ExtraIsUgcCarousel", false);
    }

    public boolean isUgcFeed() {
        return getIntent().getBooleanExtra("ExtraIsUgcFeed", false);
    }

    public boolean isVideo() {
        return getIntent().getBooleanExtra("ExtraIsReviewVideo", false);
    }

    public boolean isCommunityVideo() {
        return getIntent().getBooleanExtra("ExtraIsCommunityVideo", false);
    }

    public boolean isVideoNotification() {
        return getIntent().getBooleanExtra("ExtraIsVideoNotification", false);
    }

    public boolean isCartAbandonment() {
        return getIntent().getBooleanExtra("ExtraIsCartAbandonment", false);
    }

    public boolean isAutoPlay() {
        return getIntent().getBooleanExtra("ExtraAutoPlay", false);
    }

    public boolean isSlideshow() {
        return getIntent().getBooleanExtra("ExtraIsSlideshow", false);
    }

    /** Whether the viewer shows the like/vote controls (the opener allows upvotes). */
    public boolean hasLikes() {
        return getIntent().getBooleanExtra("ExtraAllowUpvote", false);
    }

    public boolean isHelpfulVoteEnabled() {
        return getIntent().getBooleanExtra("ExtraShowHelpfulButtons", false);
    }

    public void finishActivity() {
        finish();
    }

    /** Opens the system share sheet with the given title and text. */
    public void showShareSheet(String title, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        startActivity(Intent.createChooser(intent, title));
    }
}
