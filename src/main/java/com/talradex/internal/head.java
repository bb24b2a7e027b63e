package com.talradex.internal;

import android.util.Log;

/**
 * A sink that writes records to the Android log once APIGuard is ready (getHeaders()) until it
 * is stopped (getBody()).
 */
final class head implements values {
    private volatile boolean enabled;
    private values.getMethod level = values.getMethod.AGRequest;

    void getHeaders() {
        enabled = true;
    }

    void getBody() {
        enabled = false;
    }

    @Override
    public void getHeaders(headers record) {
        if (enabled && record.getUrl.compareTo(level) >= 0) {
            Log.i(record.getBody != null ? record.getBody.AGRequest() : "APIGuard", record.getHeaders);
        }
    }

    @Override
    public void getUrl(values.getMethod newLevel) {
        level = newLevel;
    }
}
