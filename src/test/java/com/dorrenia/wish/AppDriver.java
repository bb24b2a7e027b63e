/*
 * Imitates the system's back stack with Robolectric activity controllers. start builds an activity
 * and runs it through setup, first pushing the current activity, its controller and the intent
 * that opened the new one onto below. settle runs the main looper and follows any started intent;
 * intents for other packages are only recorded in outsideIntents. returnIfFinished pops back to
 * the first unfinished activity and hands it the finished one's result. leaveApp, returnToApp and
 * stopCovered drive lifecycles, and static searches walk a view tree for text, product images or
 * any match. Almost every step ends in settle, so callers see the screen after any follow-on
 * navigation.
 */
package com.dorrenia.wish;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dorrenia.wish.feed.tile.LastFetchedUrlSource;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * Drives the app as a user's device would: launches the manifest's launcher, follows the
 * activities that the shown one starts, runs the main looper while the stand-in server answers.
 */
public class AppDriver {
    /**
     * Null until the first start, which is why start pushes only when it is set.
     */
    private Activity shown;
    /**
     * Always the controller of shown; leaveApp and returnToApp act through it.
     */
    private ActivityController<? extends Activity> controller;
    /** The activities under the shown one: each with its controller and the intent it started the next one with. */
    private final java.util.ArrayDeque<Object[]> below = new java.util.ArrayDeque<>();

    /** The intents the app sent to other apps (no component of its own), in order. */
    public final java.util.List<Intent> outsideIntents = new java.util.ArrayList<>();

    /** Starts the activity that the manifest's MAIN/LAUNCHER entry names. */
    public Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails with a clear message instead of a NullPointerException inside start.
        assertTrue("no launcher in the manifest", intent != null);
        return start(intent);
    }

    public Activity start(Intent intent) {
        try {
            // Only explicit intents can be started here; settle sends intents without a component
            // to outsideIntents before ever calling start. A missing class fails the test as an
            // AssertionError.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (shown != null) {
                // Entry layout is {activity, controller, intent}. The intent is kept so that
                // returnIfFinished can deliver the result against the request that started the
                // next screen.
                below.push(new Object[]{shown, controller, intent});
            }
            controller = Robolectric.buildActivity(type, intent);
            // setup() runs the activity through create, start, postCreate, resume and visible, as
            // a launch would.
            shown = controller.setup().get();
            // settle may call start again if the new activity at once opens another, so the value
            // returned is the frontmost activity after that chain.
            settle();
            return shown;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen in front once the started activities are followed. */
    public Activity shown() {
        settle();
        return shown;
    }

    /** The user leaves the app (the home button): the shown activity pauses and stops. */
    public void leaveApp() {
        // Only the shown activity changes state; covered ones are handled by stopCovered.
        controller.pause().stop();
        settle();
    }

    /**
     * Stops the activities under the shown one, as the system does once a screen covers them, and
     * destroys those that finished.
     */
    public void stopCovered() {
        // ArrayDeque iterates from the head, so the most recently covered activity is stopped
        // first. Destroyed entries stay in below, and returnIfFinished later skips them because
        // they are finishing.
        for (Object[] entry : below) {
            ActivityController<?> covered = ((ActivityController<?>) entry[1]).pause().stop();
            if (((Activity) entry[0]).isFinishing()) {
                covered.destroy();
            }
        }
        settle();
    }

    /** The user comes back to the app: the shown activity starts and resumes again. */
    public void returnToApp() {
        // restart() runs onRestart and onStart before resume, the path a stopped activity takes
        // back, which pairs this with leaveApp.
        controller.restart().resume();
        settle();
    }

    /** Runs the main looper until it is idle and opens the activity the shown one started. */
    public void settle() {
        // At most 50 rounds, each giving the main looper 100 ms of its clock, with a 10 ms real
        // sleep when nothing started. The loop returns as soon as an activity of this package
        // starts; otherwise all rounds run and give background threads about half a second of real
        // time.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Starts made through the application context are recorded on the application rather
            // than the activity, so both are drained.
            Intent next = shadowOf(shown).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && (next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(shown.getPackageName()))) {
                // an intent for another app (the share sheet, an app it names): the system would answer it
                outsideIntents.add(next);
                // Skips the sleep, so several queued outside intents are drained in back-to-back
                // rounds, each counting against the 50.
                continue;
            }
            if (next != null) {
                // start settles again for the new activity, so this call returns only when the
                // whole chain of starts has been followed.
                start(next);
                return;
            }
            // Real time lets threads off the main looper, such as network replies, post their work
            // before the next idle.
            sleep(10);
        }
    }

    /**
     * When the shown activity has finished, the one under it that is still open shows again and
     * receives the result (as the finished one set it), as the system hands it back. Whether it
     * went back.
     */
    public boolean returnIfFinished() {
        // Pops until an unfinished activity is found, discarding those that finished or were
        // destroyed by stopCovered. If every entry is finishing, the stack ends empty, shown stays
        // the finished activity and false is returned.
        while (shown.isFinishing() && !below.isEmpty()) {
            Object[] entry = below.pop();
            Activity previous = (Activity) entry[0];
            if (!previous.isFinishing()) {
                // The result code and data come from the finished activity's shadow, and are
                // delivered with the intent the previous activity used when it opened the next
                // screen.
                shadowOf(previous).receiveResult((Intent) entry[2], shadowOf(shown).getResultCode(),
                        shadowOf(shown).getResultIntent());
                shown = previous;
                controller = (ActivityController<? extends Activity>) entry[1];
                return true;
            }
        }
        return false;
    }

    /** Waits, running the main looper and following started activities, until the condition holds. */
    public void waitFor(String what, BooleanSupplier condition) {
        // The 30-second limit is real time. Each pass runs settle, which follows any activity
        // started meanwhile, so the condition may concern a later screen.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            settle();
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Whether a view of the shown activity's window shows the text. */
    public boolean showsText(String text) {
        return findText(shown.getWindow().getDecorView(), text) != null;
    }

    /** The shown text view under the view that shows the text, or null. */
    public static View findText(View view, String text) {
        // isShown also requires every ancestor to be visible and attached. contentEquals compares
        // characters, so styled text matches by content alone. The search is depth-first in child
        // order and returns the first match.
        if (view instanceof TextView && view.isShown()
                && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a shown picture of the window is the product's (the stand-in serves /images/<id>.png). */
    public boolean showsProductImage(String productId) {
        // Matches URLs ending in "/<id>.png"; for p-lamp, ".../images/p-lamp.png" ends with
        // "/p-lamp.png".
        return showsProductImage(shown.getWindow().getDecorView(), "/" + productId + ".png");
    }

    private static boolean showsProductImage(View view, String path) {
        // String.valueOf turns a null URL into "null", so a view that fetched nothing simply fails
        // to match instead of throwing.
        if (view instanceof LastFetchedUrlSource && view.isShown()
                && String.valueOf(((LastFetchedUrlSource) view).getLastFetchedURL()).endsWith(path)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsProductImage(((ViewGroup) view).getChildAt(i), path)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The view under the root (itself included) that matches, or null. */
    public static View find(View view, Predicate<View> match) {
        // The root is tested before its children, so an outer match wins over an inner one.
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the latest dialog shows and shows the text. */
    public static boolean dialogShows(String text) {
        // Only the most recently created dialog is checked; an earlier one still showing is not
        // seen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null;
    }

    /** Clicks the view that shows the text, or the row of a list that holds it. */
    public static void click(View root, String text) {
        View view = findText(root, text);
        assertTrue("no " + text + " shown", view != null);
        // Climbs from the text view toward the nearest ancestor that has a click listener. If it
        // first reaches an AdapterView, the row under it is clicked as a list item, since rows
        // take clicks through the list's item listener. If no listener is found, the topmost View
        // ancestor gets performClick.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Draws the shown activity's window into a PNG file. */
    public File screenshot(File file) throws IOException {
        View root = shown.getWindow().getDecorView();
        // A fixed 1080×1920 pixel frame, measured EXACTLY, so the window is laid out at that size
        // whatever display Robolectric reports.
        int width = 1080;
        int height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target folder when it is missing; the result of mkdirs is not checked.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // An interrupted wait fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }
}
