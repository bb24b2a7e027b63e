/*
 * Stand-in for play-services-recaptcha (not served): the handle of an initialised site key.
 */
package com.google.android.gms.recaptcha;

public class RecaptchaHandle {
    private final String siteKey;

    public RecaptchaHandle(String siteKey) {
        this.siteKey = siteKey;
    }

    public String getSiteKey() {
        return siteKey;
    }
}
