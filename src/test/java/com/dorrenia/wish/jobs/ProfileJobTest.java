/*
 * Drives the signed-in app through Robolectric from the More screen to the profile, one wishlist's
 * options menu, the followers list and the following list. It checks both what each screen shows
 * and the follow state kept by the inherited server. The single test runs as one ordered story:
 * the follow and unfollow made on the followers list are what the final following list must
 * reflect. The helpers find views by their visible text and climb parents, so they depend on the
 * rendered layout rather than on adapters.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.link.DeepLinkActivity;
import com.dorrenia.wish.activity.profile.ProfileActivity;
import com.dorrenia.wish.activity.profile.follow.UserListActivity;
import com.dorrenia.wish.activity.profile.wishlist.WishlistActivity;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.authentication.LoginMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The profile: the More screen's profile row opens the user's profile (name, photo,
 * wishlists), whose followers and following open the user lists, where users are followed and,
 * after a question, unfollowed (user/follow, user/unfollow).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobTest extends ShopServerJob {
    @Test
    public void profileShowsWishlistsAndFollowers() throws Exception {
        AppDriver app = logIn("sam@shop.example", "sam-pass");
        // The More screen is reached by a deep-link intent routed explicitly to DeepLinkActivity,
        // with the currently shown activity as the class's context.
        app.start(new Intent(Intent.ACTION_VIEW, Uri.parse("dorrenia://more")).setClass(app.shown(), DeepLinkActivity.class));
        app.waitFor("the More screen's profile row", () -> app.showsText("Sam Rivera"));
        AppDriver.click(root(app), "Sam Rivera");
        app.waitFor("the profile", () -> app.shown() instanceof ProfileActivity
                && app.showsText("Camping") && app.showsText("Desk"));
        assertTrue(app.showsText("Sam Rivera"));
        app.screenshot(new File("target/profile-screen.png"));

        // Sam's own wishlist, opened from its row, can be edited, renamed and deleted.
        AppDriver.click(root(app), "Camping");
        app.waitFor("the wishlist's menu", () -> app.shown() instanceof WishlistActivity && menu(app).contains("Rename"));
        assertTrue(menu(app).containsAll(java.util.Arrays.asList("Edit", "Rename", "Delete")));
        // Finishing the wishlist screen and then calling returnIfFinished puts the driver back on
        // the profile, so the next click lands on the profile's followers row.
        app.shown().finish();
        app.returnIfFinished();

        // Followers: Dana (whom Sam follows) and Kim; Sam follows Kim back.
        AppDriver.click(root(app), app.shown().getString(R.string.follower_title));
        app.waitFor("the followers", () -> app.shown() instanceof UserListActivity
                && app.showsText("Dana Demo") && app.showsText("Kim Osei"));
        app.screenshot(new File("target/followers-screen.png"));
        // Kim is not followed yet, so this click follows; the wait reads the server's follow store
        // rather than the button, which proves the request was kept.
        followButton(app, "Kim Osei").performClick();
        app.waitFor("the follow kept", () -> follows("u-kim"));
        // Exactly one follow call: a repeated click or a retried request would raise the count.
        assertEquals(1, server.callCount("user/follow"));

        // Unfollowing Dana asks first: "No" sends nothing, "Unfollow" stops following.
        followButton(app, "Dana Demo").performClick();
        app.waitFor("the question", () -> AppDriver.dialogShows(app.shown().getString(R.string.are_you_sure_unfollow_user)));
        // The question's buttons live in the dialog's own window, so its decor view is searched
        // instead of the activity's.
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.shown().getString(R.string.no));
        // settle lets pending work run before checking that answering "No" sent no unfollow
        // request.
        app.settle();
        assertEquals(0, server.callCount("user/unfollow"));
        followButton(app, "Dana Demo").performClick();
        app.waitFor("the question", () -> AppDriver.dialogShows(app.shown().getString(R.string.are_you_sure_unfollow_user)));
        AppDriver.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.shown().getString(R.string.unfollow));
        app.waitFor("the unfollow kept", () -> !follows("u-demo"));

        // Following, from the profile again: Kim now, Dana no more.
        app.shown().finish();
        // Finishing the user list and returning lands on the profile again, whose following row
        // opens a fresh list loaded from the server.
        app.returnIfFinished();
        AppDriver.click(root(app), app.shown().getString(R.string.following_title));
        app.waitFor("the users followed", () -> app.shown() instanceof UserListActivity && app.showsText("Kim Osei"));
        // Checked only after Kim appears, so the list has loaded before Dana's absence is
        // asserted.
        assertFalse(app.showsText("Dana Demo"));
    }

    /** The follow button in the user list's row of the user. */
    private static View followButton(AppDriver app, String name) {
        // Starts at the view holding the name and climbs parents until one contains the follow
        // button, which is the row; the name must sit inside such a row or the climb runs past the
        // view tree.
        View row = AppDriver.findText(root(app), name);
        while (row.findViewById(R.id.user_list_fragment_row_follow_button) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.user_list_fragment_row_follow_button);
    }

    /** The titles in the shown screen's options menu. */
    private static java.util.List<String> menu(AppDriver app) {
        java.util.List<String> titles = new java.util.ArrayList<>();
        android.view.Menu menu = org.robolectric.Shadows.shadowOf(app.shown()).getOptionsMenu();
        // The null check covers screens without an options menu, which yield an empty list.
        for (int i = 0; menu != null && i < menu.size(); i++) {
            titles.add(String.valueOf(menu.getItem(i).getTitle()));
        }
        return titles;
    }

    /** Whether the stand-in keeps Sam following the user. */
    private static boolean follows(String userId) {
        // Reads u-sam's following set from the server store, so the answer does not depend on what
        // any screen shows.
        return server.store.following("u-sam").contains(userId);
    }

    private static AppDriver logIn(String email, String password) {
        // Saving the credential before launch makes the app start signed in as this user; the wait
        // for the feed's lamp image ensures startup finished before the test navigates.
        LoginCredentialStore.INSTANCE.saveCredential(new LoginCredential(LoginMode.EMAIL, email, password));
        AppDriver app = new AppDriver();
        app.launch();
        app.waitFor("the feed's products", () -> app.showsProductImage("p-lamp"));
        return app;
    }

    private static View root(AppDriver app) {
        // The window's decor view also holds the toolbar, so text searches cover more than the
        // content view.
        return app.shown().getWindow().getDecorView();
    }
}
