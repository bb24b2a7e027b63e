/*
 * Drives the signed-in app through each information screen by starting its activity directly,
 * waits for the expected text or loaded URL, and saves a screenshot of each under target. Web
 * pages are checked twice: the WebView's shadow reports the URL it was asked to load, and page
 * fetches that URL with OkHttp so the body the test server serves can be searched. After logging
 * out, clickLink fires the span of the visible terms line whose text matches, which must bring a
 * WebViewActivity on the server's terms or privacy path.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.buyerguarantee.BuyerGuaranteeActivity;
import com.dorrenia.wish.activity.instructions.InstructionPageActivity;
import com.dorrenia.wish.activity.instructions.InstructionPageFragment;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountActivity;
import com.dorrenia.wish.activity.returnpolicy.ReturnPolicyActivity;
import com.dorrenia.wish.activity.settings.accountsettings.AccountSettingsActivity;
import com.dorrenia.wish.activity.termspolicy.TermsPolicyTextView;
import com.dorrenia.wish.activity.textviewer.TextViewerActivity;
import com.dorrenia.wish.activity.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The information pages: logged in, the buyer guarantee, the return policy, an instructions page, the text viewer
 * and the support web page; then, logged out, the create-account screen's terms and privacy links.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupportPagesJobTest extends ShopServerJob {
    @Test
    public void informationPagesThenTermsAndPrivacyLinks() throws Exception {
        AppDriver app = RewardsJobSupport.signedIn();

        // Nothing in the app opens the buyer guarantee yet: its activity as the manifest names it.
        app.start(new Intent(app.shown(), BuyerGuaranteeActivity.class));
        app.waitFor("the buyer guarantee", () -> app.showsText("Shop with confidence")
                && app.showsText("Refund on every order") && app.showsText("Support all day"));
        app.screenshot(new File("target/buyer-guarantee.png"));

        app.start(ReturnPolicyActivity.createIntent(app.shown(), null));
        app.waitFor("the return policy", () -> app.showsText("Return any item within 30 days of delivery.")
                && app.showsText("How to return an item"));
        app.screenshot(new File("target/return-policy.png"));

        // The cart's curbside-pickup info opens this page with the factory's intent.
        app.start(InstructionPageActivity.Companion.createIntent(app.shown(),
                InstructionPageFragment.InstructionType.CURBSIDE.getValue()));
        app.waitFor("the curbside instructions", () -> app.showsText("Curbside pickup"));
        // The first RecyclerView under the decor view holds the steps; it is looked up once and
        // reused by the waits below.
        RecyclerView steps = (RecyclerView) AppDriver.find(app.shown().getWindow().getDecorView(),
                view -> view instanceof RecyclerView);
        // Waits for four adapter items, then scrolls to position 3, the last one, so that row is
        // bound and its text becomes findable by showsText.
        app.waitFor("its three steps", () -> steps.getAdapter().getItemCount() == 4);
        steps.scrollToPosition(3);
        app.waitFor("the last step", () -> app.showsText("Your order is brought to your car."));
        app.screenshot(new File("target/instructions.png"));

        // The viewer gets its title and body through these two extra keys; the wait checks only
        // that the body is shown.
        Intent text = new Intent(app.shown(), TextViewerActivity.class);
        text.putExtra("ExtraTitle", "Gift message");
        text.putExtra("ExtraContent", "Happy birthday from all of us!");
        app.start(text);
        app.waitFor("the text", () -> app.showsText("Happy birthday from all of us!"));
        app.screenshot(new File("target/text-viewer.png"));

        // The support page, as the cart's blocked-user dialog opens it.
        Intent support = new Intent(app.shown(), WebViewActivity.class);
        support.putExtra(WebViewActivity.EXTRA_URL, WebViewActivity.getSupportUrl());
        app.start(support);
        // The support URL must resolve to the test server's host with the /help path; the equality
        // also stays false while no WebView exists, since loadedUrl then returns null.
        app.waitFor("the support page", () -> ("https://" + server.host() + "/help").equals(loadedUrl(app)));
        // The WebView's shadow only records the URL, so the content is fetched separately to prove
        // the server serves the refund text there.
        assertTrue(page(loadedUrl(app)).contains("Ask for a refund within 30 days of delivery."));

        // Logged out, the create-account screen's terms and privacy links open their pages.
        app.start(new Intent(app.shown(), AccountSettingsActivity.class));
        // The account settings screen gives logOut a screen to act on; afterwards the shown screen
        // must carry a visible terms line for clickLink.
        SignInJobTest.logOut(app);
        clickLink(app, "Terms of use");
        app.waitFor("the terms page", () -> app.shown() instanceof WebViewActivity);
        assertEquals("https://" + server.host() + "/terms", loadedUrl(app));
        assertTrue(page(loadedUrl(app)).contains("By using the shop you agree to these terms."));

        // The terms link left a web page in front, so the create-account screen is started again
        // to reach the privacy link.
        app.start(new Intent(app.shown(), CreateAccountActivity.class));
        clickLink(app, "Privacy policy");
        app.waitFor("the privacy page", () -> app.shown() instanceof WebViewActivity);
        assertEquals("https://" + server.host() + "/privacy_policy", loadedUrl(app));
        assertTrue(page(loadedUrl(app)).contains("We keep your data to run your orders"));
    }

    /** Clicks the link of the shown terms line that reads the text. */
    private static void clickLink(AppDriver app, String text) {
        // Only a shown TermsPolicyTextView counts, so a hidden copy elsewhere in the layout is
        // skipped.
        TermsPolicyTextView terms = (TermsPolicyTextView) AppDriver.find(app.shown().getWindow().getDecorView(),
                view -> view instanceof TermsPolicyTextView && view.isShown());
        assertTrue("no terms line shown", terms != null);
        Spanned spanned = (Spanned) terms.getText();
        // Each ClickableSpan is matched by the exact characters it covers, e.g. the span over
        // "Terms of use"; the first match is clicked with the view as source, and settle lets the
        // activity it starts come up.
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            if (text.contentEquals(spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)))) {
                span.onClick(terms);
                app.settle();
                return;
            }
        }
        throw new AssertionError("no link " + text);
    }

    /** The url that the shown web page loaded, or null. */
    private static String loadedUrl(AppDriver app) {
        View web = AppDriver.find(app.shown().getWindow().getDecorView(), view -> view instanceof WebView);
        // Null when the shown screen has no WebView; otherwise the shadow's record of the last URL
        // given to it.
        return web == null ? null : shadowOf((WebView) web).getLastLoadedUrl();
    }

    /** The page at the url, fetched as the app's HTTP client fetches. */
    private static String page(String url) throws Exception {
        // A synchronous call on a fresh client; try-with-resources closes the response once the
        // whole body has been read into a string.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(
                new okhttp3.Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
