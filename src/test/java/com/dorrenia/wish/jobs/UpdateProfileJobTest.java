/*
 * Logs in the demo user, opens the update-profile screen through a deep link, fills the form and
 * saves, then reads the server's user record through user() to confirm each field. The photo part
 * uses pickPhoto, which clicks the image container, captures the picker intent the screen starts
 * and answers it with a file Uri: first a text file, which must bring the error dialog and leave
 * no image URL, then a generated PNG, which must leave an image URL on the user.
 */
package com.dorrenia.wish.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.link.DeepLinkActivity;
import com.dorrenia.wish.activity.profile.update.UpdateProfileActivity;
import com.dorrenia.wish.authentication.LoginCredential;
import com.dorrenia.wish.authentication.LoginCredentialStore;
import com.dorrenia.wish.authentication.LoginMode;
import com.dorrenia.wish.ui.view.FormSpinnerLayout;
import com.dorrenia.wish.ui.view.FormTextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The profile's update: the update-profile screen (its app link) changes the name, birthday
 * and gender (profile/update) and the photo, picked from the device and sent through the upload
 * service to the stand-in, which keeps it; a picked file that is no picture is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateProfileJobTest extends ShopServerJob {
    @Test
    public void updateProfileChangesNameBirthdayGenderAndPhoto() throws Exception {
        AppDriver app = logIn("demo@shop.example", "demo-pass");
        // The link is routed through DeepLinkActivity explicitly; the wait needs the update screen
        // with the current first name already filled in.
        app.start(new Intent(Intent.ACTION_VIEW, Uri.parse("dorrenia://update-profile")).setClass(app.shown(), DeepLinkActivity.class));
        app.waitFor("the update-profile screen", () -> app.shown() instanceof UpdateProfileActivity && app.showsText("Dana"));
        app.screenshot(new File("target/update-profile-screen.png"));

        Activity screen = app.shown();
        ((FormTextInputLayout) screen.findViewById(R.id.update_profile_redesign_form_input_first)).getEditText().setText("Danielle");
        ((FormTextInputLayout) screen.findViewById(R.id.update_profile_redesign_form_input_last)).getEditText().setText("Demos");
        ((FormSpinnerLayout) screen.findViewById(R.id.update_profile_redesign_form_birthday_month)).setSpinnerIndex(3);
        // The month choice is settled before the day is set, so whatever it posts has run first;
        // the birthday check below expects month index 3 and day index 14 to give a date ending
        // -03-14.
        app.settle();
        ((FormSpinnerLayout) screen.findViewById(R.id.update_profile_redesign_form_birthday_day)).setSpinnerIndex(14);
        ((RadioButton) screen.findViewById(R.id.update_profile_redesign_radio_button_female)).setChecked(true);
        app.settle();
        app.screenshot(new File("target/update-profile-filled.png"));
        AppDriver.click(root(app), screen.getString(R.string.save));
        // Polls the server's record until the save arrives; the other fields are then checked
        // once.
        app.waitFor("the profile kept", () -> "Danielle".equals(user().get("first_name").getAsString()));
        assertEquals("Demos", user().get("last_name").getAsString());
        assertTrue(user().get("birthday").getAsString().endsWith("-03-14"));
        assertEquals("female", user().get("gender").getAsString());

        // The photo: a file that is no picture is refused, then a picture goes up and is kept.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File notAPicture = File.createTempFile("notes", ".txt");
        Files.write(notAPicture.toPath(), "not a picture".getBytes());
        pickPhoto(app, notAPicture);
        app.waitFor("the refusal", () -> AppDriver.dialogShows(screen.getString(R.string.problem_opening_selected_image)));
        ShadowDialog.getLatestDialog().dismiss();
        // The refused file must not have reached the server.
        assertFalse(user().has("profile_image_url"));

        File photo = File.createTempFile("photo", ".png");
        // A 64 by 64 solid-colour bitmap written as PNG gives a real, decodable picture.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickPhoto(app, photo);
        app.waitFor("the photo kept", () -> user().has("profile_image_url"));
        app.waitFor("the photo shown", () -> app.showsText(screen.getString(R.string.profile_photo)));
        // The stored URL ends in the user's id with a .jpg suffix, although the picked file was a
        // PNG.
        assertTrue(user().get("profile_image_url").getAsString().endsWith("/profile-images/u-demo.jpg"));
    }

    /** A tap on the photo opens the device's picker, which returns the file. */
    private static void pickPhoto(AppDriver app, File file) {
        Activity screen = app.shown();
        screen.findViewById(R.id.update_profile_redesign_image_container).performClick();
        // Runs the click's queued work so the picker start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Also takes the same start off the plain started-activity queue so it does not linger
        // there.
        shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Answers the picker as the device would, with RESULT_OK and the file's Uri as data.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        app.settle();
    }

    private static AppDriver logIn(String email, String password) {
        // The saved credential lets the launched app sign in by itself; the feed's lamp image
        // marks the login as done.
        LoginCredentialStore.INSTANCE.saveCredential(new LoginCredential(LoginMode.EMAIL, email, password));
        AppDriver app = new AppDriver();
        app.launch();
        app.waitFor("the feed's products", () -> app.showsProductImage("p-lamp"));
        return app;
    }

    private static JsonObject user() {
        // Read fresh on every call, so waits that poll it see the server's latest state.
        return server.store.userNow("u-demo");
    }

    private static View root(AppDriver app) {
        return app.shown().getWindow().getDecorView();
    }
}
