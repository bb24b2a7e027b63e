/*
 * Holds the response body bytes and content-type header read by BaseHttpTask. The constructor is
 * package-private, so only this package creates instances.
 */
package com.adyen.threeds2.internal.http;

/**
 * The ACS's answer: body bytes and content type.
 */
public final class HttpResponse {

    private final byte[] body;
    private final String contentType;

    HttpResponse(byte[] body, String contentType) {
        this.body = body;
        this.contentType = contentType;
    }

    public byte[] getBody() {
        return body;
    }

    public String getContentType() {
        return contentType;
    }
}
