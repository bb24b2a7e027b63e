package com.dorrenia.wish.util2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.dorrenia.wish.application.WishApplication;

/**
 * Keyboard helpers. Each step is skipped when the input method service or its argument is null, so
 * callers may pass null freely.
 */
public class AssertUtil {
    public static void hideKeyboard(View view) {
        // A null service means there is no keyboard to hide, so the call becomes a no-op.
        InputMethodManager inputMethodManager = (InputMethodManager) WishApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null &&
                view != null) {
            try {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Throwable t) {
                // hiding the keyboard is best effort
            }

        }
    }

    public static void hideKeyboardForActivity(androidx.appcompat.app.AppCompatActivity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) WishApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && activity != null) {
            try {
                // The decor root's window token covers the whole activity window, whichever view
                // has focus.
                View view = activity.getWindow().getDecorView().getRootView();
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } catch (Throwable t) {
                // hiding the keyboard is best effort
            }
        }
    }

    public static void hideKeyboardForFragment(Fragment fragment) {
        if (fragment != null) {
            hideKeyboard(fragment.getView());
        }
    }

    public static void showKeyboard(View view) {
        // Focus has to come first because showSoftInput acts on the focused view. Unlike the hide
        // helpers, a null view throws here.
        view.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) WishApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Reports (to the crash reporter, without throwing) a value that should not be null here.
     */
    public static void assertNotNull(Object value) {
        if (value == null) {
            com.dorrenia.wish.logging.CrashReporter.instance.reportException(new IllegalStateException("Unexpected null value"));
        }
    }

    /**
     * Reports (without throwing) a value that is not in a usable state: null, or a view that is
     * no longer attached to a window.
     */
    public static void assertValid(Object value) {
        if (value == null || (value instanceof View && !((View) value).isAttachedToWindow())) {
            com.dorrenia.wish.logging.CrashReporter.instance.reportException(new IllegalStateException("Invalid state: " + value));
        }
    }

    /**
     * Reports (without throwing) a fragment that is not attached to an activity.
     */
    public static void assertAttached(Fragment fragment) {
        if (fragment == null || !fragment.isAdded()) {
            com.dorrenia.wish.logging.CrashReporter.instance.reportException(
                    new IllegalStateException("Fragment not attached: " + fragment));
        }
    }

    /**
     * Reports (without throwing) a fragment that cannot act now: not attached, or without its view.
     */
    public static void checkAssertions(Fragment fragment) {
        assertAttached(fragment);
        if (fragment != null && fragment.isAdded() && fragment.getView() == null) {
            com.dorrenia.wish.logging.CrashReporter.instance.reportException(
                    new IllegalStateException("Fragment has no view: " + fragment));
        }
    }
}
