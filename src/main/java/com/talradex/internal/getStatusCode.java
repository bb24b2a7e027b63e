package com.talradex.internal;

/**
 * The sources that log records come from.
 */
enum getStatusCode {
    AGRequest("APIGuard");

    final values.getUrl getHeaders;

    getStatusCode(final String name) {
        this.getHeaders = new values.getUrl() {
            @Override
            public String AGRequest() {
                return name;
            }
        };
    }
}
