/*
 * Robolectric tests that sign in as the demo user, open a product from the feed through
 * openProduct, and check the product page's pictures, description, buy flow, ratings, report,
 * share and related items against what the shop server records. Each test reads the server's call
 * counts or cart quantities before it acts and then waits for them to change, so it checks only
 * the calls its own taps caused. NAME_ASCENDING fixes the order the methods run in. openProduct
 * and root are package-visible, so other job tests can open a product the same way.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.imageviewer.ImageViewerActivity;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.activity.ratings.RatingsActivity;
import com.dorrenia.wish.data.datacenter.StatusDataCenter;
import com.dorrenia.wish.feed.tile.LastFetchedUrlSource;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * A feed tile opens the product page (name, price, pictures, ratings
 * summary, description, sizing), its picture opens the image viewer; the buy bar adds a product to
 * the cart, through the size or colour sheet where it has variations.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest extends ShopServerJob {
    /**
     * The demo account's email, used to sign in and as the key the server's store uses to look up
     * that user's cart quantities.
     */
    private static final String EMAIL = "demo@shop.example";

    /**
     * The lamp's page shows its name, price and rating count; its pictures come from the shop; its
     * description stays hidden until its tab is tapped; and its first picture opens the image
     * viewer.
     */
    @Test
    public void aFeedTileOpensTheProductPage() throws Exception {
        AppDriver app = openProduct("p-lamp");
        app.waitFor("the lamp's page", () -> app.showsText("Desk Lamp") && app.showsText("$19"));
        app.screenshot(new File("target/product-page.png"));
        assertTrue("its ratings summary", app.showsText("(2)"));
        // The adapter counts every picture, including those not yet laid out, so the expected 3 is
        // the main picture plus two more.
        ViewPager pictures = app.shown().findViewById(R.id.product_media_pager);
        assertEquals("its picture and two more", 3, pictures.getAdapter().getCount());
        // The pager's first laid-out child; the wait below holds until its ImageView has a
        // drawable, which means the picture was loaded.
        View firstPicture = pictures.getChildAt(0);
        app.waitFor("the picture from the shop", () -> firstPicture instanceof ImageView
                && ((ImageView) firstPicture).getDrawable() != null);
        assertFalse(app.showsText("An adjustable desk lamp with a weighted base and a warm, dimmable light."));
        AppDriver.click(root(app), "Description");
        app.waitFor("the description", () -> app.showsText("An adjustable desk lamp with a weighted base and a warm, dimmable light."));
        assertFalse("no sizes, no sizing", app.showsText("How it fits"));

        // The viewer opens on the first of the three pictures, hence "1 of 3", which matches the
        // pager's count above.
        firstPicture.performClick();
        app.waitFor("the image viewer", () -> app.shown() instanceof ImageViewerActivity && app.showsText("1 of 3"));
        app.screenshot(new File("target/product-image-viewer.png"));
    }

    @Test
    public void sizesAreAskedForAndASoldOutSizeIsRefused() throws Exception {
        AppDriver app = openProduct("p-socks");
        app.waitFor("the socks' page", () -> app.showsText("Wool Socks") && app.showsText("$4"));
        assertTrue("sizing suggestions", app.showsText("How it fits"));
        assertTrue(app.showsText("67% of buyers say: True to size"));
        // Taken before Buy, so that the refused XL can be shown to add nothing (still equal) and M
        // to add exactly one (adds + 1).
        int adds = server.callCount("cart/add");
        AppDriver.click(root(app), "Buy");
        app.waitFor("the size sheet", () -> AppDriver.dialogShows("Select size"));
        // Lets the sheet finish laying out, because screenshotDialog draws at the view's current
        // size and does not measure it.
        app.settle();
        screenshotDialog(new File("target/product-size-sheet.png"));

        // XL is sold out: picking it does nothing
        AppDriver.click(dialogRoot(), "XL");
        app.settle();
        assertTrue(AppDriver.dialogShows("Select size"));
        assertEquals(adds, server.callCount("cart/add"));

        AppDriver.click(dialogRoot(), "M");
        app.waitFor("the add to cart", () -> server.store.quantityInCart(EMAIL, "v-socks-m") == 1);
        assertEquals(adds + 1, server.callCount("cart/add"));
        assertEquals(0, server.store.quantityInCart(EMAIL, "v-socks-xl"));
    }

    /**
     * A lamp with colours goes through the colour sheet, while a mug with one variation is added
     * straight from Buy and confirmed.
     */
    @Test
    public void aColourIsAskedForAndAProductWithNoneIsAddedAtOnce() throws Exception {
        AppDriver app = openProduct("p-lamp");
        app.waitFor("the lamp's page", () -> app.showsText("$19"));
        // The black lamp's quantity before the tap, so the wait checks for one more rather than
        // for an exact total.
        int before = server.store.quantityInCart(EMAIL, "v-lamp-black");
        AppDriver.click(root(app), "Buy");
        app.waitFor("the colour sheet", () -> AppDriver.dialogShows("Select color"));
        app.settle();
        AppDriver.click(dialogRoot(), "Black");
        app.waitFor("the black lamp in the cart", () -> server.store.quantityInCart(EMAIL, "v-lamp-black") == before + 1);

        AppDriver mug = openProduct("p-mug");
        mug.waitFor("the mug's page", () -> mug.showsText("Enamel Mug") && mug.showsText("Buy"));
        int adds = server.callCount("cart/add");
        AppDriver.click(root(mug), "Buy");
        mug.waitFor("the mug in the cart", () -> server.store.quantityInCart(EMAIL, "v-mug") == 1);
        assertEquals(adds + 1, server.callCount("cart/add"));
        assertFalse("no sheet for a product with one variation", AppDriver.dialogShows("Select size"));
        // the added item is confirmed; closing the confirmation has the cart's count fetched again
        mug.waitFor("the added item", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.find(dialogRoot(), view -> view.getId() == R.id.item_added_message && view.isShown()) != null);
        // Recorded before the cancel, so the wait sees a user/status call made after the
        // confirmation closed; the count is at least 2 because this test put a black lamp and a
        // mug in the cart.
        int statusCalls = server.callCount("user/status");
        ShadowDialog.getLatestDialog().cancel();
        mug.waitFor("the cart's count", () -> server.callCount("user/status") > statusCalls
                && StatusDataCenter.getInstance().getCartCount() >= 2);
    }

    /**
     * The ratings summary opens the ratings; one is voted helpful, another not
     * helpful, and a second tap takes the helpful vote back.
     */
    @Test
    public void ratingsAreVotedHelpfulOrNot() throws Exception {
        // In ProductEndpoints.votes, the second argument selects the vote kind: 1 for the Helpful
        // votes and -1 for the Not helpful votes, as the taps below show.
        AppDriver app = openProduct("p-lamp");
        app.waitFor("the ratings summary", () -> app.showsText("(2)"));
        AppDriver.click(root(app), "(2)");
        app.waitFor("the ratings", () -> app.shown() instanceof RatingsActivity
                && app.showsText("Bright and sturdy, just what my desk needed.")
                && app.showsText("Good light, the switch is a little stiff."));
        app.screenshot(new File("target/product-ratings.png"));
        View first = ratingRow(app, "Bright and sturdy, just what my desk needed.");
        View second = ratingRow(app, "Good light, the switch is a little stiff.");
        AppDriver.click(first, "Helpful");
        AppDriver.click(second, "Not helpful");
        app.waitFor("the votes", () -> shop.ProductEndpoints.votes("r-lamp-1", 1) == 1
                && shop.ProductEndpoints.votes("r-lamp-2", -1) == 1);
        // A second tap on Helpful calls rating/remove-upvote and brings that count back to 0,
        // while the other rating's Not helpful vote stays at 1.
        AppDriver.click(first, "Helpful");
        app.waitFor("the helpful vote taken back", () -> server.callCount("rating/remove-upvote") == 1
                && shop.ProductEndpoints.votes("r-lamp-1", 1) == 0);
        assertEquals(1, shop.ProductEndpoints.votes("r-lamp-2", -1));
        // a rating's text opens the product's ratings from that rating, all of them listed
        AppDriver.click(first, "Bright and sturdy, just what my desk needed.");
        // The ratings screen opened from a rating's text carries that rating's id in the
        // ExtraRatingId extra, and it still lists the other rating.
        app.waitFor("the ratings from the rating", () -> "r-lamp-1".equals(app.shown().getIntent().getStringExtra("ExtraRatingId"))
                && app.showsText("Good light, the switch is a little stiff."));
    }

    /**
     * The page's menu reports the mug (its report button is off until a reason
     * is picked); the page's share button hands the mug's link to the share sheet.
     */
    @Test
    public void reportAndShareAProduct() throws Exception {
        AppDriver app = openProduct("p-mug");
        app.waitFor("the mug's page", () -> app.showsText("Enamel Mug") && app.showsText("Buy"));
        // Opens the page's menu and picks the item with that title, through the helper in
        // WishlistCartJobTest.
        WishlistCartJobTest.menuItem(app, "Report product");
        app.waitFor("the report form", () -> AppDriver.dialogShows("Why are you reporting this product?")
                && AppDriver.dialogShows("Counterfeit"));
        WishlistCartJobTest.drawDialog(new File("target/product-report.png"));
        assertFalse("no reason picked, no report", AppDriver.findText(dialogRoot(), "Report").isEnabled());
        AppDriver.findText(dialogRoot(), "Counterfeit").performClick();
        AppDriver.click(dialogRoot(), "Report");
        // equals on a one-item list means exactly one report was stored, with the reason
        // Counterfeit.
        app.waitFor("the report kept", () -> shop.ProductEndpoints.reportsOf("p-mug").equals(java.util.Collections.singletonList("Counterfeit")));
        app.waitFor("the thanks", () -> AppDriver.dialogShows("Thanks, we will look at this product."));
        // The thanks dialog is closed before the share button is tapped on the page below it.
        ShadowDialog.getLatestDialog().dismiss();

        ((View) app.shown().findViewById(R.id.share_active).getParent()).performClick();
        // outsideIntents holds the intents the app sent out of itself; the first one carries the
        // actual share intent in its EXTRA_INTENT extra.
        app.waitFor("the share sheet", () -> !app.outsideIntents.isEmpty());
        android.content.Intent shared = app.outsideIntents.get(0).getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("https://" + server.host() + "/product/p-mug", shared.getStringExtra(android.content.Intent.EXTRA_TEXT));
        assertEquals("Enamel Mug", shared.getStringExtra(android.content.Intent.EXTRA_SUBJECT));
    }

    /**
     * The socks' page shows a row of the items that ship express (another
     * merchant's); its "View all" opens them all in their own feed.
     */
    @Test
    public void relatedItemsOpenTheirOwnFeed() throws Exception {
        // The express row appears once a visible ExpressShippingTileView is found under the page.
        AppDriver app = openProduct("p-socks");
        app.waitFor("the express row", () -> app.showsText("View all") && AppDriver.find(root(app), view -> view.isShown()
                && view instanceof com.dorrenia.wish.activity.productdetails.expressshipping.ExpressShippingTileView) != null);
        AppDriver.click(root(app), "View all");
        app.waitFor("the express items' feed", () -> app.shown() instanceof com.dorrenia.wish.activity.productdetails.ProductDetailsRelatedItemsActivity
                && app.showsProductImage("p-lamp") && app.showsProductImage("p-plant"));
        assertFalse("the socks' own merchant ships no express", app.showsProductImage("p-tent"));
        // Exactly one pickup-feed request serves the whole related-items feed.
        assertEquals(1, server.callCount("blue/get-pickup-feed"));
        app.screenshot(new File("target/product-related-items.png"));
    }

    /**
     * Climbs from the view that shows the text to the RatingView that encloses it, so that later
     * clicks act on that one rating's own buttons.
     */
    private static View ratingRow(AppDriver app, String text) {
        View view = AppDriver.findText(root(app), text);
        while (!(view instanceof com.dorrenia.wish.activity.productdetails.RatingView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Finds the feed tile whose image URL ends in /ID.png and climbs to its nearest ancestor that
     * has a click listener. If no ancestor has one, it stops at the top view. It then taps that
     * view and returns once the product page is shown and a new product/get call has been made
     * since the tap.
     */
    static AppDriver openProduct(String productId) {
        AppDriver app = RewardsJobSupport.signedIn(EMAIL, "demo-pass");
        app.waitFor("the product's tile", () -> app.showsProductImage(productId));
        View tile = AppDriver.find(root(app), view -> view instanceof LastFetchedUrlSource && view.isShown()
                && String.valueOf(((LastFetchedUrlSource) view).getLastFetchedURL()).endsWith("/" + productId + ".png"));
        while (!tile.hasOnClickListeners() && tile.getParent() instanceof View) {
            tile = (View) tile.getParent();
        }
        int loads = server.callCount("product/get");
        tile.performClick();
        app.waitFor("the product page", () -> app.shown() instanceof ProductDetailsActivity
                && server.callCount("product/get") > loads);
        return app;
    }

    /**
     * The decor view of the activity shown now, under which AppDriver searches for text and views.
     */
    static View root(AppDriver app) {
        return app.shown().getWindow().getDecorView();
    }

    /**
     * The window root of the dialog Robolectric saw shown last; it expects a dialog to have been
     * shown already.
     */
    private static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /**
     * The bitmap has the dialog's current laid-out size. Math.max keeps each side at 1 or more,
     * because Bitmap.createBitmap refuses a zero width or height. The PNG is written after the
     * folder is created.
     */
    private static void screenshotDialog(File file) throws Exception {
        View root = dialogRoot();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
