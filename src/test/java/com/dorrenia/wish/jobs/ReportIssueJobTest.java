/*
 * Robolectric test of report-an-issue from a product page: the row opens an issue sheet, the
 * picked issue opens a form, an empty send is rejected on the device, and the filled form goes
 * once to the inherited server and is answered by a success sheet. The assertions read the
 * server's call count and its logged request text, tying each form field to a sent parameter.
 * Dialog screenshots are drawn by hand at a fixed width, because dialogs live in their own
 * windows.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.activity.productdetails.brandissue.BrandIssueReportView;
import com.dorrenia.wish.activity.reportissue.ReportIssueActivity;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.authentication.LoginMode;
import com.dorrenia.wish.ui.view.FormTextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/**
 * The product page's report-an-issue row, the issue picked in its sheet, the form
 * that the server sends for it, sent once without a choice (flagged) and then filled, and the
 * success sheet.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportIssueJobTest extends ShopServerJob {
    @Test
    public void reportAnIssueFromTheProductPage() throws Exception {
        // Saving the credential before launch makes the app start signed in; waiting for
        // BrowseActivity ensures startup finished before the product link opens.
        LoginCredentialStore.saveCredential(new LoginCredential(LoginMode.EMAIL, "demo@shop.example", "demo-pass"));
        AppDriver app = new AppDriver();
        app.launch();
        app.waitFor("the feed", () -> app.shown() instanceof BrowseActivity);
        NotificationsJobTest.openLink(app, "dorrenia://product/p-mug");
        app.waitFor("the product page's report row", () -> app.shown() instanceof ProductDetailsActivity
                && app.showsText("Report an issue"));
        app.screenshot(new File("target/report-issue-row.png"));
        // The row is found by its view type and clicked directly.
        AppDriver.find(root(app), view -> view instanceof BrandIssueReportView).performClick();

        // The sheet lists the issues of an unbranded product (the branded-only one left out).
        app.waitFor("the issues", () -> AppDriver.dialogShows("It is not as described"));
        assertTrue(AppDriver.dialogShows("It arrived damaged"));
        // The branded-only issue must be absent from this unbranded product's sheet.
        assertTrue(!AppDriver.dialogShows("It may not be genuine"));
        screenshotDialog(new File("target/report-issue-issues.png"));
        AppDriver.click(dialogRoot(), "It is not as described");
        app.waitFor("the report form", () -> app.shown() instanceof ReportIssueActivity
                && app.showsText("It is not as described: what happened?"));
        app.screenshot(new File("target/report-issue.png"));

        // Sent without a choice, the form flags its picker and sends nothing.
        AppDriver.click(root(app), "Send report");
        app.waitFor("the missing choice flagged", () -> app.showsText(app.shown().getString(R.string.select_issue_error)));
        // The flagged form must not have reached the server at all.
        assertEquals(0, server.callCount("brand-user-product-issue/submit"));

        // The picker is found as the clickable TextView whose hint is "Choose one".
        AppDriver.find(root(app), view -> view instanceof TextView && view.hasOnClickListeners()
                && "Choose one".contentEquals(((TextView) view).getHint())).performClick();
        app.waitFor("the choices", () -> AppDriver.dialogShows("Wrong size") && AppDriver.dialogShows("Wrong colour"));
        screenshotDialog(new File("target/report-issue-choices.png"));
        AppDriver.click(dialogRoot(), "Wrong size");
        app.waitFor("the choice shown", () -> app.showsText("Wrong size"));
        FormTextInputLayout describe = (FormTextInputLayout) AppDriver.find(root(app),
                view -> view.getId() == R.id.report_issue_fragment_describe_issue);
        // Filled after the choice, so the send below carries both the sub-issue and the
        // description.
        describe.setText("The mug holds half of what its page says.");
        AppDriver.click(root(app), "Send report");

        app.waitFor("the success sheet", () -> AppDriver.dialogShows(app.shown().getString(R.string.report_issue_success_title)));
        List<String> reports = server.store.logged("brand-user-product-issue/submit");
        assertEquals(1, reports.size());
        // The logged request is matched by substrings and passed as the failure message, so a
        // failure shows what was sent; the type numbers are those the server receives for the
        // picks made above.
        assertTrue(reports.get(0), reports.get(0).contains("product_id=[p-mug]")
                && reports.get(0).contains("main_product_issue_type=[2]")
                && reports.get(0).contains("sub_product_issue_type=[22]")
                && reports.get(0).contains("issue_description=[The mug holds half of what its page says.]"));
        screenshotDialog(new File("target/report-issue-success.png"));
        AppDriver.click(dialogRoot(), app.shown().getString(R.string.report_issue_success_continue));
        // Continuing from the success sheet finishes the form.
        app.waitFor("the form closed", () -> app.shown().isFinishing());
    }

    private static View root(AppDriver app) {
        return app.shown().getWindow().getDecorView();
    }

    private static void screenshotDialog(File file) throws Exception {
        View root = dialogRoot();
        // Measured exactly 1080 wide and at most 1920 tall, then laid out at its measured height,
        // because a dialog's view is not sized by the activity window.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        // Math.max keeps the bitmap at least one pixel tall, since createBitmap rejects a zero
        // height.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(1080, Math.max(1, root.getMeasuredHeight()),
                android.graphics.Bitmap.Config.ARGB_8888);
        // White fill gives transparent parts of the dialog a white backdrop in the PNG.
        bitmap.eraseColor(android.graphics.Color.WHITE);
        root.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static View dialogRoot() {
        // Always the newest dialog, so callers wait for it to show first.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }
}
