package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.cart.cartfreegift.CartFreeGiftActivity;
import com.dorrenia.wish.activity.cart.cartfreegift.FreeGiftTileView;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.activity.signup.freegift.SignupFreeGiftActivity;
import com.dorrenia.wish.activity.signup.mysterybox.FreeGiftGridCellView;
import com.dorrenia.wish.activity.signup.mysterybox.MysteryBoxActivity;
import com.dorrenia.wish.activity.freegiftstoreua.FreeGiftProductTileView;
import com.dorrenia.wish.activity.freegiftstoreua.FreeGiftStoreUAActivity;
import com.dorrenia.wish.feed.tile.LastFetchedUrlSource;
import com.dorrenia.wish.model.MysteryBoxInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import shop.MediaEndpoints;

/** The free gifts (the brand's gift claimed into the cart). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeGiftJobsTest extends ShopServerJob {

    /**
     * Adding the wall clock offers its brand's free gift; the offer opens the gifts, a sold-out one
     * is refused, the other is claimed into the cart, which shows it free beside the clock.
     */
    @Test
    public void theCartsFreeGiftIsOfferedAndClaimed() throws Exception {
        AppDriver app = RewardsJobSupport.signedIn();
        app.start(StoreJobsTest.link("dorrenia://product/p-wall-clock"));
        RewardsJobSupport.waitFor(app, "the clock's page", () -> app.shown() instanceof ProductDetailsActivity
                && app.showsText("Wall Clock") && app.showsText("Buy"));
        AppDriver.click(StoreJobsTest.root(app), "Buy");
        RewardsJobSupport.waitFor(app, "the gift's offer", () -> AppDriver.dialogShows("Choose my gift"));
        assertTrue(AppDriver.dialogShows("Pick a free Lumen gift"));
        WishlistCartJobTest.drawDialog(new File("target/brand-free-gift-offer.png"));

        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Choose my gift");
        RewardsJobSupport.waitFor(app, "the gifts", () -> app.shown() instanceof CartFreeGiftActivity
                && app.showsText("$20.00") && app.showsText("$62.00"));
        assertTrue(app.showsText("A free gift from Lumen"));
        assertEquals(1, server.callCount("mobile/get-brand-free-gifts"));
        app.screenshot(new File("target/cart-free-gifts.png"));

        // the egg timer is sold out: its claim is refused before any request
        claim(app, "$62.00");
        RewardsJobSupport.waitFor(app, "the refusal", () -> AppDriver.dialogShows("This item is out of stock"));
        ShadowDialog.getLatestDialog().dismiss();
        app.settle();

        claim(app, "$20.00");
        RewardsJobSupport.waitFor(app, "the gift claimed", () -> server.callCount("mobile/claim-brand-free-gift") == 1
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0.0, cartLine("p-oak-coaster").get("price").getAsDouble(), 0);
        assertTrue(cartLine("p-oak-coaster").get("brand_free_gift").getAsBoolean());
        ShadowDialog.getLatestDialog().cancel();
        RewardsJobSupport.waitFor(app, "the gifts closed", () -> app.shown().isFinishing());
        app.returnIfFinished();

        app.start(StoreJobsTest.link("dorrenia://cart"));
        RewardsJobSupport.waitFor(app, "the cart with the gift", () -> app.shown() instanceof CartActivity
                && app.showsText("Oak Coaster") && app.showsText("Wall Clock") && app.showsText("Free gift"));
        app.screenshot(new File("target/cart-with-free-gift.png"));
    }

    /**
     * The free gift that a login is asked to show (the FREE_GIFT_RETURNING_USER action, which
     * opens the sign-up free gift screen): the women's and men's gifts show, one is claimed into
     * the cart, a second claim is refused by the server, and the cart shows the gift.
     */
    @Test
    public void theFreeGiftAtLoginIsClaimedIntoTheCart() throws Exception {
        AppDriver app = RewardsJobSupport.signedIn();
        MediaEndpoints.offerSignupGift(server, "u-demo");
        app.launch();
        RewardsJobSupport.waitFor(app, "the free gifts", () -> app.shown() instanceof SignupFreeGiftActivity
                && app.showsText("Choose one free gift") && app.showsText("$14.00") && app.showsText("$7.00"));
        assertEquals(1, server.callCount("mobile/get-signup-gifts"));
        app.screenshot(new File("target/signup-free-gifts.png"));

        claimSignupGift(app, "$14.00");
        RewardsJobSupport.waitFor(app, "the gift in the cart", () -> app.shown().isFinishing());
        assertEquals(0.0, cartLine("p-hand-lotion").get("price").getAsDouble(), 0);
        assertTrue(cartLine("p-hand-lotion").get("free_gift").getAsBoolean());
        app.returnIfFinished();

        // the gift offered again: a second gift is refused
        MediaEndpoints.offerSignupGift(server, "u-demo");
        app.launch();
        RewardsJobSupport.waitFor(app, "the free gifts again", () -> app.shown() instanceof SignupFreeGiftActivity
                && app.showsText("$7.00"));
        claimSignupGift(app, "$7.00");
        RewardsJobSupport.waitFor(app, "the refusal", () -> AppDriver.dialogShows("You already claimed your free gift."));
        assertEquals(2, server.callCount("signup/cart/add-gift"));

        app.start(StoreJobsTest.link("dorrenia://cart"));
        RewardsJobSupport.waitFor(app, "the cart with the gift", () -> app.shown() instanceof CartActivity
                && CartJobTest.showSummary(app) && app.showsText("Hand Lotion"));
        assertFalse(app.showsText("Linen Towel"));
        app.screenshot(new File("target/cart-with-signup-gift.png"));
    }

    /**
     * The mystery box that a login is asked to show (the MYSTERY_BOX_RETURNING_USER action with its
     * pop-up): the pop-up opens the box, an item is claimed (the stand-in keeps it), the shipping
     * step flags an empty form, then takes the address; the billing step asks for the shipping
     * alone; back in the box a second item is refused.
     */
    @Test
    public void theMysteryBoxAtLoginIsClaimedThroughItsSteps() throws Exception {
        AppDriver app = RewardsJobSupport.signedIn();
        MediaEndpoints.offerMysteryBox(server, "u-demo");
        app.launch();
        RewardsJobSupport.waitFor(app, "the mystery box pop-up", () -> AppDriver.dialogShows("Open my box"));
        assertTrue(AppDriver.dialogShows("Welcome back!"));
        assertTrue(AppDriver.dialogShows("A mystery box is waiting for you"));
        WishlistCartJobTest.drawDialog(new File("target/mystery-box-popup.png"));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Open my box");
        RewardsJobSupport.waitFor(app, "the mystery box", () -> app.shown() instanceof MysteryBoxActivity
                && app.showsText("Your mystery box is here") && app.showsText("$6.00") && app.showsText("$8.00"));
        assertEquals(1, server.callCount("mystery-box/get"));
        app.screenshot(new File("target/mystery-box.png"));
        // the box travels to its screen in a Parcel (Robolectric does not marshal intent extras):
        // its leave dialog comes through
        MysteryBoxInfo info = ((MysteryBoxActivity) app.shown()).getMysteryBoxInfo();
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeParcelable(info, 0);
        parcel.setDataPosition(0);
        MysteryBoxInfo restored = parcel.readParcelable(MysteryBoxInfo.class.getClassLoader());
        parcel.recycle();
        assertTrue("the confirm-close dialog survives the intent", restored.shouldShowConfirmCloseModal());
        assertEquals("Leave your mystery box?", restored.getConfirmCloseSpec().getTitle());
        assertEquals("Where should we send your item?", restored.getShippingTitle());

        claimFromBox(app, "$6.00");
        RewardsJobSupport.waitFor(app, "the shipping step", () -> app.showsText("Where should we send your item?"));
        assertEquals(1, server.callCount("mystery-box/get-product"));
        assertEquals("p-glass-jar", MediaEndpoints.mysteryBoxClaim("u-demo"));

        // the empty form is flagged and nothing is sent
        AppDriver.click(StoreJobsTest.root(app), "Next");
        app.settle();
        assertTrue(app.showsText("Required field"));
        assertEquals(0, server.callCount("shipping-address/add-or-update"));
        ShippingAddressJobTest.fillAddress(app.shown().getWindow().getDecorView(), "Springfield");
        app.screenshot(new File("target/mystery-box-shipping.png"));
        AppDriver.click(StoreJobsTest.root(app), "Next");
        RewardsJobSupport.waitFor(app, "the billing step", () -> app.showsText("Pay only $2.00 shipping for your Glass Jar"));
        assertEquals("Springfield", server.store.shippingAddress("u-demo").get("city").getAsString());
        app.screenshot(new File("target/mystery-box-billing.png"));

        // the card that pays the shipping: tokenized with the card gateway's stand-in and saved
        ((com.dorrenia.wish.activity.cart.billing.creditcardform.CreditCardFormCreditCardField)
                app.shown().findViewById(R.id.payment_credit_card_number)).setText("4111111111111111");
        ((android.widget.EditText) app.shown().findViewById(R.id.payment_expiry_date)).setText("1230");
        ((android.widget.EditText) app.shown().findViewById(R.id.payment_security_code)).setText("123");
        AppDriver.click(StoreJobsTest.root(app), "Pay $2.00 shipping");
        RewardsJobSupport.waitFor(app, "the card saved", () -> server.store.savedCardEndings("demo@shop.example").contains("1111"));

        // back to the box: a second item is refused
        app.shown().onBackPressed();
        app.settle();
        app.shown().onBackPressed();
        RewardsJobSupport.waitFor(app, "the box again", () -> app.showsText("$8.00"));
        claimFromBox(app, "$8.00");
        RewardsJobSupport.waitFor(app, "the refusal", () -> AppDriver.dialogShows("You already claimed your mystery box."));
        assertEquals("p-glass-jar", MediaEndpoints.mysteryBoxClaim("u-demo"));
    }

    /**
     * The cart's free-gift-store line (the steel bottle) shows its "Change" header, which opens the
     * free-gift store: a sold-out gift is refused, another is claimed and takes the line's place in
     * the cart, free.
     */
    @Test
    public void theFreeGiftStoreChangesTheCartsGift() throws Exception {
        AppDriver app = RewardsJobSupport.signedIn();
        // the cart holds the free-gift-store line alone
        for (JsonElement item : server.store.cart("u-demo", server.host()).getAsJsonArray("items")) {
            server.store.updateCart("u-demo", item.getAsJsonObject().get("product_id").getAsString(),
                    item.getAsJsonObject().get("variation_id").getAsString(), 0, server.host());
        }
        server.store.addGift("u-demo", "p-steel-bottle", null, "free_gift_store_u_a_item", server.host());
        CartJobTest.openCart(app);
        RewardsJobSupport.waitFor(app, "the cart's gift line", () -> app.showsText("Steel Bottle") && app.showsText("Change"));
        app.screenshot(new File("target/cart-free-gift-store-line.png"));

        AppDriver.click(StoreJobsTest.root(app), "Change");
        RewardsJobSupport.waitFor(app, "the free-gift store", () -> app.shown() instanceof FreeGiftStoreUAActivity
                && app.showsText("Choose your free gift") && app.showsText("$26.00") && app.showsText("$18.00"));
        assertEquals(1, server.callCount("get-free-gift-store-ua"));
        app.screenshot(new File("target/free-gift-store.png"));

        // the tote is sold out: refused before any request
        claimFromStore(app, "$18.00");
        RewardsJobSupport.waitFor(app, "the refusal", () -> AppDriver.dialogShows("This item is out of stock"));
        ShadowDialog.getLatestDialog().dismiss();
        app.settle();
        int adds = server.callCount("cart/add");

        claimFromStore(app, "$26.00");
        RewardsJobSupport.waitFor(app, "the gift claimed", () -> server.callCount("cart/add") == adds + 1);
        app.settle();
        app.screenshot(new File("target/free-gift-store-claimed.png"));
        assertEquals(0.0, cartLine("p-yoga-mat").get("price").getAsDouble(), 0);
        assertTrue(cartLine("p-yoga-mat").get("free_gift_store_u_a_item").getAsBoolean());
        for (JsonElement item : server.store.cart("u-demo", server.host()).getAsJsonArray("items")) {
            assertFalse(item.getAsJsonObject().get("product_id").getAsString().equals("p-steel-bottle"));
        }

        app.start(StoreJobsTest.link("dorrenia://cart"));
        RewardsJobSupport.waitFor(app, "the cart with the new gift", () -> app.shown() instanceof CartActivity
                && app.showsText("Yoga Mat") && !app.showsText("Steel Bottle"));
        app.screenshot(new File("target/cart-free-gift-store-changed.png"));
    }

    private static void claimFromStore(AppDriver app, String listPrice) {
        View tile = AppDriver.find(StoreJobsTest.root(app), view -> view instanceof FreeGiftProductTileView && view.isShown()
                && AppDriver.findText(view, listPrice) != null);
        AppDriver.findText(tile, "Claim gift").performClick();
        app.settle();
    }

    private static void claimFromBox(AppDriver app, String price) {
        View cell = AppDriver.find(StoreJobsTest.root(app), view -> view instanceof FreeGiftGridCellView && view.isShown()
                && AppDriver.findText(view, price) != null);
        cell.findViewById(R.id.free_gift_redesign_grid_cell_view_claim_button).performClick();
        app.settle();
    }

    /** Taps the cell of the gift (which shows its price) in the shown page of gifts. */
    private static void claimSignupGift(AppDriver app, String price) {
        View cell = AppDriver.find(StoreJobsTest.root(app), view -> view instanceof FreeGiftGridCellView && view.isShown()
                && AppDriver.findText(view, price) != null);
        cell.performClick();
        app.settle();
    }

    /** Taps the claim button of the gift's tile (which shows its list price), then the claim of the modal that asks. */
    private static void claim(AppDriver app, String listPrice) {
        View tile = AppDriver.find(StoreJobsTest.root(app), view -> view instanceof FreeGiftTileView && view.isShown()
                && AppDriver.findText(view, listPrice) != null);
        tile.findViewById(R.id.cart_free_gift_cart_product_tile_claim_button).performClick();
        RewardsJobSupport.waitFor(app, "the claim's modal", () -> AppDriver.dialogShows("Claim my gift"));
        Dialog modal = ShadowDialog.getLatestDialog();
        AppDriver.click(modal.getWindow().getDecorView(), "Claim my gift");
        app.settle();
    }

    private static JsonObject cartLine(String productId) {
        for (JsonElement item : server.store.cart("u-demo", server.host()).getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("product_id").getAsString().equals(productId)) {
                return item.getAsJsonObject();
            }
        }
        throw new AssertionError("no " + productId + " in the cart");
    }
}
