package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BackgroundTaskService;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.util2.AdvertisingIdCache;

import f.e.a.d.a.a.a_2;

/**
 * Reads the advertising id off the main thread, with a process-wide cache short-circuiting the
 * work.
 */
public class AdvertisingIdService extends BackgroundTaskService<Void, String> {
    public interface AdvertisingIdCallback {
        void onIdLoaded(String advertisingId);
    }

    public void fetchAdvertisingId(final AdvertisingIdCallback callback, BaseApiService.ValueListener listener) {
        AdvertisingIdCache cache = AdvertisingIdCache.INSTANCE;
        // A cached id is returned synchronously on the caller's thread and no background task
        // runs.
        if (cache.getAdvertisingId() != null) {
            if (callback != null) {
                callback.onIdLoaded(cache.getAdvertisingId());
            }
            return;
        }
        executeTask(new BackgroundWork<Void, String>() {
            @Override
            public String runInBackground(Void... params) {
                a_2.a_3 info;
                String id;
                try {
                    info = a_2.b(WishApplication.getInstance());
                    id = info.a();
                } catch (Throwable t) {
                    return null;
                }
                // A failure reading the flag is ignored and the id is still returned.
                try {
                    // the id is withheld when this flag is set
                    if (info.b()) {
                        return null;
                    }
                } catch (Throwable t) {
                }
                return id;
            }

            @Override
            public void onResult(String result) {
                // A null result reaches the listener with a null value, never the callback.
                if (result != null) {
                    if (callback != null) {
                        callback.onIdLoaded(result);
                    }
                } else {
                    if (listener != null) {
                        listener.onValue(null);
                    }
                }
            }
        });
    }
}
