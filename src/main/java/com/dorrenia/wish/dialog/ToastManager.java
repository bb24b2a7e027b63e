package com.dorrenia.wish.dialog;

import android.graphics.PorterDuff;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.BaseActivity;

/**
 * Process-wide singleton that tracks at most one toast, so each new toast cancels the previous
 * one.
 */
public class ToastManager {
	private static ToastManager instance = new ToastManager();
	private Toast toast;
	
	private ToastManager() {
	}

	/**
	 * Create a toast message that displays a spannable string.
	 *
	 * @param activity
	 *            the activity to use, in order to create it
	 * @param text
	 *            the text to display
	 * @param longDelay
	 *            whether or not to display for a long duration
	 * @return the generated toast
	 */
	private Toast createStyledToast(BaseActivity activity, SpannableString text,
			boolean longDelay) {
		// Cancels the toast held in the field before the caller overwrites that field with the new
		// one. Without this, the old toast would keep showing untracked.
		cancelToast();
		Toast toast = Toast.makeText(activity, text,
				longDelay ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		return toast;
	}

	/**
	 * Create a toast message that displays a string.
	 *
	 * @param activity
	 *            the activity to use, in order to create it
	 * @param text
	 *            the text to display
	 * @param longDelay
	 *            whether or not to display for a long duration
	 * @return the generated toast
	 */
	private Toast createToast(BaseActivity activity, String text,
			boolean longDelay) {
		cancelToast();
		Toast toast = Toast.makeText(activity, text,
				longDelay ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		return toast;
	}

	/**
	 * Retrieve a instance of the toast manager.
	 * 
	 * @return toast manager instance
	 */
	public static ToastManager getInstance() {
		// Created eagerly in the static initializer, so this never returns null.
		return instance;
	}

	/**
	 * Cancel any toast currently being displayed
	 */
	public void cancelToast() {
		if (this.toast != null) {
			this.toast.cancel();
			// Cleared so a second cancel does nothing.
			this.toast = null;
		}
	}

	/**
	 * Show a toast with a certain message, white text on a black background.
	 * 
	 * @param activity
	 *            the activity to use for this toast
	 * @param text
	 *            the text to display
	 * @param longDelay
	 *            if it should be shown a long duration
	 */
	public void showStyledToast(BaseActivity activity, String text,
			boolean longDelay) {
		SpannableString messageText = new SpannableString(text);
		// The white colour span covers the whole text, from 0 to its length.
		messageText.setSpan(new ForegroundColorSpan(activity.getResources()
				.getColor(android.R.color.white)), 0, messageText.length(), 0);

		this.toast = createStyledToast(activity, messageText, longDelay);
		// The background is tinted black with SRC_IN, which keeps the background's shape and
		// replaces its colour. This pairs with the white text above.
		this.toast
				.getView()
				.getBackground()
				.setColorFilter(activity.getResources().getColor(R.color.black),
						PorterDuff.Mode.SRC_IN);
		this.toast.show();
	}

	/**
	 * Shows a regular toast, with the default style and given message. The
	 * toast will be shown for a short period of time.
	 * 
	 * @param activity
	 *            the activity to use
	 * @param text
	 *            the text to display
	 */
	public void showShortToast(BaseActivity activity, String text) {
		showToast(activity, text, false);
	}

	/**
	 * Show a toast with a certain message
	 *
	 * @param activity
	 *            the activity to use for this toast
	 * @param text
	 *            the text to display
	 * @param longDelay
	 *            if it should be shown a long duration
	 */
	public void showToast(BaseActivity activity, String text, boolean longDelay) {
		this.toast = createToast(activity, text, longDelay);
		this.toast.show();
	}
}
