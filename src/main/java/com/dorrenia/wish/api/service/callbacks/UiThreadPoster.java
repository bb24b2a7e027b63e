/*
 * Single-method hook that response handlers use to schedule their callback Runnables.
 */
package com.dorrenia.wish.api.service.callbacks;

public interface UiThreadPoster {
	public void post(Runnable runnable);
}
