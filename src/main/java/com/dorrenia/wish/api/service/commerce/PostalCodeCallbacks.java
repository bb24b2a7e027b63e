/*
 * Declares only the success callback, which receives the parsed PostalCodeResult; no failure shape
 * is defined here.
 */
package com.dorrenia.wish.api.service.commerce;

import com.dorrenia.wish.data.model.PostalCodeResult;

/**
 * The answer of a postal code submit (address/submit-postal-code).
 */
public interface PostalCodeCallbacks {

    interface SuccessCallback {
        void onSuccess(PostalCodeResult result);
    }
}
