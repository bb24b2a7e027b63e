package com.dorrenia.wish.application;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dorrenia.wish.api.ApiRequest;
import com.dorrenia.wish.api.ApiResponse;
import com.dorrenia.wish.api.service.BaseApiService;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus. Events are delivered on the main thread. A listener added with a tag only
 * hears events posted with that tag (data centers post their class name); one added without a tag
 * hears every event of its type.
 */
public class AppServices {

    public enum EventType {
        DATA_CENTER_UPDATED,
        LOGOUT_REQUIRED,
        MFA_POPUP,
        API_USER_REFRESHED,
        DATA_CONTROL_SETTINGS_UPDATED,
        BADGE_SECTION_VIEWED,
        USER_FOLLOW,
        POWER_HOUR_LAST_MOMENTS,
        SHOW_MYSTERY_BOX,
        SHOW_MYSTERY_BOX_INTRO_POPUP,
        NUGP_V6_SPINNER_SPUN
    }

    public interface EventListener {
        void onEvent(EventType eventType, String tag, Bundle data, ApiRequest request,
                     BaseApiService.ResponseListener listener, ApiResponse response);
    }

    private static final AppServices instance = new AppServices();

    public static AppServices getInstance() {
        return instance;
    }

    public static AppServices get() {
        return instance;
    }

    private static final class Registration {
        final EventType type;
        final String tag;
        final EventListener listener;

        Registration(EventType type, String tag, EventListener listener) {
            this.type = type;
            this.tag = tag;
            this.listener = listener;
        }
    }

    private final CopyOnWriteArrayList<Registration> registrations = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void addListener(EventType type, String tag, EventListener listener) {
        registrations.add(new Registration(type, tag, listener));
    }

    public void addEventListener(EventType type, String tag, EventListener listener) {
        addListener(type, tag, listener);
    }

    public void addEventListener(EventType type, EventListener listener) {
        addListener(type, null, listener);
    }

    public void registerListener(EventType type, String tag, EventListener listener) {
        addListener(type, tag, listener);
    }

    public void registerListener(EventType type, EventListener listener) {
        addListener(type, null, listener);
    }

    public void subscribe(EventType type, EventListener listener) {
        addListener(type, null, listener);
    }

    public void removeEventListener(EventType type, String tag, EventListener listener) {
        for (Registration registration : registrations) {
            if (registration.type == type && registration.listener == listener
                    && (tag == null || tag.equals(registration.tag))) {
                registrations.remove(registration);
            }
        }
    }

    public void removeEventListener(EventType type, EventListener listener) {
        removeEventListener(type, null, listener);
    }

    public void postEventWithData(final EventType type, final Bundle data, final ApiRequest request,
                                  final BaseApiService.ResponseListener listener, final ApiResponse response) {
        post(type, null, data, request, listener, response);
    }

    public void postEvent(EventType type, String tag, Bundle data) {
        post(type, tag, data, null, null, null);
    }

    public void triggerEvent(EventType type, String tag, Bundle data) {
        postEvent(type, tag, data);
    }

    public void trackEvent(EventType type, String tag, Bundle data) {
        postEvent(type, tag, data);
    }

    public void logEvent(EventType type, String tag, Bundle data) {
        postEvent(type, tag, data);
    }

    public void sendEvent(EventType type, String tag, Bundle data) {
        postEvent(type, tag, data);
    }

    public void dispatch(EventType type, String tag, Bundle data) {
        postEvent(type, tag, data);
    }

    public void dispatchEvent(EventType type, String tag, Bundle data) {
        postEvent(type, tag, data);
    }

    private void post(final EventType type, final String tag, final Bundle data, final ApiRequest request,
                      final BaseApiService.ResponseListener listener, final ApiResponse response) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Registration registration : registrations) {
                    if (registration.type == type && (registration.tag == null || registration.tag.equals(tag))) {
                        registration.listener.onEvent(type, tag, data, request, listener, response);
                    }
                }
            }
        });
    }
}
