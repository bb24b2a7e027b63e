package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.imageviewer.ImageViewerActivity;
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.ImageViewerView;
import com.dorrenia.wish.activity.imageviewer.photovideoviewer.PhotoVideoViewerActivity;
import com.dorrenia.wish.activity.mediaviewer.MediaStoryViewerActivity;
import com.dorrenia.wish.activity.mediaviewer.showroom.ShowroomViewModel;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.ugc.feed.UgcFeedPageView;
import com.dorrenia.wish.ugc.feed.UgcTileView;
import com.dorrenia.wish.ui.recyclerview.adapter.HeaderFooterAdapter;
import com.dorrenia.wish.ui.image.NetworkImageView;
import com.dorrenia.wish.ui.textswitcher.VerticalListFlipper;
import com.dorrenia.wish.video.VideoPlayerView;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Field;

import shop.MediaEndpoints;
import shop.WishlistEndpoints;

/** The video showroom, the photos and videos of a product's reviews, a community video's upvote. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaJobsTest extends ShopServerJob {

    /** Before the app starts: the client configuration turns the showroom on. */
    @org.junit.BeforeClass
    public static void showroomOn() {
        WishlistEndpoints.turnOn(server, "is_showroom_enabled");
        WishlistEndpoints.turnOn(server, "is_ugc_feed_grid");
    }

    /**
     * The feed's review tab (named by the feed's tabs when the client configuration lays it out as
     * a grid) shows the reviews' photo and video with their authors and texts, the video's tile its
     * picture; the photo's tile opens the photo in the image viewer.
     */
    @Test
    public void theFeedsReviewTabShowsTheReviewsMedia() throws Exception {
        AppDriver app = RewardsJobSupport.signedIn();
        // the review tab shows as its icon, after the feed's other tabs
        RewardsJobSupport.waitFor(app, "the review tab", () -> tabs(app) != null && tabs(app).getChildCount() == 3);
        tabs(app).getChildAt(2).performClick();
        RewardsJobSupport.waitFor(app, "the reviews' tiles", () -> shownTiles(app) == 2
                && app.showsText("Bright and sturdy, just what my desk needed.") && app.showsText("Tom"));
        assertTrue(server.callCount("mobile/get-ugc-feed") >= 1);
        // no header shows, so the list holds the reviews and one footer slot
        View reviewsPage = AppDriver.find(StoreJobsTest.root(app), view -> view instanceof UgcFeedPageView);
        HeaderFooterAdapter<?, ?> reviews = (HeaderFooterAdapter<?, ?>)
                ((RecyclerView) AppDriver.find(reviewsPage, view -> view instanceof RecyclerView)).getAdapter();
        assertEquals(reviews.getDataCount() + 1, reviews.getItemCount());
        // the video's tile shows the video's picture
        View videoTile = AppDriver.find(StoreJobsTest.root(app), view -> view instanceof UgcTileView && view.isShown()
                && AppDriver.findText(view, "Tom") != null);
        NetworkImageView picture = (NetworkImageView) AppDriver.find(videoTile, view -> view instanceof NetworkImageView);
        RewardsJobSupport.waitFor(app, "the video's picture", () -> picture.getDrawable() instanceof BitmapDrawable);
        assertTrue(picture.getImageUrl(), picture.getImageUrl().endsWith("/images/p-lamp.png?video=r-lamp-2"));
        app.screenshot(new File("target/feed-review-tab.png"));

        View tile = AppDriver.find(StoreJobsTest.root(app), view -> view instanceof UgcTileView && view.isShown()
                && AppDriver.findText(view, "Mara") != null);
        tile.performClick();
        RewardsJobSupport.waitFor(app, "the photo full screen", () -> app.shown() instanceof ImageViewerActivity);
        assertEquals("p-lamp", app.shown().getIntent().getStringExtra("ExtraProductId"));
        app.screenshot(new File("target/feed-review-photo.png"));

        // back on the feed, its first tab again
        app.shown().finish();
        RewardsJobSupport.waitFor(app, "the feed", () -> app.returnIfFinished() | app.shown() instanceof com.dorrenia.wish.activity.browse.BrowseActivity);
        tabs(app).getChildAt(0).performClick();
        app.settle();
    }

    private static android.view.ViewGroup tabs(AppDriver app) {
        View strip = AppDriver.find(StoreJobsTest.root(app), view -> view instanceof com.dorrenia.wish.ui.viewpager.PagerSlidingTabStrip);
        return strip == null ? null : (android.view.ViewGroup) ((android.view.ViewGroup) strip).getChildAt(0);
    }

    private static int shownTiles(AppDriver app) {
        int[] count = {0};
        AppDriver.find(StoreJobsTest.root(app), view -> {
            if (view instanceof UgcTileView && view.isShown()) {
                count[0]++;
            }
            return false;
        });
        return count[0];
    }

    /**
     * The feed's showroom button (shown when the client configuration turns the showroom on) opens
     * the showroom: each product's page with its name and its reviews; a swipe shows the next one
     * (the page swiped away pauses its video), a page that the pager binds again for another
     * product shows that product's reviews only (and observes the view model once), its name opens
     * the product page.
     */
    @Test
    public void theFeedsShowroomButtonOpensTheShowroom() throws Exception {
        AppDriver app = atTheShowroomButton();
        int feedCalls = server.callCount("showroom/get-feed");
        app.shown().findViewById(R.id.action_id_showroom).performClick();
        RewardsJobSupport.waitFor(app, "the showroom", () -> app.shown() instanceof MediaStoryViewerActivity
                && app.showsText("Desk Lamp"));
        assertTrue(app.showsText("Mara Bright and sturdy, just what my desk needed."));
        assertEquals(feedCalls + 1, server.callCount("showroom/get-feed"));
        app.screenshot(new File("target/showroom.png"));

        ViewPager2 pager = (ViewPager2) AppDriver.find(StoreJobsTest.root(app), view -> view instanceof ViewPager2);
        PlayerView lampVideo = (PlayerView) AppDriver.find(StoreJobsTest.root(app), view -> view instanceof PlayerView && view.isShown());
        pager.setCurrentItem(1, false);
        RewardsJobSupport.waitFor(app, "the next product", () -> app.showsText("Wool Socks"));
        assertTrue(app.showsText("Ines Warm and comfortable."));
        // the video of the page swiped away pauses, the shown one plays
        assertFalse(lampVideo.getPlayer().getPlayWhenReady());
        PlayerView socksVideo = (PlayerView) AppDriver.find(StoreJobsTest.root(app), view -> view instanceof PlayerView && view.isShown());
        assertTrue(socksVideo.getPlayer().getPlayWhenReady());

        // the user leaves the app and comes back, swipes to the last product and back to the first
        app.leaveApp();
        app.returnToApp();
        RewardsJobSupport.waitFor(app, "the socks again", () -> app.showsText("Wool Socks"));
        String[] names = {"Enamel Mug", "Two-Person Tent", "Field Watch", "Desk Lamp"};
        for (int item = 0; item < names.length; item++) {
            pager.setCurrentItem((item + 2) % 5, false);
            String name = names[item];
            RewardsJobSupport.waitFor(app, name, () -> app.showsText(name));
        }
        View reviews = AppDriver.find(StoreJobsTest.root(app), view -> view instanceof VerticalListFlipper && view.isShown());
        assertEquals(2, ((VerticalListFlipper) reviews).getChildCount());
        ShowroomViewModel showroom = ViewModelProviders.of((FragmentActivity) app.shown()).get(ShowroomViewModel.class);
        assertEquals(1, observers(showroom.getProductResult()));
        assertEquals(1, observers(showroom.getAddToCartResult()));

        pager.setCurrentItem(1, false);
        RewardsJobSupport.waitFor(app, "the socks", () -> app.showsText("Wool Socks"));
        AppDriver.click(StoreJobsTest.root(app), "Wool Socks");
        RewardsJobSupport.waitFor(app, "the socks' page", () -> app.shown() instanceof ProductDetailsActivity
                && app.showsText("Wool Socks"));
    }

    /**
     * Signs in; the feed's bar takes its buttons when a tab is chosen: the user picks the second
     * tab once the client configuration came, and the showroom button shows.
     */
    private static AppDriver atTheShowroomButton() throws Exception {
        AppDriver app = RewardsJobSupport.signedIn();
        RewardsJobSupport.waitFor(app, "the client configuration",
                () -> com.dorrenia.wish.data.config.AppConfig2.getInstance().isShowroomEnabled());
        AppDriver.click(StoreJobsTest.root(app), "New");
        RewardsJobSupport.waitFor(app, "the showroom button", () -> app.shown().findViewById(R.id.action_id_showroom) != null
                && app.shown().findViewById(R.id.action_id_showroom).isShown());
        return app;
    }

    /** How many observers the live data holds. */
    private static int observers(LiveData<?> data) throws Exception {
        Field field = LiveData.class.getDeclaredField("mObservers");
        field.setAccessible(true);
        return ((SafeIterableMap<?, ?>) field.get(data)).size();
    }

    /**
     * The showroom's feed failing to load (a server error): the viewer's spinner goes and the
     * error shows.
     */
    @Test
    public void aShowroomThatFailsToLoadShowsItsError() throws Exception {
        AppDriver app = atTheShowroomButton();
        server.failNext("showroom/get-feed", 500, 1);
        app.shown().findViewById(R.id.action_id_showroom).performClick();
        RewardsJobSupport.waitFor(app, "the showroom's error", () -> app.shown() instanceof MediaStoryViewerActivity
                && AppDriver.dialogShows(app.shown().getString(R.string.general_error)));
        assertFalse(app.shown().findViewById(R.id.base_activity_loading).isShown());
    }

    /**
     * The product page's customer media row shows its reviews' photo and video; "View all" opens
     * the photo and video viewer's grid, whose tile opens the picture full screen.
     */
    @Test
    public void theProductPagesReviewMediaOpenThePhotoAndVideoViewer() throws Exception {
        AppDriver app = RewardsJobSupport.signedIn();
        StoreJobsTest.openProduct(app, "p-lamp");
        RewardsJobSupport.waitFor(app, "the customer media", () -> app.showsText("Customer media")
                && shownGridItems(StoreJobsTest.root(app)) == 2);
        app.screenshot(new File("target/product-customer-media.png"));

        AppDriver.click(StoreJobsTest.root(app), "View all");
        RewardsJobSupport.waitFor(app, "the photo and video viewer", () -> app.shown() instanceof PhotoVideoViewerActivity
                && shownGridItems(allTab(app)) == 2);
        app.screenshot(new File("target/photo-video-viewer.png"));

        View tile = AppDriver.find(allTab(app), view -> view instanceof ImageViewerView && view.isShown());
        AppDriver.find(tile, view -> view.hasOnClickListeners() && view.isShown()).performClick();
        RewardsJobSupport.waitFor(app, "the picture full screen", () -> app.shown() instanceof ImageViewerActivity);
    }

    /**
     * A community video (no screen of the app opens one: the viewer starts with the extras it
     * reads) is upvoted and the upvote taken back; the stand-in keeps both.
     */
    @Test
    public void aCommunityVideoIsUpvotedAndTheUpvoteTakenBack() throws Exception {
        AppDriver app = RewardsJobSupport.signedIn();
        Intent video = new Intent(app.shown(), ImageViewerActivity.class)
                .putExtra("ExtraIsCommunityVideo", true)
                .putExtra("ExtraVideoId", "cv-tent")
                .putExtra("ExtraAllowUpvote", true);
        app.start(video);
        RewardsJobSupport.waitFor(app, "the community video", () -> app.showsText("Mara K.") || app.showsText("Mara"));
        app.screenshot(new File("target/community-video.png"));
        assertEquals(2, MediaEndpoints.videoUpvoters("cv-tent").size());
        // the user leaves the app and comes back: the video's page plays again
        VideoPlayerView page = (VideoPlayerView) AppDriver.find(StoreJobsTest.root(app), view -> view instanceof VideoPlayerView);
        assertTrue(page.getPlayer() != null);
        app.leaveApp();
        app.returnToApp();
        assertTrue(page.getPlayer() != null && page.getPlayer().getPlayWhenReady());

        app.shown().findViewById(R.id.fragment_product_photos_uploader_thanks_icon).performClick();
        RewardsJobSupport.waitFor(app, "the upvote", () -> MediaEndpoints.videoUpvoters("cv-tent").contains("u-demo"));
        assertEquals(3, MediaEndpoints.videoUpvoters("cv-tent").size());

        app.shown().findViewById(R.id.fragment_product_photos_uploader_thanks_icon).performClick();
        RewardsJobSupport.waitFor(app, "the upvote taken back", () -> !MediaEndpoints.videoUpvoters("cv-tent").contains("u-demo"));
        assertEquals(1, server.callCount("community-tv/remove-upvote"));
    }

    /** The photo and video viewer's first page, which shows all of them. */
    static View allTab(AppDriver app) {
        View all = AppDriver.find(StoreJobsTest.root(app), view -> Integer.valueOf(0).equals(view.getTag())
                && view.getParent() instanceof androidx.viewpager.widget.ViewPager);
        return all == null ? new View(app.shown()) : all;
    }

    /** How many review media tiles the view shows. */
    static int shownGridItems(View root) {
        int[] count = {0};
        AppDriver.find(root, view -> {
            if (view instanceof ImageViewerView && view.isShown()) {
                count[0]++;
            }
            return false;
        });
        return count[0];
    }
}
