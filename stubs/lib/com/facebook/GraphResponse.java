/*
 * Stand-in for the Facebook SDK's GraphResponse (facebook-core): the answer to a Graph request.
 */
package com.facebook;

public final class GraphResponse {
    private final FacebookRequestError error;

    GraphResponse(FacebookRequestError error) {
        this.error = error;
    }

    public FacebookRequestError getError() {
        return error;
    }
}
