/*
 * Walks the screens nearest the app's start on a phone-sized configuration, moving between them
 * only through tap, which first checks that a touch at the control's middle lands on that control.
 * At each screen, look writes the view tree with window positions and a PNG picture to
 * target/walk/, and runs check over every visible view. check records problems in the faults list
 * instead of failing at once, so a single run reports every screen's problems together in the
 * final assert. reached imitates how a touch is handed down the view tree, and isUnder relates the
 * view it finds to the intended one.
 */
package com.dorrenia.wish.jobs;

import static com.dorrenia.wish.jobs.ProductJobsTest.root;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrenia.home.R;
import com.dorrenia.wish.AppDriver;
import com.dorrenia.wish.activity.browse.BrowseActivity;
import com.dorrenia.wish.activity.cart.CartActivity;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountActivity;
import com.dorrenia.wish.activity.login.createaccount.CreateAccountFormView;
import com.dorrenia.wish.activity.login.signin.SignInActivity;
import com.dorrenia.wish.activity.more.MoreActivity;
import com.dorrenia.wish.activity.productdetails.ProductDetailsActivity;
import com.dorrenia.wish.activity.search.SearchActivity;
import com.dorrenia.wish.activity.settings.accountsettings.AccountSettingsActivity;
import com.dorrenia.wish.databinding.CreateAccountFormBinding;
import com.dorrenia.wish.feed.tile.LastFetchedUrlSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * On a phone of 360 by 740 dp, the screens within a few touches of the start are walked by touch
 * (a tap at the middle of the control, as a finger gives it): the create-account screen, sign-in,
 * the feed, a product page and its colour sheet, the bottom navigation's search, cart and More,
 * and the More screen's account settings. On each screen every shown control and text has a size
 * and lies on the screen (or in a list or scroll view that brings it there), and a touch on each
 * control that shows reaches it, not a view above it. A picture of each screen goes to target/walk/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class PhoneScreenWalkJobTest extends ShopServerJob {
    /**
     * Messages gathered by check across all screens; the test's last line fails with all of them
     * joined by newlines.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void screensNearTheStartAreUsableByTouch() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        app.waitFor("the create-account screen", () -> app.shown() instanceof CreateAccountActivity);
        look(root(app), "create-account");

        // The sign-in link is searched for only within the create-account form, so the same text
        // elsewhere on the screen can't be picked.
        tap(app, AppDriver.findText(app.shown().findViewById(R.id.login_fragment_create_account_form),
                app.shown().getString(R.string.sign_in)));
        app.waitFor("the sign-in screen", () -> app.shown() instanceof SignInActivity);
        look(root(app), "sign-in");
        // On the sign-in screen, the email and password fields are reached through the form view
        // found under the create-account form id, and through its binding.
        CreateAccountFormBinding form = ((CreateAccountFormView) app.shown()
                .findViewById(R.id.login_fragment_create_account_form)).getBinding();
        form.emailEditText.setText("demo@shop.example");
        form.passwordEditText.setText("demo-pass");
        // Picks the shown Button whose text equals sign_in, which sets it apart from other views
        // carrying the same text.
        tap(app, AppDriver.find(root(app), view -> view instanceof Button && view.isShown()
                && app.shown().getString(R.string.sign_in).contentEquals(((Button) view).getText())));
        app.waitFor("the feed's products", () -> app.shown() instanceof BrowseActivity && app.showsProductImage("p-lamp"));
        app.waitFor("the bottom navigation", () -> app.shown().findViewById(R.id.bottom_nav_more) != null
                && app.shown().findViewById(R.id.bottom_nav_more).isShown());
        look(root(app), "feed");

        // The lamp's tile is recognised by the image URL it last fetched; String.valueOf turns a
        // null URL into "null", which never matches.
        View tile = AppDriver.find(root(app), view -> view instanceof LastFetchedUrlSource && view.isShown()
                && String.valueOf(((LastFetchedUrlSource) view).getLastFetchedURL()).endsWith("/p-lamp.png"));
        tap(app, tile);
        app.waitFor("the product page", () -> app.shown() instanceof ProductDetailsActivity
                && app.showsText("Buy"));
        look(root(app), "product");

        // Buy asks for the lamp's colour in a sheet; a colour picked puts the lamp in the cart.
        tap(app, AppDriver.findText(root(app), "Buy"));
        app.waitFor("the colour sheet", () -> AppDriver.dialogShows("Select color"));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        look(sheet, "colour-sheet");
        tap(app, AppDriver.findText(sheet, "Black"));
        // The store's cart quantity for the black variant shows that the colour pick reached the
        // server.
        app.waitFor("the lamp in the cart", () -> server.store.quantityInCart("demo@shop.example", "v-lamp-black") > 0);
        // The product page is closed so that the feed and its bottom navigation are shown again
        // for the tab loop.
        app.shown().finish();
        app.returnIfFinished();
        app.settle();

        int[] tabs = {R.id.bottom_nav_search, R.id.bottom_nav_cart, R.id.bottom_nav_more};
        Class<?>[] screens = {SearchActivity.class, CartActivity.class, MoreActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            tap(app, app.shown().findViewById(tabs[i]));
            // Copied into a local so the lambda gets an effectively final value; tabs and screens
            // are paired by index.
            Class<?> screen = screens[i];
            app.waitFor(screen.getSimpleName(), () -> screen.isInstance(app.shown()));
            look(root(app), screen.getSimpleName());
        }
        // The loop leaves the More screen shown, so the account settings entry is looked up there.
        tap(app, AppDriver.findText(root(app), app.shown().getString(R.string.account_settings)));
        app.waitFor("the account settings", () -> app.shown() instanceof AccountSettingsActivity);
        look(root(app), "account-settings");
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** A tap at the middle of the control, given to the window as a finger's touch. */
    private void tap(AppDriver app, View control) {
        // The control must exist and be shown, or it has no middle to touch.
        assertTrue("no control to tap", control != null && control.isShown());
        View root = control.getRootView();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // The middle in window coordinates: a control 100 px wide at x 40 gives x 90.
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        View reached = reached(root, x, y);
        // The reached view passes if it is the control, lies inside it, or contains it. For plain
        // text inside a clickable row, reached returns the row, and the text lying under that row
        // passes.
        assertTrue("the touch at the middle of " + describe(control) + " reaches "
                        + (reached == null ? "nothing" : describe(reached)),
                reached != null && (reached == control || isUnder(reached, control) || isUnder(control, reached)));
        // Down and up at the same point, 50 ms apart, make one tap.
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(press);
        root.dispatchTouchEvent(release);
        // Both events go back to MotionEvent's pool once they have been dispatched.
        press.recycle();
        release.recycle();
        app.settle();
    }

    /** The topmost clickable view under the point, as the touch is handed down. */
    private static View reached(View view, float x, float y) {
        // An invisible or gone view, together with its whole subtree, takes no touch.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are tried from last to first, because later children are drawn above
            // earlier ones and get the touch first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                Rect bounds = new Rect();
                // The point is truncated to whole pixels before the bounds test.
                if (child.getVisibility() == View.VISIBLE && child.getGlobalVisibleRect(bounds)
                        && bounds.contains((int) x, (int) y)) {
                    View found = reached(child, x, y);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        // When no child under the point takes the touch, the view itself is the answer only if it
        // is clickable. A non-clickable leaf returns null, so the caller goes on to its siblings
        // below.
        return view.isClickable() ? view : null;
    }

    private static boolean isUnder(View view, View ancestor) {
        // Walks getParent until it reaches something that is not a View, such as the view root,
        // which ends the search at the window's top.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** Checks every shown control and text of the screen and leaves its picture and its views' places. */
    private void look(View root, String screen) throws Exception {
        // The screen's area that controls must lie within, in the root's own coordinates starting
        // at 0,0.
        Rect window = new Rect(0, 0, root.getWidth(), root.getHeight());
        File dir = new File("target/walk");
        dir.mkdirs();
        // The places file is closed, and so fully written, before the picture is drawn.
        try (PrintWriter places = new PrintWriter(new File(dir, screen + ".txt"))) {
            check(screen, root, window, false, places, "");
        }
        // Drawn at the root's full size into an ARGB_8888 bitmap; PNG is lossless, so the quality
        // of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, screen + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void check(String screen, View view, Rect window, boolean scrolled, PrintWriter places, String indent) {
        // An invisible view is neither listed nor checked, and neither are its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect bounds = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        places.println(indent + describe(view) + " " + bounds.toShortString());
        // A control is anything clickable, any EditText, or a TextView with text; layouts and
        // empty text views are only listed.
        boolean control = view.isClickable() || view instanceof EditText
                || (view instanceof TextView && ((TextView) view).getText().length() > 0);
        Rect shown = new Rect();
        if (control) {
            // The checks run in order and stop at the first that fails: zero size, then lying off
            // the screen, then where a touch lands.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(screen + ": " + describe(view) + " is 0 px " + bounds.toShortString());
            } else if (!scrolled && !window.contains(bounds)) {
                faults.add(screen + ": " + describe(view) + " lies off the screen " + bounds.toShortString());
            } else if (view.isClickable() && view.getGlobalVisibleRect(shown)) {
                // the middle of the part that shows (a list or scroll view cuts off the rest)
                View reached = reached(view.getRootView(), shown.exactCenterX(), shown.exactCenterY());
                // The same rule as in tap: the reached view must be this one, lie inside it, or
                // contain it.
                if (reached == null || (reached != view && !isUnder(reached, view) && !isUnder(view, reached))) {
                    faults.add(screen + ": a touch on " + describe(view) + " reaches "
                            + (reached == null ? "nothing" : describe(reached)));
                }
            }
        }
        if (view instanceof ViewGroup) {
            // Once the view itself or any ancestor scrolls, scrolled is passed on to all children;
            // the scroller itself is still held to the window.
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof NestedScrollView
                    || view instanceof HorizontalScrollView || view instanceof AbsListView
                    || view instanceof RecyclerView || view instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(screen, ((ViewGroup) view).getChildAt(i), window, scrolls, places, indent + "  ");
            }
        }
    }

    private static String describe(View view) {
        String name = view.getClass().getSimpleName();
        // Only views with an id get a name part.
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws when the id has no resource entry, for example an id
                // created at runtime, and the number is used instead.
                name += "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException unnamed) {
                name += "#" + view.getId();
            }
        }
        // The text is added in quotes so that a fault names what the user sees.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            name += " \"" + ((TextView) view).getText() + "\"";
        }
        return name;
    }
}
