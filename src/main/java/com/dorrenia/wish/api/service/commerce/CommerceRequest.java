/*
 * Only a holder: the private constructor keeps the outer class from being made, and Result pairs a
 * response with an error message.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.api.ApiResponse;

/**
 * A checkout request of the cart; its Result is what the checkout view is handed back.
 */
public final class CommerceRequest {

    private CommerceRequest() {
    }

    /** The server's answer to a checkout request, or the error message when it failed. */
    public static final class Result {
        /**
         * The fields are public and final, so a Result is fixed once built. The constructor checks
         * neither value, so either may be null.
         */
        public final ApiResponse response;
        public final String errorMessage;

        public Result(ApiResponse response, String errorMessage) {
            this.response = response;
            this.errorMessage = errorMessage;
        }
    }
}
