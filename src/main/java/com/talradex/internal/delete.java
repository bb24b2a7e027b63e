package com.talradex.internal;

import com.talradex.APIGuard;

/**
 * A sink that hands each record at or above its level to the app's APIGuard callback.
 */
final class delete implements values {
    private final APIGuard.Callback callback;
    private values.getMethod level = values.getMethod.AGRequest;

    delete(APIGuard.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void getHeaders(headers record) {
        if (callback != null && record.getUrl.compareTo(level) >= 0) {
            callback.log(record.getHeaders);
        }
    }

    @Override
    public void getUrl(values.getMethod newLevel) {
        level = newLevel;
    }
}
