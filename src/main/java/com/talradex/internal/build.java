package com.talradex.internal;

/**
 * The process-wide log level.
 */
final class build {
    static volatile values.getMethod level = values.getMethod.AGRequest;

    private build() {
    }

    static void getHeaders(values.getMethod newLevel) {
        level = newLevel;
    }
}
