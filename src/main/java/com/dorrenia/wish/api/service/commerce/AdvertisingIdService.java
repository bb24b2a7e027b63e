/*
 * Gets the device's advertising ID, answering at once from a shared cache when one is held and
 * otherwise reading it on a background task. The background work returns the ID or null. The
 * result step stores a non-null ID in the cache before handing it to the callback, so later calls
 * skip the lookup. A null result goes to the value listener with a null value instead.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.service.BackgroundTaskService;
import com.dorrenia.wish.api.service.BaseApiService;
import com.dorrenia.wish.application.WishApplication;
import com.dorrenia.wish.util2.AdvertisingIdCache;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertisingIdService extends BackgroundTaskService<Void, String> {
    public interface AdvertisingIdCallback {
        void onIdLoaded(String advertisingId);
    }

    /**
     * Either callback or listener may be null. A cache hit calls only the callback and never the
     * listener.
     */
    public void fetchAdvertisingId(final AdvertisingIdCallback callback, BaseApiService.ValueListener listener) {
        AdvertisingIdCache cache = AdvertisingIdCache.INSTANCE;
        if (cache.getAdvertisingId() != null) {
            if (callback != null) {
                callback.onIdLoaded(cache.getAdvertisingId());
            }
            return;
        }
        executeTask(new BackgroundWork<Void, String>() {
            @Override
            public String runInBackground(Void... params) {
                AdvertisingIdClient.Info info;
                String id;
                try {
                    info = AdvertisingIdClient.getAdvertisingIdInfo(WishApplication.getInstance());
                    id = info.getId();
                } catch (Throwable t) {
                    // Any failure while reading the info ends with null, so onResult reports
                    // through the listener.
                    return null;
                }
                // A failure while reading the tracking flag is swallowed, and the ID already read
                // is still returned.
                try {
                    // the id is withheld when this flag is set
                    if (info.isLimitAdTrackingEnabled()) {
                        return null;
                    }
                } catch (Throwable t) {
                }
                return id;
            }

            @Override
            public void onResult(String result) {
                // Only non-null results are cached, so a failed or withheld lookup is tried again
                // on the next call.
                if (result != null) {
                    AdvertisingIdCache.INSTANCE.setAdvertisingId(result);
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
