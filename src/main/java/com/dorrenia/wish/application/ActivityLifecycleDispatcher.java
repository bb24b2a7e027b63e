/*
 * A lazily created singleton. register(app) installs one cached Application callbacks object,
 * which turns each Android lifecycle callback into an enum value and sends it through
 * dispatchEvent. Listeners added with addListener receive every event after registration in the
 * order they were added. Because only weak references are stored, a listener must be strongly held
 * elsewhere or it stops receiving events once collected.
 */
package com.dorrenia.wish.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dorrenia.wish.logging.CrashReporter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Forwards activity lifecycle events to weakly referenced listeners and logs each event
 * to the crash reporter.
 */
public class ActivityLifecycleDispatcher {
	
	public static enum ActivityLifecycleEvent {
		CREATED,
		STARTED,
		RESUMED,
		PAUSED,
		STOPPED,
		SAVED_INSTANCE_STATE,
		DESTROYED
	}
	
	public static interface ActivityLifecycleListener {
		public void onActivityEvent(ActivityLifecycleEvent event, Activity activity, Bundle savedInstanceState);
	}
	
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static ActivityLifecycleDispatcher instance;

	/**
	 * Stays null until the first addListener call. The same listener can be added twice and will
	 * then be called twice per event.
	 */
	private List<WeakReference<ActivityLifecycleListener>> listeners;
	private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
	
	/**
	 * Collects strong references to listeners still alive into a fresh list and removes cleared
	 * references from the stored list, so the list shrinks as listeners are collected. Because
	 * dispatch iterates this copy, adding a listener inside a callback cannot disturb the loop in
	 * progress.
	 */
	private List<ActivityLifecycleListener> getLiveListeners() {
		if (listeners == null) {
			return Collections.emptyList();
		}
		
		List<ActivityLifecycleListener> liveListeners = new ArrayList<>();
		List<WeakReference<ActivityLifecycleListener>> deadListeners = new ArrayList<>();
		for (WeakReference<ActivityLifecycleListener> l : listeners) {
			if (l.get() != null) {
				liveListeners.add(l.get());
			} else {
				deadListeners.add(l);
			}
		}
		
		listeners.removeAll(deadListeners);
		return liveListeners;
	}
	
	/**
	 * Built once and cached, so each register call passes the same callbacks object.
	 */
	private Application.ActivityLifecycleCallbacks getLifecycleCallbacks() {
		if (lifecycleCallbacks == null) {
			lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

				@Override
				public void onActivityCreated(Activity activity,
						Bundle savedInstanceState) {
					// The Bundle is forwarded only for CREATED and SAVED_INSTANCE_STATE. Every
					// other event passes null.
					dispatchEvent(ActivityLifecycleEvent.CREATED, activity, savedInstanceState);
					
				}

				@Override
				public void onActivityDestroyed(Activity activity) {
					dispatchEvent(ActivityLifecycleEvent.DESTROYED, activity, null);
					
					
				}

				@Override
				public void onActivityPaused(Activity activity) {
					dispatchEvent(ActivityLifecycleEvent.PAUSED, activity, null);
					
					
				}

				@Override
				public void onActivityResumed(Activity activity) {
					dispatchEvent(ActivityLifecycleEvent.RESUMED, activity, null);
					
					
				}

				@Override
				public void onActivitySaveInstanceState(Activity activity,
						Bundle outState) {
					dispatchEvent(ActivityLifecycleEvent.SAVED_INSTANCE_STATE, activity, outState);
					
					
				}

				@Override
				public void onActivityStarted(Activity activity) {
					dispatchEvent(ActivityLifecycleEvent.STARTED, activity, null);
					
					
				}

				@Override
				public void onActivityStopped(Activity activity) {
					dispatchEvent(ActivityLifecycleEvent.STOPPED, activity, null);
				}
				
			};
		}
		
		return lifecycleCallbacks;
	}
	
	public static ActivityLifecycleDispatcher getInstance() {
		if (instance == null) {
			instance = new ActivityLifecycleDispatcher();
		}
		
		return instance;
	}
	
	private void dispatchEvent(ActivityLifecycleEvent event, Activity a, Bundle savedInstanceState) {
		for (ActivityLifecycleListener l : getLiveListeners()) {
			l.onActivityEvent(event, a, savedInstanceState);
		}

		// Logged after the listeners run, as the event name plus the activity's simple class name,
		// for example "RESUMED BrowseActivity".
		CrashReporter.instance.reportMessage(event.name() + " " + a.getClass().getSimpleName());
	}
	
	public void addListener(ActivityLifecycleListener l) {
		if (listeners == null) {
			listeners = new ArrayList<>();
		}
		
		listeners.add(new WeakReference<>(l));
	}
	
	/**
	 * No event reaches any listener until this has been called with the Application.
	 */
	void register(Application app) {
		app.registerActivityLifecycleCallbacks(getLifecycleCallbacks());
	}
}
