/*
 * Stand-in for play-services-recaptcha (not served): Recaptcha.getClient. No reCAPTCHA service
 * runs here, so the client hands out handles and tokens made on this device.
 */
package com.google.android.gms.recaptcha;

import android.content.Context;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static RecaptchaClient getClient(Context context) {
        return new RecaptchaClient();
    }
}
