/*
 * Holds one POST, built through Builder. setServerTransId sets the URL, setParams the headers and
 * setBody the bytes. build stores the same references, not copies. A field left unset stays null.
 * BaseHttpTask skips a null header map but needs both a URL and a body.
 */
package com.adyen.threeds2.internal.http;

import java.util.List;
import java.util.Map;

/**
 * One POST to the ACS: its address, request headers and body.
 */
public final class HttpRequest {

    private final String url;
    private final Map<String, List<String>> params;
    private final byte[] body;

    private HttpRequest(Builder builder) {
        this.url = builder.url;
        this.params = builder.params;
        this.body = builder.body;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Maps each header name to its values, and each value is sent as a separate header.
     */
    public Map<String, List<String>> getParams() {
        return params;
    }

    public byte[] getBody() {
        return body;
    }

    public static final class Builder {
        private String url;
        private Map<String, List<String>> params;
        private byte[] body;

        /**
         * The request executor is created per ACS and hands its address on under this name.
         */
        public Builder setServerTransId(String url) {
            this.url = url;
            return this;
        }

        public Builder setParams(Map<String, List<String>> params) {
            this.params = params;
            return this;
        }

        public Builder setBody(byte[] body) {
            this.body = body;
            return this;
        }

        /**
         * The builder can be reused, and each build takes the fields current at that moment.
         */
        public HttpRequest build() {
            return new HttpRequest(this);
        }
    }
}
